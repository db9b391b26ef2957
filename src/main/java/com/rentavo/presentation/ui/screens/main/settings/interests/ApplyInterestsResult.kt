/*
 * Rebuilds the interests list from loaded options. Both branches clear the list and add every
 * converted option, but without current goals defaultItem goes first. Failures are dropped
 * silently.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

import dn.LearningOptions

internal suspend fun InterestsViewModel.applyInterestsResult(result: Result<LearningOptions>) {
    result.fold(
        onSuccess = {
            if (hasCurrentGoals.value) {
                items.clear()

                items.addAll(it.toItems())
            } else {

                items.clear()
                items.add(defaultItem)

                items.addAll(
                    it.toItems()
                )
            }

        },
        onFailure = {},
    )
}
