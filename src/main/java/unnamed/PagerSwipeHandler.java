/*
 * Handles a pointer position for a pager by reading the x coordinate against the box's maximum
 * width. Only positions in the outer 15% on either side act, and the middle is ignored. With a
 * normal layout the right zone moves forward and the left zone back; reverseLayout swaps the two.
 * A forward move calls onSwipeForward, then either calls onLastPage on the final page or advances
 * the index, clamped to pageCount - 1. A back move calls onSwipeBackward and decrements the index,
 * clamped to 0. Unless the code returned early, onPageChanged then receives the current index if
 * it is non-null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PagerSwipeHandler implements Function1 {
    public final Function1 onPageChanged;
    public final Function0 onLastPage;
    public final Function0 onSwipeForward;
    public final Function0 onSwipeBackward;
    public final PagerState pagerState;
    public final int pageCount;
    public final boolean reverseLayout;
    public final BoxWithConstraintsScope dragState;

    public PagerSwipeHandler(BoxWithConstraintsScope dragState, boolean reverseLayout, Function0 onSwipeForward, PagerState pagerState, int pageCount, Function0 onLastPage, Function0 onSwipeBackward, Function1 onPageChanged) {
        this.dragState = dragState;
        this.reverseLayout = reverseLayout;
        this.onSwipeForward = onSwipeForward;
        this.pagerState = pagerState;
        this.pageCount = pageCount;
        this.onLastPage = onLastPage;
        this.onSwipeBackward = onSwipeBackward;
        this.onPageChanged = onPageChanged;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        // Offset packs x as float bits in the high 32 bits, so shifting right by 32 and converting
        // back recovers x.
        float intBitsToFloat = Float.intBitsToFloat((int) (offset.packedValue >> 32));
        BoxWithConstraintsScope boxWithConstraintsScope = this.dragState;
        // For example, with a maximum width of 1000, x below 150 is the left zone and x above 850
        // the right. Any x from 150 to 850 returns without calling anything.
        boolean inLeftZone = intBitsToFloat < ((float) ConstraintKt.getMaxWidth(boxWithConstraintsScope.constraints)) * 0.15f;
        boolean inRightZone = intBitsToFloat > ((float) ConstraintKt.getMaxWidth(boxWithConstraintsScope.constraints)) * 0.85f;
        boolean reversed = this.reverseLayout;
        Function0 onSwipeForward = this.onSwipeForward;
        PagerState pagerState = this.pagerState;
        int pageCount = this.pageCount;
        Function0 onLastPage = this.onLastPage;
        Function0 onSwipeBackward = this.onSwipeBackward;
        if (inLeftZone) {
            if (reversed) {
                onSwipeForward.invoke();
                // On the last page the forward callback has already fired, but the index stays and
                // onPageChanged is skipped because of this early return.
                if (((AbstractMutableIntState) pagerState).getValue() == pageCount - 1) {
                    onLastPage.invoke();
                    return Unit.INSTANCE;
                }
                ((AbstractMutableIntState) pagerState).setValue(Math.min(pageCount - 1, ((AbstractMutableIntState) pagerState).getValue() + 1));
            } else {
                // Going back from page 0 still calls onSwipeBackward and leaves the index at 0,
                // and onPageChanged then reports 0.
                onSwipeBackward.invoke();
                ((AbstractMutableIntState) pagerState).setValue(Math.max(0, ((AbstractMutableIntState) pagerState).getValue() - 1));
            }
        } else if (!inRightZone) {
            return Unit.INSTANCE;
        } else {
            if (reversed) {
                onSwipeBackward.invoke();
                ((AbstractMutableIntState) pagerState).setValue(Math.max(0, ((AbstractMutableIntState) pagerState).getValue() - 1));
            } else {
                onSwipeForward.invoke();
                // This mirrors the reversed left-zone case: on the last page it calls onLastPage
                // and returns before any index change or page-change report.
                if (((AbstractMutableIntState) pagerState).getValue() == pageCount - 1) {
                    onLastPage.invoke();
                    return Unit.INSTANCE;
                }
                ((AbstractMutableIntState) pagerState).setValue(Math.min(pageCount - 1, ((AbstractMutableIntState) pagerState).getValue() + 1));
            }
        }
        // Reached after every move that did not return early, including back moves that left the
        // index unchanged.
        Function1 function1 = this.onPageChanged;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(((AbstractMutableIntState) pagerState).getValue()));
        }
        return Unit.INSTANCE;
    }
}
