/*
 * Publishes micro-win animation data, then hands the current live items and the micro-win info to
 * the chat interactor, with handleAnyUserLiveItem as the callback for items.
 */
package com.rentavo.presentation.ui.screens.home.chat

import a8.MicroWinInfo

internal suspend fun ChatViewModelImpl.onChatMicroWinInfoAnimationDataChanged(microWinInfo: MicroWinInfo) {
    microWinAnimationData.l(microWinInfo)
    @Suppress("UNCHECKED_CAST") val currentLiveItems = liveItems.value as List<Any>
    chatInteractor.handleMicroWin(
        currentLiveItems,
        microWinInfo,
        { handleAnyUserLiveItem(it) },
    )
}
