package com.rentavo.audio.recording.impl

/** Where a frame of encoded audio goes: to the file now, or into the buffer. */
enum class FrameAction { WRITE, BUFFER }
