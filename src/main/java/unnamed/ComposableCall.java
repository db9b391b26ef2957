/*
 * Function2 adapter that, when invoked with a composer, forwards its eleven captured values
 * unchanged to UiUtils2.SpeedControlRow. The integer argument is only type-checked; its value is
 * never read. The flags passed on always come from changedFlags(1).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {
    public final boolean enabled;
    public final MutableState style;
    public final float size;
    public final String label;
    public final String hint;
    public final String helper;
    public final Modifier2 modifier;
    public final Function0 onDone;
    public final Function0 onCancel;
    public final Function0 onChange;
    public final Function0 onClear;
    public ComposableCall(boolean z, MutableState mutableState, float f, String str, String str2, String str3, Modifier2 modifier2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.enabled = z;
        this.style = mutableState;
        this.size = f;
        this.label = str;
        this.hint = str2;
        this.helper = str3;
        this.modifier = modifier2;
        this.onDone = function0;
        this.onCancel = function02;
        this.onChange = function03;
        this.onClear = function04;

    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed 1 is used regardless of the incoming integer, so every invocation passes the
        // same flags.
        int flags = ComposeUtils2.changedFlags(1);
        UiUtils2.SpeedControlRow(this.enabled, this.style, this.size, this.label, this.hint, this.helper, this.modifier, this.onDone, this.onCancel, this.onChange, this.onClear, composer, flags);
        return Unit.INSTANCE;
    }
}
