/*
 * Navigation directions to the SSO email screen, with one optional context argument kept in a map.
 * getArguments turns that argument into a Bundle and falls back to SsoFlowContext.Signup when it
 * was never set. equals compares the context, while hashCode and toString also use the action id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext;

import java.io.Serializable;
import java.util.HashMap;

public final class ToSsoEmailFragmentArgs implements NavDirections {
    /**
     * Holds context only once set; getContext returns null both when the key is missing and when
     * null was stored.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final int getActionId() {
        return R.id.to_ssoEmailFragment;
    }

    public final SsoFlowContext getContext() {
        return (SsoFlowContext) this.arguments.get("context");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null && ToSsoEmailFragmentArgs.class == object.getClass()) {
                ToSsoEmailFragmentArgs toSsoEmailFragmentArgs = (ToSsoEmailFragmentArgs) object;
                // Key presence is compared first, so an unset context and one set to null are not
                // equal, even though getContext gives null for both.
                if (this.arguments.containsKey("context") == toSsoEmailFragmentArgs.arguments.containsKey("context")) {
                    if (getContext() != null ? getContext().equals(toSsoEmailFragmentArgs.getContext()) : toSsoEmailFragmentArgs.getContext() == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("context")) {
            SsoFlowContext ssoFlowContext = (SsoFlowContext) this.arguments.get("context");
            // A null value is stored through putParcelable whatever its type; a non-null value
            // uses Parcelable if the class implements it, otherwise Serializable.
            if (Parcelable.class.isAssignableFrom(SsoFlowContext.class) || ssoFlowContext == null) {
                bundle.putParcelable("context", (Parcelable) Parcelable.class.cast(ssoFlowContext));
            } else if (Serializable.class.isAssignableFrom(SsoFlowContext.class)) {
                bundle.putSerializable("context", (Serializable) Serializable.class.cast(ssoFlowContext));
            } else {
                UnsupportedHelper.throwUnsupported(SsoFlowContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                return null;
            }
        } else {
            // Without a stored context the bundle still carries Signup, so the destination gets a
            // value.
            bundle.putSerializable("context", SsoFlowContext.Signup);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        return StringUtils3.hashCombine(31, getContext() != null ? getContext().hashCode() : 0, 31, R.id.to_ssoEmailFragment);
    }

    @Override
    public final String toString() {
        return MiscUtils.newBuilderIntStrings(R.id.to_ssoEmailFragment, "ToSsoEmailFragment(actionId=", "){context=").append(getContext()).append("}").toString();
    }
}
