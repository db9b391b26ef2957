/*
 * Adapts a stored Function1 to the value-callback interface. On success the result is cast to
 * BrazeUser, throwing ClassCastException for any other type, and passed with the callback to the
 * companion's a method.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.events.IValueCallback;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function1;

public final class UserCallbackAdapter implements CallbackAdapter, IValueCallback {
    public final Function1 callback;

    public UserCallbackAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public void onSuccess(Object obj) {
        UserJavascriptInterfaceBase.Companion companion = UserJavascriptInterfaceBase.Companion;
        companion.a(this.callback, (BrazeUser) obj);
    }
}
