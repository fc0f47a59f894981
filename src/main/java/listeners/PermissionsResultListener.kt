/*
 * Single-method callback that receives a PermissionResult; each implementation decides what
 * follows.
 */
package listeners

interface PermissionsResultListener {
    fun onPermissionsResult(result: PermissionResult)
}
