package com.rentavo.avatar.integration.core.impl.selection

import java.util.concurrent.atomic.AtomicBoolean
import unnamed.LogHolder

/**
 * Logs at most once why the avatar model pack is not being downloaded.
 */
public class AvatarModelPackPolicyImpl(
    private val useCase: SelectAvatarKindUseCase,
) {
    private val skipLogged = AtomicBoolean(false)

    /**
     * Returns whether the model pack should be fetched, logging the skip reason on the first rejected attempt.
     */
    public suspend fun shouldFetch(): Boolean {
        // A null reason means fetching is allowed.
        val reason = useCase.fetchRejection()
        // compareAndSet lets exactly one concurrent caller log; the flag never resets, so later
        // rejections, even with other reasons, stay silent.
        if (reason != null && skipLogged.compareAndSet(false, true)) {
            LogHolder.logger.info("Avatar model pack fetch skipped: reason=$reason")
        }
        return reason == null
    }
}
