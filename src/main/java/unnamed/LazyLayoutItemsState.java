/*
 * Tracks one c slot for each item of an as4 measure source, along with the constraints, cross-axis
 * size, last index and key count from the latest measure. updateFromMeasure derives the cross-axis
 * size from the source's first packed value and hands off to updateSlots. updateSlots releases
 * slots past the new item count and resizes the array. It then creates, updates or drops each slot
 * depending on whether the item's data is a gr4.
 */
package unnamed;

import java.util.Arrays;

public final class LazyLayoutItemsState {
    public final androidx.compose.foundation.lazy.layout.e provider;
    public ry1 constraints;
    public int crossAxisSize;
    public int viewportStart;
    public int viewportEnd;
    public int lastIndex;
    public androidx.compose.foundation.lazy.layout.c[] slots;
    public int keyCount;

    public LazyLayoutItemsState(androidx.compose.foundation.lazy.layout.e provider) {
        this.provider = provider;
        // keyCount is 1 until the first update replaces it with the source's value.
        this.slots = y81.e_2;
        this.keyCount = 1;
    }

    public static void updateFromMeasure(LazyLayoutItemsState state, as4 source, w32 contextProvider, cw3 slotFactory, int start, int end) {
        state.provider.getClass();
        long item = source.j(0);
        // Picks one 32-bit half of the packed value: the high half when h is true, else the low
        // half. For example, 0x0000000A00000014 gives 10 or 20.
        state.updateSlots(source, contextProvider, slotFactory, start, end, (int) ((source.h() ? item >> 32 : item & 0xffffffffL)));
    }

    public final void updateSlots(as4 source, w32 contextProvider, cw3 slotFactory, int start, int end, int crossAxis) {
        androidx.compose.foundation.lazy.layout.c[] slots = this.slots;
        int slotCount = slots.length;
        int slotIndex = 0;
        // The viewport range is stored only when no slot has g set; a single such slot keeps the
        // previous start and end.
        while (true) {
            if (slotIndex >= slotCount) {
                this.viewportStart = start;
                this.viewportEnd = end;
                break;
            } else {
                androidx.compose.foundation.lazy.layout.c slot = slots[slotIndex];
                if (slot != null && slot.g) {
                    break;
                }
                slotIndex++;
            }
        }
        // Release the slots past the new item count.
        int extraIndex = source.a();
        int oldCount = this.slots.length;
        while (true) {
            slots = this.slots;
            if (extraIndex >= oldCount) {
                break;
            }
            androidx.compose.foundation.lazy.layout.c extra = slots[extraIndex];
            if (extra != null) {
                extra.d();
            }
            extraIndex++;
        }
        // Arrays.copyOf truncates or pads with nulls, so growing from 3 to 5 items adds two empty
        // entries for the loop below to fill.
        if (slots.length != source.a()) {
            this.slots = Arrays.copyOf(this.slots, source.a());
        }

        long packedConstraints = source.g();
        this.constraints = new ry1(packedConstraints);
        this.crossAxisSize = crossAxis;
        this.lastIndex = source.k();
        this.keyCount = source.e();

        int itemCount = source.a();
        for (int i = 0; i < itemCount; ++i) {
            Object data = source.f(i);
            gr4 specs = data instanceof gr4 ? (gr4) data : null;
            androidx.compose.foundation.lazy.layout.c[] currentSlots = this.slots;
            // Items whose data is not a gr4 get no slot; any slot already there is released with d
            // first.
            if (specs == null) {
                androidx.compose.foundation.lazy.layout.c existing = currentSlots[i];
                if (existing != null) {
                    existing.d();
                }

                this.slots[i] = null;
            } else {
                androidx.compose.foundation.lazy.layout.c slot = currentSlots[i];
                if (slot == null) {
                    // Slots are created lazily and kept across updates; for reused slots, only the
                    // three spec fields are refreshed.
                    slot = new androidx.compose.foundation.lazy.layout.c(contextProvider, slotFactory, new SwitchedFunction0(this.provider, (byte) 24));

                    this.slots[i] = slot;
                }

                slot.d = specs.o;
                slot.e = specs.p;
                slot.f = specs.q;
            }
        }

    }
}
