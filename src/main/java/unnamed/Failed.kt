/*
 * Speech state for a failure, carrying the given reason text.
 */
package unnamed

data class Failed(val reason: String) : SpeechState
