package unnamed

import com.rentavo.domain.entities.DismissersDiscountType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.Serializable

/**
 * The discount offered to users who dismiss the paywall. A field missing from the serialized form
 * falls back to false, ONETIME or the 900-second default.
 */
@Serializable
data class DismissersDiscountConfig(
    val enabled: Boolean = false,
    val discountType: DismissersDiscountType = DismissersDiscountType.ONETIME,
    val expiration: Duration = defaultExpiration,
) {
    companion object {
        // The default expiration is 900 seconds, which is 15 minutes.
        val defaultExpiration: Duration = 900.seconds

        // DEFAULT is disabled, one-time, and uses the 900-second default expiration.
        @JvmField
        val DEFAULT = DismissersDiscountConfig(false, DismissersDiscountType.ONETIME, defaultExpiration)
    }
}
