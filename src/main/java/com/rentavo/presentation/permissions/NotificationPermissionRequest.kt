/*
 * Suspend block that, on API 33 and later, asks PermissionUtils to request POST_NOTIFICATIONS
 * through the given requester and launcher.
 */
package com.rentavo.presentation.permissions

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import permission.PermissionRequester
import util.PermissionUtils

/**
 * Coroutine block that requests the notification permission on Android 13 and later.
 */
internal class NotificationPermissionRequest(
    private val requester: PermissionRequester,
    private val launcher: ActivityResultLauncher<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused; below TIRAMISU nothing is requested, because
        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Ke.c_2.a.a("Requesting android.permission.POST_NOTIFICATIONS permission")
            // The empty callback discards the grant result.
            PermissionUtils.requestPermission(
                requester,
                launcher,
                Manifest.permission.POST_NOTIFICATIONS
            ) { _ -> }
        }
    }
}
