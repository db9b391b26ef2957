/*
 * Passes a thrown error straight to the view model's error display.
 */
package com.rentavo.presentation.features.chat

public fun ChatViewModelOnIntent38(chatViewModel:ChatViewModel,throwable:Throwable)=
chatViewModel.showError(throwable)
