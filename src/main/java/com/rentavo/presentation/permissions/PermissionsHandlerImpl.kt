/*
 * Tracks outcomes of permission requests. Each denial raises a counter for that permission in
 * AppDataStore and queues its name in an observable list, while a grant resets the counter and
 * removes the name. signInSilently reads that counter to tell whether a permission is permanently
 * declined, signOut drops the oldest queued name, and isSignedIn checks RECORD_AUDIO alone.
 */
package com.rentavo.presentation.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import com.rentavo.data.manager.AppDataStore
import unnamed.PermissionsDelegate

internal class PermissionsHandlerImpl(
    private val context: Context,
    private val dataManager: AppDataStore
) : PermissionsDelegate {
    /**
     * A snapshot list lets Compose readers recompose on change, and messages returns this same
     * list.
     */
    private val requestedPermissions = mutableStateListOf<String>()
    override val messages: SnapshotStateList<String>
        get() = requestedPermissions

    override val isSignedIn: Boolean
        get() = ContextCompat.checkSelfPermission(
            context, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    // Permanently declined: denied before and the system no longer offers a rationale.
    override suspend fun signInSilently(permission: String, activity: Activity): Boolean {
        val permissionCounter = dataManager.getPermissionCounter(permission)
        // A counter of 0 gives false even without a rationale, since none is offered before the
        // first request; a counter of 1 with no rationale gives true.
        return permissionCounter >= 1 && !activity.shouldShowRequestPermissionRationale(permission)
    }

    override suspend fun signIn(
        permission: String,
        isGranted: Boolean,
        activity: Activity,
        onGranted: () -> Unit,
        onPermanentlyDenied: () -> Unit
    ) {
        val count = dataManager.getPermissionCounter(permission)
        if (isGranted) {
            onGranted()
            dataManager.storePermissionCounter(
                count = 0,
                permission = permission
            )
            requestedPermissions.remove(permission)
            return
        }
        dataManager.storePermissionCounter(
            count = count + 1,
            permission = permission
        )
        // The check keeps each permission in the list at most once across repeated denials.
        if (!requestedPermissions.contains(permission)) requestedPermissions.add(permission)
    }

    override fun signOut() {
        // The guard stops removeAt from throwing on an empty list.
        if (requestedPermissions.isNotEmpty()) requestedPermissions.removeAt(0)
    }
}
