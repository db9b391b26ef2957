/*
 * Asks playSoundIfEnabled to play sound_win_daily_word labelled "daily-word-slide".
 */
package com.rentavo.presentation.ui.screens.home.stories

import com.rentavo.app.R

internal suspend fun StoriesViewModel.playDailyWordSlideSound() {
    playSoundIfEnabled(R.raw.sound_win_daily_word, "daily-word-slide")
}
