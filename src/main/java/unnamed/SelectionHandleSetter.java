/*
 * Supplies a callback that records selection-handle info on the semantics receiver it is given:
 * which handle this is, its anchor side, the position read from the provider, and whether that
 * position is specified.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleSetter implements Function1 {
    public final SelectionOffsetSource positionProvider;
    public final boolean isStartHandle;
    public final boolean isLeftAnchor;

    public SelectionHandleSetter(final SelectionOffsetSource selectionOffsetSource, final boolean isStartHandle, final boolean isLeftAnchor) {
        super();
        this.positionProvider = selectionOffsetSource;
        this.isStartHandle = isStartHandle;
        this.isLeftAnchor = isLeftAnchor;
    }

    @Override
    public final Object invoke(final Object o) {
        final SemanticsReceiver receiver = (SemanticsReceiver) o;
        // The position is read on each call. The mask below clears the sign bit of each packed
        // 32-bit half, so a NaN of either sign still matches.
        final long position = this.positionProvider.currentPosition();
        // The handle counts as visible unless both packed coordinates are the unspecified NaN value.
        receiver.set(SelectionHandleKeys.INFO_KEY, new SelectionHandleInfo(this.isStartHandle ? Handle.SelectionStart : Handle.SelectionEnd, position, this.isLeftAnchor ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, (0x7fffffff7fffffffL & position) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
