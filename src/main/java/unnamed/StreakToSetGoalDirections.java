/*
 * Navigation action from the streak screen to the set-goal screen, carrying three arguments in one
 * map: two booleans that start false and a required opening context. The map backs the typed
 * getters and the Bundle built by getArguments. The value-based equals, hashCode and toString also
 * read from it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext;
import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class StreakToSetGoalDirections implements NavDirections {
    /**
     * Public and mutable; the getters cast and unbox its entries, so a missing boolean key makes
     * them throw NullPointerException.
     */
    public final HashMap arguments;

    public StreakToSetGoalDirections(SetGoalContext openingContext) {
        HashMap hashmap = new HashMap();
        this.arguments = hashmap;
        // Both booleans default to false, and nothing in this class sets them true.
        hashmap.put("afterCompletingLesson", Boolean.FALSE);
        hashmap.put("afterRepairs", Boolean.FALSE);
        // A null context is rejected only after the defaults are stored, so the exception discards
        // a half-filled map along with the object.
        if(openingContext != null) {
            hashmap.put("openingContext", openingContext);
            return;
        }
        // No instance ever exists without openingContext.
        throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        // The action id is a constant, so it plays no part in equals but is folded into hashCode
        // and shown by toString.
        return R.id.action_streakFragment_to_setGoalFragment;
    }

    public final boolean getAfterCompletingLesson() {
        return (Boolean)arguments.get("afterCompletingLesson");
    }

    public final boolean getAfterRepairs() {
        return (Boolean)arguments.get("afterRepairs");
    }

    public final SetGoalContext getOpeningContext() {
        return (SetGoalContext)arguments.get("openingContext");
    }

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(obj == null || StreakToSetGoalDirections.class != obj.getClass()) {
                return false;
            }
            StreakToSetGoalDirections streakToSetGoalDirections = (StreakToSetGoalDirections)obj;
            // Checks key presence and then the value for each argument in turn; contexts use their
            // own equals, with null matching only null.
            return arguments.containsKey("afterCompletingLesson") == streakToSetGoalDirections.arguments.containsKey("afterCompletingLesson")
                    && getAfterCompletingLesson() == streakToSetGoalDirections.getAfterCompletingLesson()
                    && arguments.containsKey("afterRepairs") == streakToSetGoalDirections.arguments.containsKey("afterRepairs")
                    && getAfterRepairs() == streakToSetGoalDirections.getAfterRepairs()
                    && arguments.containsKey("openingContext") == streakToSetGoalDirections.arguments.containsKey("openingContext")
                    && (getOpeningContext() != null ? getOpeningContext().equals(streakToSetGoalDirections.getOpeningContext()) : streakToSetGoalDirections.getOpeningContext() == null);
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if(arguments.containsKey("afterCompletingLesson")) {
            bundle.putBoolean("afterCompletingLesson", ((Boolean)arguments.get("afterCompletingLesson")).booleanValue());
        }
        if(arguments.containsKey("afterRepairs")) {
            bundle.putBoolean("afterRepairs", ((Boolean)arguments.get("afterRepairs")).booleanValue());
        }
        if(arguments.containsKey("openingContext")) {
            SetGoalContext openingContext = (SetGoalContext)arguments.get("openingContext");
            // The encoding is chosen by the declared class. Parcelable types use putParcelable,
            // non-Parcelable Serializable types use putSerializable, and anything else throws. A
            // null context also takes the putParcelable path and stores null.
            if(!Parcelable.class.isAssignableFrom(SetGoalContext.class) && openingContext != null) {
                if(Serializable.class.isAssignableFrom(SetGoalContext.class)) {
                    bundle.putSerializable("openingContext", (Serializable)Serializable.class.cast(openingContext));
                    // Returning early skips nothing, because openingContext is the last key
                    // handled.
                    return bundle;
                }
                throw new UnsupportedOperationException(SetGoalContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putParcelable("openingContext", (Parcelable)Parcelable.class.cast(openingContext));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the same three values equals compares, then adds the action
        // id. For example, false, false and a null context give 961, then 29791, then 923521, plus
        // the id.
        int i = ((getAfterCompletingLesson() ? 1 : 0) + 31) * 31;
        return ((((getAfterRepairs() ? 1 : 0) + i) * 31 + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0)) * 31)
                + R.id.action_streakFragment_to_setGoalFragment;
    }

    @Override
    public final String toString() {
        // Prints the generated action name with the values currently held in the map.
        return "ActionStreakFragmentToSetGoalFragment(actionId=" + R.id.action_streakFragment_to_setGoalFragment
                + "){afterCompletingLesson=" + getAfterCompletingLesson() + ", afterRepairs=" + getAfterRepairs()
                + ", openingContext=" + getOpeningContext() + "}";
    }
}
