/*
 * Draws the paywall from a PaywallUiState and turns every tap into a PaywallScreenIntent passed to
 * onEvent; apart from the scroll position it keeps no state of its own. The top bar is always
 * drawn, while the rest needs screenContent. The loading indicator and the discount dialog come
 * after the column, so they do not depend on the column's early return. PlanCard draws one plan
 * and reports a tap through its onClick.
 */
package com.rentavo.presentation.ui.screens.subscription.paywalls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.CloseButtonClick
import unnamed.DiscountPopupDismiss
import unnamed.DiscountPopupRedeem
import unnamed.LoadingIndicator
import unnamed.PaywallScreenIntent
import unnamed.PaywallUiState
import unnamed.PlanUiState
import unnamed.PrivacyPolicyClick
import unnamed.SelectPlan
import unnamed.SubscribeClick
import unnamed.TermsClick
import unnamed.TranslateClick

/**
 * The paywall: close and translate on top, then the titles, the benefits, the plans (the selected
 * one marked), the subscribe button and the legal links; the offered discount as a banner, or as a
 * popup on leaving; until the plans load only the top bar. A loading indicator while a purchase runs.
 */
@Composable
internal fun RentavoPaywallScreen(uiState: PaywallUiState, onEvent: (PaywallScreenIntent) -> Unit, modifier: Modifier = Modifier) {
    // A null screenContent ends the column right after the top bar; every text below it reads from
    // this value.
    val content = uiState.screenContent
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(15.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Translate stays disabled while there is no content, and its label falls back to an
            // empty string.
            TextButton(onClick = { onEvent(TranslateClick) }, enabled = content != null) { Text(content?.translatingButtonTitle.orEmpty()) }
            TextButton(onClick = { onEvent(CloseButtonClick) }) { Text(stringResource(R.string.onboarding_close)) }
        }
        // return@Column leaves only the Column's lambda, so the loading indicator and the popup
        // below are still drawn without content.
        if (content == null) return@Column
        // With a discount percentage of 30 the banner reads "-30%" followed by specialOffer; with
        // no planDiscountBanner no banner is drawn.
        uiState.planDiscountBanner?.let { Text("-${it.percentage}% ${content.specialOffer}", style = MaterialTheme.typography.labelLarge) }
        Text(content.screenTitle, style = MaterialTheme.typography.titleLarge)
        Text(content.unlockAppTitle, style = MaterialTheme.typography.titleMedium)
        Text(content.benefitsTitle, style = MaterialTheme.typography.titleSmall)
        Text(content.benefitsSubtitle, style = MaterialTheme.typography.bodyMedium)
        content.benefits.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
        // A plan is marked when its planType equals selectedPlan. A tap only sends SelectPlan, so
        // the mark moves when the next state arrives.
        content.plans.forEach { plan -> PlanCard(plan, plan.planType == uiState.selectedPlan) { onEvent(SelectPlan(plan.planType)) } }
        Text(content.priceAreIn, style = MaterialTheme.typography.bodySmall)
        // Disabled while isLoading, so this button can't start a second purchase while one runs.
        Button(onClick = { onEvent(SubscribeClick) }, enabled = !uiState.isLoading, modifier = Modifier.fillMaxWidth()) { Text(content.buttonTitle) }
        Text(content.autoRenewal, style = MaterialTheme.typography.bodySmall)
        Row {
            TextButton(onClick = { onEvent(TermsClick) }) { Text(stringResource(R.string.welcome_terms_of_service)) }
            TextButton(onClick = { onEvent(PrivacyPolicyClick) }) { Text(stringResource(R.string.welcome_privacy_policy)) }
        }
    }
    // Drawn outside the Column, so it does not scroll with the content and appears even when
    // content is null.
    if (uiState.isLoading) LoadingIndicator()
    // Tapping outside and pressing close both send DiscountPopupDismiss. The popup's texts use
    // content's fields and become empty when content is null; with a percentage of 20 the title
    // starts with "-20%".
    uiState.discountPopup?.let { discount ->
        AlertDialog(
            onDismissRequest = { onEvent(DiscountPopupDismiss) },
            confirmButton = { Button(onClick = { onEvent(DiscountPopupRedeem) }) { Text(content?.buttonTitle.orEmpty()) } },
            dismissButton = { TextButton(onClick = { onEvent(DiscountPopupDismiss) }) { Text(stringResource(R.string.onboarding_close)) } },
            title = { Text("-${discount.percentage}% ${content?.oneTimeOnly.orEmpty()}") },
        )
    }
}

/** One plan: its title, price and billing, its badge; the selected one in the primary colour. */
@Composable
private fun PlanCard(plan: PlanUiState, selected: Boolean, onClick: () -> Unit) {
    // selected changes only the container colour; the card shows the same texts either way, and a
    // tap on any card calls onClick.
    val colors = if (selected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors()
    Card(onClick = onClick, colors = colors, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            plan.discountBadge?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
            Text(plan.planTitle, style = MaterialTheme.typography.titleMedium)
            Text(plan.planPrice, style = MaterialTheme.typography.bodyLarge)
            Text(plan.planDetails, style = MaterialTheme.typography.bodySmall)
            Text(plan.totalBilling, style = MaterialTheme.typography.bodySmall)
        }
    }
}
