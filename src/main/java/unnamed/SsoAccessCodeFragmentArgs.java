/*
 * Holds the navigation argument for the SSO access code screen in a map under the key "context"
 * and rebuilds it from a Bundle. An instance returned by fromBundle always holds a non-null
 * context. An instance made with the constructor holds none, so getContext returns null.
 */
package unnamed;

import androidx.navigation.NavArgs;
import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext;

import java.io.Serializable;
import java.util.HashMap;

public final class SsoAccessCodeFragmentArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   public static SsoAccessCodeFragmentArgs fromBundle(Bundle bundle) {
      SsoAccessCodeFragmentArgs args = new SsoAccessCodeFragmentArgs();
      if (bundle.containsKey("context")) {
         // Checks before the cast that the type can be stored in a Bundle, and throws
         // UnsupportedOperationException if not.
         if (!Parcelable.class.isAssignableFrom(SsoFlowContext.class) && !Serializable.class.isAssignableFrom(SsoFlowContext.class)) {
            throw new UnsupportedOperationException(SsoFlowContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         SsoFlowContext context = (SsoFlowContext)bundle.get("context");
         // A present key with a null value is rejected rather than defaulted.
         if (context == null) {
            throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
         } else {
            args.arguments.put("context", context);
            return args;
         }
      } else {
         // A bundle without the key gets Signup, not null.
         args.arguments.put("context", SsoFlowContext.Signup);
         return args;
      }
   }

   public final SsoFlowContext getContext() {
      return (SsoFlowContext)this.arguments.get("context");
   }

   @Override
   public final boolean equals(Object that) {
      if (this == that) {
         return true;
      } else if (that != null) {
         // Equal only when both have or both lack the key and their contexts are equal or both
         // null.
         return SsoAccessCodeFragmentArgs.class != that.getClass() ? false : (this.arguments.containsKey("context") == ((SsoAccessCodeFragmentArgs)that).arguments.containsKey("context") ? (this.getContext() != null ? this.getContext().equals(((SsoAccessCodeFragmentArgs)that).getContext()) : ((SsoAccessCodeFragmentArgs)that).getContext() == null) : false);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // A null context gives 31; otherwise the result is 31 plus the context's hash.
      return 31 + (this.getContext() != null ? this.getContext().hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "SsoAccessCodeFragmentArgs{context=" + this.getContext() + "}";
   }
}
