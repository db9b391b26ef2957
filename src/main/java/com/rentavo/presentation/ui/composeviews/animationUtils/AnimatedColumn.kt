package com.rentavo.presentation.ui.composeviews.animationUtils

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/**
 * Updates the list of currently visible item indices for animated rendering.
 *
 * A visible item is represented by its index. If there are items but none is visible yet, the first
 * index is added after a short delay. If new items arrived and the last visible index matches the
 * last displayed item, adds the next item index to the visible list after a short delay.
 *
 * @param items The full list of items to be displayed.
 * @param visibleItems The state-controlled list of currently visible item indices.
 * @param visibleCount The state holding the number of items already handled.
 */
suspend fun animateVisibleItems(
  items: List<Any>,
  visibleItems: SnapshotStateList<Int>,
  visibleCount: MutableState<Int>,
) {
  // On the first pass, index 0 is shown and every current item counts as handled.
  if (items.isNotEmpty() && visibleItems.isEmpty()) {
    delay(100)
    visibleItems.add(0)
    visibleCount.value = items.size
    return
  }

  // Does nothing unless the list grew and something is already visible.
  if (items.size > visibleCount.value && visibleItems.isNotEmpty()) {
    // Adds at most one index per call. With count 3, last visible 2 and 5 items, index 3 is added
    // and count becomes 5.
    if ((visibleItems.lastOrNull() ?: -1) == visibleCount.value - 1) {
      delay(100)
      visibleItems.add(visibleCount.value)
      visibleCount.value = items.size
    } else visibleCount.value = items.size
  }
}

/**
 * Adds [index] to the list of visible item indices, triggering the animated appearance of that
 * item.
 *
 * @param visibleItems The state-controlled list of currently visible item indices.
 */
fun addVisibleIndex(visibleItems: SnapshotStateList<Int>, index: Int) {
  visibleItems.add(index)
}
