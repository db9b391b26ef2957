/*
 * Compose lambda that captures a screen's callbacks, state, texts, colors, shape and flags. Each
 * time it is invoked, it passes all of them, plus the composer, to AsyncResultBase.renderScreen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenCallback implements Function2 {
    public final Function0 onDismiss;
    public final ScreenState state;
    public final Function0 onConfirm;
    public final String title;
    public final byte style;
    public final int count;
    public final Function0 onCancel;
    public final ScreenColors colors;
    public final String subtitle;
    public final ScreenShape shape;
    public final boolean enabled;

    public ScreenCallback(Function0 onDismiss, ScreenState state, Function0 onConfirm, String title, int style, int count, Function0 onCancel, ScreenColors colors, String subtitle, ScreenShape shape, boolean enabled, int changed) {
        this.onDismiss = onDismiss;
        this.state = state;
        this.onConfirm = onConfirm;
        this.title = title;
        // style arrives as an int and is narrowed to a byte, so values outside -128 to 127 wrap;
        // for example, 200 becomes -56.
        this.style = (byte) style;
        this.count = count;
        this.onCancel = onCancel;
        this.colors = colors;
        this.subtitle = subtitle;
        this.shape = shape;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked. The changed flags passed on are always
        // computed from 1, not from that value.
        int changedFlags = ComposeFlags.changedFlags(1);
        AsyncResultBase.renderScreen(this.onDismiss, this.state, this.onConfirm, this.title, this.style, this.count, this.onCancel, this.colors, this.subtitle, this.shape, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
