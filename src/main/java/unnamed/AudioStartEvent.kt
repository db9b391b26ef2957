package unnamed

/** An utterance's speech started playing, at [onsetNanos] (System.nanoTime), as the speech track reports its onset. */
class AudioStartEvent(val onsetNanos: Long)
