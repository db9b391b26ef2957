/*
 * Settings for a paywall discount: off by default, offered once, and expiring 15 minutes after it
 * starts unless the config says otherwise.
 */
package unnamed

import com.rentavo.domain.entities.DismissersDiscountType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.Serializable

/**
 * Any missing JSON key takes its default, so an empty object decodes equal to DEFAULT.
 */
@Serializable
data class PaywallDiscountConfig(
    val enabled: Boolean = false,
    val discountType: DismissersDiscountType = DismissersDiscountType.ONETIME,
    val expiration: Duration = DEFAULT_EXPIRATION,
) {
    companion object {
        // 900 seconds is 15 minutes.
        val DEFAULT_EXPIRATION: Duration = 900.seconds

        /**
         * Java callers read this as a static field.
         */
        @JvmField
        val DEFAULT = PaywallDiscountConfig(false, DismissersDiscountType.ONETIME, DEFAULT_EXPIRATION)
    }
}
