package unnamed

import kotlinx.serialization.Serializable

/**
 * All three fields are required strings with no defaults when deserializing.
 */
@Serializable
public data class PurchasePayloadDto(
  public val storeTransaction: String,
  public val customerInfo: String,
  public val entitlement: String,
)
