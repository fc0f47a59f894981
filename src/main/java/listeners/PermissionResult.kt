/*
 * Empty result type passed to PermissionsResultListener callbacks; it holds no data.
 */
package listeners

class PermissionResult
