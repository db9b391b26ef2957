/*
 * Function2 that replays one selection handle drawing call using arguments captured at
 * construction. invoke treats its first argument as the Composer, adjusts the captured changed
 * flags and passes everything to AsyncResultBase.drawHandle. It then returns Unit.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandleLambda implements Function2 {
    public final SelectionOffsetSource offsetSource;
    public final boolean isStartHandle;
    public final ResolvedTextDirection direction;
    public final boolean handlesCrossed;
    public final long offset;
    public final float lineHeight;
    public final UiModifier modifier;
    public final int changed;

    public SelectionHandleLambda(SelectionOffsetSource offsetSource, boolean isStartHandle, ResolvedTextDirection direction, boolean handlesCrossed, long offset, float lineHeight, UiModifier modifier, int changed) {
        this.offsetSource = offsetSource;
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.handlesCrossed = handlesCrossed;
        this.offset = offset;
        this.lineHeight = lineHeight;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // ORs 1 into the captured flags before ComposeFlags.updateChangedFlags processes them; the
        // stored field itself stays unchanged.
        int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
        AsyncResultBase.drawHandle(this.offsetSource, this.isStartHandle, this.direction, this.handlesCrossed, this.offset, this.lineHeight, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
