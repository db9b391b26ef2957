package com.rentavo.media.playback.impl

/** Where a preloaded media stands: loading, taken by a session, or released before that. */
enum class PreloadedMediaState { PENDING, ADOPTED, RELEASED }
