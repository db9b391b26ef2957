/*
 * Navigation directions from the reached-streak-goal screen to the set-goal screen, carrying three
 * arguments in a map keyed by argument name. The constructor fills every key, and the getters,
 * equality, hash and Bundle conversion all read back from that map. getArguments stores the
 * context as a Parcelable or a Serializable, chosen by the context type.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext;
import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionReachedStreakGoalToSetGoal implements NavDirections {
    /**
     * Holds boxed values keyed by argument name. The getters unbox without checking whether the
     * key is present, so each key must be set before they run.
     */
    public final HashMap arguments = new HashMap();

    public ActionReachedStreakGoalToSetGoal(boolean afterRepairs, SetGoalContext openingContext) {
        // Fixed to true; no constructor parameter sets it.
        this.arguments.put("afterCompletingLesson", Boolean.TRUE);
        this.arguments.put("afterRepairs", afterRepairs);
        // Null is rejected before storing, so after construction the map holds a non-null context.
        if (openingContext == null) {
            throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("openingContext", openingContext);
        }
    }

    @Override
    public final int getActionId() {
        return R.id.action_reachedStreakGoalFragment_to_setGoalFragment;
    }

    public final boolean getAfterCompletingLesson() {
        return (Boolean)this.arguments.get("afterCompletingLesson");
    }

    public final boolean getAfterRepairs() {
        return (Boolean)this.arguments.get("afterRepairs");
    }

    public final SetGoalContext getOpeningContext() {
        return (SetGoalContext)this.arguments.get("openingContext");
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class<?> cls = other.getClass();
                if (ActionReachedStreakGoalToSetGoal.class == cls) {
                    ActionReachedStreakGoalToSetGoal that = (ActionReachedStreakGoalToSetGoal) other;
                    // Each argument is compared first by whether its key is present and then by
                    // value, so two directions are equal only if they carry the same keys and the
                    // same values.
                    if (this.arguments.containsKey("afterCompletingLesson") != that.arguments.containsKey("afterCompletingLesson")) {
                        return false;
                    } else if (getAfterCompletingLesson() != that.getAfterCompletingLesson()) {
                        return false;
                    } else if (this.arguments.containsKey("afterRepairs") != that.arguments.containsKey("afterRepairs")) {
                        return false;
                    } else if (getAfterRepairs() != that.getAfterRepairs()) {
                        return false;
                    } else if (this.arguments.containsKey("openingContext") != that.arguments.containsKey("openingContext")) {
                        return false;
                    } else {
                        // Contexts compare with equals, and two null contexts count as equal.
                        return getOpeningContext() != null ? getOpeningContext().equals(that.getOpeningContext()) : that.getOpeningContext() == null;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("afterCompletingLesson")) {
            boolean afterCompletingLesson = (Boolean)this.arguments.get("afterCompletingLesson");
            bundle.putBoolean("afterCompletingLesson", afterCompletingLesson);
        }

        if (this.arguments.containsKey("afterRepairs")) {
            boolean afterRepairs = (Boolean)this.arguments.get("afterRepairs");
            bundle.putBoolean("afterRepairs", afterRepairs);
        }

        if (this.arguments.containsKey("openingContext")) {
            SetGoalContext openingContext = (SetGoalContext)this.arguments.get("openingContext");
            // The Parcelable branch is taken when the context type implements Parcelable, or when
            // the value is null, since a null cast succeeds either way.
            if (Parcelable.class.isAssignableFrom(SetGoalContext.class) || openingContext == null) {
                bundle.putParcelable("openingContext", (Parcelable)Parcelable.class.cast(openingContext));
            } else {
                // A context type that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException rather than dropping the argument.
                if (!Serializable.class.isAssignableFrom(SetGoalContext.class)) {
                    throw new UnsupportedOperationException(SetGoalContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }

                bundle.putSerializable("openingContext", (Serializable)Serializable.class.cast(openingContext));
            }
        }

        return bundle;
    }

    @Override
    public final int hashCode() {
        // Folds each argument in with multiplier 31, then adds the action id. With both flags
        // true, the first two steps give (1+31)*31=992 and then (1+992)*31=30783, before the
        // context hash is added.
        int result = ((getAfterCompletingLesson() ? 1 : 0) + 31) * 31;
        result = ((getAfterRepairs() ? 1 : 0) + result) * 31;
        result = (result + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0)) * 31;
        return result + R.id.action_reachedStreakGoalFragment_to_setGoalFragment;
    }

    @Override
    public final String toString() {
        // The label names the action with Fragment in both screen names.
        return new StringBuilder("ActionReachedStreakGoalFragmentToSetGoalFragment(actionId=")
                .append(R.id.action_reachedStreakGoalFragment_to_setGoalFragment).append("){afterCompletingLesson=").append(getAfterCompletingLesson())
                .append(", afterRepairs=").append(getAfterRepairs()).append(", openingContext=").append(getOpeningContext()).append("}").toString();
    }
}
