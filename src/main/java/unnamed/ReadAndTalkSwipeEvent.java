/*
 * An analytics event for a swipe between sub-screens, carrying the source position, the target
 * position and the direction. The property map is built once in the constructor and returned by
 * getProperties. equals, hashCode and toString use all three constructor values.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent;

import java.util.Map;

import kotlin.Pair;

public final class ReadAndTalkSwipeEvent implements AnalyticsEvent2 {
    public final int currentScreenIndex;
    public final int targetScreenIndex;
    public final AnalyticsEvent.ReadAndTalkSwipe.SwipeDirection swipeDirection;
    public final Map properties;

    public ReadAndTalkSwipeEvent(int currentScreenIndex, int targetScreenIndex, AnalyticsEvent.ReadAndTalkSwipe.SwipeDirection swipeDirection) {
        this.currentScreenIndex = currentScreenIndex;
        this.targetScreenIndex = targetScreenIndex;
        this.swipeDirection = swipeDirection;
        // The direction is stored as its enum constant name, so a null swipeDirection throws
        // NullPointerException here; for example, arguments (2, 3, direction) give
        // src_sub_scrn_pos 2 and target_sub_scrn_pos 3.
        this.properties = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("src_sub_scrn_pos", Integer.valueOf(currentScreenIndex)), new kotlin.Pair("target_sub_scrn_pos", Integer.valueOf(targetScreenIndex)), new kotlin.Pair("swipe_direction", swipeDirection.name())});
    }

    @Override
    public final String getName() {
        return "cbc_article_swipe";
    }

    @Override
    public final Map getProperties() {
        return this.properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadAndTalkSwipeEvent)) {
            return false;
        }
        ReadAndTalkSwipeEvent readAndTalkSwipeEvent = (ReadAndTalkSwipeEvent) obj;
        // The direction is compared by reference, which is enough for enum constants.
        return this.currentScreenIndex == readAndTalkSwipeEvent.currentScreenIndex && this.targetScreenIndex == readAndTalkSwipeEvent.targetScreenIndex && this.swipeDirection == readAndTalkSwipeEvent.swipeDirection;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes both ints and combines them with the direction's hash in this order,
        // matching the fields that equals compares.
        return java.util.Objects.hash(this.currentScreenIndex, this.targetScreenIndex, this.swipeDirection);
    }

    @Override
    public final String toString() {
        return "ReadAndTalkSwipe(currentScreenIndex=" + this.currentScreenIndex + ", targetScreenIndex=" + this.targetScreenIndex + ", swipeDirection=" + this.swipeDirection + ")";
    }
}
