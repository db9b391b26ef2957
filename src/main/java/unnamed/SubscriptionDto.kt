package unnamed

import kotlinx.serialization.Serializable

/** The subscription block of home, settings and onboarding responses. */
@Serializable
data class SubscriptionDto(
    val url: String? = null,
    @kotlinx.serialization.SerialName("business_info") val businessInfo: ReplayMeta.BusinessInfo? = null,
    @kotlinx.serialization.SerialName("expires_at") val expiresAt: Long? = null,
)
