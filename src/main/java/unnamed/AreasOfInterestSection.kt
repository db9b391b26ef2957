/*
 * Renders the interests picker and holds no state of its own. The caller owns the selection: each
 * row shows whether its item is in selectedInterests, and a tap only reports that item through
 * onItemClick. areEnabled alone gates the next button.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton

/**
 * The settings' interests screen (InterestsFragment): one row a loaded interest, checked when
 * selected, and the next button, enabled while enough are picked.
 */
@Composable
fun areasOfInterestSection(
    interests: List<OnboardingListItem>,
    selectedInterests: Set<ValueState>,
    areEnabled: Boolean,
    onClickBack: () -> Unit,
    onItemClick: (ValueState) -> Unit,
    onNextButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize().padding(16.dp)) {
        IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = onClickBack)
        Text(stringResource(R.string.settings_interests), style = MaterialTheme.typography.headlineSmall)
        // weight(1f) gives the list the height left over, so the next button stays on screen
        // however long the list is.
        LazyColumn(Modifier.weight(1f)) {
            // Only OnboardingCircleItem entries become rows, and any other kind of item in
            // interests is skipped.
            items(interests.filterIsInstance<OnboardingCircleItem>()) { item ->
                Row(
                    Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Membership relies on the items' equals. onCheckedChange ignores its new
                    // value and reports the item as a row tap does, so the caller decides the
                    // toggle.
                    Checkbox(checked = item in selectedInterests, onCheckedChange = { onItemClick(item) })
                    Text(item.primaryTitle)
                }
            }
        }
        Button(onClick = onNextButtonClicked, enabled = areEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.button_next))
        }
    }
}
