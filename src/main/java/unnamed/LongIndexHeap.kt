package unnamed

/**
 * Min-heap of long keys. [insert] returns a slot handle that keeps pointing at the
 * inserted key while the heap reorders ([slotToHeap] maps slots to heap positions,
 * [heapToSlot] the other way).
 */
public class LongIndexHeap {
    public var size: Int = 0
    public lateinit var keys: LongArray
    public lateinit var heapToSlot: IntArray
    public lateinit var slotToHeap: IntArray
    public var freeSlot: Int = 0

    /**
     * Appends the key at the end of the heap, sifts it up and returns its slot handle; the slot
     * stays valid while other keys move.
     */
    public fun insert(key: Long): Int {
        val oldSize = size
        val newSize = oldSize + 1
        val oldKeys = keys
        if (newSize > oldKeys.size) {
            val newCap = oldKeys.size * 2
            val newKeys = LongArray(newCap)
            val newHeapToSlot = IntArray(newCap)
            oldKeys.copyInto(
                newKeys,
                0,
                0,
                oldKeys.size
            )

            // heapToSlot is indexed by heap position like keys, so the two always grow together.
            heapToSlot.copyInto(newHeapToSlot,0)

            keys = newKeys
            heapToSlot = newHeapToSlot
        }
        size += 1
        var oldSlotToHeap = slotToHeap
        if (freeSlot >= oldSlotToHeap.size) {
            val capacity = oldSlotToHeap.size * 2
            // unused slots form a free list: each one points at the next
            oldSlotToHeap = IntArray(capacity) { it + 1 }
            slotToHeap.copyInto(oldSlotToHeap, 0)
            slotToHeap = oldSlotToHeap
        }
        val slot = freeSlot
        // A free slot's entry holds the next free slot, so this pops the free-list head.
        freeSlot = slotToHeap[slot]
        keys[oldSize] = key
        heapToSlot[oldSize] = slot
        slotToHeap[slot] = oldSize
        var idx = oldSize
        while (idx > 0) {
            // Parent of idx is (idx - 1) / 2; for example, idx 5 and idx 6 both give 2.
            val par = ((idx + 1) shr 1) - 1
            // Stopping on equal keys leaves the new key below earlier equal ones.
            if (keys[par] <= key) break
            swap(par, idx)
            idx = par
        }
        return slot
    }

    /**
     * Swaps two heap positions and rewrites both slotToHeap entries so handles follow their keys.
     */
    public fun swap(i: Int, j: Int) {
        val k = keys
        val h = heapToSlot
        val s = slotToHeap
        val tKey = k[i]
        k[i] = k[j]
        k[j] = tKey
        val tSlot = h[i]
        h[i] = h[j]
        h[j] = tSlot
        s[h[i]] = i
        s[h[j]] = j
    }

}
