/*
 * Disables auto-scroll by atomically copying the UI state with isAutoScrollEnabled set to false.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.update

public fun ChatViewModelOnIntent46(chatViewModel:ChatViewModel){
  return chatViewModel.uiState.update({stopReadModeEditing->
    stopReadModeEditing.copy(isAutoScrollEnabled=false)})
}
