package unnamed

/** The student's message bubble of a finished translated turn: its index and its recording. */
data class PendingBubble(val messageIndex: Int, val audio: AudioRecord)
