package unnamed

/** One execution provider that failed to build a model, with its error (truncated). */
data class ModelLoadAttemptFailure(val provider: String, val error: String)
