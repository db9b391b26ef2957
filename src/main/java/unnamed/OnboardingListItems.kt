/*
 * Builds the rows of a list-based onboarding screen from the fragment's view model and turns taps
 * into delayed selections. onboardingListItems reads the data, casts each entry to
 * OnboardingListItem, attaches a test tag and hands the entry to ListItemContent with the view
 * model's callbacks. For a value row, ListItemContent calls select at once, flips the row's flag,
 * and then calls onItemSelected after a delay, so the mark is visible before the view model acts.
 * The view model's isSelectionBlocked state disables every value row while it is true.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The rows of an onboarding list screen, one per entry of its view model's data: headers are
 * tagged with the screen's title key, value rows with its name and the row's label.
 */
@Suppress("UNCHECKED_CAST")
fun <T, VM : BaseListOnboardingViewModel> LazyListScope.onboardingListItems(fragment: BaseListOnboardingFragment<T, VM>) {
    // getData is read once here, and the item count comes from that snapshot.
    val data = fragment.viewModel.getData()
    items(data.size) { index ->
        val item = data[index] as OnboardingListItem
        // Headers and spanned headers are tagged with the fragment's titleKey. Value rows get a
        // button id built from the screen name and the label the fragment gives the row's value,
        // cast to T. Without a key or screen name, the modifier stays plain.
        val modifier = when (item) {
            is HeaderItem, is SpannedHeader -> fragment.titleKey?.let { Modifier.testTag(it) } ?: Modifier
            is ValueState -> fragment.screenName
                ?.let { Modifier.testTag(AppHelpers2.buildButtonId(it, fragment.getItemLabel(item.computeValue() as T))) }
                ?: Modifier
            else -> Modifier
        }
        val viewModel = fragment.viewModel
        // A completed tap reaches the view model's onItemSelected together with the fragment, and
        // the start of a tap reaches its select.
        ListItemContent(
            modifier = modifier,
            item = item,
            onClick = { viewModel.onItemSelected(it, fragment) },
            onSelectionStarted = viewModel::select,
            isSelectionBlocked = viewModel.isSelectionBlocked,
        )
    }
}

/**
 * One entry: a header's or subtitle's text, a spacer, or a selectable row. Tapping a row (unless
 * the selection is blocked) starts the selection, marks the row and, once its fill has run, picks it.
 */
@Composable
private fun ListItemContent(
    modifier: Modifier,
    item: OnboardingListItem,
    onClick: (ValueState) -> Unit,
    onSelectionStarted: (ValueState) -> Unit,
    isSelectionBlocked: MutableState<Boolean>,
) {
    // A SpannedHeader ignores its own data and always shows the find-out title. Unknown entry
    // types become a 16 dp gap.
    when (item) {
        is HeaderItem -> Text(
            stringResource(item.stringRes),
            modifier.padding(24.dp, 24.dp, 24.dp, 5.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        is SpannedHeader -> Text(
            stringResource(R.string.onboarding_find_out_rentavo_title),
            modifier.padding(horizontal = 24.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        is OnboardingItemState -> Text(stringResource(item.stringRes), modifier.padding(horizontal = 24.dp))
        is ValueState -> {
            // The scope is tied to this row's composition, so a pending pick is cancelled if the
            // row leaves the composition before the delay ends.
            val scope = rememberCoroutineScope()
            // The row's flag is cast to MutableState<Boolean>. Its value drives the accent border
            // and is written on tap.
            @Suppress("UNCHECKED_CAST")
            val flag = item.flag as MutableState<Boolean>
            Text(
                item.describe(),
                modifier
                    .padding(horizontal = 24.dp, vertical = 5.dp)
                    .fillMaxWidth()
                    .border(1.dp, if (flag.value) ColorConstants.Accent else ColorConstants.textPrimary.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
                    .clickable(enabled = !isSelectionBlocked.value) {
                        // select gets the row before its flag flips and before the delayed pick.
                        onSelectionStarted(item)
                        // The flag is toggled rather than set, so a second tap while rows are
                        // still enabled unmarks the row again. Each tap still schedules its own
                        // pick.
                        flag.value = !flag.value
                        scope.launch {
                            // The row's fill runs 50 ms after the tap, for 500 ms.
                            delay(550)
                            // The pick is made from the coroutine after the wait, not from the
                            // click handler itself.
                            onClick(item)
                        }
                    }
                    .padding(16.dp),
            )
        }
        else -> Spacer(Modifier.height(16.dp))
    }
}
