/*
 * Stores key-to-int pairs with open addressing over three arrays that share slot indexes: control
 * bytes in nodes, keys in data and values in meta. findInsertIndex hashes the key and probes
 * groups of eight control bytes for a matching tag. When the key is missing it claims a free slot,
 * first rehashing in place or growing if the insert budget in balanceFactor is used up. put stores
 * through that index, removeValueAt leaves a deleted marker, and clear empties the table while
 * keeping its capacity. Writes to a word holding the first slots are copied into the last word, so
 * a group read that runs past the end still sees them.
 */
package unnamed

import java.util.Arrays

/**
 * Open-addressing hash map from object keys to int values. Each slot has one control
 * byte in [nodes]: 0x80 marks an empty slot, 0xFE a deleted one, and values below 0x80
 * hold the low seven bits of the key's hash.
 */
class ScatterMap(size: Int) : ObjectIntTable() {

    /**
     * Number of inserts into empty slots left before the next rehash or growth, computed as
     * loadedCapacity(capacity) minus nodeCount; reusing a deleted slot does not lower it.
     */
    var balanceFactor = 0

    /**
     * The fields start as shared empty arrays so they are set before allocation, and a negative
     * size is reported through Checks.throwIllegalArgument.
     */
    init {
        this.nodes = TableSizes.EMPTY_GROUP
        this.data = ObjectArrayDefaults.EMPTY
        this.meta = IntArrayDefaults.EMPTY
        if (size < 0) {
            Checks.throwIllegalArgument("Capacity must be a positive value.")
        }
        setBackingMemory(TableSizes.unloadedCapacity(size))
    }

    /**
     * The no-argument form passes 6 as the size.
     */
    constructor() : this(6)

    fun clear() {
        // Clearing keeps the arrays and the capacity; it resets only the count, the control bytes
        // and the keys, and the int values stay in meta.
        nodeCount = 0
        val nodes = this.nodes
        // The shared empty group is never written to here.
        if (nodes !== TableSizes.EMPTY_GROUP) {
            ArrayFills.fillLongs(nodes, -9187201950435737472L)
            val current = this.nodes
            val capacity = this.capacity
            val index = capacity shr 3
            // Sets the control byte at index capacity, just past the last slot, to 255, a value
            // the availability test in findFirstAvailableSlot never selects.
            val place = 255L shl ((capacity and 7) shl 3)
            current[index] = current[index] and place.inv() or place
        }
        ArrayFills.fillObjects(0, this.capacity, null, this.data)
        // With nodeCount at 0, the budget goes back to the full loadedCapacity.
        balanceFactor = TableSizes.loadedCapacity(this.capacity) - nodeCount
    }

