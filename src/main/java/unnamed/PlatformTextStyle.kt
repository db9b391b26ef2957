/*
 * Groups optional span and paragraph style settings with hand-written equality, hashing and text
 * form.
 */
package unnamed

data class PlatformTextStyle(val spanStyle: SpanStyleConfig?, val paragraphStyle: ParagraphStyleConfig?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false
        // Both fields take part; either may be null.
        if (paragraphStyle != other.paragraphStyle) return false
        if (spanStyle != other.spanStyle) return false
        
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two null fields give 0.
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}
