package unnamed

/** A frame waiting to be published to the room; [tag] names it in the logs. */
data class OutboundFrame(val tag: String, val payload: String)
