/*
 * Plays the takeaway star sound once, using the view model's application context and a fixed tag.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import com.rentavo.app.R
import com.rentavo.presentation.player.playSoundOnce

class PlaySoundAction(
    private val viewModel: TakeawayViewModel,
) {

    suspend operator fun invoke() {
        val context = viewModel.context.applicationContext
        playSoundOnce(context, R.raw.takeaway_practice_star_audio, "ktw-star")
    }
}
