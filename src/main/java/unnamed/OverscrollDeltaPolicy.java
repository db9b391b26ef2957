/*
 * Computes how far content must scroll so that an item spanning offset to offset + size sits
 * within a container of containerSize. No scroll is needed when the item already fits, or when it
 * overhangs both edges. Otherwise the smaller of the two corrections wins: offset -10, size 50,
 * container 100 gives end 40 and overflow -60, so -10 is returned.
 */
package unnamed;

public interface OverscrollDeltaPolicy {
    static final OverscrollDeltaPolicyCompanion helper = OverscrollDeltaPolicyCompanion.INSTANCE;

    default float computeScrollDelta(float offset, float size, float containerSize) {
        helper.getClass();
        float end = size + offset;
        if(offset >= 0f && end <= containerSize) {
            return 0f;
        }

        if(offset < 0f && end > containerSize) {
            return 0f;
        }

        float absOffset = Math.abs(offset);
        float overflow = end - containerSize;
        if(absOffset < Math.abs(overflow)) {
            return offset;
        }

        return overflow;
    }
}
