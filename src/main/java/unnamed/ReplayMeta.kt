package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The learner's subscription as home and onboarding carry it; settings add the business the
 * learner's plan comes from, if any, and when the subscription ends (seconds since the epoch).
 */
@Serializable
class ReplayMeta(
    val businessInfo: BusinessInfo? = null,
    @SerialName("expires_at") val timestampSeconds: Long? = null,
) {
    /** The business (employer, school) that provides the learner's plan. */
    @Serializable
    data class BusinessInfo(@SerialName("business_id") val businessId: String? = null)
}
