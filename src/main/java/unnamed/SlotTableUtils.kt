/*
 * Provides helpers over slot table data. They walk group trees by stored sizes, binary-search and
 * range-remove key-sorted SlotKeyEntry lists, search nested JoinedKey pairs, and check a slot's
 * expected value.
 */
package unnamed

object SlotTableUtils {
    @JvmField
    val DEFAULT_VALUE: ByteCarrier = ByteCarrier(19)

    // Each group occupies 5 ints in the groups array; slot 3 holds the group's size.
    fun collectLeaves(lr: SlotReader, list: ArrayList<Any?>, i: Int) {
        // When isGroup is true, the object at i is collected as a leaf and its children are not
        // walked.
        if (lr.isGroup(i)) {
            list.add(lr.getObject(i))
            return
        }
        val b = lr.groups
        // i1 is one past the group's last index, and children are visited by jumping each child's
        // size. For example, a group at 2 with size 6 visits 3, then 3 plus the size of 3, while
        // the index stays below 8.
        val i1 = b[i * 5 + 3] + i
        var i2 = i + 1
        while (i2 < i1) {
            collectLeaves(lr, list, i2)
            i2 += b[i2 * 5 + 3]
        }
    }

    // Binary search by key; returns -(insertionPoint + 1) when the key is absent.
    public fun findIndexByKey(i: Int, list: List<SlotKeyEntry>): Int {
        var i1 = list.size - 1
        var i2 = 0
        while (i2 <= i1) {
            // ushr keeps the midpoint non-negative even if the sum overflows Int.
            val i3 = (i2 + i1) ushr 1
            val compare = list[i3].key.compareTo(i)
            if (compare < 0) {
                i2 = i3 + 1
            } else if (compare <= 0) {
                return i3
            } else {
                i1 = i3 - 1
            }
        }
        return -(i2 + 1)
    }

    fun findPathContaining(o: Any?, o1: Any?, o2: Any?): Any? {
        val lk = o as? JoinedKey
        if (lk != null) {
            val b = lk.right
            val a = lk.left
            if (a == o1 && b == o2) {
                return o
            }
            // The left side is searched first, and the right side only when the left finds
            // nothing.
            val o3 = findPathContaining(a, o1, o2)
            if (o3 == null) {
                return findPathContaining(b, o1, o2)
            }
            return o3
        }
        return null
    }

    fun checkSlot(qr: SlotWriter, i: Int, o: Any?) {
        val g = qr.dataIndex(i)
        val c = qr.slots
        val o1 = c[g]
        // The slot is cleared before the comparison, so it is emptied even on a mismatch.
        c[g] = ComposerEmptyMarker
        if (o === o1) {
            return
        }
        SlotTableGuard.reportError("Slot table is out of sync (expected $o, got $o1)")
    }

    fun removeRange(i: Int, i1: Int, list: MutableList<SlotKeyEntry>) {
        var res = findIndexByKey(i, list)
        if (res < 0) {
            // An absent key becomes its insertion point, so removal starts at the first key >= i
            // and stops at the first key >= i1. For example, keys 1, 4, 7 with range 3 to 7 remove
            // only 4.
            res = -(res + 1)
        }
        while (res < list.size && list[res].key < i1) {
            list.removeAt(res)
        }
    }
}
