package unnamed

/** The server acknowledged the abort of [lessonUuid]; null acknowledges whatever abort is on its way. */
data class AbortAcknowledged(val lessonUuid: String?) : ChatContent()
