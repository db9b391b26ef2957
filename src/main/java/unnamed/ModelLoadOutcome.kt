package unnamed

/** Outcome of a model load: the provider used, its timing and any failed attempts. */
data class ModelLoadOutcome(
    val provider: String,
    val ms: Double,
    val afterInit: Boolean = false,
    val failedAttempts: List<ModelLoadAttemptFailure> = emptyList(),
)
