/*
 * A hash set with open addressing over groups of eight one-byte control tags packed into longs,
 * plus a doubly linked list threaded through a parallel long array, running from the most recently
 * added element (head) to the oldest (tail). A control byte is EMPTY (0x80), DELETED (0xFE) or a
 * 7-bit hash tag for a FULL slot, with a 0xFF sentinel at byte f and a copy of the first bytes
 * after it, so an 8-byte group read can run past the end. findIndex and remove test a tag against
 * a whole group at once and stop at the first group holding an EMPTY byte. Links store slot
 * indices, so rehashing and growing remap the links, the head and the tail.
 */
package unnamed

import java.util.Arrays
import kotlin.math.max

/**
 * Only the top bit of each byte: a word of these is eight EMPTY slots, and ANDing with it keeps
 * one flag per slot in the bit tricks below.
 */
private val HIGH_BITS = 0x8080808080808080uL.toLong()
private val ONES = 72340172838076673uL.toLong()
/**
 * Bits 62 and 63 of a link word, outside the prev and next fields.
 */
private val TOP_TWO_BITS = 0xc000000000000000uL.toLong()
/**
 * Keeps a link's top two bits and its next field (bits 0 to 30) while clearing prev, so a new prev
 * can be ORed in.
 */
private val TAG_BITS = 0xc00000007fffffffuL.toLong()
/**
 * Clears bit 0 of every byte; after the FULL/DELETED conversion in the in-place rehash this turns
 * 0xFF into 0xFE and leaves 0x80 as it is.
 */
private val LOW_BYTE_CLEAR = 0xfefefefefefefefeuL.toLong()
/**
 * The top byte of a word, used to write the 0xFF sentinel back after the in-place conversion.
 */
private val TOP_BYTE = 0xff00000000000000uL.toLong()
/**
 * Upper 32 bits of a remap entry, set to all ones when a move leaves a slot with no element.
 */
private val HIGH_WORD = 0xffffffff00000000uL.toLong()

// A node with neither a previous nor a next element
private const val NEW_LINK = 0x3fffffffffffffffL

// Marks a slot whose new index is not known yet while rehashing in place
private const val UNMAPPED = 0x7fffffff7fffffffL

/**
 * Link layout: next slot index in bits 0 to 30 and previous slot index in bits 31 to 61, with
 * Int.MAX_VALUE (all 31 bits set) meaning no neighbour.
 */
private const val PREV_SHIFT = 31
/**
 * Masks one 31-bit index field of a link.
 */
private const val COUNT_MASK = 0x7fffffffL

/**
 * Elements are compared with ==, so equals decides membership, and null is stored like any other
 * element, with hash 0.
 */
class ScatterSet(initialCapacity: Int) : androidx.collection.d() {

    /** The number of times we can add elements before having to rehash */
    @JvmField
    var growthLeft = 0

    init {
        // Start from shared empty arrays and no head or tail (Int.MAX_VALUE) until allocateTable
        // installs real storage.
        a = ScatterUtils.EMPTY_METADATA

        b = UiUtils.EMPTY_OBJECT_ARRAY

        c = AsyncResultBase.EMPTY_LONG_ARRAY

        d = Int.MAX_VALUE
        e = Int.MAX_VALUE

        if (initialCapacity < 0) {
            ArgumentChecks.checkPositive("Capacity must be a positive value.")
        }

        allocateTable(ScatterUtils.normalizeCapacity(initialCapacity))
    }

