/*
 * Serializable purchase payload: storeTransaction and customerInfo use the serial names
 * store_transaction and customer_info, while entitlement keeps its own name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PurchasePayloadDto(
  @SerialName("store_transaction") public val storeTransaction: String,
  @SerialName("customer_info") public val customerInfo: String,
  public val entitlement: String,
)
