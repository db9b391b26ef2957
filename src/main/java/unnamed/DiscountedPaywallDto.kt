package unnamed

import kotlinx.serialization.Serializable

/** The discounted paywall settings. */
@Serializable
class DiscountedPaywallDto
