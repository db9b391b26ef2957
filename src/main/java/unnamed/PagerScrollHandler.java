/*
 * Function object with two behaviours over one pager state, chosen by kind. Kind 0 consumes a
 * scroll amount, and any other kind adds a value from the state to an item buffer inside a
 * snapshot. For scrolling, it carries sub-pixel remainders between calls, clamps the whole-pixel
 * move to a range held in the state, applies the move and returns how much was consumed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerScrollHandler implements Function1 {
    public final byte kind;
    public final androidx.compose.foundation.pager.d state;

    public PagerScrollHandler(androidx.compose.foundation.pager.d state, byte b) {
        this.kind = b;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        byte b = this.kind;
        Function1 readObserver = null;
        PagerMeasureState firstVisiblePage = null;
        androidx.compose.foundation.pager.d state = this.state;
        switch (b) {
            case 0:
                Float p02 = (Float) p0;
                Number original = p02;
                float available = p02;
                long pageOffset = UiUtils2.calculatePageOffset(state);
                // The leftover fraction from earlier calls is added before rounding. For example,
                // a leftover of 0.3 and an input of 2.4 give 2.7, which moves 3 pixels and leaves
                // -0.3 for the next call.
                float f = state.i + available;
                long wholePart = MathUtil.roundToLong(f);
                state.i = f - wholePart;
                // Inputs smaller than 1e-4 skip all further work and are returned unchanged.
                if (!(Math.abs(available) < 1.0E-4f)) {
                    long delta = pageOffset + wholePart;
                    // Clamped into the range given by state.h and state.g. For example, an offset
                    // of 100, a move of 50 and a limit of 120 yield 120, so only 20 is applied.
                    long clampedDelta = RangeMath.clamp(delta, state.h, state.g);
                    boolean wasClamped = delta != clampedDelta;
                    long coercedDelta = clampedDelta - pageOffset;
                    float scrolled = coercedDelta;
                    state.j = scrolled;
                    // The two direction flags are updated only when a nonzero move is applied.
                    if (Math.abs(coercedDelta) != 0L) {
                        ((StateValue) state.E).setValue(Boolean.valueOf(scrolled > 0.0f));
                        ((StateValue) state.F).setValue(Boolean.valueOf(scrolled < 0.0f));
                    }
                    PagerMeasureState measureState = (PagerMeasureState) ((StateValue) state.m).getValue();
                    int coercedOff = (int) coercedDelta;
                    PagerMeasureState shifted = measureState.withScrollDelta(-coercedOff);
                    // When a second layout is held in state.b_2, both layouts must accept the
                    // shift. If either cannot, firstVisiblePage stays null and the fallback below
                    // runs.
                    if (shifted != null && state.b_2 != null) {
                        PagerMeasureState shiftedPrevious = state.b_2.withScrollDelta(-coercedOff);
                        if (shiftedPrevious != null) {
                            state.b_2 = shiftedPrevious;
                            firstVisiblePage = shifted;
                        }
                    } else {
                        firstVisiblePage = shifted;
                    }
                    if (firstVisiblePage != null) {
                        state.h(firstVisiblePage, state.a, true);
                        state.A.setValue(Unit.INSTANCE);
                    } else {
                        // Fallback: adds the move as a fraction of state.o() to the stored offset
                        // fraction, adding zero when state.o() is 0, then calls k() on the
                        // remeasure handle if one is set.
                        PagerScrollPosition position = state.d;
                        androidx.compose.foundation.pager.d pager = (androidx.compose.foundation.pager.d) position.state;
                        AlphaAnimatable alphaAnimatable = (AlphaAnimatable) position.pageOffsetFraction;
                        alphaAnimatable.setFloatValue((pager.o() != 0 ? (float) coercedOff / pager.o() : 0.0f) + alphaAnimatable.getFloatValue());
                        RemeasureHandle remeasureHandle = (RemeasureHandle) ((StateValue) state.x).getValue();
                        if (remeasureHandle != null) {
                            ((androidx.compose.ui.node.h) remeasureHandle).k();
                        }
                    }
                    // Returns the clamped amount when clamping cut the move, and otherwise the
                    // original input, fractional part included.
                    available = (wasClamped ? Long.valueOf(coercedDelta) : original).floatValue();
                }
                return available;
            default:
                ItemBuffer buffer = (ItemBuffer) p0;
                SnapshotHandle snapshot = AppUtils2.currentSnapshot();
                if (snapshot != null) {
                    readObserver = snapshot.getReadObserver();
                }
                // The read observer is captured first so the finally block can restore it even if
                // addItem throws.
                SnapshotHandle snapshotWritable = AppUtils2.makeSnapshotWritable(snapshot);
                try {
                    buffer.addItem(state.e);
                } finally {
                    AppUtils2.setReadObserver(snapshot, snapshotWritable, readObserver);
                }
                return Unit.INSTANCE;
        }
    }
}
