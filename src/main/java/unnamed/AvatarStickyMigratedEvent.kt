/*
 * An AnalyticsEvent2 named avatar_sticky_migrated whose properties carry the model set id, the
 * nullable surface and the API level, plus an old_reason that is always the literal
 * crash_during_prepare. Equality and hashing use only the three constructor values; the fixed
 * reason adds the same constant to every hash, so equal events still hash alike.
 */
package unnamed

class AvatarStickyMigratedEvent(
    val modelSetId: String,
    val surface: String?,
    val apiLevel: String
) : AnalyticsEvent2 {
    override val name: String get() = "avatar_sticky_migrated"

    override val properties: Map<String, Any?> = mapOf(
        "model_set_id" to modelSetId,
        "old_reason" to "crash_during_prepare",
        "surface" to surface,
        "api_level" to apiLevel
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarStickyMigratedEvent) return false
        return modelSetId == other.modelSetId && true == true && surface == other.surface && apiLevel == other.apiLevel
    }

    override fun hashCode(): Int {
        var result = modelSetId.hashCode()
        result = 31 * result + "crash_during_prepare".hashCode()
        result = 31 * result + (surface?.hashCode() ?: 0)
        result = 31 * result + apiLevel.hashCode()
        return result
    }

    override fun toString(): String = "AvatarStickyMigrated(modelSetId=$modelSetId, oldReason=crash_during_prepare, surface=$surface, apiLevel=$apiLevel)"
}
