/*
 * Item built from a RoundedRect that makes a rounded-rect path when config.isUniformColor() is
 * false and gives its bounds as an Offset2.
 */
package unnamed

internal class TrackItem(
    val config: RoundedRect,
) : AppUtils3() {
    /**
     * Computed once at construction: null when isUniformColor() holds, otherwise a path from
     * createPath with the rect added.
     */
    val player =
        if (!config.isUniformColor()) {
            createPath()
                .apply {
                    addRoundRect(config)
                }
        } else {
            null
        }

    override fun createSession(): Offset2 =
        Offset2(
            left = config.left,
            top = config.top,
            right = config.right,
            bottom = config.bottom,
        )

    /**
     * Equality and hash use config alone; player is derived from config, so it adds nothing to
     * either.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackItem) return false
        return config == other.config
    }

    override fun hashCode(): Int = config.hashCode()
}
