/*
 * Stores keys and values interleaved in one array, with the key at even slot i and its value at i
 * + 1, and compares two such maps entry by entry using a caller-supplied value test.
 */
package unnamed

class ArrayMap {
  var slots: Array<Any?> = arrayOf()
    private set

  fun entriesMatch(other: ArrayMap, areValuesEquivalent: (Any?, Any?) -> Boolean): Boolean {
    if (this === other) return true
    val a = slots
    val b = other.slots
    // Equal slot counts are required; each key of other is then looked up here.
    if (a.size != b.size) return false
    return (0 until a.size step 2).all { i ->
      val key = b[i]
      val otherValue = other.valueAt(i)
      // Slot index of the same key in this map, or -1 when it is absent.
      val mine = slots
      var myIndex = -1
      // This is a linear scan over even slots, so the whole comparison is quadratic in entries,
      // and the first equal key wins.
      for (j in 0 until mine.size step 2) {
        if (key == mine[j]) {
          myIndex = j
          break
        }
      }
      if (myIndex == -1) false else areValuesEquivalent(valueAt(myIndex), otherValue)
    }
  }

  fun valueAt(index: Int): Any? {
    return slots[index + 1]
  }

  companion object {
    @JvmField
    val EMPTY: ArrayMap = ArrayMap()
  }
}
