package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/** The app text sections. */
@Serializable
class MetaResponse(val appText: AppTextResponse? = null) {
    /**
     * The eight text sections, each keyed by version name; a section may be absent. A version's
     * texts come as a JSON object.
     */
    @Serializable
    data class AppTextResponse(
        val paywallMetadata: Map<String, JsonElement>? = null,
        val paywallOtherPlans: Map<String, JsonElement>? = null,
        val purchaseReminder: Map<String, JsonElement>? = null,
        val translateButton: Map<String, JsonElement>? = null,
        val noTrialPaywall: Map<String, JsonElement>? = null,
        val noTrialPlans: Map<String, JsonElement>? = null,
        val renewPlans: Map<String, JsonElement>? = null,
        val noTrialPlansRefresh: Map<String, JsonElement>? = null,
    )
}

/**
 * The app text as the app keeps it: each section maps a version name to its texts, a plain string
 * kept as it is and an object kept as its JSON text. A response without texts gives empty sections.
 */
fun MetaResponse.toAppText(): AppText {
    fun Map<String, JsonElement>?.flat(): Map<String, String>? =
        this?.mapValues { (_, v) -> (v as? JsonPrimitive)?.takeIf { it.isString }?.content ?: v.toString() }
    val t = appText
    return AppText(
        paywallMetadata = t?.paywallMetadata.flat(),
        paywallOtherPlans = t?.paywallOtherPlans.flat(),
        purchaseReminder = t?.purchaseReminder.flat(),
        translateButton = t?.translateButton.flat(),
        noTrialPaywall = t?.noTrialPaywall.flat(),
        noTrialPlans = t?.noTrialPlans.flat(),
        renewPlans = t?.renewPlans.flat(),
        noTrialPlansRefresh = t?.noTrialPlansRefresh.flat(),
    )
}
