/*
 * Describes a navigation action from the repair-streak screen to the set-goal screen and keeps its
 * three arguments in a map keyed by name. The constructor sets afterCompletingLesson to false and
 * afterRepairs to true, and it requires a non-null opening context. getArguments copies the map
 * into a Bundle for the navigation component, while equals, hashCode and toString read the same
 * map through the typed getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class RepairStreakToSetGoalArgs implements androidx.navigation.NavDirections {
    /**
     * The keys are the argument names, and the same names are used as Bundle keys. Each getter
     * casts its stored value, so each key must hold the type that its getter expects.
     */
    public final HashMap arguments = new HashMap();

    public RepairStreakToSetGoalArgs(com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext openingContext) {
        Object valueOf = Boolean.FALSE;
        arguments.put("afterCompletingLesson", valueOf);
        Object valueOf2 = Boolean.TRUE;
        arguments.put("afterRepairs", valueOf2);
        // A null context throws IllegalArgumentException, so no instance is ever returned with a
        // null openingContext.
        if (openingContext != null) {
            arguments.put("openingContext", openingContext);
            return;
        }
        throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.action_repairStreakFragment_to_setGoalFragment;
    }

    public final boolean isAfterCompletingLesson() {
        // Unboxing the stored Boolean would throw NullPointerException if the key were absent; the
        // constructor always puts it.
        return (Boolean) arguments.get("afterCompletingLesson");
    }

    public final boolean isAfterRepairs() {
        return (Boolean) arguments.get("afterRepairs");
    }

    public final com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext getOpeningContext() {
        return (com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext) arguments.get("openingContext");
    }

    @Override
    public final boolean equals(Object object) {
        boolean z;
        if (this == object) {
            return true;
        }

        // Requires exactly this class, not a subclass. It then compares whether each of the three
        // keys is present and what value it holds, and compares openingContext with equals through
        // a null-safe branch.
        if (object != null && RepairStreakToSetGoalArgs.class == object.getClass()) {
            RepairStreakToSetGoalArgs actionRepairStreakFragmentToSetGoalFragment = (RepairStreakToSetGoalArgs) object;
            if (arguments.containsKey("afterCompletingLesson") == actionRepairStreakFragmentToSetGoalFragment.arguments.containsKey("afterCompletingLesson") && isAfterCompletingLesson() == actionRepairStreakFragmentToSetGoalFragment.isAfterCompletingLesson() && arguments.containsKey("afterRepairs") == actionRepairStreakFragmentToSetGoalFragment.arguments.containsKey("afterRepairs") && isAfterRepairs() == actionRepairStreakFragmentToSetGoalFragment.isAfterRepairs() && arguments.containsKey("openingContext") == actionRepairStreakFragmentToSetGoalFragment.arguments.containsKey("openingContext")) {
                if (getOpeningContext() == null) {
                    z = actionRepairStreakFragmentToSetGoalFragment.getOpeningContext() == null;
                } else {
                    z = getOpeningContext().equals(actionRepairStreakFragmentToSetGoalFragment.getOpeningContext());
                }
                if (z) return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each entry is copied only when its key is present; with this constructor all three keys
        // are present.
        if (arguments.containsKey("afterCompletingLesson")) {
            bundle.putBoolean("afterCompletingLesson", (Boolean) arguments.get("afterCompletingLesson"));
        }
        if (arguments.containsKey("afterRepairs")) {
            bundle.putBoolean("afterRepairs", (Boolean) arguments.get("afterRepairs"));
        }
        if (arguments.containsKey("openingContext")) {
            com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext openingContext = (com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext) arguments.get("openingContext");
            // The context goes in through putParcelable when its class implements Parcelable or
            // when the value is null; otherwise a Serializable class goes in through
            // putSerializable.
            if (!Parcelable.class.isAssignableFrom(com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext.class) && openingContext != null) {
                if (Serializable.class.isAssignableFrom(com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext.class)) {
                    bundle.putSerializable("openingContext", (Serializable) Serializable.class.cast(openingContext));
                } else {
                    // A type that is neither Parcelable nor Serializable throws.
                    throw new UnsupportedOperationException(com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("openingContext", (Parcelable) Parcelable.class.cast(openingContext));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        // The booleans hash as 1 or 0. For false and true with a context hash h: ((0 + 31) * 31 +
        // 1) * 31 = 29822, and combineHash then gives (29822 + h) * 31 plus the action id.
        int afterCompletingLesson = isAfterCompletingLesson() ? 1 : 0;
        boolean afterRepairs = isAfterRepairs();
        if (!afterRepairs) {
            i = 0;
        }
        return combineHash((((afterCompletingLesson + 31) * 31) + i) * 31, getOpeningContext() != null ? getOpeningContext().hashCode() : 0, 31, R.id.action_repairStreakFragment_to_setGoalFragment);
    }

    @Override
    public final String toString() {
        // The label text differs from this class's name, and the values are read through the
        // getters.
        return new StringBuilder("ActionRepairStreakFragmentToSetGoalFragment(actionId=").append(R.id.action_repairStreakFragment_to_setGoalFragment).append("){afterCompletingLesson=").append(isAfterCompletingLesson()).append(", afterRepairs=").append(isAfterRepairs()).append(", openingContext=").append(getOpeningContext()).append("}").toString();
    }

    /** The hash of the arguments' parts, then the action's id: (a + b) * c + d. */
    private static int combineHash(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }
}
