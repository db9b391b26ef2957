package com.rentavo.audio.recording

/** Which VAD a recording uses: DEFAULT is Silero when end of speech is on and Silero loads, else energy-based. */
enum class VadEngineImplementation { DEFAULT, SILERO, ENERGY_BASED, STUB }
