/*
 * Calls onRequest, then passes the permission string to launcher.launch, so onRequest always runs
 * before the launch starts.
 */
package com.rentavo.presentation.permissions

import androidx.activity.result.ActivityResultLauncher

private class SinglePermissionRequestAction(
    private val onRequest: () -> Unit,
    private val launcher: ActivityResultLauncher<String>,
    private val permission: String
) : () -> Unit {
    override fun invoke() {
        onRequest()
        launcher.launch(permission)
    }
}
