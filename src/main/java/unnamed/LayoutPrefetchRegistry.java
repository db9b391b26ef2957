/*
 * Keeps an int array of positions that is used in two ways. pushPosition treats it as a ring
 * buffer whose length is a power of two, with start and end indices and with count holding length
 * minus one as a mask. addPosition and collectPrefetchPositions treat it as (position, distance)
 * pairs, with count as the number of pairs that the RecyclerView's m object fills in.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public final class LayoutPrefetchRegistry {
    public int count;
    public int end;
    public int[] positions;
    public int start;

    /**
     * Starts as an 8-slot ring with mask 7; growth always doubles, so the length stays a power of
     * two.
     */
    public LayoutPrefetchRegistry() {
        this.count = 7;
        this.positions = new int[8];
    }

    public void pushPosition(int position) {
        int[] iArr = this.positions;
        int iCount = this.end;
        iArr[iCount] = position;
        // Masking wraps the index: with 8 slots and mask 7, end 7 advances to 8 & 7 = 0.
        this.end = count & (iCount + 1);
        int i10 = this.start;
        // queue full: double the storage and unwrap the ring
        if (this.end == i10) {
            int length = iArr.length;
            int i = length - i10;
            int iCount2 = length << 1;
            int[] iArr2 = new int[iCount2];
            // Example: length 8 and start 3 copy slots 3..7 to 0..4, then slots 0..2 to 5..7,
            // after which end is 8 and the mask is 15.
            System.arraycopy(iArr, i10, iArr2, 0, i);
            System.arraycopy(this.positions, 0, iArr2, i, this.start);
            this.positions = iArr2;
            this.start = 0;
            this.end = length;
            this.count = iCount2 - 1;
        }
    }

    public void addPosition(int position, int i) {
        if (position < 0) {
            ArgumentChecks.warn("Layout positions must be non-negative");
            return;
        }
        if (i < 0) {
            ArgumentChecks.warn("Pixel distance must be non-negative");
            return;
        }
        // Each pair takes two slots, so pair k starts at index 2k; with count 3 the pair goes into
        // slots 6 and 7.
        int i10 = this.count * 2;
        int[] iArr = this.positions;
        if (iArr == null) {
            int[] iArr2 = new int[4];
            this.positions = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i10 >= iArr.length) {
            // With count 4 (index 8) on a length-8 array, the new length is 16.
            int[] iArr3 = new int[i10 << 1];
            this.positions = iArr3;
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
        }
        int[] iArr4 = this.positions;
        iArr4[i10] = position;
        iArr4[i10 + 1] = i;
        this.count++;
    }

    public void collectPrefetchPositions(RecyclerView recyclerView, boolean z) {
        // Clears the pair count and marks every slot -1 before any refill. It returns with nothing
        // added when there is no adapter, no m object, or m.h is false.
        this.count = 0;
        int[] iArr = this.positions;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        androidx.recyclerview.widget.f fVar = recyclerView.m;
        if (recyclerView.l == null || fVar == null || !fVar.h) {
            return;
        }
        if (z) {
            if (((ArrayList) recyclerView.d.c).size() <= 0) {
                fVar.h(recyclerView.l.getItemCount(), this);
            }
        } else if (!recyclerView.J()) {
            fVar.g(this.start, this.end, recyclerView.r0, this);
        }
        int i = this.count;
        // fVar.i only grows: it keeps the largest count seen and records z for that case before
        // recyclerView.b.l() is called.
        if (i > fVar.i) {
            fVar.i = i;
            fVar.j = z;
            recyclerView.b.l();
        }
    }

    /**
     * Leaves positions null and every counter zero, so the first addPosition allocates four slots
     * filled with -1.
     */
    public LayoutPrefetchRegistry(int i) {
    }
}
