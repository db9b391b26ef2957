package com.rentavo.audio.recording.impl

/** Whether the system silenced the app's recording (another app took the microphone). */
enum class ClientSilencedState { SILENCED, NOT_SILENCED, UNKNOWN }
