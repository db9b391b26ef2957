/*
 * Skips its group when the flags and composer allow it. Otherwise the call falls through without
 * emitting anything, so it fills a content slot with no UI.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import androidx.compose.runtime.Composer

/**
 * Empty composable content.
 */
internal object ChatFeedbackHorizontalPagerViewComposableSingleton : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
