/*
 * Collects a Boolean flow into an AvatarStateCollector built over the given MutableState with 1,
 * suspending until the flow completes.
 */
package com.rentavo.presentation.ui.screens.home.chat

import androidx.compose.runtime.MutableState
import avatar.AvatarStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class AvatarComposeEffect(private val flow: Flow<Boolean>, private val avatarState: MutableState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(AvatarStateCollector(avatarState, 1))
    }
}
