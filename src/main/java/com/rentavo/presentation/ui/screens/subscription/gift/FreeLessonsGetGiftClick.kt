/*
 * Each invocation forwards straight to the wrapped callback, with no extra work.
 */
package com.rentavo.presentation.ui.screens.subscription.gift

internal class FreeLessonsGetGiftClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
