package com.rentavo.presentation.ui.screens.home.takeaways

import kotlinx.coroutines.delay

/** Paces the home's key-takeaway card. */
class TakeawayController {
    /**
     * Holds a just-completed lesson's first takeaway back for a moment before the card shows it
     * (the home's takeaway poll interval; the original pause is not known).
     */
    suspend fun delayFirstDisplay(lessonId: String) {
        delay(FIRST_DISPLAY_DELAY_MS)
    }

    private companion object {
        const val FIRST_DISPLAY_DELAY_MS = 2_000L
    }
}
