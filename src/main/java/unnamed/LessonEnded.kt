package unnamed

/** The server ended the lesson. */
object LessonEnded : ChatContent()
