/*
 * Captures every argument of a ScreenContent call so the composer can run it again later: invoke
 * takes the composer and an Integer, derives fresh change flags and replays the call with the
 * stored values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker implements Function2 {
    public final String title;
    public final Function0 onDismiss;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final long duration;
    public final long delay;
    public final Function2 content;
    public final StyleSpec colors;
    public final StyleSpec shapes;
    public final TypographySpec typography;
    public final boolean selected;
    public final boolean expanded;
    public final ComponentState state;
    public final Function2 footer;
    public final int flags;
    public final short width;
    public final short height;

    public ComposableLambdaInvoker(String title, Function0 onDismiss, Modifier2 modifier, boolean enabled, long duration, long delay, Function2 content, StyleSpec colors, StyleSpec shapes, TypographySpec typography, boolean selected, boolean expanded, ComponentState state, Function2 footer, int flags, int width, int height) {
        this.title = title;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.enabled = enabled;
        this.duration = duration;
        this.delay = delay;
        this.content = content;
        this.colors = colors;
        this.shapes = shapes;
        this.typography = typography;
        this.selected = selected;
        this.expanded = expanded;
        this.state = state;
        this.footer = footer;
        this.flags = flags;
        // Narrowing to short keeps only the low 16 bits, so values outside -32768..32767 wrap; for
        // example 65536 is stored as 0.
        this.width = (short) width;
        this.height = (short) height;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be the UiComposer and the second, checked next, a non-null
        // Integer, or ClassCastException or NullPointerException is thrown.
        UiComposer it = (UiComposer) o;
        ((Integer) o2).getClass();
        // The stored flags get their lowest bit set before ComposeUtils2.updateChangedFlags, while
        // width goes through the same helper unchanged and height is passed as is.
        int changed = ComposeUtils2.updateChangedFlags(flags | 1);
        int changed1 = ComposeUtils2.updateChangedFlags(width);
        ScreenComposables.ScreenContent(title, onDismiss, modifier, enabled, duration, delay, content, colors, shapes, typography, selected, expanded, state, footer, it, changed, changed1, height);
        return Unit.INSTANCE;
    }
}
