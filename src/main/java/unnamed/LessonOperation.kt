package unnamed

/**
 * A queued lesson operation: [name] for the log, [block] to run.
 */
class LessonOperation(val name: String, val block: suspend () -> Unit)
