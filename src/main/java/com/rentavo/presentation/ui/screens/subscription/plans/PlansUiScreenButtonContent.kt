/*
 * Composable body that draws a PrimaryButton wired to the captured onClick.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.runtime.Composer

 class PlansUiScreenButtonContent(
    private val onClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // This is the same skip test as the title lambda: a mask of 2 with a skipping composer
        // leaves the previous button in place.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            com.rentavo.presentation.ui.composeviews.button.PrimaryButton(
                2131231027,
                onClick,
                null,
                0L,
                null,
                p1,
                0,
                28,
            )
        }
    }
}
