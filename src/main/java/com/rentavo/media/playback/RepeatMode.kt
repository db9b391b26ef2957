package com.rentavo.media.playback

/** Whether a session plays its media once or loops it. */
enum class RepeatMode { None, Loop }
