/*
 * Navigation action from the day-streak screen to the set-goal screen. The constructor fills an
 * argument map, getArguments copies that map into a Bundle, and getActionId gives the navigation
 * id. The typed getters, equals, hashCode and toString all read the same public map, so a key
 * removed or replaced there changes what each of them sees.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.analytics.AnalyticsEvent.StreakSetGoalScreen.SetGoalContext;
import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class DayStreakToSetGoalFragmentAction implements NavDirections {
  /**
   * Holds the three arguments under their string keys. The constructor stores all three, so the
   * getters find every key for an instance built here.
   */
  public final HashMap arguments = new HashMap();

  public DayStreakToSetGoalFragmentAction(SetGoalContext openingContext) {
    // The two flags are fixed here, afterCompletingLesson true and afterRepairs false; no
    // constructor takes other values for them.
    this.arguments.put("afterCompletingLesson", true);
    this.arguments.put("afterRepairs", false);
    // A null context never reaches the map.
    if (openingContext == null) {
      throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("openingContext", openingContext);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("openingContext")) {
      SetGoalContext openingContext = (SetGoalContext) arguments.get("openingContext");
      // The test is on the declared class, not on the value. A null context also takes the
      // Parcelable path, since a Bundle accepts null values.
      if (Parcelable.class.isAssignableFrom(SetGoalContext.class) || openingContext == null) {
        __outBundle.putParcelable("openingContext", Parcelable.class.cast(openingContext));
      } else if (Serializable.class.isAssignableFrom(SetGoalContext.class)) {
        __outBundle.putSerializable("openingContext", Serializable.class.cast(openingContext));
      } else {
        // Reached only if the context class is neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(SetGoalContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("afterCompletingLesson")) {
      boolean afterCompletingLesson = (boolean) arguments.get("afterCompletingLesson");
      __outBundle.putBoolean("afterCompletingLesson", afterCompletingLesson);
    }
    if (arguments.containsKey("afterRepairs")) {
      boolean afterRepairs = (boolean) arguments.get("afterRepairs");
      __outBundle.putBoolean("afterRepairs", afterRepairs);
    }
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_dayStreakFragment_to_setGoalFragment;
  }

  public final SetGoalContext getOpeningContext() {
    return (SetGoalContext) arguments.get("openingContext");
  }

  public final boolean getAfterCompletingLesson() {
    // Unboxes the stored value, so a missing key or a non-boolean value under this key would
    // throw.
    return (boolean) arguments.get("afterCompletingLesson");
  }

  public final boolean getAfterRepairs() {
    return (boolean) arguments.get("afterRepairs");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DayStreakToSetGoalFragmentAction that = (DayStreakToSetGoalFragmentAction) object;
    // Each argument is compared first by whether its key is present, then by value. The context is
    // compared with equals, and two null contexts count as equal.
    if (arguments.containsKey("afterCompletingLesson") != that.arguments.containsKey("afterCompletingLesson")) {
      return false;
    }
    if (getAfterCompletingLesson() != that.getAfterCompletingLesson()) {
      return false;
    }
    if (arguments.containsKey("afterRepairs") != that.arguments.containsKey("afterRepairs")) {
      return false;
    }
    if (getAfterRepairs() != that.getAfterRepairs()) {
      return false;
    }
    if (arguments.containsKey("openingContext") != that.arguments.containsKey("openingContext")) {
      return false;
    }
    if (getOpeningContext() != null ? !getOpeningContext().equals(that.getOpeningContext()) : that.getOpeningContext() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: lesson true, repairs false gives ((1 + 31) * 31 + 0) * 31 = 30752. That value then
    // is combined with the context hash and the action id.
    int result = ((getAfterCompletingLesson() ? 1 : 0) + 31) * 31;
    // Adds the context hash, or 0 for null, after the flags and the action id last, so hashCode
    // reads the same three values as equals and stays consistent with it.
    return ((((getAfterRepairs() ? 1 : 0) + result) * 31
        + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0)) * 31)
        + R.id.action_dayStreakFragment_to_setGoalFragment;
  }

  @Override
  public final String toString() {
    // Reads values through the getters, so it fails the same way they do if a boolean key is
    // missing.
    return "ActionDayStreakFragmentToSetGoalFragment(actionId=" + R.id.action_dayStreakFragment_to_setGoalFragment + "){"
        + "afterCompletingLesson=" + getAfterCompletingLesson()
        + ", afterRepairs=" + getAfterRepairs()
        + ", openingContext=" + getOpeningContext()
        + "}";
  }
}
