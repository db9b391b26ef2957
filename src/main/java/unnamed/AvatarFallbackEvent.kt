/*
 * Analytics event reporting an avatar fallback, always named avatar_fallback, that sends its four
 * string fields as snake_case properties. Equality, hashing and toString are hand-written over the
 * same four fields, so events with equal values compare and hash alike.
 */
package unnamed

class AvatarFallbackEvent(
    val stage: String,
    val reason: String,
    val modelSetId: String,
    val surface: String,
) : AnalyticsEvent2 {
    override val name: String
        get() = "avatar_fallback"
    /**
     * Built once at construction from the immutable fields, so the map never changes afterwards.
     */
    override val properties: Map<String, Any?> =
        mapOf(
            "stage" to stage,
            "reason" to reason,
            "model_set_id" to modelSetId,
            "surface" to surface,
        )

    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is AvatarFallbackEvent &&
                    stage == other.stage &&
                    reason == other.reason &&
                    modelSetId == other.modelSetId &&
                    surface == other.surface
            )

    /**
     * Combines fields with the usual 31 multiplier, covering the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = stage.hashCode()
        result = (31 * result) + reason.hashCode()
        result = (31 * result) + modelSetId.hashCode()
        result = (31 * result) + surface.hashCode()
        return result
    }

    override fun toString(): String =
        "AvatarFallback(stage=$stage, reason=$reason, modelSetId=$modelSetId, surface=$surface)"
}
