package unnamed

/** What ResolvePersonalizationSettingChangeUseCase answers: nothing to change. */
object SkippedResult

/** The setting was changed. */
object SuccessResult

/** Fetching or updating the setting failed with [error]. */
class FailureResult2(val error: Throwable)

/** The personalization coordinator's name for a failed setting change. */
typealias OperationFailure = FailureResult2
