package com.rentavo.presentation.ui.screens.onboarding

import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import androidx.navigation.NavDirections
import unnamed.AvatarsEntity
import kotlinx.serialization.json.Json

class OnboardingNavigator(
    val useCase: GetAvatarsUseCase,
    val json: Json,
) {
    suspend fun encodeAvatars(): String {
        val entity = useCase()
        return json.encodeToString(AvatarsEntity.serializer(), entity)
    }

    /**
     * Returns the direction to the avatar screen with the encoded JSON text; every call invokes the
     * use case again.
     */
    suspend fun toAvatar(): NavDirections {
        return ToOnboardingAvatar(encodeAvatars())
    }
}
