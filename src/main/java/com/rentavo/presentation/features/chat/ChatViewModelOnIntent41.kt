/*
 * Takes no action and leaves the view model's state unchanged.
 */
package com.rentavo.presentation.features.chat

public suspend fun ChatViewModelOnIntent41(chatViewModel:ChatViewModel){
}
