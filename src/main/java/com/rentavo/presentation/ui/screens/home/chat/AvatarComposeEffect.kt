package com.rentavo.presentation.ui.screens.home.chat

import X.K_2
import avatar.AvatarStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class AvatarComposeEffect(private val flow: Flow<Boolean>, private val avatarState: K_2) {
    /**
     * Scope is unused; this suspends in the caller until the flow completes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(AvatarStateCollector(avatarState, 1))
    }
}
