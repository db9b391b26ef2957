/*
 * Two private HomeFragment helpers for the notification permission: one logs and launches the
 * request, and the other stores in a Boolean state whether the delegate's signInSilently reports
 * the permission as permanently declined for the fragment's activity.
 */
package com.rentavo.presentation.permissions

import android.Manifest
import android.os.Build
import androidx.compose.runtime.MutableState
import com.rentavo.presentation.ui.screens.home.HomeFragment
import unnamed.LauncherCallback
import unnamed.LogHolder
import unnamed.PermissionsDelegate
import unnamed.requestPermission

private fun HomeFragment.requestNotificationPermissionIfNeeded(requestPermissionLauncher: LauncherCallback) {
    // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU, so older versions skip the
    // request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        LogHolder.log("Requesting ${Manifest.permission.POST_NOTIFICATIONS} permission")
        requestPermission(requestPermissionLauncher, Manifest.permission.POST_NOTIFICATIONS, {})
    }
}

private suspend fun MutableState<Boolean>.requestNotificationPermission(
    permissionsHandler: PermissionsDelegate,
    fragment: HomeFragment
) {
    value = permissionsHandler.signInSilently(
        Manifest.permission.POST_NOTIFICATIONS, fragment.requireActivity()
    )
}
