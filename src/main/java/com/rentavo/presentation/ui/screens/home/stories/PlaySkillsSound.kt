/*
 * Asks playSoundIfEnabled to play win_perfect_1 labelled "skills".
 */
package com.rentavo.presentation.ui.screens.home.stories

import com.rentavo.app.R

internal suspend fun StoriesViewModel.playSkillsSound() {
    playSoundIfEnabled(R.raw.win_perfect_1, "skills")
}
