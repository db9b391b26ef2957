package com.rentavo.presentation.features.chatfeedback.views

import androidx.compose.foundation.pager.d

import com.rentavo.presentation.features.chatfeedback.data.ChatFeedbackHorizontalPagerItem

import unnamed.PagerState

/** Moves the pager to the page that belongs to the given item. */
public suspend fun scrollPagerToItem(
    pagerState: PagerState,
    item: ChatFeedbackHorizontalPagerItem,
) {
    d.s(pagerState, item.toPageIndex())
}

/**
 * Title items map to page 1 and every other item to page 0; no other index is ever produced.
 */
private fun ChatFeedbackHorizontalPagerItem.toPageIndex(): Int = if (isTitle) 1 else 0
