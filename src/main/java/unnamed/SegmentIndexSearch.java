/*
 * Maps a byte position in a SegmentedByteString to the index of the segment holding it by
 * searching the cumulative end offsets in directory f, limited to the first e.length entries.
 */
package unnamed;

import okio.SegmentedByteString;

public abstract class SegmentIndexSearch {
    // Binary search over the directory for the segment that holds the byte at pos.
    public
    final
    static
    int segmentIndex(SegmentedByteString byteString, int pos) {
        int[] directory = byteString.f;
        // Searching for pos + 1 means an end offset equal to target marks the segment whose last
        // byte is pos; with directory [5, 12], pos 4 matches index 0.
        int target = pos + 1;
        int low = 0;
        int high = byteString.e.length - 1;
        int mid;
        while(true) {
            if(low <= high) {
                // The + binds tighter than >>>, so this is (low + high) >>> 1, and the unsigned
                // shift keeps the midpoint non-negative even if the sum overflows.
                mid = low + high >>> 1;
                int value = directory[mid];
                if(value < target) {
                    low = mid + 1;
                    continue;
                }

                if(value <= target) {
                    break;
                }

                high = mid - 1;
                continue;
            }

            // No exact match: -(insertion point) - 1, as Arrays.binarySearch encodes it; for [5,
            // 12] and pos 7, low ends at 1, giving -2.
            mid = -low - 1;
            break;
        }

        if(mid >= 0) {
            return mid;
        }

        // ~mid undoes that encoding, giving the insertion point itself: ~(-2) is 1, the first
        // segment whose end offset is past target.
        return ~mid;
    }
}
