/*
 * Asks playSoundIfEnabled to play sound_progress_streak_5_1 labelled "stars&gems".
 */
package com.rentavo.presentation.ui.screens.home.stories

import com.rentavo.app.R

internal suspend fun StoriesViewModel.playStarAndGemsSound() {
    playSoundIfEnabled(R.raw.sound_progress_streak_5_1, "stars&gems")
}
