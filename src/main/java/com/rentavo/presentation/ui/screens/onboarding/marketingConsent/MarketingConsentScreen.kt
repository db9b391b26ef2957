/*
 * Shows the marketing consent step as one padded column: an optional back button, a progress bar,
 * the offer's title and description, a privacy policy link, and the accept and maybe-later
 * buttons. isRoot is called on each composition to decide whether back appears. Every click only
 * calls its callback.
 */
package com.rentavo.presentation.ui.screens.onboarding.marketingConsent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.OnboardingProgress

/**
 * The onboarding's marketing consent screen: back unless it is the root ([isRoot]), the progress
 * bar, the offer of news and tips, accept, maybe later and the privacy policy link.
 */
@Composable
fun MarketingConsentScreen(
    modifier: Modifier?,
    clickBack: () -> Unit,
    isRoot: () -> Boolean,
    onboardingProgress: State<OnboardingProgress>,
    onClickAccept: () -> Unit,
    onClickMaybeLater: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
) {
    // A null modifier falls back to the plain Modifier before the fill and padding are added.
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
        if (!isRoot()) {
            TextButton(onClick = clickBack) { Text(stringResource(R.string.onboarding_back)) }
        }
        // The progress's to value is read as a percentage, so 40 fills 0.4 of the bar; passing a
        // lambda lets the bar read the state when it draws.
        LinearProgressIndicator(progress = { onboardingProgress.value.to / 100f }, modifier = Modifier.fillMaxWidth())
        Text(stringResource(R.string.onboarding_marketing_consent_title), Modifier.padding(top = 16.dp))
        // Weighted to take the leftover height, pushing the link and buttons to the bottom.
        Text(stringResource(R.string.onboarding_marketing_consent_description), Modifier.padding(vertical = 16.dp).weight(1f))
        TextButton(onClick = onClickPrivacyPolicy) { Text(stringResource(R.string.onboarding_parental_consent_agreement)) }
        Button(onClick = onClickAccept, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_marketing_consent_accept))
        }
        TextButton(onClick = onClickMaybeLater, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_maybe_later))
        }
    }
}
