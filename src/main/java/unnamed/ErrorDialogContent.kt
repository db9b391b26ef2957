package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rentavo.app.R
import com.rentavo.presentation.ui.sso.SsoSignInError

/**
 * MainActivity's SSO error dialog, shown while the state holds an error: a retryable error offers
 * to sign in again (RetryAfterSsoError), any other only dismisses (DismissSsoError), as does
 * closing the dialog.
 */
@Composable
fun ErrorDialogContent(error: SsoSignInError?, onIntent: (MainIntent) -> Unit) {
    if (error == null) return
    AlertDialog(
        onDismissRequest = { onIntent(DismissSsoError) },
        confirmButton = {
            TextButton(onClick = { onIntent(if (error.retryable) RetryAfterSsoError else DismissSsoError) }) {
                Text(stringResource(if (error.retryable) R.string.sso_error_retry_cta else R.string.sso_error_dismiss_cta))
            }
        },
        title = { Text(stringResource(R.string.sso_error_dialog_title)) },
        text = { Text(stringResource(error.messageRes)) },
    )
}
