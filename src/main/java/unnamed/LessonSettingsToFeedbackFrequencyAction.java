/*
 * Describes a navigation action with one optional string argument, currentFeedbackFrequency, held
 * in argumentValues. getArguments copies that argument into a Bundle for the destination, and
 * equals, hashCode and toString are all based on it.
 */
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavDirections;

import com.rentavo.app.R;

import java.util.HashMap;

public final class LessonSettingsToFeedbackFrequencyAction implements NavDirections {

    /**
     * A missing key and a key mapped to null both read as null through
     * getCurrentFeedbackFrequency.
     */
    public final HashMap argumentValues = new HashMap();

    @Override
    public final int getActionId() {
        return R.id.action_lessonSettingsFragment_to_feedbackFrequencySelectorFragment;
    }

    public final String getCurrentFeedbackFrequency() {
        return (String) argumentValues.get("currentFeedbackFrequency");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || LessonSettingsToFeedbackFrequencyAction.class != other.getClass()) return false;
        LessonSettingsToFeedbackFrequencyAction that = (LessonSettingsToFeedbackFrequencyAction) other;
        // Key presence is compared as well, so an instance whose key maps to null differs from one
        // without the key.
        if (argumentValues.containsKey("currentFeedbackFrequency") != that.argumentValues.containsKey("currentFeedbackFrequency")) return false;
        if (getCurrentFeedbackFrequency() != null ? !getCurrentFeedbackFrequency().equals(that.getCurrentFeedbackFrequency()) : that.getCurrentFeedbackFrequency() != null) return false;
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (argumentValues.containsKey("currentFeedbackFrequency")) {
            result.putString("currentFeedbackFrequency", (String) argumentValues.get("currentFeedbackFrequency"));
        } else {
            // A missing argument still puts the key, with a null value, so the destination always
            // finds an entry.
            result.putString("currentFeedbackFrequency", null);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Uses a 31-multiplier hash where a null frequency adds 0: 31 * 1 + 0 = 31, and then 31 *
        // 31 + actionId.
        result = 31 * result + (getCurrentFeedbackFrequency() != null ? getCurrentFeedbackFrequency().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionLessonSettingsFragmentToFeedbackFrequencySelectorFragment(actionId=" + getActionId() + "){"
                + "currentFeedbackFrequency=" + getCurrentFeedbackFrequency()
                + "}";
    }
}
