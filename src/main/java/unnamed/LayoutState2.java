/*
 * Cursor state for laying out items one after another: currentPosition and itemDirection pick the
 * next position, and scrapList, when set, limits which views may be handed out. getNextView either
 * takes the view at currentPosition from the recycler and steps by itemDirection, or searches
 * scrapList for a matching view. In the second case it then calls assignNearestPosition to move
 * currentPosition to the next usable scrapped item.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LayoutState2 {
    public boolean isLayoutValid;
    public int availableSpace;
    public int extraSpace;
    public int currentPosition;
    public int itemDirection;
    public int offset;
    public int startOffset;
    public int endOffset;
    public int layoutDirection;
    public int scrollingOffset;
    public List scrapList;
    public boolean recycle;

    // Moves currentPosition to the closest scrapped item ahead in itemDirection, or -1 if there is none.
    public final void assignNearestPosition(View view) {
        // Requires scrapList to be non-null. The view passed in is skipped so the one just handed
        // out is not picked again, and removed items never count.
        int size = this.scrapList.size();
        View nearestView = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int index = 0; index < size; index++) {
            View itemView = ((androidx.recyclerview.widget.j) this.scrapList.get(index)).itemView;
            RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) itemView.getLayoutParams();
            if (itemView != view && !recyclerLayoutParams.viewHolder.isRemoved()) {
                // Multiplying by itemDirection makes items behind the cursor negative, so they are
                // skipped. With currentPosition 10 and itemDirection -1, an item at 7 gets
                // distance 3 and one at 12 gets -2.
                int distance = (recyclerLayoutParams.viewHolder.getLayoutPosition() - this.currentPosition) * this.itemDirection;
                if (distance >= 0 && distance < nearestDistance) {
                    nearestView = itemView;
                    nearestDistance = distance;
                    // Distance 0 cannot be beaten, so the scan stops early.
                    if (distance == 0) {
                        break;
                    }
                }
            }
        }
        if (nearestView == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((RecyclerLayoutParams) nearestView.getLayoutParams()).viewHolder.getLayoutPosition();
        }
    }

    public final View getNextView(androidx.recyclerview.widget.g recycler) {
        List list = this.scrapList;
        if (list == null) {
            // Without a scrap list the recycler supplies the view and the cursor steps by
            // itemDirection; for example, position 5 with direction -1 leaves currentPosition at
            // 4.
            View view = recycler.d(this.currentPosition);
            this.currentPosition += this.itemDirection;
            return view;
        }
        int size = list.size();
        for (int index = 0; index < size; index++) {
            View itemView = ((androidx.recyclerview.widget.j) this.scrapList.get(index)).itemView;
            RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) itemView.getLayoutParams();
            if (!recyclerLayoutParams.viewHolder.isRemoved() && this.currentPosition == recyclerLayoutParams.viewHolder.getLayoutPosition()) {
                // The cursor jumps to the nearest other scrapped item ahead instead of stepping by
                // itemDirection, so gaps between scrapped positions are skipped.
                assignNearestPosition(itemView);
                return itemView;
            }
        }
        // No non-removed scrapped item sits at currentPosition.
        return null;
    }
}
