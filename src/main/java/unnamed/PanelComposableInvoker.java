/*
 * Captures the arguments of one androidx.compose.material3.c.d call so it can be run again later
 * as a Function2 taking a Composer and an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelComposableInvoker implements Function2 {
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final AnimationSpec animationSpec;
    public final PanelColors colors;
    public final BoxScope scope;
    public final androidx.compose.runtime.internal.a content;
    public final int changed;
    public final short defaults;

    public PanelComposableInvoker(Function0 onClick, Modifier2 modifier, boolean enabled, AnimationSpec animationSpec, PanelColors colors, BoxScope scope, androidx.compose.runtime.internal.a content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.animationSpec = animationSpec;
        this.colors = colors;
        this.scope = scope;
        this.content = content;
        this.changed = changed;
        // Narrowed to short, keeping only the low 16 bits of defaults.
        this.defaults = (short) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but unused. Bit 0 of the captured changed mask is set
        // before RecomposeFlags.updateChangedFlags; for example, 0 becomes 1.
        int i = RecomposeFlags.updateChangedFlags(this.changed | 1);
        androidx.compose.material3.c.d(this.onClick, this.modifier, this.enabled, this.animationSpec, this.colors, this.scope, this.content, composer, i, this.defaults);
        return Unit.INSTANCE;
    }
}
