/*
 * StreamingEvent carrying frames, the avatar mode and whether speaking is on.
 */
package unnamed

import com.rentavo.avatar.ml.core.api.AvatarMode

data class Streaming(
    val frames: StreamFrames,
    val mode: AvatarMode,
    val isSpeaking: Boolean,
) : StreamingEvent
