package com.rentavo.presentation.ui.screens.onboarding.quiz

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import unnamed.MessageCardUi

/**
 * Targets the index two past the last card. Does nothing while the flag is false.
 */
internal suspend fun scrollToLastItem(shouldScrollState: State<Boolean>, itemsState: State<List<MessageCardUi>>, lazyListState: LazyListState) {
	if (shouldScrollState.value) {
		lazyListState.animateScrollToItem(itemsState.value.size + 1)
	}
}
