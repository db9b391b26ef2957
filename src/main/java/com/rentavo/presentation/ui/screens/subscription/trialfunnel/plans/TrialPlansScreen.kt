package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import unnamed.LoadingIndicator
import unnamed.PlanItemUiState
import unnamed.TrialPlansUiState

/**
 * The trial's other plans: translate and close on top, the title and header, the monthly and
 * yearly cards (the chosen one marked; the monthly one has no free trial, so choosing it shows the
 * "without trial" button texts), the price disclaimer and the buy button. A failed load offers to
 * load again; a loading indicator while the purchase runs.
 */
@Composable
internal fun TrialPlansScreen(uiState: TrialPlansUiState, onIntent: (TrialPlansIntent) -> Unit) {
    val content = uiState.content
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(15.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = { onIntent(TrialPlansIntent.Translate) }, enabled = content != null) { Text(content?.btnTranslateTitle.orEmpty()) }
            TextButton(onClick = { onIntent(TrialPlansIntent.Close) }) { Text(stringResource(R.string.onboarding_close)) }
        }
        if (uiState.hasError) {
            Text(stringResource(R.string.Something_went_wrong_please_try_again_later), style = MaterialTheme.typography.bodyLarge)
            Button(onClick = { onIntent(TrialPlansIntent.Initialize) }) { Text(stringResource(R.string.str_retry)) }
        }
        if (content == null) return@Column
        val withoutTrial = content.monthlyPlan.isEnabled
        Text(content.plansTitle, style = MaterialTheme.typography.titleLarge)
        content.header.orEmpty().forEach { item -> item?.text?.let { Text(it, style = MaterialTheme.typography.bodyMedium) } }
        PlanCard(content.monthlyPlan, content.noFreeTrial) { onIntent(TrialPlansIntent.SelectMonthly) }
        PlanCard(content.yearlyPlan, null) { onIntent(TrialPlansIntent.SelectYearly) }
        Text(content.pricesDisclaimer, style = MaterialTheme.typography.bodySmall)
        Button(onClick = { onIntent(TrialPlansIntent.Purchase) }, enabled = !uiState.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(if (withoutTrial) content.btnEnabledTitleWithoutTrial else content.btnEnabledTitle)
        }
        Text(if (withoutTrial) content.btnBellowTitleWithoutTrial else content.btnBellowTitle, style = MaterialTheme.typography.bodySmall)
    }
    if (uiState.isLoading) LoadingIndicator()
}

/** One plan: its badge, title, price and period, a note below; the chosen one in the primary colour. */
@Composable
private fun PlanCard(plan: PlanItemUiState, note: String?, onClick: () -> Unit) {
    val colors = if (plan.isEnabled) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors()
    Card(onClick = onClick, colors = colors, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            plan.badge?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
            Text(plan.title, style = MaterialTheme.typography.titleMedium)
            Text("${plan.price} / ${plan.period}", style = MaterialTheme.typography.bodyLarge)
            note?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
