/*
 * Draws a multi-select onboarding list: a back bar over the progress, a scrolling list of entries
 * typed at runtime, and a continue button. The selection lives with the caller in selectedIds. A
 * tap on a value row only reports its ValueState, and each border colour is recomputed from
 * membership in that set on every recomposition, so a row's mark changes only when the caller
 * passes a new set.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rentavo.app.R

/**
 * An onboarding screen picking several entries: the bar with back, the title, subtitle and one row
 * per entry (the picked ones marked), and continue once something is picked.
 */
@Composable
fun OnboardingContinueSection(
    progressBarState: State<OnboardingProgress>,
    items: List<OnboardingListItem>,
    selectedIds: Set<ValueState>,
    isLoading: Boolean,
    onItemClicked: (ValueState) -> Unit,
    onNextClick: () -> Unit,
    showBottomSpacer: Boolean,
    onBackClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        // Back is always offered on this screen, and the bar gets the current progress value read
        // from the State.
        BackButtonBar(progressBarState.value, true, onBackClick)
        LazyColumn(Modifier.weight(1f)) {
            // Headers render large and bold and subtitles plainly. Value rows become bordered
            // clickable cards, accented when in selectedIds. Any other entry type falls through to
            // a 16 dp gap.
            items(items) { item ->
                when (item) {
                    is HeaderItem -> Text(stringResource(item.stringRes), Modifier.padding(24.dp), fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    is OnboardingItemState -> Text(stringResource(item.stringRes), Modifier.padding(horizontal = 24.dp))
                    is ValueState -> Text(
                        item.describe(),
                        Modifier
                            .padding(horizontal = 24.dp, vertical = 5.dp)
                            .fillMaxWidth()
                            .border(1.dp, if (item in selectedIds) ColorConstants.Accent else ColorConstants.textPrimary.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
                            .clickable { onItemClicked(item) }
                            .padding(16.dp),
                    )
                    else -> Spacer(Modifier.height(16.dp))
                }
            }
        }
        // Continue needs at least one pick and no load in flight. An empty selectedIds keeps it
        // disabled even when nothing is loading.
        Button(
            onClick = onNextClick,
            enabled = selectedIds.isNotEmpty() && !isLoading,
            modifier = Modifier.fillMaxWidth().padding(24.dp),
        ) {
            Text(stringResource(R.string.button_continue))
        }
        // The optional spacer adds 16 dp below the button.
        if (showBottomSpacer) Spacer(Modifier.height(16.dp))
    }
}
