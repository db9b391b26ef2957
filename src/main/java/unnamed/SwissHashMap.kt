/*
 * Keeps an open-addressing hash map whose slot states are control bytes packed eight to a Long in
 * the inherited control array, beside keys and values arrays of length mask. A full slot's byte
 * holds 7 hash bits; 0x80 is empty, 0xFE deleted, 0xFF the sentinel, and word 0 is cloned into the
 * last word so 8-byte loads near the end wrap around. Lookups test 8 bytes at once and probe
 * further groups with growing steps. findIndex reserves a slot for a missing key but leaves key
 * and value to the caller, as insertEntry does.
 */
package unnamed

import java.util.Arrays

class SwissHashMap(capacity: Int = 6) : ObjectMap() {

    /**
     * Empty slots that can still be filled before the next insert into an empty slot forces a
     * rehash or growth; reusing a deleted slot does not consume it.
     */
    @JvmField
    var growthLeft = 0

    /**
     * Starts from the shared empty control and object arrays, which allocate replaces unless
     * capacityFor yields 0.
     */
    init {
        val result: LongArray = ScatterUtils.EMPTY_CONTROL
        control = result

        val array = UiUtils.EMPTY_OBJECT_ARRAY
        keys = array
        values = array

        require(capacity >= 0) { "Capacity must be a positive value." }
        allocate(ScatterUtils.capacityFor(capacity))
    }

    /**
     * Drops every entry but keeps the current capacity, so growthLeft returns to the full growth
     * limit.
     */
    fun clearEntries() {
        size = 0

        val control = control
        if (control !== ScatterUtils.EMPTY_CONTROL) {
            // Every control byte becomes empty (0x80)
            control.fill(-0x7f7f7f7f7f7f7f80L)
            // The byte at index mask is the sentinel (0xFF)
            val sentinelSlot = mask shr 3
            // Example: mask 7 puts the sentinel in word 0 at shift 56, its top byte.
            val sentinelBits = 0xFFL shl ((mask and 7) shl 3)
            control[sentinelSlot] = control[sentinelSlot] and sentinelBits.inv() or sentinelBits
        }

        // Filling up to mask covers the whole arrays, because allocate sizes keys and values to
        // mask.
        keys.fill(null, 0, mask)
        values.fill(null, 0, mask)
        growthLeft = ScatterUtils.growthLimit(mask) - size
    }

