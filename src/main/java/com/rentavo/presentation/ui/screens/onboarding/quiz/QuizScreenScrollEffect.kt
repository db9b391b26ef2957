package com.rentavo.presentation.ui.screens.onboarding.quiz

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

/**
 * Targets the index two past the last QuizData entry. Does nothing while the flag is false.
 */
private suspend fun scrollToLastItem(shouldScrollState: State<Boolean>, itemsState: State<List<QuizData>>, lazyListState: LazyListState) {
	if (shouldScrollState.value) {
		lazyListState.animateScrollToItem(itemsState.value.size + 1)
	}
}
