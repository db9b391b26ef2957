/*
 * Deletes the user's account and then logs out, and loads the user profile through a shared cache.
 * Deletion feeds its result into logout, and the login-hint step runs only after both succeed.
 * Profile reads, snapshots and presence checks all use one cache key built from the UserProfile
 * type name, so they see the same entry.
 */
package com.rentavo.domain.usecase.user

import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.usecase.LastLoginHintUseCase
import kotlin.reflect.typeOf
import unnamed.AuthGateway
import unnamed.CachePolicy
import unnamed.DataGateway
import unnamed.UserProfile

class DeleteUserUseCase(
    private val gateway: DataGateway,
    private val service: AuthGateway,
    private val step: LastLoginHintUseCase,
) {
    suspend operator fun invoke(cacheable: Boolean): Result<Unit> {
        // On failure, the deletion error is returned and logout is skipped; on success, the result
        // is the logout result.
        val result = gateway.deleteUser().fold(
            onSuccess = { service.logout(cacheable) },
            onFailure = { Result.failure(it) },
        )
        if (result.isSuccess) {
            step()
        }
        return result
    }
}

class GetUserProfileUseCase(
    private val gateway: DataGateway,
    private val cache: ConcurrentCacheImpl,
) {
    /**
     * Gives the same string that invoke builds inline, so the snapshot and presence checks find
     * what invoke stored.
     */
    private val profileType = typeOf<UserProfile>().toString()

    /**
     * The fetch lambda ignores its argument and always asks the gateway again.
     */
    suspend operator fun invoke(refresh: Boolean): Result<UserProfile> = cache.getOrFetch(
        typeOf<UserProfile>().toString(),
        CachePolicy(refresh),
        CachePolicy.DEFAULT,
        null,
    ) { _ -> gateway.getUserProfile() }

    /** The profile kept from the last fetch, or null (nothing fetched yet, or expired). */
    suspend fun getCachedProfile(): UserProfile? = cache.snapshotCache<UserProfile>(profileType)

    suspend fun hasCachedProfile(): Boolean = cache.hasCache(profileType)
}
