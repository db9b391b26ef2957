package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.rentavo.app.R

/**
 * The notification permission request of the onboarding's reminders and marketing consent
 * screens: the result of each request goes to the screen's callback with the permission's name.
 */
class NotificationLauncher(
    private val permission: () -> String,
    private val launcher: ActivityResultLauncher<String>,
) {
    /**
     * Asks for the permission where the platform asks at run time (API 33 on) and it is not held
     * yet; otherwise [onHeld] runs at once, as after a grant.
     */
    fun launch(context: Context, onHeld: () -> Unit) {
        val name = permission()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
        ) {
            onHeld()
        } else {
            launcher.launch(name)
        }
    }

    /** Asks again, as the dialog of a declined permission does. */
    fun relaunch(name: String) = launcher.launch(name)
}

/** A [NotificationLauncher] for [permission]; [onResult] takes the permission and whether it was granted. */
@Composable
fun rememberNotificationLauncher(
    permission: () -> String,
    onResult: (String, Boolean) -> Unit,
): NotificationLauncher {
    val current = rememberUpdatedState(permission)
    return NotificationLauncher({ current.value() }, rememberPermissionLauncher(onRequest = {}, onResult = onResult))
}

/**
 * The dialog of the first declined permission in [permissionAlertDialogState] (the permissions
 * handler's list): its confirm asks again, or opens the app's settings once the system no longer
 * asks; either way, and on dismiss, [onDenied] drops it from the list.
 */
@Composable
fun DialogsContainer(
    permissionAlertDialogState: SnapshotStateList<String>,
    onOpenSettings: (Intent) -> Unit,
    activityProvider: () -> Activity,
    onDenied: () -> Unit,
    notificationPermissionLauncher: NotificationLauncher,
) {
    val permission = permissionAlertDialogState.firstOrNull() ?: return
    AlertDialog(
        onDismissRequest = onDenied,
        title = { Text(stringResource(R.string.onboarding_notifications_permission_title)) },
        text = { Text(stringResource(R.string.onboarding_notifications_permission_message)) },
        confirmButton = {
            TextButton(onClick = {
                onDenied()
                askAgainOrOpenSettings(activityProvider(), permission, notificationPermissionLauncher::relaunch, onOpenSettings)
            }) { Text(stringResource(R.string.onboarding_notifications_permission_allow)) }
        },
        dismissButton = { TextButton(onClick = onDenied) { Text(stringResource(R.string.onboarding_close)) } },
    )
}
