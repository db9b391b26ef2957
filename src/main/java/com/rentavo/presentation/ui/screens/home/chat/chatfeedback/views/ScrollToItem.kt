/*
 * Pager extension that scrolls, with animation, to the page of a feedback item.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import androidx.compose.foundation.pager.PagerState
import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.data.ChatFeedbackHorizontalPagerItem

/**
 * This suspends, so call it from a coroutine.
 */
suspend fun PagerState.scrollToItem(
        item: ChatFeedbackHorizontalPagerItem,
    ) = animateScrollToPage(item.pageIndex)
