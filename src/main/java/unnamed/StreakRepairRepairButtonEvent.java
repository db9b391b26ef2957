/*
 * Describes the analytics event for the repair button on the streak repair popup, carrying the
 * previous streak and the outcome. Its properties map is built once in the constructor, and
 * equality and hashing use only the two source fields.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent.StreakRepairOutcome;

import java.util.Map;

import kotlin.Pair;

public final class StreakRepairRepairButtonEvent implements AnalyticsEvent2 {
    public final Map params;
    public final StreakRepairOutcome outcome;
    public final int previousStreak;

    public StreakRepairRepairButtonEvent(int previousStreak, StreakRepairOutcome outcome) {
        this.previousStreak = previousStreak;
        this.outcome = outcome;
        // Sends the outcome by its name() string, so properties hold "previous_streak" as an
        // Integer and "outcome" as text.
        this.params = kotlin.collections.MapsKt.mapOf(new Pair[] {
                new Pair("previous_streak", Integer.valueOf(previousStreak)),
                new Pair("outcome", outcome.name())
        });
    }

    @Override
    public final String getName() {
        return "streak_repair_popup_repair_btn";
    }

    @Override
    public final Map getProperties() {
        return this.params;
    }

    public final int hashCode() {
        // Uses the same two fields as equals; params is left out because it is derived from them.
        return this.outcome.hashCode() + (Integer.hashCode(this.previousStreak) * 31);
    }

    public final String toString() {
        return "StreakRepairPopupRepairBtn(previousStreak=" + this.previousStreak + ", outcome=" + this.outcome + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreakRepairRepairButtonEvent)) {
            return false;
        }
        StreakRepairRepairButtonEvent streakRepairRepairButtonEvent = (StreakRepairRepairButtonEvent) obj;
        // Outcomes are compared by identity, not equals.
        return this.previousStreak == streakRepairRepairButtonEvent.previousStreak && this.outcome == streakRepairRepairButtonEvent.outcome;
    }
}
