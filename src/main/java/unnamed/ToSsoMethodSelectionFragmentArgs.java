/*
 * Describes the navigation action to the SSO method selection screen, carrying one SsoFlowContext
 * argument under the key context. getArguments packs it into a Bundle as a Parcelable or a
 * Serializable, depending on which the class implements, and falls back to SsoFlowContext.Signup
 * when no context was stored. equals, hashCode and toString read the value through getContext, so
 * matching directions need the same key presence and an equal context.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToSsoMethodSelectionFragmentArgs implements NavDirections {
   public final HashMap arguments = new HashMap();

   @Override
   public boolean equals(Object other) {
      boolean matches = true;
      if (this == other) {
         return true;
      } else {
         if (other != null && ToSsoMethodSelectionFragmentArgs.class == other.getClass()) {
            ToSsoMethodSelectionFragmentArgs that = (ToSsoMethodSelectionFragmentArgs)other;
            // Presence is checked before values, so a stored null and a missing key compare
            // unequal, even though getContext returns null for both.
            if (this.arguments.containsKey("context") != that.arguments.containsKey("context")) {
               return false;
            }

            if (this.getContext() != null) {
               if (!this.getContext().equals(that.getContext())) {
                  matches = false;
               }
            } else if (that.getContext() != null) {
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
      return R.id.to_ssoMethodSelectionFragment;
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("context")) {
         SsoFlowContext context = (SsoFlowContext)this.arguments.get("context");
         // A stored null also takes this branch, so it is written as a null Parcelable whatever
         // SsoFlowContext implements.
         if (Parcelable.class.isAssignableFrom(SsoFlowContext.class) || context == null) {
            bundle.putParcelable("context", (Parcelable)Parcelable.class.cast(context));
            return bundle;
         }

         if (Serializable.class.isAssignableFrom(SsoFlowContext.class)) {
            bundle.putSerializable("context", (Serializable)Serializable.class.cast(context));
            return bundle;
         }

         // Reached only when the class is neither Parcelable nor Serializable; the message names
         // the class and the interfaces it lacks.
         CollectionUtilsKt.throwUnsupported((new StringBuilder()).append(SsoFlowContext.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
         return null;
      } else {
         // An absent key means the default Signup context, which is stored as a Serializable.
         bundle.putSerializable("context", SsoFlowContext.Signup);
      }

      return bundle;
   }

   public SsoFlowContext getContext() {
      return (SsoFlowContext)this.arguments.get("context");
   }

   @Override
   public int hashCode() {
      int contextHash;
      if (this.getContext() != null) {
         contextHash = this.getContext().hashCode();
      } else {
         contextHash = 0;
      }

      return (31 + contextHash) * 31 + R.id.to_ssoMethodSelectionFragment;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ToSsoMethodSelectionFragment(actionId=").append(R.id.to_ssoMethodSelectionFragment).append("){context=");
      builder.append(this.getContext());
      builder.append("}");
      return builder.toString();
   }
}
