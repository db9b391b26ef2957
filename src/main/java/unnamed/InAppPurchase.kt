/*
 * Records a purchase event's name, its amount and its Currency.
 */
package unnamed

import java.util.Currency

data class InAppPurchase constructor(
    val eventName: String,
    val amount: Double,
    val currency: Currency,
)
