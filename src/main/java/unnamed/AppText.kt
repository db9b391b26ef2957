/*
 * A serializable set of eight nullable maps, each from string keys to string values and each
 * covering one named text group; any group may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AppText(
    val paywallMetadata: Map<String, String>?,
    val paywallOtherPlans: Map<String, String>?,
    val purchaseReminder: Map<String, String>?,
    val translateButton: Map<String, String>?,
    val noTrialPaywall: Map<String, String>?,
    val noTrialPlans: Map<String, String>?,
    val renewPlans: Map<String, String>?,
    val noTrialPlansRefresh: Map<String, String>?
)
