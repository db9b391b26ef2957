/*
 * Draws the sign-up form from SignupUiState and reports every edit and tap as an
 * EmailChangedSource intent. The text fields are fully controlled: they show state.email and
 * state.password, so typed characters appear only after a new state comes back. Continue and SSO
 * are disabled while loading, while back stays usable throughout.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/** SignupFragment's screen: the email and password, continue, SSO, and back. */
@Composable
fun SignupScreen(state: SignupUiState, onIntent: (EmailChangedSource) -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OutlinedTextField(
            value = state.email,
            onValueChange = { onIntent(EmailChangedEvent(it)) },
            label = { Text(stringResource(R.string.forgot_password_email_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Marked as an error and shows the message under the field whenever passwordError is
        // non-null. The visual transformation only masks the display, so the state still holds the
        // plain text.
        OutlinedTextField(
            value = state.password,
            onValueChange = { onIntent(PasswordChangedEvent(it)) },
            label = { Text(stringResource(R.string.login_password_hint)) },
            isError = state.passwordError != null,
            supportingText = state.passwordError?.let { { Text(it) } },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Disabled while loading as well as when the state turns it off, which blocks a second
        // submit during a request.
        Button(
            onClick = { onIntent(SignupClicked) },
            enabled = state.isContinueButtonEnabled && !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.login_continue)) }
        // Sign-up through the e-mail's organisation (SSO), when SSO is on and the e-mail's business has it.
        TextButton(onClick = { onIntent(SsoLoginRequested) }, enabled = !state.isLoading) {
            Text(stringResource(R.string.existing_user_login_continue_sso))
        }
        // Back has no enabled condition, so it works even while a request is loading.
        TextButton(onClick = { onIntent(SignupBackClicked) }) { Text(stringResource(R.string.forgot_password_back)) }
    }
}
