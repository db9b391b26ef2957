/*
 * A stateless singleton analytics event with a fixed name. Any instance of this class counts as
 * equal and hashCode is constant, so all instances behave as one.
 */
package unnamed;

public final class SuggestionButtonHint implements com.rentavo.analytics.AnalyticsEvent {

    public static final SuggestionButtonHint INSTANCE = new SuggestionButtonHint();

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SuggestionButtonHint);
    }

    @Override
    public String getName() {
        return "suggestion_btn_hint";
    }

    @Override
    public int hashCode() {
        return -281166035;
    }

    @Override
    public String toString() {
        return "SuggestionBtnHint";
    }
}
