/*
 * Binds one rating value to a callback, so invoking it reports that value.
 */
package com.rentavo.presentation.ui.screens.home.ui.internalraiting

internal class UserRatingBarSelect(
    private val rating: Int,
    private val onRatingSelected: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onRatingSelected(rating)
    }
}
