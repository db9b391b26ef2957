/*
 * Captures every argument of one TextComposables.text call so the call can be replayed later as a
 * two-argument function taking a Composer. invoke rebuilds the changed-flag words, passes the
 * stored values through in the same order and returns Unit.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {
    public final AnnotatedText text;
    public final Modifier2 modifier;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final ImeActionValue imeAction;
    public final long lineHeight;
    public final byte overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final boolean enabled;
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * overflow is narrowed to a byte, so only values within -128..127 come back unchanged; enabled
     * becomes true for any non-zero int.
     */
    public ComposableInvoker2(AnnotatedText text, Modifier2 modifier, long color, long fontSize, long letterSpacing, ImeActionValue imeAction, long lineHeight, int overflow, boolean softWrap, int maxLines, int enabled, Map inlineContent, Function1 onTextLayout, TextStyle style, int changedFlags, int changedFlags1, int changedFlags2) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.imeAction = imeAction;
        this.lineHeight = lineHeight;
        this.overflow = (byte) overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.enabled = enabled != 0;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first flag word gets its lowest bit set before ComposeUtils2.updateChangedFlags; the
        // second goes through the same call without it, and the third is passed as stored.
        int changed = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        int changed1 = ComposeUtils2.updateChangedFlags(this.changedFlags1);
        // enabled is widened back to 1 or 0, so an enabled argument of 2 reaches text as 1.
        TextComposables.text(this.text, this.modifier, this.color, this.fontSize, this.letterSpacing, this.imeAction, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.enabled ? 1 : 0, this.inlineContent, this.onTextLayout, this.style, composer, changed, changed1, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
