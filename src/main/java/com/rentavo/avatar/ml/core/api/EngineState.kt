package com.rentavo.avatar.ml.core.api

/** The engine's state: its [status], the [mode] it shows, and whether the overlay is shown over it. */
data class EngineState(
    val status: EngineStatus = EngineStatus.Idle,
    val mode: AvatarMode = AvatarMode.Idle,
    val showOverlay: Boolean = false,
)
