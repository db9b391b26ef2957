/*
 * Resumes idle hands-free capture through the view model and suspends until it finishes.
 */
package com.rentavo.presentation.features.chat

public suspend fun ChatViewModelOnIntent40(chatViewModel:ChatViewModel)=
chatViewModel.resumeIdleHandsFreeCapture()
