/*
 * Draws the email login form purely from LoginUiState and turns every tap and keystroke into a
 * LoginIntent passed to onIntent, holding no state of its own. isPasswordStep chooses between a
 * single Continue button and the password field with Login and forgot password. The email field,
 * the optional SSO button and Back are shown on both steps.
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

/**
 * LoginFragment's screen: the email first, then (once no SSO took over) the password with the
 * login button; forgot password, SSO when it is on, and back.
 */
@Composable
fun LoginScreen(uiState: LoginUiState, onIntent: (LoginIntent) -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The field is controlled: typing only sends LoginEmailChanged, and the shown text changes
        // once uiState.email comes back with it. A null emailError leaves no error style and no
        // supporting text.
        OutlinedTextField(
            value = uiState.email,
            onValueChange = { onIntent(LoginEmailChanged(it)) },
            label = { Text(stringResource(R.string.forgot_password_email_hint)) },
            isError = uiState.emailError != null,
            supportingText = uiState.emailError?.let { { Text(it) } },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        if (uiState.isPasswordStep) {
            // PasswordVisualTransformation masks only what is drawn, and PasswordChanged carries
            // the plain text.
            OutlinedTextField(
                value = uiState.password,
                onValueChange = { onIntent(PasswordChanged(it)) },
                label = { Text(stringResource(R.string.login_password_hint)) },
                isError = uiState.passwordError != null,
                supportingText = uiState.passwordError?.let { { Text(it) } },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Also disabled while isLoading, so a second tap cannot send LoginClicked during a
            // running request.
            Button(
                onClick = { onIntent(LoginClicked) },
                enabled = uiState.isLoginButtonEnabled && !uiState.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.login_button)) }
            TextButton(onClick = { onIntent(ForgotPasswordClicked) }) {
                Text(stringResource(R.string.login_forgot_password))
            }
        } else {
            // Only isLoading disables Continue. No email check happens here, so an empty email
            // still sends EmailSubmitted.
            Button(
                onClick = { onIntent(EmailSubmitted) },
                enabled = !uiState.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.login_continue)) }
        }
        if (uiState.isSsoButtonVisible) {
            TextButton(onClick = { onIntent(SsoClicked) }) { Text(stringResource(R.string.existing_user_login_continue_sso)) }
        }
        // Back stays enabled even while loading.
        TextButton(onClick = { onIntent(LoginBackClicked) }) { Text(stringResource(R.string.forgot_password_back)) }
    }
}
