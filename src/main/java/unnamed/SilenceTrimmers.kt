package unnamed

import com.rentavo.audio.recording.impl.FrameAction

/** No trimming: every frame goes to the file as it comes. */
class NoSilenceTrimmer : SilenceTrimmer {
    override fun reset() = Unit
    override fun hasSpeechStarted() = false
    override fun nextAction(isSpeech: Boolean) = FrameAction.WRITE
    override fun shouldFlushPending() = false
    override fun bufferLimit() = 0
}

/**
 * Trimming after the recording: every frame is buffered, the first speech frame is marked, and
 * the frames before it are dropped when the recording ends.
 */
class PostRecordSilenceTrimmer : SilenceTrimmer {
    private var speechStarted = false

    override fun reset() {
        speechStarted = false
    }

    override fun hasSpeechStarted() = speechStarted

    override fun nextAction(isSpeech: Boolean): FrameAction {
        if (isSpeech) speechStarted = true
        return FrameAction.BUFFER
    }

    override fun shouldFlushPending() = false

    override fun bufferLimit() = Int.MAX_VALUE
}

/**
 * Trimming while recording: until speech starts only the last [bufferDurationMillis] of audio is
 * kept (frames of [frameSizeMillis]); at the first speech frame that lead-in is written, and from
 * then on every frame is.
 */
class LeadingSilenceTrimmer(private val bufferDurationMillis: Long, private val frameSizeMillis: Int) : SilenceTrimmer {
    private var speechStarted = false
    private var flushPending = false

    override fun reset() {
        speechStarted = false
        flushPending = false
    }

    override fun hasSpeechStarted() = speechStarted

    override fun nextAction(isSpeech: Boolean): FrameAction {
        if (speechStarted) return FrameAction.WRITE
        if (!isSpeech) return FrameAction.BUFFER
        speechStarted = true
        flushPending = true
        return FrameAction.WRITE
    }

    /** True once, on the frame where speech starts. */
    override fun shouldFlushPending(): Boolean {
        val flush = flushPending
        flushPending = false
        return flush
    }

    override fun bufferLimit() = maxOf(1, (bufferDurationMillis / maxOf(1, frameSizeMillis)).toInt())
}
