package unnamed

/**
 * A plan together with its cancellation date, which is held as a string (empty when the
 * subscription tells no end).
 */
data class PlansUiState(
    val plan: SubscriptionPlan,
    val cancellationDate: String
)
