/*
 * Saves the interest ids of the current selection through the user gateway, then navigates back.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

import com.rentavo.data.gateway.UserGatewayImpl
import unnamed.UserInterests2

internal class OnClickBackBlock(private val viewModel: InterestsViewModel) {
    suspend fun run() {
        viewModel.selectedInterestsState.value.map {
            (it.value as UserInterests2).interestId
        }.let {
            (viewModel.savedState as UserGatewayImpl).updateUserInterests(it, 2)
        }

        // This runs only after updateUserInterests returns. If it throws, the screen stays open.
        viewModel.navigateBack(null)
    }
}
