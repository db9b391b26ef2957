package unnamed

/**
 * What the report-a-problem sheet sends about a failed turn: the message it failed at and the
 * failure (the chat view model reads it off the first error message in the list).
 */
data class ErrorReport(
    val messageIndex: Int,
    val error: Throwable,
)

/** The error item that stands in the chat where a turn failed, with its [report]. */
data class ErrorMessageUi(
    override val createdAtMonotonic: Long,
    override val messageIndex: Int,
    val report: ErrorReport,
) : ChallengeRef()
