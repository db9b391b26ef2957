package unnamed

/**
 * A plan together with its cancellation date, which is held as a string.
 */
data class PlansUiState(
    val plan: BaseComponent,
    val cancellationDate: String
)
