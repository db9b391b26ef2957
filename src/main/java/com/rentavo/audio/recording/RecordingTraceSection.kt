package com.rentavo.audio.recording

/** A step of recording that is marked while it runs, so a crash inside it is seen on the next start. */
enum class RecordingTraceSection { SILERO_INIT }
