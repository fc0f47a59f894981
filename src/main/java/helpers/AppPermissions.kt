package helpers

import com.zipoapps.permissions.MultiplePermissionsRequester

/**
 * Holds the activity's notification permission requester and the action that waits on its result.
 */
object AppPermissions {
    /**
     * lateinit: reading it before it is assigned throws.
     */
    lateinit var permissionRequester: MultiplePermissionsRequester

    @JvmField
    var pendingAction: () -> Unit = {}
}
