package unnamed

import com.rentavo.audio.recording.impl.FrameAction

/** Decides, frame by frame, whether encoded audio goes to the file now or waits in the buffer. */
interface SilenceTrimmer {
    fun reset()

    fun hasSpeechStarted(): Boolean

    fun nextAction(isSpeech: Boolean): FrameAction

    /** True when the buffered frames are to be written before the current one. */
    fun shouldFlushPending(): Boolean

    /** How many frames the buffer keeps: 0 or Int.MAX_VALUE for no limit. */
    fun bufferLimit(): Int
}
