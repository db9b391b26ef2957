package com.rentavo.presentation.ui.screens.onboarding.initial

import com.rentavo.app.R
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PreloadedMedia
import unnamed.ResourceSource

/**
 * The welcome video of the initial screen, loaded ahead through the app's media preloader (the
 * same source the splash preloads, so a second call finds the loaded entry).
 */
class WelcomeVideoPreloader(private val mediaPreloader: MediaPreloader) {
    private val video = ResourceSource(R.raw.onboarding_v2_final_final)

    fun preload(): PreloadedMedia = mediaPreloader.preload(video)
}
