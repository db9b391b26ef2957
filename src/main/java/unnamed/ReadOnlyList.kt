/*
 * A base for read-only lists where subclasses supply only get. Equality, hashing and searches walk
 * iterators built from this list, and sublists and list iterators come from index-based helper
 * types. Equality and hashing follow element order and accept any List.
 */
package unnamed

abstract class ReadOnlyList<E> : ReadOnlyCollection<E>(0), List<E> {

  /**
   * Sizes are compared first so the other iterator cannot run out, and the loop stops at the first
   * mismatch.
   */
  final override fun equals(other: Any?): Boolean = when {
    other === this -> true
    other !is List<*> -> false
    size != other.size -> false
    else -> {
      val otherIterator = other.iterator()
      with(iterator()) {
        forEach { if (it != otherIterator.next()) return false }
      }
      true
    }
  }

  /**
   * Example: for elements a and b this gives (31 + h(a)) * 31 + h(b), and a null element counts as
   * 0.
   */
  final override fun hashCode(): Int = with(iterator()) { fold(1) { hashCode, element -> hashCode * 31 + (element?.hashCode() ?: 0) } }
  override fun indexOf(element: E): Int {
    with(iterator()) {
      forEachIndexed { index, value -> if (value == element) return index }
    }
    return -1
  }

  override fun iterator(): Iterator<E> = OptionIterator(this)
  override fun lastIndexOf(element: E): Int = with(listIterator(size)) {
    while (hasPrevious()) {
      // previous() moves the cursor back, so nextIndex() is the index of the element it just
      // returned.
      if (previous() == element) return nextIndex()
    }
    -1
  }
  override fun listIterator(): ListIterator<E> = ElementIterator(this, 0)
  override fun subList(fromIndex: Int, toIndex: Int): List<E> = AllowedLocalizationsSubList(this, fromIndex, toIndex)
  override fun listIterator(index: Int): ListIterator<E> = ElementIterator(this, index)
  abstract override fun get(index: Int): E
}
