package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.lessons.ScenarioItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for the content library to role play item action. The item is kept in a map
 * under "item" and copied into a Bundle on demand.
 */
public final class ContentLibraryToRolePlayArgs implements if6 {
    public final HashMap arguments = new HashMap();

    public ContentLibraryToRolePlayArgs(ScenarioItem scenarioItem) {
        this.arguments.put("item", scenarioItem);
    }

    @Override
    public int a() {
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
        // Two instances differ when only one holds the "item" key, even if both items read as
        // null.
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
            // A null item always goes through putParcelable, whatever the item type supports.
            if (Parcelable.class.isAssignableFrom(ScenarioItem.class) || scenarioItem == null) {
                bundle.putParcelable("item", Parcelable.class.cast(scenarioItem));
            } else if (Serializable.class.isAssignableFrom(ScenarioItem.class)) {
                bundle.putSerializable("item", Serializable.class.cast(scenarioItem));
            } else {
                // Reached only when ScenarioItem is neither Parcelable nor Serializable. If the
                // report returns, no bundle is produced.
                Failures.unsupportedType(ScenarioItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // The hash covers both the item and the action id.
        return HashCodes.combine(31, getItem() != null ? getItem().hashCode() : 0, 31, R.id.action_contentLibrary_to_rolePlayItemFragment);
    }

    @Override
    public String toString() {
        StringBuilder newBuilderIntStrings = MiscUtils.newBuilderIntStrings(R.id.action_contentLibrary_to_rolePlayItemFragment, "ActionContentLibraryToRolePlayItemFragment(actionId=", "){item=");
        newBuilderIntStrings.append(getItem());
        newBuilderIntStrings.append("}");
        return newBuilderIntStrings.toString();
    }
}
