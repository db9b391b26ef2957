/*
 * Wraps the view model's signOut call as a no-argument function value.
 */
package com.rentavo.presentation.features.how_to_say

private class HowToSayBottomSheetWrapperSignOut(
    private val viewModel: HowToSayViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.signOut()
    }
}
