package unnamed

/**
 * Splits on "\n", "\r" or "\r\n". A trailing break yields a final empty line, and an empty source
 * yields one empty string.
 */
class LineSequenceIterator(
    private val source: CharSequence,
) : Iterator<String> {
    private var state: Byte = NOT_READY

    /**
     * Length of the line break found after [lineEnd] in the last [calcNext] call (1 or 2), or -1 if it was the last line.
     */
    private var nextStart = 0

    /**
     * End index of the line to the right of [position].
     */
    private var lineEnd = 0

    /**
     * Start index of the line to the right of [position].
     */
    private var position = 0

    override fun hasNext(): Boolean {
        if (state == NOT_READY) {
            calcNext()
        }
        return state == READY
    }

    override fun next(): String {
        if (hasNext()) {
            // Resetting the state makes the next hasNext scan for the following line.
            state = NOT_READY
            // Skips the break, e.g. "ab\r\ncd": lineEnd 2 plus break length 2 gives position 4.
            return source.substring(position, lineEnd)
                .also { position = nextStart + lineEnd }
        }
        throw NoSuchElementException()
    }

    private fun calcNext() {
        // A value of -1 means the previous line ran to the end of source.
        if (nextStart < 0) {
            state = DONE
            return
        }

        var newLineEnd = source.length
        var nextPosition = -1

        for (index in position..source.lastIndex) {
            val current = source[index]
            if (current == '\n' || current == '\r') {
                newLineEnd = index
                nextPosition = 1

                // check if line break of two characters "\r\n"
                val nextIndex = index + 1
                // A lone '\r' at the end of source counts as a one-character break.
                if (current == '\r' && nextIndex < source.length) {
                    if (source[nextIndex] == '\n') {
                        nextPosition = 2
                    }
                }
                break
            }
        }

        state = READY
        nextStart = nextPosition
        lineEnd = newLineEnd
    }

    private companion object {
        const val NOT_READY: Byte = 0
        const val READY: Byte = 1
        const val DONE: Byte = 2
    }
}
