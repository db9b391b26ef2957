/*
 * Renders the SSO email step from SsoEmailUiState and forwards each action to onIntent as an
 * SsoEmailIntent. Nothing is remembered locally, so the field, the buttons' enabled state and
 * labels, and the dialog all come from the state alone. The column is composed first, and the
 * error dialog is layered over it only while uiState.ssoError is set.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * SsoEmailFragment's screen: the work email and continue; the error dialog while the state holds
 * one (retry continues again, closing resets it), going on with email and password, back, and close.
 */
@Composable
fun SsoSignInContent(uiState: SsoEmailUiState, onIntent: (SsoEmailIntent) -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Edits go out as EmailChanged and appear only once the view model writes them back to
        // uiState.email.
        OutlinedTextField(
            value = uiState.email,
            onValueChange = { onIntent(EmailChanged(it)) },
            label = { Text(stringResource(R.string.forgot_password_email_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Continue is held off while a request runs, so it cannot start a second one while
        // isLoading is true, and also whenever the state says the email is not ready.
        Button(
            onClick = { onIntent(ContinueClicked) },
            enabled = uiState.isContinueEnabled && !uiState.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.login_continue)) }
        // The label for going on with email and password comes from the state's emailLoginCtaRes,
        // so it can differ by flow.
        TextButton(onClick = { onIntent(NextClicked) }) { Text(stringResource(uiState.emailLoginCtaRes)) }
        TextButton(onClick = { onIntent(BackPressed) }) { Text(stringResource(R.string.forgot_password_back)) }
        // Close leaves the SSO steps for the screen they started from.
        TextButton(onClick = { onIntent(ReturnToStart) }) { Text(stringResource(R.string.sso_method_selection_close)) }
    }
    // With no error the function returns here and the dialog is not composed at all; the return
    // comes after the column, so the screen itself is always drawn.
    val error = uiState.ssoError ?: return
    AlertDialog(
        onDismissRequest = { onIntent(ResetLoading) },
        confirmButton = {
            TextButton(onClick = {
                onIntent(ResetLoading)
                if (error.retryable) onIntent(ContinueClicked)
            }) {
                // The confirm button first sends ResetLoading and then, only for a retryable
                // error, ContinueClicked again. For any other error it just resets, the same as
                // dismissing the dialog.
                Text(stringResource(if (error.retryable) R.string.sso_error_retry_cta else R.string.sso_error_dismiss_cta))
            }
        },
        title = { Text(stringResource(R.string.sso_error_dialog_title)) },
        text = { Text(stringResource(error.messageRes)) },
    )
}
