package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.rentavo.presentation.features.chat.views.scrollByInterruptible
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns changes of the collected offset into scrolls of the list.
 */
class ScrollOffsetCollector(
    private val lastOffset: Ref.FloatRef,
    private val listState: LazyListState,
    private val maxScrollOffset: Int,
    private val applyDeltaDirectly: MutableState<Boolean>,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Emitted offsets are absolute, and only the change since the last emission is scrolled.
        // lastOffset is updated even when no scroll follows.
        val delta = value - lastOffset.element
        lastOffset.element = value

        // Nothing to do without a change of the offset.
        if (delta == 0.0f) return

        val targetPage = listState.firstVisibleItemIndex
        // In direct mode the list scrolls by delta only while item 0 is first. Otherwise it
        // scrolls by -delta only on item 1, while its offset is below maxScrollOffset.
        val scrollBy: Float? = if (applyDeltaDirectly.value) {
            if (targetPage == 0) delta else null
        } else {
            if (targetPage == 1 && listState.firstVisibleItemScrollOffset < maxScrollOffset) -delta else null
        }

        scrollBy?.let { amount ->
            // Ensures no other scroll is in progress.
            if (!listState.isScrollInProgress) {
                listState.scrollByInterruptible(amount)
            }
        }
    }
}
