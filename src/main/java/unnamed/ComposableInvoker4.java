/*
 * Turns a captured set of button arguments into a two-argument composable callback that renders
 * ComponentButtons.button with the Composer it receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker4 implements Function2 {
    public final int value;
    public final String text;
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final float dimension;
    public final TextStyle style;
    public final int changed;

    public ComposableInvoker4(int value, String text, Function0 onClick, Modifier2 modifier, float dimension, TextStyle style, int changed) {
        this.value = value;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.dimension = dimension;
        this.style = style;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set on the captured changed flags before updateFlags recomputes them for this
        // call.
        int flags = ComposeUtils2.updateFlags(this.changed | 1);
        ComponentButtons.button(this.value, this.text, this.onClick, this.modifier, this.dimension, this.style, composer, flags);
        return Unit.INSTANCE;
    }
}
