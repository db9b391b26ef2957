/*
 * Navigation directions for the action to the role-play item fragment, carrying one ScenarioItem
 * under the key "item". The item is kept in the arguments map. getArguments turns it into a
 * Bundle, and equals, hashCode and toString all read it through getItem.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.lessons.ScenarioItem;

import java.io.Serializable;
import java.util.HashMap;

public final class ContentLibraryToRolePlayArgs implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    public ContentLibraryToRolePlayArgs(ScenarioItem scenarioItem) {
        // The key is always put, even for a null item, so containsKey("item") is true on every
        // instance and the Bundle always gets an entry.
        this.arguments.put("item", scenarioItem);
    }

    @Override
    public int getActionId() {
        return R.id.action_contentLibrary_to_rolePlayItemFragment;
    }

    public ScenarioItem getItem() {
        return (ScenarioItem) this.arguments.get("item");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContentLibraryToRolePlayArgs contentLibraryToRolePlayArgs = (ContentLibraryToRolePlayArgs) obj;
        // Key presence is compared first; the items are then compared with equals, and two null
        // items count as equal.
        if (this.arguments.containsKey("item") != contentLibraryToRolePlayArgs.arguments.containsKey("item")) {
            return false;
        }
        return getItem() == null ? contentLibraryToRolePlayArgs.getItem() == null : getItem().equals(contentLibraryToRolePlayArgs.getItem());
    }

    @Override 
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("item")) {
            ScenarioItem scenarioItem = (ScenarioItem) this.arguments.get("item");
            // A Parcelable type, or a null value of any type, is stored with putParcelable, so a
            // null item becomes a null parcelable entry rather than being left out.
            if (Parcelable.class.isAssignableFrom(ScenarioItem.class) || scenarioItem == null) {
                bundle.putParcelable("item", Parcelable.class.cast(scenarioItem));
            } else if (Serializable.class.isAssignableFrom(ScenarioItem.class)) {
                bundle.putSerializable("item", Serializable.class.cast(scenarioItem));
            } else {
                // Reached only when ScenarioItem is neither Parcelable nor Serializable: it throws.
                throw new UnsupportedOperationException(ScenarioItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Computes (31 + itemHash) * 31 + actionId in int arithmetic, so large values wrap; for a
        // null item this is 31 * 31 + actionId, that is 961 + actionId.
        return combineHash(31, getItem() != null ? getItem().hashCode() : 0, 31, R.id.action_contentLibrary_to_rolePlayItemFragment);
    }

    @Override
    public String toString() {
        // With an item the text reads
        // ActionContentLibraryToRolePlayItemFragment(actionId=<id>){item=<item>}, and a null item
        // prints as "null".
        StringBuilder newBuilderIntStrings = new StringBuilder("ActionContentLibraryToRolePlayItemFragment(actionId=").append(R.id.action_contentLibrary_to_rolePlayItemFragment).append("){item=");
        newBuilderIntStrings.append(getItem());
        newBuilderIntStrings.append("}");
        return newBuilderIntStrings.toString();
    }

    /** The hash of the arguments' parts, then the action's id: (a + b) * c + d. */
    private static int combineHash(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }
}
