/*
 * Captures every argument of one AbstractValueEncoder.SwitchRow call so the call can run later as
 * a two-argument function that takes a Composer and an Integer. All fields are final and set once
 * in the constructor. Each invoke reads them all and forwards them together with the Composer it
 * receives and two adjusted flag words. Every call returns Unit.INSTANCE, so the result carries no
 * data.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final String $text;
    public final long $textColor;
    public final boolean $enabled;
    public final boolean $checked;
    public final Modifier2 $modifier;
    public final StateHolder6 $stateHolder;
    public final long $backgroundColor;
    public final long $contentColor;
    public final Function0 $onClick;
    public final TextStyle $textStyle;
    public final BoxScope $boxScope;
    public final long $iconStart;
    public final long $trackColor;
    public final long $thumbColor;
    public final Function2 $content;
    /**
     * Stored as given. invoke sets its lowest bit and passes it through adjustFlags on every call.
     */
    public final int $$changed;
    public final short $$default;
    /**
     * Unlike $$default, this value reaches SwitchRow unchanged, widened back from short to int.
     */
    public final short $$extraDefault;

    public ComposableInvoker(String text, long textColor, boolean enabled, boolean checked, Modifier2 modifier,
                             StateHolder6 stateHolder, long backgroundColor, long contentColor, Function0 onClick,
                             TextStyle textStyle, BoxScope boxScope, long iconStart, long trackColor, long thumbColor,
                             Function2 content, int changed, int defaultFlags, int extraDefault) {
        this.$text = text;
        this.$textColor = textColor;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$modifier = modifier;
        this.$stateHolder = stateHolder;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$onClick = onClick;
        this.$textStyle = textStyle;
        this.$boxScope = boxScope;
        this.$iconStart = iconStart;
        this.$trackColor = trackColor;
        this.$thumbColor = thumbColor;
        this.$content = content;
        this.$$changed = changed;
        // Narrowing to short keeps only the low 16 bits, so 0x10001 is stored as 1. A value with
        // bit 15 set, such as 0x8000, becomes negative (-32768) when invoke widens it back to int.
        this.$$default = (short) defaultFlags;
        this.$$extraDefault = (short) extraDefault;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The stored changed word is OR-ed with 1 before adjustment, so bit 0 is always set
        // whatever value the constructor received.
        int changed1 = ComposeUtils2.adjustFlags(this.$$changed | 1);
        int defaultInt = ComposeUtils2.adjustFlags(this.$$default);
        // The first argument is cast to Composer here, so any other type throws ClassCastException
        // before SwitchRow runs.
        AbstractValueEncoder.SwitchRow(this.$text, this.$textColor, this.$enabled, this.$checked,
                this.$modifier, this.$stateHolder, this.$backgroundColor, this.$contentColor, this.$onClick, this.$textStyle,
                this.$boxScope, this.$iconStart, this.$trackColor, this.$thumbColor, this.$content,
                (Composer) composer, changed1, defaultInt, this.$$extraDefault);
        return Unit.INSTANCE;
    }
}
