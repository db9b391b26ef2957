package com.rentavo.audio.recording

/** Who started a recording: the app, or a test-lab run whose analytics are only logged. */
enum class RecordingOrigin { DEFAULT, TEST_LAB }
