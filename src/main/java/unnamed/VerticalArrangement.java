/*
 * Computes where each child starts along one axis from the children's sizes and the total space.
 * Type 0 packs the children against the far end, so the last one ends exactly at totalSize; any
 * other type packs them from 0. The density argument is not read.
 */
package unnamed;

public final class VerticalArrangement implements w40 {
    // 0 places items at the bottom, anything else at the top
    public final byte type;

    public VerticalArrangement(byte type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }

    @Override
    public final void w(tn2 density, int totalSize, int[] sizes, int[] outPositions) {
        byte type = this.type;
        int index = 0;
        switch (type) {
            case 0:
                {
                    int consumed = 0;
                    for (int size : sizes) {
                        consumed += size;
                    }
                    int length = sizes.length;
                    // For example, totalSize 100 and sizes {20, 30} give consumed 50, so positions
                    // {50, 80}; if the sizes add up to more than totalSize, the first position is
                    // negative.
                    int position = totalSize - consumed;
                    int outIndex = 0;
                    while (index < length) {
                        int size = sizes[index];
                        outPositions[outIndex] = position;
                        position += size;
                        index++;
                        outIndex++;
                    }
                    return;
                }
            default:
                {
                    int length = sizes.length;
                    int outIndex = 0;
                    // The same sizes {20, 30} here give positions {0, 20}, whatever totalSize is.
                    int position = 0;
                    while (index < length) {
                        int size = sizes[index];
                        outPositions[outIndex] = position;
                        position += size;
                        index++;
                        outIndex++;
                    }
                    return;
                }
        }
    }
}
