/*
 * Reports the grant result together with the permission getPermission returns when the callback
 * fires.
 */
package com.rentavo.presentation.permissions

private class PermissionResultCallback(
    private val onResult: (Any?, Boolean) -> Unit,
    private val getPermission: () -> Any?
) : (Boolean) -> Unit {
    override fun invoke(permitted: Boolean) {
        onResult(getPermission(), permitted)
    }
}
