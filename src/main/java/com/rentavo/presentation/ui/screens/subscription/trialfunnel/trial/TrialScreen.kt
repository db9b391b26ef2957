/*
 * Draws the trial paywall from a TrialScreenState and turns each of its buttons into a TrialIntent
 * passed to onIntent. With no state, or a state without paywallState, only the loading indicator
 * can appear. The indicator is composed after the column and does not depend on the content.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.Close
import unnamed.LoadingIndicator
import unnamed.RestorePurchases
import unnamed.SeeAllPlans
import unnamed.StartTrial
import unnamed.TrialIntent
import unnamed.TrialScreenState

/**
 * The trial paywall: its texts and the chosen price, start trial, the other plans, restore and
 * dismiss; nothing until the content comes; a loading indicator over it while the trial starts.
 */
@Composable
internal fun TrialScreen(state: TrialScreenState?, onIntent: (TrialIntent) -> Unit) {
    val content = state?.paywallState
    // The if wraps the whole Column call, so without content no layout is drawn at all.
    if (content != null) Column(Modifier.fillMaxWidth().padding(15.dp)) {
        Text(content.label, style = MaterialTheme.typography.labelLarge)
        Text(content.title, style = MaterialTheme.typography.titleLarge)
        Text(content.mainInfo, style = MaterialTheme.typography.bodyLarge)
        Text(content.selectedPriceText, style = MaterialTheme.typography.bodyMedium)
        // This button is not disabled by isLoading; the indicator drawn below is the screen's only
        // loading cue.
        Button(onClick = { onIntent(StartTrial) }, modifier = Modifier.fillMaxWidth()) { Text(content.buyButtonText) }
        TextButton(onClick = { onIntent(SeeAllPlans) }) { Text("See all plans") }
        TextButton(onClick = { onIntent(RestorePurchases) }) { Text("Restore purchases") }
        TextButton(onClick = { onIntent(Close) }) { Text(content.dismissButtonText) }
        Text(content.legalText, style = MaterialTheme.typography.bodySmall)
    }
    // A null state counts as not loading, so nothing is shown before the first state arrives.
    if (state?.isLoading == true) LoadingIndicator()
}
