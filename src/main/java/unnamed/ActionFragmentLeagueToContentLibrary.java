/*
 * Describes a navigation action whose arguments, a required subscription state and a boolean, are
 * kept in a string-keyed map that the constructor fills. getArguments copies them into a Bundle,
 * storing the state as parcelable or serializable depending on its declared class. equals,
 * hashCode and toString read the values back through the two getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;
import com.rentavo.presentation.SubscriptionState;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionFragmentLeagueToContentLibrary implements NavigationAction {
   public final HashMap arguments = new HashMap();

   public ActionFragmentLeagueToContentLibrary(SubscriptionState subscriptionState, boolean z) {
      if(subscriptionState == null) {
         ErrorHelpers.illegalArgument("Argument \"subscriptionState\" is marked as non-null but was passed a null value.");
         // If illegalArgument returns instead of throwing, throw null raises a
         // NullPointerException, so a null state is never stored.
         throw null;
      }
      ((HashMap)this.arguments).put("subscriptionState", subscriptionState);
      ((HashMap)this.arguments).put("isDisabled", Boolean.valueOf(z));
   }

   @Override
   public final int getActionId() {
      return R.id.action_fragment_league_to_contentLibrary;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      }
      if(o == null || ActionFragmentLeagueToContentLibrary.class != o.getClass()) {
         return false;
      }
      ActionFragmentLeagueToContentLibrary other = (ActionFragmentLeagueToContentLibrary)o;
      HashMap otherArguments = other.arguments;
      HashMap arguments = this.arguments;
      // Equal only when both maps hold the same keys, the states are equal or both null, and the
      // getter flags match.
      return arguments.containsKey("subscriptionState") == otherArguments.containsKey("subscriptionState")
              && (this.getSubscriptionState() != null ? this.getSubscriptionState().equals(other.getSubscriptionState()) : other.getSubscriptionState() == null)
              && arguments.containsKey("isDisabled") == otherArguments.containsKey("isDisabled")
              && this.isDisabled() == other.isDisabled();
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if(((HashMap)this.arguments).containsKey("subscriptionState")) {
         SubscriptionState subscriptionState = (SubscriptionState)((HashMap)this.arguments).get("subscriptionState");
         // The check is made on the declared class, not the stored object; a null value also takes
         // this branch because casting null always succeeds.
         if(Parcelable.class.isAssignableFrom(SubscriptionState.class) || subscriptionState == null) {
            bundle.putParcelable("subscriptionState", ((Parcelable)Parcelable.class.cast(subscriptionState)));
         }
         else {
            if(!Serializable.class.isAssignableFrom(SubscriptionState.class)) {
               ErrorHelpers.unsupportedOperation(SubscriptionState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               // Reached only when the class is neither parcelable nor serializable; null is
               // returned after unsupportedOperation is called.
               return null;
            }
            bundle.putSerializable("subscriptionState", (Serializable)Serializable.class.cast(subscriptionState));
         }
      }
      if(((HashMap)this.arguments).containsKey("isDisabled")) {
         bundle.putBoolean("isDisabled", ((Boolean)((HashMap)this.arguments).get("isDisabled")).booleanValue());
      }
      return bundle;
   }

   public final SubscriptionState getSubscriptionState() {
      return (SubscriptionState)((HashMap)this.arguments).get("subscriptionState");
   }

   @Override
   public final int hashCode() {
      int v = 0;
      int v1 = (this.getSubscriptionState() == null ? 0 : this.getSubscriptionState().hashCode()) + 0x1F;
      int v2 = this.isDisabled() ? 1 : 0;
      if(v2 != 0) {
         v = 1;
      }
      // Each value is folded in with multiplier 31 and a fixed constant is added; with a null
      // state and a false flag this is (31·31 + 0)·31 = 29791 plus the constant.
      return ((v1 * 0x1F + v) * 0x1F + 2131361907);
   }

   public final boolean isDisabled() {
      return false;
   }

   @Override
   public final String toString() {
      return MiscUtils.newBuilderIntStrings(R.id.action_fragment_league_to_contentLibrary, "ActionFragmentLeagueToContentLibrary(actionId=", "){subscriptionState=").append(this.getSubscriptionState()).append(", isDisabled=").append(this.isDisabled()).append("}").toString();
   }
}
