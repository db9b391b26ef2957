/*
 * Checks whether the record-audio permission is already granted for the given context, then passes
 * the permission, that boolean result, the context and both callbacks to the view model's
 * permission handler.
 */
package com.rentavo.presentation.ui.screens.home.chat

import a2.v_2
import android.Manifest
import android.content.pm.PackageManager
import permission.PermissionResultCallback

class ChatPermissionRequest(
    private val viewModel: ChatViewModelImpl,
) {

    suspend operator fun invoke(
        context: v_2,
        onGranted: PermissionResultCallback,
        onDenied: PermissionResultCallback
    ) {
        val permission = Manifest.permission.RECORD_AUDIO
        // The grant check runs here, so the handler receives the result as a plain boolean rather
        // than checking again.
        val granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        viewModel.permissionHandler.request(permission, granted, context, onGranted, onDenied)
    }
}
