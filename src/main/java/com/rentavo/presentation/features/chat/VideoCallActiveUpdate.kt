/*
 * Emits Unit to the shared command flow on each change, ignoring isActive.
 */
package com.rentavo.presentation.features.chat

private suspend fun ChatViewModelDelegate.onVideoCallActiveChanged(isActive: Boolean) {
    sharedCommandFlow.emit(Unit)
}
