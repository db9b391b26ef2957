/*
 * Holds every argument of one DatePickerModalKt.AnimatedIconTint call so the call can be replayed
 * with a new composer; invoke forwards the stored values unchanged apart from the flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    public final int iconRes;
    public final StateHolder6 stateHolder;
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final long tintPrimary;
    public final long tintSecondary;
    public final long tintTertiary;
    public final long tintQuaternary;
    public final TextStyle textStyle;
    public final BoxScope boxScope;
    public final float iconSize;
    public final int flags;
    /**
     * Stored narrowed from the int constructor argument; values outside the short range wrap, e.g.
     * 65537 becomes 1.
     */
    public final short shortFlags;

    public ParamsLambda(int iconRes, StateHolder6 stateHolder, Function0 onClick,
                 Modifier2 modifier, long tintPrimary, long tintSecondary, long tintTertiary, long tintQuaternary,
                 TextStyle textStyle, BoxScope boxScope, float iconSize, int flagInt, int flagShort) {
        this.iconRes = iconRes;
        this.stateHolder = stateHolder;
        this.onClick = onClick;
        this.modifier = modifier;
        this.tintPrimary = tintPrimary;
        this.tintSecondary = tintSecondary;
        this.tintTertiary = tintTertiary;
        this.tintQuaternary = tintQuaternary;
        this.textStyle = textStyle;
        this.boxScope = boxScope;
        this.iconSize = iconSize;
        this.flags = flagInt;
        this.shortFlags = (short) flagShort;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked for null and type above and otherwise ignored; bit
        // 0 is set on the stored flags before updateChangedFlags transforms them, while shortFlags
        // pass through as stored.
        int flags = this.flags | 1;
        DatePickerModalKt.AnimatedIconTint(
                this.iconRes,
                this.stateHolder,
                this.onClick,
                this.modifier,
                this.tintPrimary,
                this.tintSecondary,
                this.tintTertiary,
                this.tintQuaternary,
                this.textStyle,
                this.boxScope,
                this.iconSize,
                composer,
                ComposeUtils2.updateChangedFlags(flags),
                this.shortFlags
        );
        return Unit.INSTANCE;
    }
}