    /**
     * Returns the first empty or deleted slot on the probe path starting at hash0; it loops until
     * one is found, so the table must contain at least one such slot.
     */
    fun findEmptySlot(hash0: Int): Int {
        val mask0 = mask
        var index = hash0 and mask0
        // Steps grow by 8 each round, so the start moves by 8, 16, 24 and so on slots, wrapped by
        // the mask.
        var step = 8

        while (true) {
            // When probeShift is 0 the second word is masked out, because a JVM Long shifted left
            // by 64 is shifted by 0 and would corrupt the group.
            val probeSlot = index shr 3
            val probeShift = (index and 7) shl 3
            // The 8 control bytes starting at index
            val g = (control[probeSlot] ushr probeShift) or
                ((control[probeSlot + 1] shl (64 - probeShift)) and ((-probeShift.toLong()) shr 63))
            // Empty or deleted slots of the group
            val m = g and (g.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (m != 0L) {
                // The lowest set bit marks the nearest candidate; its bit position divided by 8 is
                // the byte offset, so 23 trailing zeros give offset 2.
                return (index + (m.countTrailingZeroBits() shr 3)) and mask0
            }

            index = index + step and mask0
            step += 8
        }
    }

    /**
     * Returns the slot holding key or, when the key is absent, the bitwise inverse (always
     * negative) of a newly reserved slot, possibly after rehashing or growing. The reserved slot's
     * byte is already marked full, so the caller must store key and value there.
     */
    fun findIndex(key: Any?): Int {
        // A null key hashes as 0; the multiply and the fold of the low 16 bits spread the hash,
        // the upper 25 bits choose the start slot and the low 7 bits become the control byte,
        // whose clear top bit marks it full.
        val hash0 = (key?.hashCode() ?: 0) * -862048943
        val h2Hash = hash0 xor (hash0 shl 16)
        val hash = h2Hash ushr 7
        val hash2 = h2Hash and 0x7F

        val mask0 = mask
        var index = hash and mask0
        var step = 8

        while (true) {
            val probeSlot = index shr 3
            val probeShift = (index and 7) shl 3
            val g = (control[probeSlot] ushr probeShift) or
                ((control[probeSlot + 1] shl (64 - probeShift)) and ((-probeShift.toLong()) shr 63))
            // Slots of the group whose control byte equals hash2
            val x = g xor (hash2.toLong() * 0x0101010101010101L)
            // Every marked byte is still confirmed by comparing keys, so only an equal key is
            // returned.
            var m = x.inv() and (x - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (m != 0L) {
                val offset = (index + (m.countTrailingZeroBits() shr 3)) and mask0
                if (keys[offset] == key) {
                    return offset
                }
                // Clears the lowest mark to move to the next candidate in the group.
                m = m and (m - 1L)
            }

            // An empty slot in the group means the key is absent
            if ((g.inv() shl 6 and g and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // The insertion point is the first empty or deleted slot on the probe path, which
                // may lie before the empty slot just seen.
                var target = findEmptySlot(hash)
                // Room is needed only when growthLeft is 0 and the target is not a deleted slot; a
                // deleted target is reused without consuming growth.
                if (growthLeft == 0 && ((control[target shr 3] shr ((target and 7) shl 3)) and 0xFFL) != 0xFEL) {

                    // Rehashes in place when at most 25/32 of mask slots are live: with mask 15,
                    // size 11 gives 352 <= 375 and rehashes, size 12 gives 384 and grows. Tables
                    // with mask 8 or less always grow.
                    if (mask > 8 && java.lang.Long.compareUnsigned(size.toLong() * 32L, mask.toLong() * 25L) <= 0) {
                        // Few live entries: reclaim deleted slots by rehashing in place
                        val tmpControl = control
                        val tmpMask = mask
                        val tmpKeys = keys
                        val tmpValues = values

                        for (i in 0 until ((tmpMask + 7) shr 3)) {
                            val ctrlGroup = tmpControl[i]
                            // maskEmpty has 0x80 in each byte whose top bit is set, that is in
                            // empty, deleted and sentinel bytes.
                            val maskEmpty = ctrlGroup and -0x7f7f7f7f7f7f7f80L
                            // Full slots become deleted, empty and deleted slots become empty
                            tmpControl[i] = -0x0101010101010102L and (maskEmpty.inv() + (maskEmpty ushr 7))
                        }

                        val lastIndex = tmpControl.lastIndex
                        // The conversion also rewrote the sentinel, so the top byte of the
                        // second-to-last word is set back to 0xFF and the clone word is copied
                        // again from word 0.
                        tmpControl[lastIndex - 1] = tmpControl[lastIndex - 1] and 0x00FFFFFFFFFFFFFFL or -0x0100000000000000L
                        tmpControl[lastIndex] = tmpControl[0]

                        var i = 0
                        while (i != tmpMask) {
                            val cell = i shr 3
                            val cellShift = (i and 7) shl 3
                            val ctrl = (tmpControl[cell] shr cellShift) and 0xFFL
                            // Only bytes now marked deleted, which were live entries before the
                            // conversion, still need placing; every other byte is skipped.
                            if (ctrl == 0x80L || ctrl != 0xFEL) {
                                i++
                                continue
                            }

                            val element = tmpKeys[i]
                            val elementHash = (element?.hashCode() ?: 0) * -862048943
                            val newHashWithH1 = elementHash xor (elementHash shl 16)
                            val newHash = newHashWithH1 ushr 7
                            // findEmptySlot probes the table being rebuilt, where unplaced entries
                            // count as deleted, so it may return one of them.
                            val newTarget = findEmptySlot(newHash)

                            val probeMask = tmpMask
                            val probeIndex = newHash and probeMask

                            // Still in the same probe group: only restore the hash byte
                            if ((newTarget - probeIndex and probeMask) / 8 == (i - probeIndex and probeMask) / 8) {
                                tmpControl[cell] = ((newHashWithH1 and 0x7F).toLong() shl cellShift) or
                                    (tmpControl[cell] and (0xFFL shl cellShift).inv())
                                // Keeps the clone word equal to word 0 after each change.
                                tmpControl[tmpControl.size - 1] = tmpControl[0]
                                i++
                                continue
                            }

                            val targetSlot = newTarget shr 3
                            val targetWord = tmpControl[targetSlot]
                            val targetShift = (newTarget and 7) shl 3
                            // An empty target takes the entry and i becomes empty; otherwise the
                            // target holds an entry not yet placed, which is swapped into i.
                            if (((targetWord shr targetShift) and 0xFFL) == 0x80L) {
                                tmpControl[targetSlot] = (0xFFL shl targetShift).inv() and targetWord or
                                    ((newHashWithH1 and 0x7F).toLong() shl targetShift)
                                tmpControl[cell] = tmpControl[cell] and (0xFFL shl cellShift).inv() or (0x80L shl cellShift)
                                tmpKeys[newTarget] = tmpKeys[i]
                                tmpKeys[i] = null
                                tmpValues[newTarget] = tmpValues[i]
                                tmpValues[i] = null
                            } else {
                                tmpControl[targetSlot] = ((newHashWithH1 and 0x7F).toLong() shl targetShift) or
                                    ((0xFFL shl targetShift).inv() and targetWord)

                                val element2 = tmpKeys[newTarget]
                                tmpKeys[newTarget] = tmpKeys[i]
                                tmpKeys[i] = element2

                                val value2 = tmpValues[newTarget]
                                tmpValues[newTarget] = tmpValues[i]
                                tmpValues[i] = value2

                                // The swapped-in entry at i still has to be placed
                                i--
                            }

                            tmpControl[tmpControl.size - 1] = tmpControl[0]
                            i++
                        }

                        // Deleted slots are empty again, so growth is recomputed from the live
                        // size.
                        growthLeft = ScatterUtils.growthLimit(mask) - size
                    } else {
                        // allocate replaces control, keys, values and mask and sets growthLeft
                        // from the unchanged size, so reinserting the old entries needs no further
                        // accounting.
                        val oldMetadata = control
                        val oldKeys = keys
                        val oldValues = values
                        val oldMask = mask
                        allocate(ScatterUtils.nextCapacity(mask))
                        val newMetadata = control
                        val newMask = mask

                        var i = 0
                        while (i < oldMask) {
                            // Bytes below 0x80 are full slots; empty, deleted and sentinel bytes
                            // are skipped.
                            if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 0x80L) {
                                val oldElement = oldKeys[i]
                                val hash3 = (oldElement?.hashCode() ?: 0) * -862048943
                                val h2Hash = hash3 xor (hash3 shl 16)
                                val newIndex = findEmptySlot(h2Hash ushr 7)
                                val newSlot = newIndex shr 3
                                val newShift = (newIndex and 7) shl 3
                                val word = newMetadata[newSlot] and (0xFFL shl newShift).inv() or
                                    ((h2Hash and 0x7F).toLong() shl newShift)
                                newMetadata[newSlot] = word
                                // Also writes the clone: with mask 15, index 3 gives (12 + 7) shr
                                // 3 = 2, the clone word, while index 10 gives (3 + 7) shr 3 = 1,
                                // the same word again.
                                newMetadata[((newIndex - 7) and newMask) + (newMask and 7) shr 3] = word
                                keys[newIndex] = oldElement
                                values[newIndex] = oldValues[i]
                            }
                            i++
                        }
                    }

                    // The table has changed, so the insertion slot is looked up again.
                    target = findEmptySlot(hash)
                }

                size++
                val growth = growthLeft
                val metadata = control
                val targetSlot = target shr 3
                val word = metadata[targetSlot]
                val targetShift = (target and 7) shl 3
                // Only filling an empty slot uses up growth; reusing a deleted one does not.
                growthLeft = growth - if (((word shr targetShift) and 0xFFL) == 0x80L) 1 else 0
                val mask1 = mask
                val newWord = word and (0xFFL shl targetShift).inv() or (hash2.toLong() shl targetShift)
                metadata[targetSlot] = newWord
                metadata[((target - 7) and mask1) + (mask1 and 7) shr 3] = newWord
                // The inverse lets callers tell a new slot (negative) from a found one.
                return target.inv()
            }

            index = index + step and mask0
            step += 8
        }
    }

    /**
     * Probes as findIndex does and removes the slot whose key equals key, returning its value, or
     * null once an empty slot shows the key is absent; a stored null value also yields null.
     */
    fun removeByKey(key: Any?): Any? {
        val hash0 = (key?.hashCode() ?: 0) * -862048943
        val h2Hash = hash0 xor (hash0 shl 16)
        val hash = h2Hash ushr 7
        val hash2 = h2Hash and 0x7F

        val mask0 = mask
        var index = hash and mask0
        var step = 8

        while (true) {
            val probeSlot = index shr 3
            val probeShift = (index and 7) shl 3
            val g = (control[probeSlot] ushr probeShift) or
                ((control[probeSlot + 1] shl (64 - probeShift)) and ((-probeShift.toLong()) shr 63))
            val x = g xor (hash2.toLong() * 0x0101010101010101L)
            var m = x.inv() and (x - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (m != 0L) {
                val offset = (index + (m.countTrailingZeroBits() shr 3)) and mask0
                if (keys[offset] == key) {
                    return removeAt(offset)
                }
                m = m and (m - 1L)
            }

            if ((g and (g.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return null
            }

            index = (index + step) and mask0
            step += 8
        }
    }

    /**
     * Marks the slot deleted rather than empty so probe paths through it still reach later
     * entries; growthLeft is unchanged until an insert reuses the slot or an in-place rehash frees
     * it.
     */
    fun removeAt(index: Int): Any? {
        size--
        val control = control
        val mask0 = mask
        val slot = index shr 3
        val shift = (index and 7) shl 3
        // Mark the slot as deleted (0xFE), also in its cloned byte
        val word = control[slot] and (0xFFL shl shift).inv() or (0xFEL shl shift)
        control[slot] = word
        control[((index - 7) and mask0) + (mask0 and 7) shr 3] = word
        keys[index] = null
        val value = values[index]
        values[index] = null
        return value
    }

    fun insertEntry(key: Any?, value: Any?) {
        // An existing key keeps its slot and only has its value replaced; a new key goes to the
        // reserved slot after undoing the inversion.
        val index = findIndex(key).let { if (it < 0) it.inv() else it }
        keys[index] = key
        values[index] = value
    }


    fun allocate(capacity: Int) {
        val empty = UiUtils.EMPTY_OBJECT_ARRAY
        // Non-zero capacities get at least 7 slots; capacity 0 keeps the shared empty arrays.
        val newCapacity = if (capacity > 0) maxOf(7, ScatterUtils.normalizeCapacity(capacity)) else 0
        mask = newCapacity

        control = if (newCapacity == 0) {
            ScatterUtils.EMPTY_CONTROL
        } else {
            // Rounds capacity + 15 down to whole words, so capacity 7 gives 2 words and 15 gives
            // 3, leaving room for the sentinel and the clone word.
            val wordCount = (newCapacity + 15 and 7.inv()) shr 3
            val newControl = LongArray(wordCount)
            Arrays.fill(newControl, 0, wordCount, -0x7f7f7f7f7f7f7f80L)
            val sentinelSlot = newCapacity shr 3
            val sentinelBits = 0xFFL shl ((newCapacity and 7) shl 3)
            newControl[sentinelSlot] = newControl[sentinelSlot] and sentinelBits.inv() or sentinelBits
            newControl
        }
        // The current size is subtracted, so entries that the caller reinserts are already
        // counted.
        growthLeft = ScatterUtils.growthLimit(mask) - size

        keys = if (newCapacity == 0) empty else arrayOfNulls(newCapacity)
        values = if (newCapacity != 0) arrayOfNulls(newCapacity) else empty
    }
}
