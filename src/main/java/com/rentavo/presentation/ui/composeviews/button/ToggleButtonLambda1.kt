/*
 * Draws nothing; it only skips its group when the flags and composer allow skipping.
 */
package com.rentavo.presentation.ui.composeviews.button

import androidx.compose.runtime.Composer

private object ToggleButtonLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b1011 == 0b0010 && composer.skipping) composer.skipToGroupEnd()
    }
}
