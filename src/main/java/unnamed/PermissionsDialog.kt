package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.rentavo.app.R

/**
 * A permission request whose result comes back with the permission asked for; [onRequest] runs
 * before each request.
 */
@Composable
fun rememberPermissionLauncher(
    onRequest: () -> Unit,
    onResult: (String, Boolean) -> Unit,
): ActivityResultLauncher<String> {
    val asked = remember { arrayOf("") }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onResult(asked[0], granted)
    }
    return remember(launcher) {
        object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: ActivityOptionsCompat?) {
                onRequest()
                asked[0] = input
                launcher.launch(input, options)
            }

            override fun unregister() = launcher.unregister()

            override val contract get() = launcher.contract
        }
    }
}

/** The permissions the handler holds as denied, read by the composition. */
@Composable
fun PermissionsDelegate.rememberMessages(): List<String> = remember(this) { messages }

/**
 * For the first denied permission of [messages]: asks again while the system still offers its
 * request, else opens the app's system settings; either way, or on dismissal, [onDismissed].
 */
@Composable
fun PermissionsDialog(
    messages: List<String>,
    settingsHandler: (Intent) -> Unit,
    getActivity: () -> Activity,
    onDismissed: () -> Unit,
    launcher: ActivityResultLauncher<String>,
) {
    val permission = messages.firstOrNull() ?: return
    PermissionMessageDialog(
        message = { stringResource(if (permission == Manifest.permission.RECORD_AUDIO) R.string.str_permissions_rentavo_cant_hear_you else R.string.save_reminder_notification_message) },
        isMessageDialog = false,
        onConfirmClicked = {
            onDismissed()
            askAgainOrOpenSettings(getActivity(), permission, launcher::launch, settingsHandler)
        },
        onCancelled = onDismissed,
        onDismiss = onDismissed,
        title = null,
    )
}

/**
 * Asks for a denied [permission] again while the system still offers its request, else opens the
 * app's system settings (declined for good: only they can turn it on).
 */
fun askAgainOrOpenSettings(activity: Activity, permission: String, askAgain: (String) -> Unit, openSettings: (Intent) -> Unit) {
    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        askAgain(permission)
    } else {
        openSettings(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}

/** A message with OK, and Cancel unless [isMessageDialog]. */
@Composable
fun PermissionMessageDialog(
    message: @Composable () -> String,
    isMessageDialog: Boolean,
    onConfirmClicked: () -> Unit,
    onCancelled: () -> Unit,
    onDismiss: () -> Unit,
    title: String?,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirmClicked) { Text(stringResource(R.string.ok)) } },
        dismissButton = if (isMessageDialog) null else {
            { TextButton(onClick = onCancelled) { Text(stringResource(R.string.button_cancel)) } }
        },
        title = title?.let { { Text(it) } },
        text = { Text(message()) },
    )
}

/** Asks for [permission] through [launcher] unless it is granted already; then [onDone]. */
fun androidx.fragment.app.Fragment.requestPermissionIfNeeded(
    launcher: ActivityResultLauncher<String>,
    permission: String,
    onDone: () -> Unit,
) {
    if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), permission) !=
        android.content.pm.PackageManager.PERMISSION_GRANTED
    ) {
        launcher.launch(permission)
    }
    onDone()
}

/** The recording permission's answer, recorded by the [handler]: a grant runs [onGranted]. */
suspend fun handleRecordingPermissionResult(
    handler: PermissionsDelegate,
    permission: String,
    isGranted: Boolean,
    activity: Activity,
    onGranted: () -> Unit,
) {
    handler.signIn(permission, isGranted, activity, onGranted, {})
}
