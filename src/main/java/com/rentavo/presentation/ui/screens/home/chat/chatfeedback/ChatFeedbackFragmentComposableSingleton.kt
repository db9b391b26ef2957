/*
 * Draws ChatFeedbackHeader with the feedback_title string resolved through sa.d_2.G. The
 * AnimatedVisibilityScope and flags arguments are never read, so the output does not depend on the
 * animation state.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.rentavo.presentation.R
import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views.ChatFeedbackHeader

internal object ChatFeedbackFragmentComposableSingleton : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        flags: Int,
    ) {
        ChatFeedbackHeader(sa.d_2.G(R.string.feedback_title, composer), null, composer, 0, 2)
    }
}
