/*
 * Describes the navigation action from settings to the English level selector, carrying one
 * optional string argument, currentEnglishLevel, in the arguments map. getArguments turns that map
 * into a Bundle for navigation, and equals, hashCode and toString all read the value back through
 * getCurrentEnglishLevel. The map starts empty, so the key stays absent until a caller puts it
 * there.
 */
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavDirections;

import com.rentavo.app.R;

import java.util.HashMap;

public final class ActionSettingsFragmentToEnglishLevelSelectorFragmentArgs implements NavDirections {
   public final HashMap arguments = new HashMap();

   @Override
   public boolean equals(Object other) {
      boolean matches = true;
      if (this == other) {
         return true;
      } else {
         if (other != null && ActionSettingsFragmentToEnglishLevelSelectorFragmentArgs.class == other.getClass()) {
            ActionSettingsFragmentToEnglishLevelSelectorFragmentArgs that = (ActionSettingsFragmentToEnglishLevelSelectorFragmentArgs)other;
            // Key presence is compared first, so a map holding null under the key and a map
            // without the key are unequal, even though both give a null level.
            if (this.arguments.containsKey("currentEnglishLevel") != that.arguments.containsKey("currentEnglishLevel")) {
               return false;
            }

            if (this.getCurrentEnglishLevel() != null) {
               if (!this.getCurrentEnglishLevel().equals(that.getCurrentEnglishLevel())) {
                  matches = false;
               }
            } else if (that.getCurrentEnglishLevel() != null) {
               matches = false;
            }

            if (matches) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int getActionId() {
      return R.id.action_settingsFragment_to_englishLevelSelectorFragment;
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("currentEnglishLevel")) {
         bundle.putString("currentEnglishLevel", (String)this.arguments.get("currentEnglishLevel"));
      } else {
         // With no key stored, an explicit null is still written, so the receiving screen always
         // finds the key in the bundle.
         bundle.putString("currentEnglishLevel", (String)null);
      }

      return bundle;
   }

   public String getCurrentEnglishLevel() {
      return (String)this.arguments.get("currentEnglishLevel");
   }

   @Override
   public int hashCode() {
      int levelHash;
      if (this.getCurrentEnglishLevel() != null) {
         levelHash = this.getCurrentEnglishLevel().hashCode();
      } else {
         levelHash = 0;
      }

      // The action id is mixed in after the level hash; with a null level the result is (31 + 0) *
      // 31 + id, that is 961 + id.
      return (31 + levelHash) * 31 + R.id.action_settingsFragment_to_englishLevelSelectorFragment;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ActionSettingsFragmentToEnglishLevelSelectorFragment(actionId=").append(R.id.action_settingsFragment_to_englishLevelSelectorFragment).append("){currentEnglishLevel=");
      builder.append(this.getCurrentEnglishLevel());
      builder.append("}");
      return builder.toString();
   }
}