    /**
     * Adds the specified element to this set. This method returns true if
     * the element was not present in this set.
     *
     * @param element The element to add to the set.
     *
     * @return True if the set did not already contain the specified element.
     */
    fun add(element: Any?): Boolean {
        // findIndex raises the size only when it claims a new slot, so comparing the size before
        // and after shows whether element was already present.
        val oldSize = g
        val slot = findIndex(element)

        // The stored instance is replaced even when an equal one was already there.
        b[slot] = element

        val links = c
        val head = d
        if (g == oldSize) {
            // Already present: it is moved to the head, so it is first unlinked from its place
            if (slot == head) return false
            // Because slot is not the head it has a previous node, so links[prev] is a real slot;
            // prev's next is pointed past this node.
            val link = links[slot]
            val prev = ((link shr PREV_SHIFT) and COUNT_MASK).toInt()
            val next = (link and COUNT_MASK).toInt()
            links[prev] = (links[prev] and 0x7fffffffL.inv()) or (next.toLong() and COUNT_MASK)
            if (next != Int.MAX_VALUE) {
                links[next] = (links[next] and TAG_BITS) or ((prev.toLong() and COUNT_MASK) shl PREV_SHIFT)
            } else {
                e = prev
            }
        }
        // Add the new element at the head of the list, linking both ways
        links[slot] = (head.toLong() and COUNT_MASK) or 0x3fffffff80000000L

        // The old head, if there is one, now points back to slot; TAG_BITS keeps its next field.
        if (head != Int.MAX_VALUE) {
            links[head] =
                ((slot.toLong() and COUNT_MASK) shl PREV_SHIFT) or (links[head] and TAG_BITS)
        }

        d = slot

        // The first element added to an empty list is both head and tail; later adds leave the
        // tail on the oldest element.
        if (e == Int.MAX_VALUE) {
            e = slot
        }

        // True only when a new slot was claimed; a re-added element is moved to the head but still
        // returns false.
        return g != oldSize
    }

    /**
     * Removes all elements in this set. This operation does not reset the capacity
     * of this set.
     */
    fun clear() {
        g = 0

        val metadata = a
        // The shared empty metadata is never written; otherwise every byte, clone bytes included,
        // goes back to EMPTY and byte f becomes the 0xFF sentinel again.
        if (metadata !== ScatterUtils.EMPTY_METADATA) {
            ArrayUtils.fillLongs(metadata, HIGH_BITS)
            val index = f shr 3
            val sentinel = 255L shl ((f and 7) shl 3)
            metadata[index] = (metadata[index] and sentinel.inv()) or sentinel
        }
        // Elements are dropped and every link reset to no neighbours, matching the cleared head
        // and tail.
        ArrayUtils.fillRange(0, f, null, b)
        ArrayUtils.fillLongs(c, NEW_LINK)
        d = Int.MAX_VALUE
        e = Int.MAX_VALUE

        // Capacity is kept, so growth is recomputed from f with the size now 0.
        growthLeft = ScatterUtils.capacityToGrowth(f) - g
    }

