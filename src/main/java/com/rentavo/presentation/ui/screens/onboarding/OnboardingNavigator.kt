package com.rentavo.presentation.ui.screens.onboarding

import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import unnamed.Avatar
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
     * Returns the encoded JSON text wrapped in Avatar; every call invokes the use case again.
     */
    suspend fun toAvatar(): Avatar {
        val json = encodeAvatars()
        return Avatar(json)
    }
}
