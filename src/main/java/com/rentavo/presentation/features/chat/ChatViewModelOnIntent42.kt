/*
 * Turns read mode on by atomically copying the UI state with isReadMode set to true.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.update

public fun ChatViewModelOnIntent42(chatViewModel:ChatViewModel){
  return chatViewModel.uiState.update({toReadOnly->
    toReadOnly.copy(isReadMode=true)})
}
