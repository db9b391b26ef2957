package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayTypeUi

/**
 * The saved takeaways of one type: a back button and the type's name over the list of the
 * takeaways' titles and dates. A tap on a takeaway hands it to [onTakeawayClick].
 */
@Composable
fun SavedTakeawaysScreen(
    takeawayWithSelectedPart: List<Any>,
    takeawayType: TakeawayTypeUi,
    modifier: Modifier = Modifier,
    onTakeawayClick: (SavedTakeawayUi) -> Unit,
    onNavigateUp: () -> Unit,
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = onNavigateUp)
            // A type the list was not opened with (Undefined) has no title.
            if (takeawayType != TakeawayTypeUi.Undefined) {
                Text(takeawayType.name, style = MaterialTheme.typography.titleLarge)
            }
        }
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 15.dp)) {
            items(takeawayWithSelectedPart.filterIsInstance<SavedTakeawayUi>()) { takeaway ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onTakeawayClick(takeaway) }
                        .padding(vertical = 7.dp),
                ) {
                    Text(takeaway.title, style = MaterialTheme.typography.bodyLarge)
                    Text(takeaway.date, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
