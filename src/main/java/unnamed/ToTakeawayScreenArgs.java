/*
 * Navigation directions for the takeaway screen, carrying two required string arguments, a lesson
 * id and a takeaway id. The constructor stores both in a map. The getters, the argument bundle,
 * equality, hash and text form all read that map, and the action id is fixed to the
 * takeaway-screen destination.
 */
package unnamed;

import android.os.Bundle;

import com.rentavo.app.R;

import java.util.HashMap;

public final class ToTakeawayScreenArgs implements androidx.navigation.NavDirections {
    /**
     * Keyed by argument name; after construction both keys hold non-null values.
     */
    public final HashMap arguments;

    public ToTakeawayScreenArgs(String lessonId, String takeawayId) {
        super();
        this.arguments = new HashMap();
        // A null argument throws IllegalArgumentException, so the constructor never completes then.
        if (lessonId != null) {
            this.arguments.put("lessonId", lessonId);
            if (takeawayId != null) {
                this.arguments.put("takeawayId", takeawayId);
                return;
            }
            throw new IllegalArgumentException("Argument \"takeawayId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"lessonId\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.toTakeawayScreen;
    }

    public final String getLessonId() {
        return (String) this.arguments.get("lessonId");
    }

    public final String getTakeawayId() {
        return (String) this.arguments.get("takeawayId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires exactly the same runtime class, not just a compatible type.
            if (ToTakeawayScreenArgs.class != obj.getClass()) {
                return false;
            }
            ToTakeawayScreenArgs other = (ToTakeawayScreenArgs) obj;
            // Each argument is compared first by whether its key is present, then by value, with
            // two nulls counting as equal.
            if (this.arguments.containsKey("lessonId") != other.arguments.containsKey("lessonId")) {
                return false;
            } else if (this.getLessonId() != null) {
                if (!this.getLessonId().equals(other.getLessonId())) {
                    return false;
                }
            } else if (other.getLessonId() != null) {
                return false;
            }
            if (this.arguments.containsKey("takeawayId") != other.arguments.containsKey("takeawayId")) {
                return false;
            } else if (this.getTakeawayId() != null) {
                if (!this.getTakeawayId().equals(other.getTakeawayId())) {
                    return false;
                }
            } else if (other.getTakeawayId() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only keys present in the map go into the bundle, so an absent argument is left out
        // rather than stored as null.
        if (this.arguments.containsKey("lessonId")) {
            bundle.putString("lessonId", (String) this.arguments.get("lessonId"));
        }

        if (this.arguments.containsKey("takeawayId")) {
            bundle.putString("takeawayId", (String) this.arguments.get("takeawayId"));
        }

        return bundle;
    }

    @Override
    public final int hashCode() {
        // Hashes both argument values plus the constant action id, so objects that are equal by
        // equals always hash alike.
        return java.util.Objects.hash(this.getLessonId(), this.getTakeawayId(), R.id.toTakeawayScreen);
    }

    @Override
    public final String toString() {
        // For lessonId L1 and takeawayId T2 this yields
        // ToTakeawayScreen(actionId=<id>){lessonId=L1, takeawayId=T2}.
        return "ToTakeawayScreen(actionId=" + R.id.toTakeawayScreen + "){lessonId=" + this.getLessonId() + ", takeawayId=" + this.getTakeawayId() + "}";
    }
}
