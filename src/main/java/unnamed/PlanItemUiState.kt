package unnamed

/**
 * A plan card of the trial plans screen (TrialPlansContentUiState's monthly and yearly plans): its
 * title, the store's price, the billing period, an optional badge (the yearly plan's saving),
 * whether the card is highlighted and whether it is the plan chosen (the one bought,
 * purchaseSelectedPlan).
 */
data class PlanItemUiState(
    val title: String,
    val price: String,
    val period: String,
    val badge: String?,
    val isHighlighted: Boolean,
    val isEnabled: Boolean,
)
