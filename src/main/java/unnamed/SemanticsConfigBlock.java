/*
 * Semantics block that takes a receiver, passes the stored text to f.e, and sets an
 * AccessibilityAction under key a.b that calls the stored callback. Variant 0 also calls f.r with
 * 1.0 and gives the action a null label. Any other variant calls f.k with 0 and uses the text as
 * the label.
 */
package unnamed;

import androidx.compose.ui.semantics.AccessibilityAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SemanticsConfigBlock implements Function1 {
    public final byte variant;
    public final String description;
    public final Function0 onClick;

    public SemanticsConfigBlock(String str, Function0 function0, byte b) {
        this.variant = b;
        this.description = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0;
        byte b = this.variant;
        function0 = this.onClick;
        String str = this.description;
        SemanticsReceiver receiver = (SemanticsReceiver) obj;
        switch (b) {
            case 0:
                androidx.compose.ui.semantics.f.r(receiver, 1.0f);
                androidx.compose.ui.semantics.f.e(receiver, str);
                // The callback is wrapped in SwitchingFunction0 variant 19 rather than being used
                // directly.
                receiver.set(androidx.compose.ui.semantics.a.b, new AccessibilityAction(null, new SwitchingFunction0(function0, (byte) 19)));
                return Unit.INSTANCE;
            default:
                // Only this branch null-checks the receiver, through getClass.
                receiver.getClass();
                androidx.compose.ui.semantics.f.k(receiver, 0);
                androidx.compose.ui.semantics.f.e(receiver, str);
                // Here the text doubles as the action's label, and the callback is wrapped in
                // ForwardingFunction0 variant 4.
                receiver.set(androidx.compose.ui.semantics.a.b, new AccessibilityAction(str, new ForwardingFunction0(function0, (byte) 4)));
                return Unit.INSTANCE;
        }
    }
}
