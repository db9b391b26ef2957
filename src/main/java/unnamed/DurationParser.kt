package unnamed

object DurationParser {
    /**
     * Parses a duration string.
     *
     * @throws IllegalArgumentException if the input string is not a valid format.
     */
    fun parseDuration(s: String): RawDuration {
        // An IllegalArgumentException from parsing is rethrown with the input string attached. The
        // IllegalStateException for an INVALID result is not caught here.
        try {
            val duration = parseRawDuration(s, false)
            if (duration == RawDuration.INVALID) {
                throw IllegalStateException("invariant failed")
            }
            return duration
        } catch (e: IllegalArgumentException) {
            // Re-throws the error with more context
            throw IllegalArgumentException("Invalid duration string format: '$s'.", e)
        }
    }
}
