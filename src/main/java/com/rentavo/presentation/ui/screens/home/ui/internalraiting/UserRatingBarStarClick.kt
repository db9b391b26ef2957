package com.rentavo.presentation.ui.screens.home.ui.internalraiting

/**
 * Shared callback that ignores the selected rating; INSTANCE avoids allocating one per use.
 */
internal class UserRatingBarStarClick : (Int) -> Unit {
    // Default callback: ignores the selected rating
    override fun invoke(rating: Int) {
    }

    companion object {
        val INSTANCE: UserRatingBarStarClick = UserRatingBarStarClick()
    }
}
