/*
 * Adapts a wa6 set to Kotlin's MutableSet. Single-element add and remove, clear and retainAll call
 * through to mutableSet, while addAll and removeAll work on its arrays directly. addAll relinks
 * each element's slot at the tail of a doubly linked order packed into longs. removeAll repeats a
 * grouped hash probe and calls h on any slot it finds. Reads, equality, hashing and text go
 * through set, which is the same object.
 */
package unnamed

class ScatterSetWrapper<E>(
    // push mutations
    val mutableSet: wa6<E>
) : MutableSet<E> {
    // the same set, used for reads
    val set: androidx.collection.d<E> = mutableSet

    override fun contains(element: E): Boolean = set.a(element)

    override fun iterator(): MutableIterator<E> = androidx.collection.b(this)

    override val size: Int
        get() = set.g

    /**
     * The element is written to the slot from d(element) either way; returns true only when g
     * differs from its value before the loop.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        val target = mutableSet
        val oldSize = target.g
        for (element in elements) {
            val size = target.g
            val index = target.d(element)
            target.b[index] = element
            // append the slot to the insertion-order links
            val nodes = target.c
            val tail = target.d
            if (target.g == size) {
                // Already present: it is moved to the tail, so it is first unlinked from its place
                if (index == tail) continue
                // Each long packs two 31-bit slot numbers: the low bits hold the back link and
                // bits 31 to 61 the forward link, with Int.MAX_VALUE meaning none. For example,
                // back 5 and forward 9 are stored as 5 or (9 shl 31).
                val back = (nodes[index] and 0x7fffffffL).toInt()
                val forward = ((nodes[index] shr 31) and 0x7fffffffL).toInt()
                // The forward neighbour's back link now skips this slot.
                nodes[forward] = (nodes[forward] and 0x7fffffffL.inv()) or (back.toLong() and 0x7fffffffL)
                if (back != Int.MAX_VALUE) {
                    nodes[back] = (nodes[back] and 0xc00000007fffffffUL.toLong()) or
                        ((forward.toLong() and 0x7fffffffL) shl 31)
                } else {
                    // No back link means this slot was the head, so the head moves to the forward
                    // slot.
                    target.e = forward
                }
            }
            // The slot's back link is the old tail and its forward link is all ones, the none
            // marker.
            nodes[index] = (tail.toLong() and 0x7fffffffL) or 0x3fffffff80000000L
            if (tail != Int.MAX_VALUE) {
                // The mask keeps the old tail's top two bits and back link and puts this slot in
                // as its forward link.
                nodes[tail] = ((index.toLong() and 0x7fffffffL) shl 31) or
                    (nodes[tail] and 0xc00000007fffffffUL.toLong())
            }
            target.d = index
            // On an empty order the new slot becomes head as well as tail.
            if (target.e == Int.MAX_VALUE) {
                target.e = index
            }
        }
        return oldSize != target.g
    }

    override fun clear() {
        mutableSet.c()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ScatterSetWrapper can be equal, never a subclass or a different Set with
        // the same elements.
        if (other?.javaClass != ScatterSetWrapper::class.java) return false
        other as ScatterSetWrapper<*>
        return set == other.set
    }

    override fun hashCode(): Int {
        return set.hashCode()
    }

    override fun toString(): String {
        return set.toString()
    }

    override fun isEmpty(): Boolean = set.g == 0

    override fun add(element: E): Boolean = mutableSet.b(element)

    override fun remove(element: E): Boolean = mutableSet.g(element)

    override fun removeAll(elements: Collection<E>): Boolean {
        val target = mutableSet
        val oldSize = target.g
        for (element in elements) {
            var probeOffset = 0
            // The mixed hash splits in two: the low 7 bits are a tag compared against metadata
            // bytes, and the rest, masked by f, picks the first probe position.
            val hashCode = (element?.hashCode() ?: 0) * -862048943
            val hash = hashCode xor (hashCode shl 16)
            val hashTag = hash and 0x7f
            val mask = target.f
            var probeIndex = (hash ushr 7) and mask
            var index = -1
            // probe the metadata groups for a slot holding the element
            probing@ while (true) {
                val metadata = target.a
                val slot = probeIndex shr 3
                // Eight metadata bytes starting at probeIndex may straddle two longs; for
                // probeIndex 13 they are metadata[1] ushr 40 joined with metadata[2] shl 24. When
                // bitOffset is 0 the mask is zero, because a JVM shift by 64 would act as a shift
                // by 0.
                val bitOffset = (probeIndex and 7) shl 3
                val group = ((metadata[slot + 1] shl (64 - bitOffset)) and ((-bitOffset.toLong()) shr 63)) or
                    (metadata[slot] ushr bitOffset)
                // The tag is copied into every byte, so a matching byte becomes zero and the next
                // line sets its high bit. That can also flag some non-matches, so each candidate
                // is checked with ==.
                val match = (hashTag.toLong() * 72340172838076673L) xor group
                var candidates = match.inv() and (match - 72340172838076673L) and 0x8080808080808080UL.toLong()
                while (candidates != 0L) {
                    // The lowest flagged bit divided by 8 gives the byte within the group, and so
                    // the slot.
                    val candidate = ((candidates.countTrailingZeroBits() shr 3) + probeIndex) and mask
                    if (target.b[candidate] == element) {
                        index = candidate
                        break@probing
                    }
                    candidates = candidates and (candidates - 1L)
                }
                // an empty slot in the group ends the search
                if ((group and (group.inv() shl 6) and 0x8080808080808080UL.toLong()) != 0L) {
                    break
                }
                // Steps grow by 8 each round, so the probe visits the start plus 8, 24, 48 and so
                // on.
                probeOffset += 8
                probeIndex = (probeIndex + probeOffset) and mask
            }
            // index stays -1 for absent elements, which are skipped.
            if (index >= 0) {
                target.h(index)
            }
        }
        return oldSize != target.g
    }

    override fun retainAll(elements: Collection<E>): Boolean = mutableSet.i(elements)

    /**
     * An empty collection gives true; the loop stops at the first missing element.
     */
    override fun containsAll(elements: Collection<E>): Boolean {
        for (element in elements) {
            if (!set.a(element)) {
                return false
            }
        }
        return true
    }
}
