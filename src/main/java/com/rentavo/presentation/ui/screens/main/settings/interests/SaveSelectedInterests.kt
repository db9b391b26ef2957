/*
 * Collects the interestId of each selected interest and saves them in one gateway call; either
 * cast throws ClassCastException on another type.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

import com.rentavo.data.gateway.UserGatewayImpl
import unnamed.UserInterests2

internal suspend fun InterestsViewModel.saveSelectedInterests() {
    val selected = selectedInterestsState.value.map { (it.value as UserInterests2).interestId }

    (savedState as UserGatewayImpl).updateUserInterests(selected, 2)
}
