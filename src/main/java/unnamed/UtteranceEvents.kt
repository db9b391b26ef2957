package unnamed

import com.rentavo.avatar.ml.core.impl.audio.UtteranceEnd

/** Told how an utterance ended. */
fun interface UtteranceEndCallback {
    fun invoke(end: UtteranceEnd)
}

/** Tells an utterance's waiting callback how it ended; the writer hands it to its event sink, which runs it. */
open class UtteranceEndEvent(
    @JvmField val callback: (UtteranceEnd) -> Unit,
    @JvmField val end: UtteranceEnd,
) : Runnable {
    override fun run() = callback(end)
}

/** The utterance played to its end. */
class UtteranceDoneEvent(callback: (UtteranceEnd) -> Unit) : UtteranceEndEvent(callback, UtteranceEnd.Played)

/** Hands the word-commit callback the wall time (nanoTime) at which the utterance's first sample plays. */
class OnsetCallback(
    @JvmField val callback: (Long) -> Unit,
    @JvmField val onsetNanos: Long,
) : Runnable {
    override fun run() = callback(onsetNanos)
}
