package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.analytics.AnalyticsEvent$StreakSetGoalScreen$SetGoalContext;

import java.io.Serializable;
import java.util.HashMap;

public final class SetGoalFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Reads three required arguments in fixed order. The first one missing or invalid is reported
     * through NavArgsErrors and null is returned.
     */
    public static SetGoalFragmentArgs fromBundle(Bundle bundle) {
        SetGoalFragmentArgs setGoalFragmentArgs = new SetGoalFragmentArgs();
        // This key is checked through bundleHasKey with the class, the other two with containsKey.
        if (!StringBuildUtilsKt.bundleHasKey(bundle, SetGoalFragmentArgs.class, "afterCompletingLesson")) {
            NavArgsErrors.invalidArgument("Required argument \"afterCompletingLesson\" is missing and does not have an android:defaultValue");
            return null;
        }
        setGoalFragmentArgs.arguments.put("afterCompletingLesson", Boolean.valueOf(bundle.getBoolean("afterCompletingLesson")));
        if (!bundle.containsKey("afterRepairs")) {
            NavArgsErrors.invalidArgument("Required argument \"afterRepairs\" is missing and does not have an android:defaultValue");
            return null;
        }
        setGoalFragmentArgs.arguments.put("afterRepairs", Boolean.valueOf(bundle.getBoolean("afterRepairs")));
        if (!bundle.containsKey("openingContext")) {
            NavArgsErrors.invalidArgument("Required argument \"openingContext\" is missing and does not have an android:defaultValue");
            return null;
        }
        // The result depends only on the class, so it is the same on every call.
        if (!Parcelable.class.isAssignableFrom(AnalyticsEvent$StreakSetGoalScreen$SetGoalContext.class) && !Serializable.class.isAssignableFrom(AnalyticsEvent$StreakSetGoalScreen$SetGoalContext.class)) {
            NavArgsErrors.unsupportedType(AnalyticsEvent$StreakSetGoalScreen$SetGoalContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        // A stored value of another type throws ClassCastException here.
        AnalyticsEvent$StreakSetGoalScreen$SetGoalContext openingContext = (AnalyticsEvent$StreakSetGoalScreen$SetGoalContext) bundle.get("openingContext");
        // A present key holding null is still rejected.
        if (openingContext == null) {
            NavArgsErrors.invalidArgument("Argument \"openingContext\" is marked as non-null but was passed a null value.");
            return null;
        }
        setGoalFragmentArgs.arguments.put("openingContext", openingContext);
        return setGoalFragmentArgs;
    }

    public final boolean getAfterCompletingLesson() {
        // Getters unbox directly; on an instance not filled by fromBundle a missing key throws
        // NullPointerException.
        return ((Boolean) this.arguments.get("afterCompletingLesson")).booleanValue();
    }

    public final boolean getAfterRepairs() {
        return ((Boolean) this.arguments.get("afterRepairs")).booleanValue();
    }

    public final AnalyticsEvent$StreakSetGoalScreen$SetGoalContext getOpeningContext() {
        return (AnalyticsEvent$StreakSetGoalScreen$SetGoalContext) this.arguments.get("openingContext");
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
        // Key presence is compared alongside each value; openingContext is compared null-safely
        // with equals.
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
        // Example: afterCompletingLesson true, afterRepairs false, openingContext null gives (1 +
        // 31) * 31 = 992, then 992 * 31 + 0 = 30752.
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
        return "SetGoalFragmentArgs{afterCompletingLesson=" + getAfterCompletingLesson() + ", afterRepairs=" + getAfterRepairs() + ", openingContext=" + getOpeningContext() + "}";
    }
}
