/*
 * Draws the welcome screen entirely from WelcomeUiState and reports every click as a UiEvent
 * through onIntent. Handling and any state change belong to whoever receives the intents. A pager
 * of title and subtitle pages fills the space above. Flags in the state decide whether the sign-up
 * buttons and the SSO link show, while log in and the two agreement links always show.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.AgreementClicked
import unnamed.CreateAccountButtonClickedIntent
import unnamed.GoogleSignInRequested
import unnamed.OnSignInClicked
import unnamed.OnSignInEmailClicked
import unnamed.UiEvent
import unnamed.VideoSession
import unnamed.WelcomeUiState

/**
 * The welcome screen (WelcomeFragment): the pages' titles, the sign-up buttons (Google, email),
 * log in, the SSO link when the feature is on, and the agreement links.
 */
@Composable
fun WelcomeScreen(
    videoSession: VideoSession?,
    uiState: WelcomeUiState,
    onIntent: (UiEvent) -> Unit,
) {
    // The pager asks this lambda for its page count, taken from the state's pages list.
    val pagerState = rememberPagerState { uiState.pages.size }
    // Both links are resolved during composition, since stringResource cannot be called inside the
    // click lambdas; AgreementClicked then carries the link text itself, not the resource id.
    val privacyPolicyLink = stringResource(uiState.privacyPolicyLinkRes)
    val termsOfServiceLink = stringResource(uiState.termsOfServiceLinkRes)
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Weighted to take the height left after the buttons.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            val (title, subtitle) = uiState.pages[page]
            // Each page destructures into two string resource ids, drawn as the title over the
            // subtitle.
            Column(verticalArrangement = Arrangement.Center) {
                Text(stringResource(title))
                Text(stringResource(subtitle))
            }
        }
        // The Google and email sign-up buttons appear only when the state allows creating an
        // account.
        if (uiState.isCreateAccountViewVisible) {
            Button(onClick = { onIntent(GoogleSignInRequested) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.initial_signup_google))
            }
            OutlinedButton(onClick = { onIntent(CreateAccountButtonClickedIntent) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.initial_signup_email))
            }
        }
        TextButton(onClick = { onIntent(OnSignInClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.initial_have_account))
        }
        // Shown only when the state's SSO flag is set; it sends OnSignInEmailClicked.
        if (uiState.isSsoLinkVisible) {
            TextButton(onClick = { onIntent(OnSignInEmailClicked) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.existing_user_login_continue_sso))
            }
        }
        // Centered in the column; each link sends its own resolved string as the AgreementClicked
        // payload.
        Row(Modifier.align(Alignment.CenterHorizontally)) {
            TextButton(onClick = { onIntent(AgreementClicked(privacyPolicyLink)) }) {
                Text(stringResource(R.string.welcome_privacy_policy))
            }
            TextButton(onClick = { onIntent(AgreementClicked(termsOfServiceLink)) }) {
                Text(stringResource(R.string.welcome_terms_of_service))
            }
        }
    }
}
