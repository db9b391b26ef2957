/*
 * Turns a frame number into a whole-number percentage of k() and passes it to l.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import X.h0_2

fun updateAnimationProgress(
    composition: h0_2,
    progress: h0_2,
    frame: Int,
) {
    // Skips a zero k() to avoid dividing by zero.
    if (composition.k() != 0) {
        val scaledFrame = frame * 100
        // Integer division truncates: frame 1 and k() 3 give 33.
        val completionPercentage = scaledFrame / composition.k()
        progress.l(completionPercentage)
    }
}
