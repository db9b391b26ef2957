/*
 * Turns read mode off by atomically copying the UI state with isReadMode set to false.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.update

public fun ChatViewModelOnIntent43(chatViewModel:ChatViewModel){
  return chatViewModel.uiState.update({toReadOnly->
    toReadOnly.copy(isReadMode=false)})
}
