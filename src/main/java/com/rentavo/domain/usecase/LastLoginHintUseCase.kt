/*
 * Either wipes the stored last-login hint and the cached avatar file, or brings them in line with
 * the local profile, as set by the Kind given at construction. CLEAR_ON_DELETE clears the hint and
 * then the avatar. RECONCILE copies the onboarding profile's trimmed, non-blank name and photo URL
 * onto the hint and stores it only if something changed. It then caches the avatar from the
 * resulting photo URL.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore
import unnamed.LoggerImpl
import unnamed.AvatarFileGateway

class LastLoginHintUseCase(
    private val manager: AppDataStore,
    private val gateway: AvatarFileGateway,
    private val logger: LoggerImpl,
    private val kind: Kind,
) {
    enum class Kind { RECONCILE, CLEAR_ON_DELETE }

    suspend operator fun invoke() {
        when (kind) {
            Kind.CLEAR_ON_DELETE -> {
                manager.clearLastLoginHint()
                gateway.clearAvatar()
                logger.logDebug("existing-user: cleared last-login hint + avatar after account deletion")
            }
            Kind.RECONCILE -> {
                // With no stored hint there is nothing to reconcile, and the avatar file is left
                // untouched.
                val hint = manager.getLastLoginHint() ?: return
                val onboarding = manager.getOnboardingInfo()
                // Blank values count as absent: a profile name of "  " keeps the hint's own
                // displayName.
                val profileName = onboarding?.fullName?.trim()?.takeIf { it.isNotBlank() }
                val profilePhoto = onboarding?.picture?.imageUrl?.trim()?.takeIf { it.isNotBlank() }

                // The local profile's name and photo win over what the stored hint has
                val reconciled = hint.copy(
                    displayName = profileName ?: hint.displayName,
                    photoUrl = profilePhoto ?: hint.photoUrl,
                )
                // The copy is compared field by field with the original, so an unchanged hint is
                // never rewritten.
                if (reconciled != hint) {
                    manager.storeLastLoginHint(reconciled)
                    logger.logDebug(
                        "existing-user: refreshed last-login hint from local profile " +
                                "(hasName=${profileName != null}, hasPhoto=${profilePhoto != null})"
                    )
                }

                // The photo URL may come from the old hint, so cacheAvatar still runs when nothing
                // was rewritten. Only a missing or blank URL skips it.
                val freshPhoto = reconciled.photoUrl?.takeIf { it.isNotBlank() } ?: run {
                    logger.logDebug("existing-user: hint has no photo url, keeping the cached avatar file")
                    return
                }

                gateway.cacheAvatar(freshPhoto)
            }
        }
    }

}
