/*
 * Stateless analytics event reported under the name msg_fb_btn_tap and shared through INSTANCE.
 * Any instance equals any other, matching the constant hash, and toString gives a separate
 * readable label.
 */
package unnamed;

public final class FeedbackButtonTapEvent implements com.rentavo.analytics.AnalyticsEvent {
    public static final FeedbackButtonTapEvent INSTANCE = new FeedbackButtonTapEvent();

    @Override
    public final String getName() {
        return "msg_fb_btn_tap";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof FeedbackButtonTapEvent;
    }

    @Override
    public final int hashCode() {
        return -912062271;
    }

    @Override
    public final String toString() {
        return "UserMessageFeedbackButton";
    }
}
