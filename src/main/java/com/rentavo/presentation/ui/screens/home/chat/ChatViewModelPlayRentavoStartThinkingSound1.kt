/*
 * Plays the raw pop_2 sound through the application context and resumes once playRawSound returns.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.home.stories.playRawSound

internal suspend fun ChatViewModel.playRentavoStartThinkingSound() {
    playRawSound(context.applicationContext, R.raw.pop_2)
}