    /**
     * Returns the slot that holds [payload]. If it is absent, a free slot is claimed for it
     * and returned, after rehashing or growing the table when no room is left.
     */
    fun findIndex(payload: Any?): Int {
        // The multiply and shift-XOR spread the hash; the bits above the low 7 pick the first
        // probe position and the low 7 bits are the tag kept in the control byte.
        val hash = (payload?.hashCode() ?: 0) * -862048943
        val mixed = hash xor (hash shl 16)
        val h1 = mixed ushr 7
        val h2 = mixed and 0x7f

        val mask = f
        var offset = h1 and mask
        var probeStep = 0

        while (true) {
            val words = a
            val word = offset shr 3
            // For offset 13, word is 1 and shift 40, so the group joins bytes 5 to 7 of word 1
            // with bytes 0 to 4 of word 2; when shift is 0 the (-shift shr 63) mask is 0 and
            // discards words[word + 1] shl 64, which the JVM treats as a shift by 0.
            val shift = (offset and 7) shl 3
            // The 8 metadata bytes starting at offset
            val group = ((words[word + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or (words[word] ushr shift)
            val tag = h2.toLong()
            // XOR turns each byte equal to the tag into 0; the subtract-and-mask step then flags
            // zero bytes, and can also flag the byte just above one, so every hit is still checked
            // with ==.
            val candidates = group xor (tag * ONES)
            var m = (candidates - ONES) and candidates.inv() and HIGH_BITS
            while (m != 0L) {
                // countTrailingZeroBits() / 8 is the byte lane; adding offset and masking turns it
                // into a slot, and m and (m - 1) clears that lane for the next candidate.
                val index = ((m.countTrailingZeroBits() shr 3) + offset) and mask
                if (b[index] == payload) return index
                m = m and (m - 1L)
            }

            // A byte is flagged only with bit 7 set and bit 1 clear, true for EMPTY but not for
            // DELETED, the sentinel or a FULL tag; inserts stop at the first free slot on the same
            // probe path, so reaching EMPTY means the element is absent.
            if ((group and (group.inv() shl 6) and HIGH_BITS) != 0L) {
                var insertionSlot = findInsertSlot(h1)
                // Out of room, and the free slot is not a reusable deleted one
                if (growthLeft == 0 && ((a[insertionSlot shr 3] shr ((insertionSlot and 7) shl 3)) and 0xFFL) != 254L) {
                    val capacity = f
                    // Rehash in place when there are more than 8 slots and size * 32 <= capacity *
                    // 25; for capacity 15 that allows up to 11 elements (352 <= 375), while 12
                    // (384) makes the table grow.
                    if (capacity > 8 && java.lang.Long.compareUnsigned(g.toLong() * 32L, capacity.toLong() * 25L) <= 0) {
                        // Rehash in place to clear deleted slots
                        val metadata = a
                        if (metadata != null) {
                            val oldCapacity = f
                            val oldElements = b
                            val oldLinks = c
                            // Used here as a remap table, not as control bytes: the low 32 bits of
                            // entry k give the slot where the element that started in k ends up,
                            // the high 32 bits give the starting slot of the element now in k, and
                            // UNMAPPED means neither is known yet.
                            val newMetadata = LongArray(oldCapacity)
                            Arrays.fill(newMetadata, 0, oldCapacity, UNMAPPED)
                            // Turn FULL slots into DELETED and DELETED slots into EMPTY
                            val limit = (oldCapacity + 7) shr 3
                            var i = 0
                            while (i < limit) {
                                val g2 = metadata[i] and HIGH_BITS
                                // Per byte, a FULL tag gives 0xFF + 0 = 0xFF and a special byte
                                // gives 0x7F + 1 = 0x80 with no carry; the mask then leaves 0xFE
                                // for old FULL slots and 0x80 for the rest, sentinel included.
                                metadata[i] = (g2.inv() + (g2 ushr 7)) and LOW_BYTE_CLEAR
                                ++i
                            }
                            val length = metadata.size
                            // Put 0xFF back into the top byte of the next-to-last word, where the
                            // sentinel sits, and copy word 0 into the last word so wrapped group
                            // reads match.
                            metadata[length - 2] = (metadata[length - 2] and 0xffffffffffffffL) or TOP_BYTE
                            metadata[length - 1] = metadata[0]

                            var i2 = 0
                            while (i2 != oldCapacity) {
                                val wordIndex = i2 shr 3
                                val wordShift = (i2 and 7) shl 3
                                val entryState = (metadata[wordIndex] shr wordShift) and 0xFFL
                                // Only bytes now DELETED, which held live elements before the
                                // conversion, still need placing.
                                if (entryState == 128L || entryState != 254L) {
                                    i2++
                                    continue
                                }
                                val element = oldElements[i2]
                                // Hashed exactly as in findIndex, so h12 and h23 are this
                                // element's probe start and tag.
                                val hash2 = (element?.hashCode() ?: 0) * -862048943
                                val mixed2 = hash2 xor (hash2 shl 16)
                                val h12 = mixed2 ushr 7
                                val h23 = (mixed2 and 0x7f).toLong()

                                // findInsertSlot accepts only EMPTY or DELETED bytes, so the
                                // target is either free or holds an element not yet placed.
                                val targetSlot: Int = findInsertSlot(h12)
                                val probeStart = h12 and oldCapacity
                                // When both slots lie in the same eight-slot group counted from
                                // the probe start, one group read reaches either, so the element
                                // stays and only its tag is written back.
                                if (((targetSlot - probeStart) and oldCapacity) / 8 == ((i2 - probeStart) and oldCapacity) / 8) {
                                    // Already in the right group: keep it where it is
                                    metadata[wordIndex] = (metadata[wordIndex] and (255L shl wordShift).inv()) or (h23 shl wordShift)
                                    // Record the slot as mapping to itself unless an earlier swap
                                    // already filled the entry.
                                    if (newMetadata[i2] == UNMAPPED) {
                                        val slotIndex = i2.toLong()
                                        newMetadata[i2] = slotIndex or (slotIndex shl 32)
                                    }
                                    // Refresh the clone word after each metadata change so later
                                    // group reads near the end see current bytes.
                                    metadata[metadata.size - 1] = metadata[0]
                                    i2++
                                    continue
                                }
                                val targetWord = targetSlot shr 3
                                val targetMeta = metadata[targetWord]
                                val targetShift = (targetSlot and 7) shl 3
                                if (((targetMeta shr targetShift) and 0xFFL) == 128L) {
                                    // Move into the empty target slot
                                    metadata[targetWord] = (targetMeta and (255L shl targetShift).inv()) or (h23 shl targetShift)
                                    metadata[wordIndex] = (metadata[wordIndex] and (255L shl wordShift).inv()) or (128L shl wordShift)
                                    oldElements[targetSlot] = oldElements[i2]
                                    oldElements[i2] = null

                                    // The link word moves with the element; its prev and next
                                    // still name old slots until the remap pass below.
                                    oldLinks[targetSlot] = oldLinks[i2]
                                    oldLinks[i2] = NEW_LINK

                                    // If the element here came from another slot, that origin now
                                    // maps to targetSlot and slot i2 is marked as holding nothing;
                                    // otherwise slot i2's own element maps to targetSlot.
                                    val oldPrev = ((newMetadata[i2] shr 32) and 0xffffffffL).toInt()
                                    if (oldPrev != Int.MAX_VALUE) {
                                        newMetadata[oldPrev] = targetSlot.toLong() or (newMetadata[oldPrev] and 0xffffffffL.inv())
                                        newMetadata[i2] = (newMetadata[i2] and 0xffffffffL) or HIGH_WORD
                                    } else {
                                        newMetadata[i2] = 0x7fffffff00000000L or targetSlot.toLong()
                                    }
                                    newMetadata[targetSlot] = (i2.toLong() shl 32) or 0x7fffffffL
                                } else {
                                    // Swap with the element in the target slot
                                    metadata[targetWord] = (h23 shl targetShift) or (targetMeta and (255L shl targetShift).inv())
                                    val tempElem = oldElements[targetSlot]
                                    oldElements[targetSlot] = oldElements[i2]
                                    oldElements[i2] = tempElem

                                    val tempLink = oldLinks[targetSlot]
                                    oldLinks[targetSlot] = oldLinks[i2]
                                    oldLinks[i2] = tempLink

                                    // The element from i2's origin (oldPrev, or i2 itself) now
                                    // maps to targetSlot, slot i2 records targetSlot as the origin
                                    // of its new occupant, and targetSlot records its own origin
                                    // plus i2 as where its old element went.
                                    var oldPrev = ((newMetadata[i2] shr 32) and 0xffffffffL).toInt()
                                    if (oldPrev != Int.MAX_VALUE) {
                                        val target = targetSlot.toLong()
                                        newMetadata[oldPrev] = (newMetadata[oldPrev] and 0xffffffffL.inv()) or target
                                        newMetadata[i2] = (newMetadata[i2] and 0xffffffffL) or (target shl 32)
                                    } else {
                                        val target = targetSlot.toLong()
                                        newMetadata[i2] = target or (target shl 32)
                                        oldPrev = i2
                                    }
                                    newMetadata[targetSlot] = (oldPrev.toLong() shl 32) or i2.toLong()

                                    // Re-examine the element that was just swapped into slot i2
                                    i2--
                                }
                                metadata[metadata.size - 1] = metadata[0]
                                i2++
                            }

                            // The deleted markers are gone, so growth is recomputed from the
                            // unchanged capacity and size.
                            growthLeft = ScatterUtils.capacityToGrowth(f) - g

                            // Point the links at the new slots
                            val links = c
                            val capacity1 = links.size
                            // Each prev and next is translated through the low half of its remap
                            // entry; an Int.MAX_VALUE neighbour stays none.
                            for (i3 in 0 until capacity1) {
                                val link = links[i3]
                                val prev = ((link shr PREV_SHIFT) and COUNT_MASK).toInt()
                                val next = (link and COUNT_MASK).toInt()
                                val newPrev = if (prev == Int.MAX_VALUE) Int.MAX_VALUE else (newMetadata[prev] and 0xffffffffL).toInt()
                                val newNext = if (next == Int.MAX_VALUE) Int.MAX_VALUE else (newMetadata[next] and 0xffffffffL).toInt()
                                links[i3] = (((link and TOP_TWO_BITS) or newPrev.toLong()) shl PREV_SHIFT) or newNext.toLong()
                            }

                            // Head and tail are slot numbers too and are remapped the same way.
                            val h0 = d
                            if (h0 != Int.MAX_VALUE) {
                                d = (newMetadata[h0] and 0xffffffffL).toInt()
                            }

                            val t = e
                            if (t != Int.MAX_VALUE) {
                                e = (newMetadata[t] and 0xffffffffL).toInt()
                            }
                        }
                    } else {
                        // Grow the table and reinsert every element
                        val newCapacity = ScatterUtils.nextCapacity(f)
                        val oldMetadata = a
                        val oldElements = b
                        val oldLinks = c
                        val oldCapacity = f
                        // indices[i] will hold the new slot of the element in old slot i; only
                        // FULL slots get an entry.
                        val indices = IntArray(oldCapacity)
                        // This installs new arrays and a larger f, with growthLeft computed from
                        // the unchanged size; the old arrays stay in locals for copying.
                        allocateTable(newCapacity)

                        val newMetadata = a
                        val newElements = b
                        val newLinks = c
                        val newMask = f
                        var i = 0
                        while (i < oldCapacity) {
                            val state = (oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL
                            // A byte below 0x80 is a FULL tag; EMPTY, DELETED and the sentinel are
                            // 0x80 or above, so deleted markers are dropped here.
                            if (state < 0x80L) {
                                val element = oldElements[i]
                                val hash2 = (element?.hashCode() ?: 0) * -862048943
                                val mixed2 = hash2 xor (hash2 shl 16)

                                // The new table has no DELETED bytes and no equal elements twice,
                                // so the first free slot is taken without comparing.
                                val newIndex: Int = findInsertSlot(mixed2 ushr 7)

                                val index2 = newIndex shr 3
                                val shift2 = (newIndex and 7) shl 3
                                val value = (newMetadata[index2] and (255L shl shift2).inv()) or ((mixed2 and 0x7f).toLong() shl shift2)
                                newMetadata[index2] = value
                                // Slots 0 to 6 also have their word copied into the clone region
                                // past the sentinel, while other slots land on their own word:
                                // with f = 15, slot 3 gives ((3 - 7) and 15) + 7 = 19, word 2, and
                                // slot 10 gives 3 + 7 = 10, word 1.
                                newMetadata[(((newIndex - 7) and newMask) + (newMask and 7)) shr 3] = value

                                newElements[newIndex] = element
                                // Links are copied unchanged and still name old slots until they
                                // are remapped through indices.
                                newLinks[newIndex] = oldLinks[i]

                                indices[i] = newIndex
                            }
                            i++
                        }

                        // Point the links at the new slots
                        val links = c
                        val capacity2 = links.size
                        var i2 = 0
                        while (i2 < capacity2) {
                            val link = links[i2]
                            val prev = ((link shr PREV_SHIFT) and COUNT_MASK).toInt()
                            val next = (link and COUNT_MASK).toInt()
                            val newPrev = if (prev == Int.MAX_VALUE) Int.MAX_VALUE else indices[prev]
                            val newNext = if (next == Int.MAX_VALUE) Int.MAX_VALUE else indices[next]
                            links[i2] = (((link and TOP_TWO_BITS) or newPrev.toLong()) shl PREV_SHIFT) or newNext.toLong()
                            ++i2
                        }

                        // Head and tail move with their elements.
                        val head = d
                        if (head != Int.MAX_VALUE) d = indices[head]
                        val tail = e
                        if (tail != Int.MAX_VALUE) e = indices[tail]
                    }
                    // Probe again, because insertionSlot was found in the layout before the rehash
                    // or growth.
                    insertionSlot = findInsertSlot(h1)
                }
                // Counting before the tag write lets add see the insertion as a change in size.
                g++

                val metadata = a
                val index = insertionSlot shr 3
                val current = metadata[index]
                val slotShift = (insertionSlot and 7) shl 3
                // Only taking an empty slot uses up growth
                growthLeft -= if (((current shr slotShift) and 0xFFL) == 128L) 1 else 0
                val capacity = f
                // Write the tag into the slot's byte and, by the same index rule as the grow path,
                // into the clone word.
                val word2 = (current and (255L shl slotShift).inv()) or (tag shl slotShift)
                metadata[index] = word2
                metadata[(((insertionSlot - 7) and capacity) + (capacity and 7)) shr 3] = word2
                return insertionSlot
            }
            probeStep += 8
            // Each round jumps 8 slots further than the last (h, h + 8, h + 24, h + 48, ...),
            // wrapped by the mask.
            offset = (offset + probeStep) and mask
        }
    }

    /**
     * Finds the first empty or deleted slot. The return value is the non-aliased index.
     */
    fun findInsertSlot(h1: Int): Int {
        var probeStep = 0

        val mask = f
        var offset = h1 and mask
        while (true) {
            val metadata = a
            val word = offset shr 3
            val shift = (offset and 7) shl 3
            var group = ((metadata[word + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or (metadata[word] ushr shift)
            // Mark all bytes that are DELETED or EMPTY
            group = group.and(group.inv().shl(7)).and(HIGH_BITS)

            // Bit 7 set with bit 0 clear matches EMPTY and DELETED but not the sentinel or a FULL
            // tag; the lowest flagged lane is the first free slot in probe order.
            if (group != 0L) {
                val bitIndex = group.countTrailingZeroBits() shr 3
                return (offset + bitIndex) and mask
            }
            probeStep += 8
            offset += probeStep
            offset = offset and mask
        }
    }

    /**
     * Allocates the storage for this set.
     *
     * @param capacity The capacity to allocate in this set.
     */
    fun allocateTable(capacity: Int) {
        // f serves as both the slot count and the probe mask, and is at least 7 unless capacity is
        // 0 or less.
        f = if (capacity > 0) {
            max(7, ScatterUtils.capacityFromSize(capacity))
        } else {
            0
        }
        val metadata = if (f == 0) {
            ScatterUtils.EMPTY_METADATA
        } else {
            // Round up to the next multiple of 8 and then add an extra 8 to support
            // the cloned control bytes for the last group
            val size = ((f + 15) and -8).ushr(3)
            // For f = 7 this gives (22 and -8) / 8 = 2 words: slots 0 to 6, the sentinel at byte 7
            // and eight clone bytes.
            val metadata = LongArray(size)
            // Every slot starts out EMPTY
            Arrays.fill(metadata, HIGH_BITS)

            metadata
        }
        a = metadata

        // Byte f becomes the 0xFF sentinel, which neither tag matching nor the free-slot search
        // accepts, so probes never stop on it.
        val index = f.shr(3)
        val sentinel = 255L shl ((f and 7) shl 3)
        metadata[index] = (metadata[index] and sentinel.inv()) or sentinel

        // Uses the current size, so growing keeps the live elements counted against the new limit.
        growthLeft = ScatterUtils.capacityToGrowth(f) - g

        // Element and link arrays have one entry per slot, and every link starts with no
        // neighbours.
        b = if (f == 0) UiUtils.EMPTY_OBJECT_ARRAY else arrayOfNulls(f)
        val links = if (f == 0) {
            AsyncResultBase.EMPTY_LONG_ARRAY
        } else {
            val links = LongArray(f)
            Arrays.fill(links, NEW_LINK)
            links
        }
        c = links
    }

    /**
     * Removes [payload] from this set.
     *
     * @return True if the set contained [payload].
     */
    fun remove(payload: Any?): Boolean {
        // Same hash, tag and probe sequence as findIndex, but an absent element claims no slot.
        val hash = (payload?.hashCode() ?: 0) * -862048943
        val mixed = hash xor (hash shl 16)
        val h2 = mixed and 0x7f
        val mask = f
        var offset = (mixed ushr 7) and mask
        var probeStep = 0
        var index = -1

        probing@ while (true) {
            val metadata = a
            val word = offset shr 3
            val shift = (offset and 7) shl 3
            val group = ((metadata[word + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or (metadata[word] ushr shift)
            val candidates = (h2 * ONES) xor group
            var m = candidates.inv() and (candidates - ONES) and HIGH_BITS
            while (m != 0L) {
                val slot = ((m.countTrailingZeroBits() shr 3) + offset) and mask
                if (b[slot] == payload) {
                    index = slot
                    break@probing
                }
                m = m and (m - 1L)
            }
            // An EMPTY byte in the group ends the search with index still -1.
            if ((group and (group.inv() shl 6) and HIGH_BITS) != 0L) break
            probeStep += 8
            offset = (offset + probeStep) and mask
        }

        if (index >= 0) {
            removeAt(index)
        }

        return index >= 0
    }

    fun removeAt(index: Int) {
        // index must hold a live element; the size drops right away.
        g--

        val metadata = a
        val capacity = f
        val shift = (index and 7) shl 3
        // The byte becomes DELETED (0xFE) rather than EMPTY so lookups for other elements keep
        // probing past it; growthLeft is not given back, and the next in-place rehash clears these
        // markers.
        val word = (metadata[index shr 3] and (255L shl shift).inv()) or (254L shl shift)
        metadata[index shr 3] = word
        // Mirror the change into the clone word, as findIndex does.
        metadata[(((index - 7) and capacity) + (capacity and 7)) shr 3] = word
        b[index] = null

        val links = c
        val link = links[index]

        val prev = ((link shr PREV_SHIFT) and COUNT_MASK).toInt()
        val next = (link and COUNT_MASK).toInt()

        // The neighbours are spliced together so prev's next and next's prev skip this slot; a
        // missing end moves the head or the tail instead.
        if (prev != Int.MAX_VALUE) {
            links[prev] = links[prev] and 0x7fffffffL.inv()
            links[prev] = links[prev] or (next.toLong() and COUNT_MASK)
        } else {
            // If there's no prev then this element is head
            d = next
        }

        if (next != Int.MAX_VALUE) {
            links[next] = links[next] and TAG_BITS
            links[next] = links[next] or ((prev.toLong() and COUNT_MASK) shl PREV_SHIFT)
        } else {
            // If there's no next then this element is tail
            e = prev
        }

        // Now that we've handled (if possible) prev and next we can fix this item
        links[index] = NEW_LINK
    }

    /**
     * Removes every element of this set that is not contained in [elements].
     *
     * @return True if the set changed.
     */
    fun removeAll(elements: Collection<Any?>): Boolean {
        val elementsArray = elements
        val slots = b
        val oldSize = g

        var i = 0
        val cntrl = a
        // Index of the last word that holds real slots; the final word is the clone region, so for
        // f = 15 the array has 3 words and words 0 and 1 are scanned.
        val capacity = cntrl.size - 2
        if (capacity >= 0) {
            while (true) {
                var group = cntrl[i]
                // Skip words whose eight bytes are all EMPTY or DELETED; a word with any FULL tag
                // or the sentinel is scanned.
                if ((group.inv().shl(7) and group and HIGH_BITS) != HIGH_BITS) {
                    // The last group only holds the slots left before the end
                    val offset = 8 - ((i - capacity).inv() ushr 31)
                    // Below the last word (i - capacity).inv() is non-negative, so offset is 8; at
                    // i == capacity it is -1, shifting to 1, so offset is 7 and the sentinel in
                    // the top byte is never read.
                    for (k in 0 until offset) {
                        // A FULL byte is below 0x80; the local copy is shifted one byte per slot,
                        // so removeAt writing the array does not disturb this scan.
                        if ((group and 0xFFL) < 0x80L) {
                            val slot = (i shl 3) + k
                            val element = slots[slot]
                            // Membership uses elements.contains, so each check costs what that
                            // collection's contains costs; elements found there are kept.
                            if (element !in elementsArray) {
                                removeAt(slot)
                            }
                        }
                        group = group shr 8
                    }
                    // Only the last word is scanned over 7 lanes, so that ends the loop; if that
                    // word was skipped, the i == capacity check ends it.
                    if (offset != 8) break
                }
                if (i == capacity) break
                i++
            }
        }
        // True if at least one element was removed.
        return oldSize != g
    }
}
