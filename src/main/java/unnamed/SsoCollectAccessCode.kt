/*
 * Draws the access code step from an SsoAccessCodeUiState and turns every tap and keystroke into
 * an SsoAccessCodeIntent passed to onIntent. It keeps no state of its own, so the field, the
 * continue button and the dialog show only what the view model writes back into the state. The
 * dialog is composed outside the Column, over the screen, whenever the state's flag is set, and
 * its body and answer texts come from resource ids the state supplies.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.SsoAccessCodeIntent.BackClicked
import unnamed.SsoAccessCodeIntent.CodeChanged
import unnamed.SsoAccessCodeIntent.ContinueClicked
import unnamed.SsoAccessCodeIntent.LoginClicked
import unnamed.SsoAccessCodeIntent.RetryClicked
import unnamed.SsoAccessCodeIntent.SignUpClicked

/**
 * The SSO access code screen: back, the title, the code field (digits), continue (enabled for a
 * whole code) and the not-supported dialog (try again, or the flow's e-mail way).
 */
@Composable
fun SsoCollectAccessCode(uiState: SsoAccessCodeUiState, onIntent: (SsoAccessCodeIntent) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { onIntent(BackClicked) }) { Text(stringResource(R.string.onboarding_back)) }
        Text(stringResource(R.string.sso_access_code_title), Modifier.padding(vertical = 16.dp))
        // The field is controlled: each edit goes out as CodeChanged and shows only once the view
        // model puts it back into uiState.code. NumberPassword only picks a digit keypad; no
        // visual transformation is set, so the code is shown as typed.
        OutlinedTextField(
            value = uiState.code,
            onValueChange = { onIntent(CodeChanged(it)) },
            label = { Text(stringResource(R.string.sso_access_code_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.fillMaxWidth(),
        )
        // Whether continue is enabled is left wholly to the state; nothing here checks the code's
        // length or content.
        Button(onClick = { onIntent(ContinueClicked) }, enabled = uiState.isContinueEnabled, modifier = Modifier.padding(top = 16.dp).fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_next))
        }
    }
    if (uiState.isNotSupportedDialogVisible) {
        // Dismissing by tapping outside or pressing back sends RetryClicked, the same as the
        // confirm button. The e-mail answer is chosen by comparing resource ids: only the sign-up
        // text sends SignUpClicked, and any other id sends LoginClicked.
        AlertDialog(
            onDismissRequest = { onIntent(RetryClicked) },
            text = { Text(stringResource(uiState.notSupportedBodyRes)) },
            confirmButton = { TextButton(onClick = { onIntent(RetryClicked) }) { Text(stringResource(R.string.sso_error_retry_cta)) } },
            // The flow's e-mail way: sign up in the sign-up flow, log in in the log-in flow.
            dismissButton = {
                val signUp = uiState.notSupportedCtaRes == R.string.sso_access_code_not_supported_cta_signup
                TextButton(onClick = { onIntent(if (signUp) SignUpClicked else LoginClicked) }) { Text(stringResource(uiState.notSupportedCtaRes)) }
            },
        )
    }
}