    fun findFirstAvailableSlot(hash1: Int): Int {
        val capacity = this.capacity
        // Probing starts at hash1 masked by capacity and then adds 8, 16, 24 and so on, each step
        // added to the previous offset.
        var probeOffset = hash1 and capacity
        var probeIndex = 0
        while (true) {
            val nodes = this.nodes
            val slotIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            val low = nodes[slotIndex] ushr bitOffset
            // Reads eight control bytes starting at any slot by joining the tail of one word with
            // the head of the next; when bitOffset is 0, the mask zeroes the second word's part.
            val group = ((nodes[slotIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or low
            // Selects bytes that are empty (0x80) or deleted (0xFE) but not 255, by requiring the
            // high bit set and the lowest bit clear.
            val available = group and (group.inv() shl 7) and -9187201950435737472L
            if (available != 0L) {
                // The lowest selected byte gives the slot; with capacity 15, start 13 and a hit in
                // the fourth byte, the result is (13 + 3) and 15 = 0.
                return (probeOffset + (available.countTrailingZeroBits() shr 3)) and capacity
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    /**
     * Returns the slot holding [key], or the inverted index of a newly claimed slot.
     */
    fun findInsertIndex(key: Any?): Int {
        // Scrambles and folds the hash: the upper 25 bits (hash1) drive probing, and the low 7
        // bits (hash2) are the tag stored in the control byte. A null key hashes as 0.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val hash1 = spread ushr 7
        val hash2 = spread and 0x7f
        val capacity = this.capacity
        var probeOffset = hash1 and capacity
        var probeIndex = 0
        while (true) {
            val nodes = this.nodes
            val slotIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            val low = nodes[slotIndex] ushr bitOffset
            val group = ((nodes[slotIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or low
            val tag = hash2.toLong()
            val matchBits = group xor (tag * 72340172838076673L)
            // Flags each byte equal to the tag; a flag can be false, so each candidate is
            // confirmed by comparing the stored key with equals.
            var matches = matchBits.inv() and (matchBits - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                val matchIndex = (probeOffset + (matches.countTrailingZeroBits() shr 3)) and capacity
                if (this.data[matchIndex] == key) {
                    return matchIndex
                }
                // Clears the lowest flag to move on to the next candidate.
                matches = matches and (matches - 1L)
            }
            // Probing continues past deleted bytes and stops only at a group holding an empty
            // byte, since the key cannot sit further along this probe sequence.
            if (((group.inv() shl 6) and group and -9187201950435737472L) != 0L) {
                var keyIndex = findFirstAvailableSlot(hash1)
                // A new slot costs budget only if it was empty, so reusing a deleted slot goes
                // ahead even when balanceFactor is 0.
                if (this.balanceFactor == 0 && ((this.nodes[keyIndex shr 3] shr ((keyIndex and 7) shl 3)) and 0xffL) != 254L) {
                    val currentCapacity = this.capacity
                    // Rehashes in place when live entries are at most 25/32 of capacity: with
                    // capacity 15, up to 11 entries qualify (352 <= 375), while 12 (384) forces
                    // growth.
                    if (currentCapacity > 8 &&
                        java.lang.Long.compareUnsigned(nodeCount.toLong() * 32L, currentCapacity * 25L) <= 0
                    ) {
                        // Mostly deleted slots: rehash in place instead of growing
                        val bufArray = this.nodes
                        val totalBufSlot = this.capacity
                        val swapArray = this.data
                        val maxbufArray = this.meta
                        val totalKeySlot = (totalBufSlot + 7) shr 3
                        // Rewrites every control byte at once: occupied bytes such as 0x25 become
                        // 0xFE, and empty or deleted bytes become 0x80, so 0xFE now means an entry
                        // still waiting to be placed.
                        for (baseKeyIdx in 0 until totalKeySlot) {
                            val fullBits = bufArray[baseKeyIdx] and -9187201950435737472L
                            bufArray[baseKeyIdx] = -72340172838076674L and (fullBits.inv() + (fullBits ushr 7))
                        }
                        val lastIndex = ArrayIndices.lastIndex(bufArray)
                        val beforeLast = lastIndex - 1
                        // Sets the top byte of the second-to-last word back to 255 and copies word
                        // 0 into the last word, restoring what the bulk rewrite overwrote.
                        bufArray[beforeLast] = (bufArray[beforeLast] and 72057594037927935L) or -72057594037927936L
                        bufArray[lastIndex] = bufArray[0]
                        var innerStartIndex = 0
                        while (innerStartIndex != totalBufSlot) {
                            val fixedTotalKeySlot = innerStartIndex shr 3
                            val fixedNodesData = bufArray[fixedTotalKeySlot]
                            val twoIndex = (innerStartIndex and 7) shl 3
                            val leastByteNodeValue = (fixedNodesData shr twoIndex) and 0xffL
                            // Only slots marked 0xFE by the rewrite are processed, and every other
                            // byte is skipped.
                            if (leastByteNodeValue == 128L || leastByteNodeValue != 254L) {
                                innerStartIndex++
                                continue
                            }
                            val movedKey = swapArray[innerStartIndex]
                            val movedHash = (movedKey?.hashCode() ?: 0) * -862048943
                            val movedSpread = movedHash xor (movedHash shl 16)
                            val movedHash1 = movedSpread ushr 7
                            val target = findFirstAvailableSlot(movedHash1)
                            val probeStart = movedHash1 and totalBufSlot
                            // An entry whose new slot falls in the same probe group, measured from
                            // its probe start, stays put and gets its tag back. For example, with
                            // capacity 15, start 4, current slot 6 and target 9, both distances
                            // divide to group 0.
                            if (((target - probeStart) and totalBufSlot) / 8 == ((innerStartIndex - probeStart) and totalBufSlot) / 8) {
                                bufArray[fixedTotalKeySlot] = ((movedSpread and 0x7f).toLong() shl twoIndex) or
                                        (bufArray[fixedTotalKeySlot] and (255L shl twoIndex).inv())
                                // Keeps the last word equal to word 0, with its highest byte
                                // forced to 0x80.
                                bufArray[bufArray.size - 1] = (bufArray[0] and 72057594037927935L) or Long.MIN_VALUE
                                innerStartIndex++
                                continue
                            }
                            val targetGroup = target shr 3
                            val targetWord = bufArray[targetGroup]
                            val targetShift = (target and 7) shl 3
                            // An empty target takes the entry and the source becomes empty;
                            // otherwise the target held another waiting entry, and the two are
                            // swapped.
                            if (((targetWord shr targetShift) and 0xffL) == 128L) {
                                bufArray[targetGroup] = ((255L shl targetShift).inv() and targetWord) or
                                        ((movedSpread and 0x7f).toLong() shl targetShift)
                                bufArray[fixedTotalKeySlot] = (bufArray[fixedTotalKeySlot] and (255L shl twoIndex).inv()) or
                                        (128L shl twoIndex)
                                swapArray[target] = swapArray[innerStartIndex]
                                swapArray[innerStartIndex] = null
                                maxbufArray[target] = maxbufArray[innerStartIndex]
                                maxbufArray[innerStartIndex] = 0
                            } else {
                                bufArray[targetGroup] = ((movedSpread and 0x7f).toLong() shl targetShift) or
                                        ((255L shl targetShift).inv() and targetWord)
                                val collisionSwap = swapArray[target]
                                swapArray[target] = swapArray[innerStartIndex]
                                swapArray[innerStartIndex] = collisionSwap
                                val valueSwap = maxbufArray[target]
                                maxbufArray[target] = maxbufArray[innerStartIndex]
                                maxbufArray[innerStartIndex] = valueSwap
                                // Re-examine this slot, which now holds the swapped-in key
                                innerStartIndex--
                            }
                            bufArray[bufArray.size - 1] = (bufArray[0] and 72057594037927935L) or Long.MIN_VALUE
                            innerStartIndex++
                        }
                        // The budget is recomputed from the unchanged nodeCount now that the
                        // deleted markers are gone.
                        this.balanceFactor = TableSizes.loadedCapacity(this.capacity) - nodeCount
                    } else {
                        // Growth reallocates at nextCapacity and reinserts every occupied old
                        // slot; nodeCount keeps its value, and setBackingMemory has already
                        // recomputed the budget.
                        val stepCapacity = TableSizes.nextCapacity(this.capacity)
                        val oldNodes = this.nodes
                        val oldData = this.data
                        val oldMeta = this.meta
                        val oldCapacity = this.capacity
                        setBackingMemory(stepCapacity)
                        val newNodes = this.nodes
                        val newData = this.data
                        val newMeta = this.meta
                        val newCapacity = this.capacity
                        for (n in 0 until oldCapacity) {
                            if (((oldNodes[n shr 3] shr ((n and 7) shl 3)) and 0xffL) < 128L) {
                                val movedKey = oldData[n]
                                val movedHash = (movedKey?.hashCode() ?: 0) * -862048943
                                val movedSpread = movedHash xor (movedHash shl 16)
                                // findFirstAvailableSlot reads the new nodes and capacity set by
                                // setBackingMemory, and no key comparison is made during
                                // reinsertion.
                                val bucketIndex = findFirstAvailableSlot(movedSpread ushr 7)
                                val cx = bucketIndex shr 3
                                val fromIndex = (bucketIndex and 7) shl 3
                                val control = (newNodes[cx] and (255L shl fromIndex).inv()) or
                                        ((movedSpread and 0x7f).toLong() shl fromIndex)
                                newNodes[cx] = control
                                // Writes the same word to the mirror index: with capacity 15, slot
                                // 2 gives ((2 - 7) and 15) + 7 = 18, which is word 2, the last;
                                // slot 10 gives word 1, its own word.
                                newNodes[(((bucketIndex - 7) and newCapacity) + (newCapacity and 7)) shr 3] = control
                                newData[bucketIndex] = movedKey
                                newMeta[bucketIndex] = oldMeta[n]
                            }
                        }
                    }
                    // The slot is searched again because the control bytes, and possibly the
                    // capacity, have changed.
                    keyIndex = findFirstAvailableSlot(hash1)
                }
                this.nodeCount++
                val balanceFactorElse = this.balanceFactor
                val nodesElse = this.nodes
                val nodesElsePlusShift = keyIndex shr 3
                val keyIndexElse = nodesElse[nodesElsePlusShift]
                val keyIndexElseShift = (keyIndex and 7) shl 3
                // The budget drops only when the claimed byte was empty, not when a deleted slot
                // is reused.
                this.balanceFactor = balanceFactorElse - if (((keyIndexElse shr keyIndexElseShift) and 0xffL) == 128L) 1 else 0
                val finalCapacity = this.capacity
                val newKeyElse = (keyIndexElse and (255L shl keyIndexElseShift).inv()) or (tag shl keyIndexElseShift)
                nodesElse[nodesElsePlusShift] = newKeyElse
                // Mirror the control byte into the cloned group at the end of the array
                nodesElse[(((keyIndex - 7) and finalCapacity) + (finalCapacity and 7)) shr 3] = newKeyElse
                // Inverting makes a new slot's result negative, so slot 5 returns -6, and put
                // inverts it back.
                return keyIndex.inv()
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    fun setBackingMemory(capacity: Int) {
        // Any positive request is normalized and raised to at least 7, while zero or less gives
        // capacity 0.
        val newCapacity = if (capacity > 0) Math.max(7, TableSizes.normalizeCapacity(capacity)) else 0
        this.capacity = newCapacity
        val nodes: LongArray
        if (newCapacity == 0) {
            nodes = TableSizes.EMPTY_GROUP
        } else {
            // Allocates one word per eight control bytes plus room for the end byte and the
            // trailing copy: capacity 7 gives 2 words, and capacity 15 gives 3.
            val groupCount = ((newCapacity + 15) and 7.inv()) shr 3
            nodes = LongArray(groupCount)
            Arrays.fill(nodes, 0, groupCount, -9187201950435737472L)
        }
        this.nodes = nodes
        val index = newCapacity shr 3
        val place = 255L shl ((newCapacity and 7) shl 3)
        // The byte at index capacity is set to 255 as the end marker, the same as in clear.
        nodes[index] = nodes[index] and place.inv() or place
        // nodeCount is not reset here, so during growth the budget already counts the entries
        // about to be reinserted.
        this.balanceFactor = TableSizes.loadedCapacity(this.capacity) - this.nodeCount
        // Keys and values start in fresh arrays, so any caller moving entries must keep the old
        // arrays to copy from.
        this.data = arrayOfNulls(newCapacity)
        this.meta = IntArray(newCapacity)
    }

    fun removeValueAt(key: Int) {
        // Marks the slot deleted instead of empty so probe chains through it keep working;
        // nodeCount falls, but balanceFactor is not raised and the int value stays in meta.
        nodeCount--
        val nodes = this.nodes
        val capacity = this.capacity
        val index = key shr 3
        val shift = (key and 7) shl 3
        val control = (nodes[index] and (255L shl shift).inv()) or (254L shl shift)
        nodes[index] = control
        // Mirrors the changed word the same way findInsertIndex does.
        nodes[(((key - 7) and capacity) + (capacity and 7)) shr 3] = control
        data[key] = null
    }

    fun put(value: Int, key: Any?) {
        // Overwrites the value for an existing key or fills a newly claimed slot, and a negative
        // index marks the newly claimed case.
        var index = findInsertIndex(key)
        if (index < 0) {
            index = index.inv()
        }
        data[index] = key
        meta[index] = value
    }
}
