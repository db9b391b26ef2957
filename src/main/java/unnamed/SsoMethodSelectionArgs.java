/*
 * Holds the SSO method selection screen's arguments in a map under the "context" key. fromBundle
 * fills the map from a Bundle, falling back to Signup when the key is absent and throwing when the
 * stored value is null. Equality, hash and text form are all based on the context alone.
 */
package unnamed;

import androidx.navigation.NavArgs;
import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext;

import java.io.Serializable;
import java.util.HashMap;

public final class SsoMethodSelectionArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public static SsoMethodSelectionArgs fromBundle(Bundle bundle) {
    SsoMethodSelectionArgs _result = new SsoMethodSelectionArgs();
    if (bundle.containsKey("context")) {
      // The check depends only on the SsoFlowContext type, so it passes or fails the same way for
      // every bundle that holds the key.
      if (!Parcelable.class.isAssignableFrom(SsoFlowContext.class) &&
          !Serializable.class.isAssignableFrom(SsoFlowContext.class)) {
        throw new UnsupportedOperationException(SsoFlowContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The cast throws ClassCastException if the bundle holds some other type under this key.
      SsoFlowContext context = (SsoFlowContext) bundle.get("context");
      // A null value is rejected and no arguments object is produced.
      if (context == null) {
        throw new IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.");
      }
      _result.arguments.put("context", context);
    } else {
      _result.arguments.put("context", SsoFlowContext.Signup);
    }
    return _result;
  }

  public final SsoFlowContext getContext() {
    return (SsoFlowContext) arguments.get("context");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SsoMethodSelectionArgs that = (SsoMethodSelectionArgs) object;
    // Instances from fromBundle always hold the key, so this only tells them apart from ones built
    // directly with an empty map.
    if (arguments.containsKey("context") != that.arguments.containsKey("context")) {
      return false;
    }
    return getContext() != null ? getContext().equals(that.getContext()) : that.getContext() == null;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // The result is 31 plus the context's hash, or just 31 when there is no context.
    result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SsoMethodSelectionFragmentArgs{"
        + "context=" + getContext()
        + "}";
  }
}
