/*
 * Reads a stored flag keyed by StringHelpers.concat of "KEY_TAKEAWAY" and the pair's second value,
 * and calls onTakeawayNotSaved when the read returns false.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.StringHelpers

internal class TakeawayStartCheck(private val viewModel: TakeawayViewModel) {

    suspend operator fun invoke(
        preferencesInput: Pair<String, String>
    ) {
        // The first element of the pair is ignored.
        val (_, takeawayKey) = preferencesInput
        val hasTakeaway = viewModel.takeawayRepository.repository.read(
            key = StringHelpers.concat(
                "KEY_TAKEAWAY",
                takeawayKey
            )
        )
        if (!hasTakeaway) {
            viewModel.onTakeawayNotSaved()
        }
    }
}
