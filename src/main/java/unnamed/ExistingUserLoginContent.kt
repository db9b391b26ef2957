/*
 * Draws the returning-user sign-in screen from an ExistingUserLoginUiState and reports taps only
 * as intents through onIntent. It keeps no state of its own, so any change to the ui state
 * recomposes it. The main button sends Continue, the text button sends SwitchAccount, and the
 * receiver decides what each does.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * ExistingUserLoginFragment's screen: the saved avatar when there is one, the greeting, the
 * continue button named for the last sign-in's way, and switching to another account.
 */
@Composable
fun ExistingUserLoginContent(uiState: ExistingUserLoginUiState, onIntent: (ExistingUserLoginIntent) -> Unit) {
    // Children sit 16dp apart and are centred vertically as a group, so the block stays mid-screen
    // whatever it holds.
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no avatar bitmap there is no image slot at all, not an empty 96dp box.
        uiState.avatarBitmap?.let { Image(it, contentDescription = null, modifier = Modifier.size(96.dp)) }
        val name = uiState.greetingFirstName
        // A null first name picks the nameless greeting rather than formatting null into the named
        // one.
        Text(
            if (name != null) stringResource(R.string.existing_user_login_greeting, name)
            else stringResource(R.string.existing_user_login_greeting_no_name),
        )
        // Disabled while isLoading holds, so a tap during loading sends no second Continue.
        Button(
            onClick = { onIntent(ExistingUserLoginIntent.Continue) },
            enabled = !uiState.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The label is a resource id held in the ui state, so the state chooses the wording.
            Text(stringResource(uiState.continueButtonTextRes))
        }
        TextButton(onClick = { onIntent(ExistingUserLoginIntent.SwitchAccount) }) {
            Text(stringResource(R.string.existing_user_login_switch_account))
        }
    }
}
