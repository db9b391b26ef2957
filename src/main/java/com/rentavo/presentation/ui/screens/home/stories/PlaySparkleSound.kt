/*
 * Asks playSoundIfEnabled to play sound_score_bar_1 labelled "sparkle".
 */
package com.rentavo.presentation.ui.screens.home.stories

import com.rentavo.app.R

internal suspend fun StoriesViewModel.playSparkleSound() {
    playSoundIfEnabled(R.raw.sound_score_bar_1, "sparkle")
}
