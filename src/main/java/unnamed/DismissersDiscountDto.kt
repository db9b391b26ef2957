package unnamed

import kotlinx.serialization.Serializable

/** Discount offered to users who dismiss the paywall. */
@Serializable
class DismissersDiscountDto
