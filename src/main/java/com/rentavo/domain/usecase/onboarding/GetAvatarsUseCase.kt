/*
 * Returns the avatar set, fetching it through the gateway on the first call and reusing the
 * holder's stored copy afterwards; a failed fetch throws and stores nothing.
 */
package com.rentavo.domain.usecase.onboarding

import unnamed.AvatarsEntity
import unnamed.DataGateway
import unnamed.AvatarsEntityHolder

class GetAvatarsUseCase(
    private val avatarGateway: DataGateway,
    private val avatarCache: AvatarsEntityHolder
) {
    suspend operator fun invoke(): AvatarsEntity {
        // Avatars are loaded once and then served from the cache
        avatarCache.instance?.let { return it }
        val avatars = avatarGateway.getAvatars().getOrThrow()
        avatarCache.instance = avatars
        return avatars
    }
}
