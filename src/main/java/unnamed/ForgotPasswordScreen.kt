/*
 * Lays out the password reset form as a stateless composable. The email text and the enabled flag
 * come in as State objects, and every edit or tap goes straight out through a callback. The caller
 * owns all state and decides what each call does.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * ForgotPasswordFragment's screen: back and close, the email field and the reset button, enabled
 * while [isResetEnabled] holds. Both states are read here, so only this screen recomposes.
 */
@Composable
fun ForgotPasswordScreen(
    onBack: () -> Unit,
    onClose: () -> Unit,
    email: State<String>,
    onEmailChanged: (String) -> Unit,
    isResetEnabled: State<Boolean>,
    onResetPassword: () -> Unit,
) {
    // The column has no weighted child, so the content stacks from the top.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // SpaceBetween pushes back to the start edge and close to the end edge.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.forgot_password_back)) }
            TextButton(onClick = onClose) { Text(stringResource(R.string.forgot_password_close)) }
        }
        Text(stringResource(R.string.forgot_password_title))
        // The field is controlled: it shows email.value and changes only when the caller writes
        // the new text back through onEmailChanged. If the caller alters the text first, as
        // ForgotPasswordViewModel trims it, the field shows the altered value.
        OutlinedTextField(
            value = email.value,
            onValueChange = onEmailChanged,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.forgot_password_email_hint)) },
            singleLine = true,
        )
        // A disabled button ignores taps, so onResetPassword runs only while isResetEnabled is
        // true.
        Button(onClick = onResetPassword, enabled = isResetEnabled.value, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.forgot_password_reset))
        }
    }
}
