/*
 * Acts as a standalone mutable map entry that keeps its own value. setValue swaps in the new value
 * and returns the previous one.
 */
package unnamed

class MutableMapEntry2(
  override val key: Any?,
  value: Any?,
) : MutableMap.MutableEntry<Any?, Any?> {
  private var currentValue: Any? = value

  override val value: Any?
    get() = currentValue

  override fun setValue(newValue: Any?): Any? {
    val old = currentValue
    currentValue = newValue
    return old
  }
  /**
   * Only another MutableMapEntry2 can compare equal, and both key and current value must match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MutableMapEntry2) return false

    if (key != other.key) return false
    if (value != other.value) return false

    return true
  }
  override fun hashCode(): Int {
    var result = key?.hashCode() ?: 0
    // The hash follows the current value, so it changes after setValue.
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }
  override fun toString(): String = "MutableEntry(key=$key, value=$value)"
}
