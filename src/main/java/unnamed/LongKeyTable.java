/*
 * Keeps the slot table of a long-keyed hash set. Metadata holds one byte per slot, packed eight to
 * a long, beside a keys array. growthLeft counts the insertions left before the load limit.
 */
package unnamed;

import java.util.Arrays;

public final class LongKeyTable extends LongHashSet {
    public int growthLeft;

    public LongKeyTable(int capacity) {
        metadata = ScatterUtils.EMPTY_METADATA;
        keys = LongArrays.EMPTY;
        if (capacity < 0) {
            ArgumentChecks.illegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(ScatterUtils.unloadedCapacity(capacity));
    }

    // Probes eight metadata bytes at a time for the first empty or deleted slot
    public final int findSlot(int hash) {
        int mask = this.mask;
        int h1 = hash & mask;
        int step = 0;

        while (true) {
            long[] metadata = this.metadata;
            int wordIndex = h1 >> 3;
            int bitOffset = (h1 & 7) << 3;
            long low = metadata[wordIndex] >>> bitOffset;
            // Bytes past this word come from the next word; the trailing mask zeroes that part
            // when bitOffset is 0, because a Java shift by 64 acts as a shift by 0.
            long high = metadata[wordIndex + 1] << (64 - bitOffset) & (-(long) bitOffset >> 63);
            long currentGroup = low | high;
            // Selects bytes whose top bit is set and lowest bit clear; trailing zeros divided by 8
            // give the first such byte, so bit 23 means byte 2.
            long matchMask = (currentGroup & (~currentGroup << 7)) & 0x8080808080808080L;

            if (matchMask != 0) {
                int bitIndex = Long.numberOfTrailingZeros(matchMask);
                int byteIndex = bitIndex >> 3;
                h1 = (h1 + byteIndex) & mask;
                return h1;
            }

            // Each miss moves further by 8, 16, 24 and so on slots, wrapping with the mask.
            step += 8;
            h1 = (h1 + step) & mask;
        }
    }

    public final void allocate(int capacity) {
        int newMask = 0;
        if (capacity > 0) {
            newMask = Math.max(7, ScatterUtils.normalizeCapacity(capacity));
        }

        this.mask = newMask;

        if (newMask == 0) {
            this.metadata = ScatterUtils.EMPTY_METADATA;
        } else {
            // Example: mask 7 gives (22 & -8) >> 3 = 2 words, leaving room for the sentinel byte
            // and for the following word that findSlot reads.
            int metadataLength = (newMask + 15 & -8) >> 3;
            long[] metadata = new long[metadataLength];
            Arrays.fill(metadata, 0, metadataLength, -9187201950435737472L);
            this.metadata = metadata;
        }

        // Marks the sentinel byte that follows the last slot
        int lastIndex = newMask >> 3;
        long[] metadata = this.metadata;
        long lastWord = metadata[lastIndex];
        long mask = 255L << ((newMask & 7) << 3);
        metadata[lastIndex] = (lastWord & ~mask) | mask;

        this.growthLeft = ScatterUtils.loadedCapacity(this.mask) - this.size;
        this.keys = new long[newMask];
    }
}
