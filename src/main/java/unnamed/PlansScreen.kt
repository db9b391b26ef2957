package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton

/**
 * The plans screen: a back button and the title over the learner's plan. A store plan is managed in
 * the store's subscriptions, a web plan at its address, a business plan through support; an
 * undefined plan shows nothing (the view model leaves the screen).
 */
@Composable
fun PlansUiState.subscriptionContent(
    navigateUp: () -> Unit,
    openSubscriptions: () -> Unit,
    contactUs: (BusinessPlan) -> Unit,
    openLink: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = navigateUp)
            Text(
                stringResource(R.string.plans_screen_title),
                style = MaterialTheme.typography.titleLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Column(Modifier.padding(horizontal = 15.dp)) {
            when (val plan = plan) {
                is ViaStorePlan -> {
                    PlanLines(plan.planType.name, cancellationDate)
                    Button(onClick = openSubscriptions) { Text("Manage subscription") }
                }
                is ViaWebPlan -> {
                    PlanLines(plan.planType.name, cancellationDate)
                    plan.url?.let { url -> Button(onClick = { openLink(url) }) { Text("Manage subscription") } }
                }
                is GeneralPlanViaApple -> {
                    PlanLines(plan.planType.name, cancellationDate)
                    Text("Manage this plan in the App Store.")
                }
                is BusinessPlan -> {
                    PlanLines(plan.companyName, plan.adminName)
                    Button(onClick = { contactUs(plan) }) { Text("Contact us") }
                }
                UndefinedPlan -> Unit
            }
        }
    }
}

@Composable
private fun PlanLines(title: String, subTitle: String) {
    Text(title, style = MaterialTheme.typography.titleMedium)
    if (subTitle.isNotEmpty()) Text(subTitle, style = MaterialTheme.typography.bodyMedium)
}
