package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.SpanType
import com.rentavo.analytics.AnalyticsEvent.TextLookupContext
import com.rentavo.analytics.AnalyticsEvent.TextLookupResponse

/** A word lookup's outcome, with where it was opened, the text and its span (name chosen after the class). */
data class TextLookupEvent(
    val context: TextLookupContext,
    val response: TextLookupResponse,
    val text: String,
    val spanType: SpanType,
) : AnalyticsEvent {
    override val name: String get() = "text_lookup"
    override val properties: Map<String, Any?>
        get() = mapOf("context" to context.name, "response" to response.name, "text" to text, "span_type" to spanType.name)
}
