package com.rentavo.presentation.features.chat

/**
 * The local (on-device) playback of a tutor's audio: a replay being prepared, playing, or none.
 */
enum class LocalRentavoPlayback { Idle, Preparing, Playing }
