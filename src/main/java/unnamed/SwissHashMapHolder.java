/*
 * Trackable holder of a ScatterValueMap plus started, stopped and active flags, with active
 * starting as true. clearEntries walks the map's metadata words in groups of eight slots, reads
 * the ValueList values found in occupied slots, and then empties the map.
 */
package unnamed;

public final class SwissHashMapHolder implements Trackable {
    public boolean started;
    public boolean stopped;
    public boolean active = true;
    public final ScatterValueMap entries = new ScatterValueMap();

    public final void clearEntries() {
        ScatterValueMap entries = this.entries;
        Object[] values = entries.values;
        long[] metadata = entries.metadata;
        // With a metadata array shorter than 2, lastGroup is negative, so the walk is skipped and
        // clear runs directly.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Only groups holding at least one occupied slot are visited
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Earlier groups scan 8 slots. For the last group, group - lastGroup is 0, its
                    // complement is -1 and -1 >>> 31 is 1, so it scans 7 slots.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The low byte of the word describes the current slot: a value below 128
                        // marks it occupied. Its value sits at index group * 8 + slot.
                        if ((0xffL & word) < 128L) {
                            Object value = values[(group << 3) + slot];
                            if (value instanceof ValueList) {
                                androidx.collection.c list = (ValueList) value;
                                Object[] content = list.a;
                                int size = list.b;
                                for (int index = 0; index < size; index++) {
                                    Object item = content[index];
                                }
                            }
                        }
                        // Shifting by 8 brings the next slot's byte into the low position.
                        word >>= 8;
                    }
                    // Only the last group scans fewer than 8 slots, so a short scan ends the walk.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // The map is emptied whether or not the walk ran.
        entries.clear();
    }
}
