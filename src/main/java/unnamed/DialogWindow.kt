package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.rentavo.app.R

/**
 * The forgot-password screen's success dialog: the reset email was sent. Its button calls
 * [onPositiveClick], closing it [onDismiss]; null [properties] keeps the dialog's defaults.
 */
@Composable
fun DialogWindow(onPositiveClick: () -> Unit, onDismiss: () -> Unit, properties: DialogProperties?) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onPositiveClick) { Text(stringResource(R.string.forgot_password_success_ok)) }
        },
        text = { Text(stringResource(R.string.forgot_password_success_message)) },
        properties = properties ?: DialogProperties(),
    )
}
