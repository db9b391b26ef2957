/*
 * Stores the arguments of an ActionButton call so Compose can rerun it as a function of a composer
 * and an int. Invoking it passes the stored values to AppHelpers2.ActionButton and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final long colorValue;
    public final String label;
    public final int widthValue;
    public final long secondaryColorValue;
    public final Function0 provider;
    public final int heightValue;
    public final Modifier2 theme;

    public ComposableCallWrapper(Function0 provider, Modifier2 theme, long colorValue, long secondaryColorValue, String label, int widthValue, int heightValue) {
        this.provider = provider;
        this.theme = theme;
        this.colorValue = colorValue;
        this.secondaryColorValue = secondaryColorValue;
        this.label = label;
        this.widthValue = widthValue;
        this.heightValue = heightValue;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        ((Integer) n).intValue();
        // The heightValue field is used as the changed-flags argument, not as a size. OR-ing 1
        // sets its low bit before updateChangedFlags, so a stored 6 goes in as 7.
        int changed = ComposeUtils2.updateChangedFlags(this.heightValue | 1);
        AppHelpers2.ActionButton(this.provider, this.theme, this.colorValue, this.secondaryColorValue, this.label, this.widthValue, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
