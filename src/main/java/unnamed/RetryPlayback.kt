/*
 * Analytics event named retry_playback whose only property is its source. The property map is
 * built once at construction and returned unchanged by properties(), while equality, hash and text
 * form use source alone.
 */
package unnamed

public class RetryPlayback(public val source: String) : AnalyticsEvent2 {
    public override val name: String
        get() = "retry_playback"

    private val properties: Map<String, String>

    init {
        // HashUtils.singleMap builds the one-entry map under the key source.
        properties = HashUtils.singleMap("source", source)
    }

    public override fun properties(): Map<String, String> = properties

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RetryPlayback) {
            return false
        }
        val that = other
        if (source != that.source) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int = source.hashCode()

    public override fun toString(): String = "RetryPlayback(source=" + source + ")"
}
