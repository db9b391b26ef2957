/*
 * Asks playSoundIfEnabled to play mountain_audio_clock_ticking labelled "word-teaser".
 */
package com.rentavo.presentation.ui.screens.home.stories

import com.rentavo.app.R

internal suspend fun StoriesViewModel.playDailyWordTeaserSound() {
    playSoundIfEnabled(R.raw.mountain_audio_clock_ticking, "word-teaser")
}
