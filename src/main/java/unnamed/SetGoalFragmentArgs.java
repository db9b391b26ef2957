/*
 * Holds three navigation arguments, two booleans and a SetGoalContext, in a map keyed by name.
 * fromBundle is the code path here that fills the map. The getters cast and unbox its entries, and
 * equals, hashCode and toString are built on those getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;


import java.io.Serializable;
import java.util.HashMap;

public final class SetGoalFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keys are the argument names; values are Boolean or SetGoalContext. An instance whose map
     * lacks a boolean key throws NullPointerException from that getter when unboxing.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Reads three required arguments in fixed order. The first one missing or invalid throws.
     */
    public static SetGoalFragmentArgs fromBundle(Bundle bundle) {
        SetGoalFragmentArgs setGoalFragmentArgs = new SetGoalFragmentArgs();
        if (!bundle.containsKey("afterCompletingLesson")) {
            throw new IllegalArgumentException("Required argument \"afterCompletingLesson\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getBoolean returns false when the stored value is not a boolean, so only a
        // missing key fails here.
        setGoalFragmentArgs.arguments.put("afterCompletingLesson", Boolean.valueOf(bundle.getBoolean("afterCompletingLesson")));
        if (!bundle.containsKey("afterRepairs")) {
            throw new IllegalArgumentException("Required argument \"afterRepairs\" is missing and does not have an android:defaultValue");
        }
        setGoalFragmentArgs.arguments.put("afterRepairs", Boolean.valueOf(bundle.getBoolean("afterRepairs")));
        if (!bundle.containsKey("openingContext")) {
            throw new IllegalArgumentException("Required argument \"openingContext\" is missing and does not have an android:defaultValue");
        }
        // This checks the class, not the bundle value, so for a given build it always passes or
        // always fails; an enum passes because enums are Serializable.
        if (!Parcelable.class.isAssignableFrom(com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext.class) && !Serializable.class.isAssignableFrom(com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext.class)) {
            throw new UnsupportedOperationException(com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A value of another type throws ClassCastException from this cast.
        com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext openingContext = (com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext) bundle.get("openingContext");
        // containsKey passed, so this catches a key that is present with a null value.
        if (openingContext == null) {
            throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
        }
        setGoalFragmentArgs.arguments.put("openingContext", openingContext);
        return setGoalFragmentArgs;
    }

    public final boolean getAfterCompletingLesson() {
        return ((Boolean) this.arguments.get("afterCompletingLesson")).booleanValue();
    }

    public final boolean getAfterRepairs() {
        return ((Boolean) this.arguments.get("afterRepairs")).booleanValue();
    }

    public final com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext getOpeningContext() {
        return (com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext) this.arguments.get("openingContext");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetGoalFragmentArgs.class != obj.getClass()) {
            return false;
        }
        SetGoalFragmentArgs setGoalFragmentArgs = (SetGoalFragmentArgs) obj;
        // Equal only if both sides have the same keys present and equal values; the context is
        // compared with equals, and two null contexts also count as equal.
        if (this.arguments.containsKey("afterCompletingLesson") != setGoalFragmentArgs.arguments.containsKey("afterCompletingLesson") || getAfterCompletingLesson() != setGoalFragmentArgs.getAfterCompletingLesson() || this.arguments.containsKey("afterRepairs") != setGoalFragmentArgs.arguments.containsKey("afterRepairs") || getAfterRepairs() != setGoalFragmentArgs.getAfterRepairs() || this.arguments.containsKey("openingContext") != setGoalFragmentArgs.arguments.containsKey("openingContext")) {
            return false;
        }
        if (getOpeningContext() == null ? setGoalFragmentArgs.getOpeningContext() == null : getOpeningContext().equals(setGoalFragmentArgs.getOpeningContext())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int lessonBit;
        int repairsBit;
        if (getAfterCompletingLesson()) {
            lessonBit = 1;
        } else {
            lessonBit = 0;
        }
        // Example: afterCompletingLesson true, afterRepairs false and context hash h give ((1 +
        // 31) × 31 + 0) × 31 + h = 30752 + h.
        int result = (lessonBit + 31) * 31;
        if (getAfterRepairs()) {
            repairsBit = 1;
        } else {
            repairsBit = 0;
        }
        return (result + repairsBit) * 31 + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Calls all three getters, so it throws for an instance with a missing boolean key.
        return "SetGoalFragmentArgs{afterCompletingLesson=" + getAfterCompletingLesson() + ", afterRepairs=" + getAfterRepairs() + ", openingContext=" + getOpeningContext() + "}";
    }
}
