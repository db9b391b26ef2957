/*
 * Renders the parental consent form as one column and turns each user action into a
 * ParentalConsentIntent passed to onIntent. It keeps no state of its own: every field shows what
 * ParentalConsentUiState holds and changes only when the caller supplies a new state. Each text
 * field sends its whole new text, back and continue send object intents, and the agreement button
 * sends the resolved link string. The bar reads state.progress.to as a percentage, so 40 fills 0.4
 * of it.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.ParentalConsentIntent.AgreementClicked
import unnamed.ParentalConsentIntent.OnBackBtnClk
import unnamed.ParentalConsentIntent.OnDOBChange
import unnamed.ParentalConsentIntent.OnEmailChange
import unnamed.ParentalConsentIntent.OnNameChange
import unnamed.ParentalConsentIntent.SubmitClicked

/**
 * The parental consent form: back unless the screen is the first ([isRootDestination]), the
 * progress bar, the parent's name, date of birth (yyyy-MM-dd, with its error) and e-mail, the
 * agreement link and continue.
 */
@Composable
fun parentConsentSection(
    state: ParentalConsentUiState,
    onIntent: (ParentalConsentIntent) -> Unit,
    isRootDestination: () -> Boolean,
    modifier: Modifier?,
) {
    // A null modifier falls back to the plain Modifier; the caller's modifier comes first, with
    // full size and 16 dp padding chained after it.
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
        // The lambda is called on each composition, so the back button shows only while it reports
        // a screen that is not the first.
        if (!isRootDestination()) {
            TextButton(onClick = { onIntent(OnBackBtnClk) }) { Text(stringResource(R.string.onboarding_back)) }
        }
        // The bar shows the progress where it ends, without animating.
        LinearProgressIndicator(progress = { state.progress.to / 100f }, modifier = Modifier.fillMaxWidth())
        Text(stringResource(R.string.onboarding_parental_consent_title), Modifier.padding(vertical = 16.dp))
        // The field shows state.name, so typed text appears only once the view model writes it
        // back into the state.
        OutlinedTextField(
            value = state.name,
            onValueChange = { onIntent(OnNameChange(it)) },
            label = { Text(stringResource(R.string.onboarding_parental_consent_name)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The error string drives both the red outline and the supporting line; a null error hides
        // both.
        OutlinedTextField(
            value = state.dateOfBirth,
            onValueChange = { onIntent(OnDOBChange(it)) },
            label = { Text(stringResource(R.string.onboarding_parental_consent_date_of_birth)) },
            isError = state.dateOfBirthError != null,
            supportingText = state.dateOfBirthError?.let { error -> { Text(error) } },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.email,
            onValueChange = { onIntent(OnEmailChange(it)) },
            label = { Text(stringResource(R.string.onboarding_parental_consent_email)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The link's tag is the document's address, which the fragment opens.
        val agreement = stringResource(R.string.onboarding_initial_privacy_terms_of_service_link)
        // The link text is resolved during composition and captured by the click lambda.
        TextButton(onClick = { onIntent(AgreementClicked(agreement)) }) {
            Text(stringResource(R.string.onboarding_parental_consent_agreement))
        }
        // Whether continue is enabled comes only from state.isContinueBtnEnabled; this form does
        // not check the fields itself.
        Button(
            onClick = { onIntent(SubmitClicked) },
            enabled = state.isContinueBtnEnabled,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.onboarding_next)) }
    }
}
