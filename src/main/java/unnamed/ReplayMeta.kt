package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The learner's subscription as home and onboarding carry it; settings add the business the
 * learner's plan comes from, if any, when the subscription ends (seconds since the epoch) and the
 * address where a plan bought on the web is managed.
 */
@Serializable
class ReplayMeta(
    val businessInfo: BusinessInfo? = null,
    @SerialName("expires_at") val timestampSeconds: Long? = null,
    val url: String? = null,
) {
    /** The business (employer, school) that provides the learner's plan, and its admin. */
    @Serializable
    data class BusinessInfo(
        @SerialName("business_id") val businessId: String? = null,
        @SerialName("business_name") val businessName: String? = null,
        @SerialName("admin_full_name") val adminFullName: String? = null,
    )
}
