/*
 * Recomputes the owner's per-axis fields each time onAttached runs. Scroll offsets come from the
 * given view and scroll ranges from owner.s. For each axis it sets t or u, then derives l and k or
 * o and n, and finally moves the owner to state 1 or 0 through setState.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollOnScrollListener extends RecyclerViewAttachCallback {

    public final FastScroller owner;

    public FastScrollOnScrollListener(FastScroller owner) {
        this.owner = owner;
    }

    @Override
    public final void onAttached(RecyclerView recyclerView) {
        FastScroller itemDefinitionsToAppUiState = this.owner;
        int length = itemDefinitionsToAppUiState.a;
        int currentHScroll = recyclerView.computeHorizontalScrollOffset();
        int currentVScroll = recyclerView.computeVerticalScrollOffset();
        int vScrollRange = itemDefinitionsToAppUiState.s.computeVerticalScrollRange();
        int vScrollDiff = vScrollRange - itemDefinitionsToAppUiState.r;
        // t holds only when the vertical range exceeds r and r is at least a; u below is set from
        // q in the same way.
        itemDefinitionsToAppUiState.t = vScrollDiff > 0 && itemDefinitionsToAppUiState.r >= length;
        int hScrollRange = itemDefinitionsToAppUiState.s.computeHorizontalScrollRange();
        int hScrollDiff = hScrollRange - itemDefinitionsToAppUiState.q;
        itemDefinitionsToAppUiState.u = hScrollDiff > 0 && itemDefinitionsToAppUiState.q >= length;
        if (itemDefinitionsToAppUiState.t || itemDefinitionsToAppUiState.u) {
            if (itemDefinitionsToAppUiState.t) {
                float viewHeight = (float) itemDefinitionsToAppUiState.r;
                // Example: r 1000, offset 1500, range 4000 gives l = (500 + 1500) * 1000 / 4000 =
                // 500 and k = min(1000, 1000000 / 4000) = 250; k never exceeds r.
                itemDefinitionsToAppUiState.l = (int) ((((viewHeight / 2.0f) + ((float) currentVScroll)) * viewHeight) / ((float) vScrollRange));
                int offset = itemDefinitionsToAppUiState.r;
                itemDefinitionsToAppUiState.k = Math.min(offset, (offset * offset) / vScrollRange);
            }
            if (itemDefinitionsToAppUiState.u) {
                float width = (float) itemDefinitionsToAppUiState.q;
                itemDefinitionsToAppUiState.o = (int) ((((width / 2.0f) + ((float) currentHScroll)) * width) / ((float) hScrollRange));
                int offset2 = itemDefinitionsToAppUiState.q;
                itemDefinitionsToAppUiState.n = Math.min(offset2, (offset2 * offset2) / hScrollRange);
            }
            byte state = itemDefinitionsToAppUiState.v;
            // With either axis active, state moves to 1 only from 0 or 1; any other v is left as
            // it is.
            if (state == 0 || state == 1) {
                itemDefinitionsToAppUiState.setState(1);
                return;
            }
            return;
        }
        // With neither axis active, state is reset to 0 unless it already is 0.
        if (itemDefinitionsToAppUiState.v != 0) {
            itemDefinitionsToAppUiState.setState(0);
        }
    }
}
