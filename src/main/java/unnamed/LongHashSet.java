/*
 * A hash set of long keys that uses open addressing with one metadata byte per slot, packed eight
 * to a long. A byte with its high bit clear marks a filled slot and holds a 7-bit tag from the
 * key's hash. contains() matches eight bytes at once against that tag and compares keys only on a
 * hit. equals, hashCode and toString walk the metadata group by group and visit only filled slots;
 * this class only reads keys, metadata, mask and size.
 */
package unnamed;

public abstract class LongHashSet {
    public long[] keys;
    public long[] metadata;
    public int mask;
    public int size;

    public final boolean contains(long element) {
        int hash = Long.hashCode(element) * -862048943;
        int mixed = hash ^ hash << 16;
        // Low 7 bits are the tag stored in the metadata bytes
        int tag = mixed & 0x7f;
        int mask = this.mask;
        // The bits above the tag pick the first slot, and mask keeps it in the table: mask 15 with
        // mixed 0x1234 gives tag 0x34 and offset 0x24 & 15 = 4.
        int probeOffset = mixed >>> 7 & mask;
        int probeIndex = 0;
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeOffset >> 3;
            // Offset 10 gives group 1 and shift 16, so bytes 2 to 7 of metadata[1] and bytes 0 and
            // 1 of metadata[2] form the window; metadata needs one long past any group read.
            int shift = (probeOffset & 7) << 3;
            long low = metadata[groupIndex] >>> shift;
            // Eight metadata bytes starting at the probe offset
            long group = metadata[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // The multiplication spreads the tag across all eight bytes, and the XOR turns each
            // byte equal to the tag into zero.
            long tagBits = tag * 72340172838076673L ^ group;
            // Sets the high bit of each zero byte; a byte above a real zero can be flagged
            // falsely, which is why each hit is checked against keys.
            long matches = ~tagBits & tagBits - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    // Trailing zeros divided by 8 give the byte's position in the window, wrapped
                    // by mask.
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
                    if (keys[index] != element) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // No empty slot in this group: keep probing
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // The step grows by 8 each round, so the offset moves 8, then 16, then 24
                        // slots on from the last one.
                        probeIndex += 8;
                        probeOffset = probeOffset + probeIndex & mask;
                        break;
                    }
                    // An empty slot in the window ends the search: the key is absent.
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LongHashSet)) {
            return false;
        }
        LongHashSet other = (LongHashSet) obj;
        // With equal sizes, finding every key of this set in the other one is enough for equality.
        if (other.size != this.size) {
            return false;
        }
        long[] keys = this.keys;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slots = metadata[i];
                // Skip groups whose slots are all empty or deleted
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // This is 8 for each group before lastIndex and 7 for lastIndex itself,
                    // because ~(i - lastIndex) >>> 31 is 1 only when i equals lastIndex.
                    int count = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        // A byte below 128 marks a filled slot, whose key sits at index i * 8 + j.
                        if ((0xffL & slots) < 128L && !other.contains(keys[(i << 3) + j])) {
                            return false;
                        }
                        slots >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (i == lastIndex) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] keys = this.keys;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int hash = 0;
            while (true) {
                long slots = metadata[i];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & slots) < 128L) {
                            // Summing the key hashes makes the result independent of slot order,
                            // so it agrees for any two sets that equals accepts.
                            hash = Long.hashCode(keys[(i << 3) + j]) + hash;
                        }
                        slots >>= 8;
                    }
                    if (count != 8) {
                        return hash;
                    }
                }
                if (i == lastIndex) {
                    return hash;
                }
                i++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        long[] keys = this.keys;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int count = 0;
            while (true) {
                long slots = metadata[i];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int groupSize = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        if ((0xffL & slots) < 128L) {
                            long element = keys[(i << 3) + j];
                            if (count == -1) {
                                sb.append((CharSequence) "...");
                                return sb.toString();
                            }
                            if (count != 0) {
                                sb.append((CharSequence) ", ");
                            }
                            // Keys appear in slot order, as in "[3, 7]"; an empty set gives "[]".
                            sb.append(element);
                            count++;
                        }
                        slots >>= 8;
                    }
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
