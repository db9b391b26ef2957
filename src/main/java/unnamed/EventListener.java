/*
 * Single-method callback that receives each AnalyticsEvent passed to onEvent.
 */
package unnamed;

public interface EventListener {
    void onEvent(AnalyticsEvent analyticsEvent);
}
