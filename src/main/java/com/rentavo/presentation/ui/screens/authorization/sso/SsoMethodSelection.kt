/*
 * Shows the SSO method choice and turns taps into intents passed to onIntent. A card tap only
 * records the chosen method in remembered state; a LaunchedEffect keyed on that choice then sends
 * the matching intent through ssoMethodCardClickDelay. While a choice is held both cards are
 * disabled, so a second tap cannot start another effect. Close and the optional back button send
 * the same closed intent at once.
 */
package com.rentavo.presentation.ui.screens.authorization.sso

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.SsoAccessCodeMethodSelected
import unnamed.SsoAnalyticsEvent
import unnamed.SsoEmailMethodSelected
import unnamed.SsoMethodSelectionClosed
import unnamed.SsoMethodSelectionState

private enum class SelectedMethod { Email, AccessCode }

/**
 * The SSO method selection: close, the title and subtitle, the e-mail and access code cards (a
 * picked card is marked, the others disabled, and the pick goes on after the card's delay), back.
 */
@Composable
fun SsoMethodSelection(uiState: SsoMethodSelectionState, onIntent: (SsoAnalyticsEvent) -> Unit) {
    // remember keeps the choice across recompositions but not across a configuration change, so a
    // rotation resets it to none.
    val selected = remember { mutableStateOf<SelectedMethod?>(null) }
    // Keying on the choice restarts the effect when it changes; once set it is never cleared here,
    // so the chosen branch runs once and the initial null run does nothing.
    LaunchedEffect(selected.value) {
        when (selected.value) {
            SelectedMethod.Email -> ssoMethodCardClickDelay(true) { onIntent(SsoEmailMethodSelected) }
            SelectedMethod.AccessCode -> ssoMethodCardClickDelay(true) { onIntent(SsoAccessCodeMethodSelected) }
            null -> Unit
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { onIntent(SsoMethodSelectionClosed) }) { Text(stringResource(R.string.sso_method_selection_close)) }
        Text(stringResource(uiState.titleRes), Modifier.padding(top = 16.dp))
        Text(stringResource(R.string.sso_method_selection_subtitle), Modifier.padding(vertical = 8.dp))
        // The last two arguments mark this card when it is the choice and enable it only while
        // nothing is chosen; after tapping Email, Email is marked and both cards are disabled.
        SsoMethodCard(R.drawable.mail, R.string.sso_method_selection_email_title, R.string.sso_method_selection_email_subtitle, selected.value == SelectedMethod.Email, selected.value == null) { selected.value = SelectedMethod.Email }
        SsoMethodCard(R.drawable.ic_corporate_fare, R.string.sso_method_selection_access_code_title, R.string.sso_method_selection_access_code_subtitle, selected.value == SelectedMethod.AccessCode, selected.value == null) { selected.value = SelectedMethod.AccessCode }
        if (uiState.showBackButton) {
            TextButton(onClick = { onIntent(SsoMethodSelectionClosed) }) { Text(stringResource(R.string.onboarding_back)) }
        }
    }
}

@Composable
private fun SsoMethodCard(icon: Int, titleRes: Int, subtitleRes: Int, isSelected: Boolean, isEnabled: Boolean, onClick: () -> Unit) {
    // The background comes before clickable and the inner padding, so the rounded tint covers the
    // 16 dp inset while the 6 dp outer padding stays outside it.
    Row(
        Modifier.padding(vertical = 6.dp).fillMaxWidth()
            .background(if (isSelected) Color(0xFFDCD6FF) else Color(0xFFF2F2F2), RoundedCornerShape(12.dp))
            .clickable(enabled = isEnabled, onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(icon), null, Modifier.size(24.dp))
        Column(Modifier.padding(start = 12.dp)) {
            Text(stringResource(titleRes))
            Text(stringResource(subtitleRes))
        }
    }
}
