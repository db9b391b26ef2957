/*
 * Implements the view as a window of absolute positions in source, from offset up to end, where
 * size is end minus offset and every view-relative index is shifted by offset. Each mutator moves
 * end by the number of elements it added or removed, so the window keeps covering the same
 * elements. The kind byte only chooses ListIndexChecks (0) or ListBoundsChecks (any other value)
 * for index checks, and is passed on as 0 or 1 to iterators and nested views; otherwise both
 * branches run the same steps.
 */
package unnamed

/**
 * Mutable view of [source] between [offset] (inclusive) and [end] (exclusive);
 * every change is written through to [source].
 */
class SubListView(
  val source: MutableList<Any?>,
  val offset: Int,
  var end: Int,
  val kind: Byte
): MutableList<Any?> {

   /**
    * For example, with offset 2 and end 5, add(1, x) inserts at source position 3 and end becomes
    * 6, keeping the old last element inside.
    */
   override fun add(index: Int, element: Any?) {
      when(kind) {
         0.toByte() -> {
            source.add(index + offset, element)
            end++
         }
         else -> {
            source.add(index + offset, element)
            end++
         }
      }
   }

   /**
    * end grows by the element count, and the result is true only when the collection was
    * non-empty.
    */
   override fun addAll(index: Int, elements: Collection<Any?>): Boolean =
      when(kind) {
         0.toByte() -> {
            source.addAll(index + offset, elements)
            end += elements.size
            elements.size > 0
         }
         else -> {
            source.addAll(index + offset, elements)
            end += elements.size
            elements.size > 0
         }
      }

   /**
    * Removing from the highest position down keeps the lower positions valid; for offset 2 and end
    * 5 it removes positions 4, 3 and 2.
    */
   override fun clear() {
      when(kind) {
         0.toByte() -> {
            (end - 1).downTo(offset).forEach { source.removeAt(it) }
            end = offset
         }
         else -> {
            (end - 1).downTo(offset).forEach { source.removeAt(it) }
            end = offset
         }
      }
   }

   /**
    * Linear scan of the window with ==, so a null element matches a null entry.
    */
   override fun contains(element: Any?) =
      when(kind) {
         0.toByte() -> {
            var isContains = false
            for (i in offset until end) {
               if (source[i] == element) {
                  isContains = true
                  break
               }
            }
            isContains
         }
         else -> {
            var isContains = false
            for (i in offset until end) {
               if (source[i] == element) {
                  isContains = true
                  break
               }
            }
            isContains
         }
      }

   /**
    * An empty collection gives true.
    */
   override fun containsAll(elements: Collection<Any?>)
      = elements.all { contains(it) }

   /**
    * The index is view-relative and is checked against this view before offset is added.
    */
   override fun get(index: Int) =
      when(kind) {
         0.toByte() -> { ListIndexChecks.checkElementIndex(index, this); source[index + offset] }
         else -> { ListBoundsChecks.checkElementIndex(index, this); source[index + offset] }
      }

   /**
    * Returns the view-relative index of the first match, or -1; a match at source position 5 with
    * offset 3 gives 2.
    */
   override fun indexOf(element: Any?) =
      when(kind) {
         0.toByte() -> {
            var idx = -1
            for (i in offset until end) {
               if (source[i] == element) {
                  idx = i - offset
                  break
               }
            }
            idx
         }
         else -> {
            var idx = -1
            for (i in offset until end) {
               if (source[i] == element) {
                  idx = i - offset
                  break
               }
            }
            idx
         }
      }

   override fun isEmpty() =
      when(kind) {
         0.toByte() -> end == offset
         else -> end == offset
      }

   /**
    * The iterator runs over this view from index 0 with the kind normalized to 0 or 1.
    */
   override fun iterator(): MutableIterator<Any?> =
      when(kind) {
         0.toByte() -> FlexibleListIterator(this, 0, 0.toByte())
         else -> FlexibleListIterator(this, 0, 1.toByte())
      }

   /**
    * Scans backwards from end - 1, so the last match is found first.
    */
   override fun lastIndexOf(element: Any?) =
      when(kind) {
         0.toByte() -> {
            var idx = -1
            for (i in end - 1 downTo offset) {
               if (source[i] == element) {
                  idx = i - offset
                  break
               }
            }

            idx
         }
         else -> {
            var idx = -1
            for (i in end - 1 downTo offset) {
               if (source[i] == element) {
                  idx = i - offset
                  break
               }
            }
            idx
         }
      }

   override fun listIterator(): MutableListIterator<Any?> =
      when(kind) {
         0.toByte() -> FlexibleListIterator(this, 0, 0.toByte())
         else -> FlexibleListIterator(this, 0, 1.toByte())
      }


   /**
    * Only the first occurrence is removed; the later source elements shift left, so end drops by
    * one.
    */
   override fun remove(element: Any?) =
      when(kind) {
         0.toByte() -> {
            var isFound = false
            for (i in offset until end) {
               if (source[i] == element) {
                  source.removeAt(i)
                  end -= 1
                  isFound = true
                  break
               }
            }

            isFound
         }
         else -> {
            var isFound = false
            for (i in offset until end) {
               if (source[i] == element) {
                  source.removeAt(i)
                  end -= 1
                  isFound = true
                  break
               }
            }

            isFound
         }
      }


   /**
    * Removes every occurrence of each entry of elements, walking backwards like retainAll. A
    * change is detected by comparing end before and after.
    */
   override fun removeAll(elements: Collection<Any?>) =
      when(kind) {
         0.toByte() -> {
            val oldLen = this.end
            (end - 1).downTo(offset).forEach {
               // Going backwards, removeAt only shifts positions that were already visited, so the
               // loop index stays valid.
               if (elements.contains(source[it])) { source.removeAt(it); end -= 1 }
            }

            oldLen != end
         }
         else -> {
            val oldLen = this.end
            (end - 1).downTo(offset).forEach {
               if (elements.contains(source[it])) { source.removeAt(it); end -= 1 }
            }
            oldLen != end
         }
      }

   /**
    * Keeps only elements found in the given collection, so an empty collection clears the view.
    * Returns true when anything was removed.
    */
   override fun retainAll(elements: Collection<Any?>) =
      when(kind) {
         0.toByte() -> {
            val oldLen = this.end

            (end - 1).downTo(offset).forEach {
               // Backward order keeps the remaining indices valid after each removeAt.
               if (elements.contains(source[it]).not())
                  { source.removeAt(it); end -= 1 }
            }

            oldLen != end
         }
         else -> {
            val oldLen = this.end

            (end - 1).downTo(offset).forEach {
               if (elements.contains(source[it]).not())
               { source.removeAt(it); end -= 1 }
            }

            oldLen != end
         }
      }

   /**
    * Returns the element that was previously at that position in source.
    */
   override fun set(index: Int, element: Any?) =
      when(kind) {
         0.toByte() -> { ListIndexChecks.checkElementIndex(index, this); source.set(index + offset, element) }
         else -> { ListBoundsChecks.checkElementIndex(index, this); source.set(index + offset, element) }
      }

   override val size: Int
      get() =
         when(kind) {
            0.toByte() -> end - offset
            else -> end - offset
         }

   /**
    * The nested view uses this view as its source with view-relative bounds, so its inserts and
    * removals pass through this view's methods and move this end too. For example, for offset 2
    * and end 6, subList(1, 3) covers source positions 3 and 4.
    */
   override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> =
      when(kind) {
         0.toByte() -> { ListIndexChecks.checkSubListRange(fromIndex, toIndex, this); SubListView(this, fromIndex, toIndex, 0.toByte()) }
         else -> { ListBoundsChecks.checkSubListRange(fromIndex, toIndex, this); SubListView(this, fromIndex, toIndex, 1.toByte()) }
      }

   override fun add(element: Any?): Boolean =
      when(kind) {
         // Inserts at the old end, directly after the last element, then increments end; with
         // offset 2 and end 4, it inserts at 4 and end becomes 5.
         0.toByte() -> { source.add(end++, element); true }
         else -> { source.add(end++, element); true }
      }

   /**
    * Inserts just after the window, ahead of any later source elements, and returns true only if
    * the collection was non-empty.
    */
   override fun addAll(elements: Collection<Any?>): Boolean =
      when(kind) {
         0.toByte() -> {
            source.addAll(end, elements)
            end += elements.size
            elements.size > 0
         }
         else -> {
            source.addAll(end, elements)
            end += elements.size
            elements.size > 0
         }
      }

   /**
    * Starts at the given view-relative index with the kind normalized to 0 or 1.
    */
   override fun listIterator(index: Int): MutableListIterator<Any?> =
      when(kind) {
         0.toByte() -> FlexibleListIterator(this, index, 0.toByte())
         else -> FlexibleListIterator(this, index, 1.toByte())
      }

   /**
    * Returns the removed element after shrinking the window by one.
    */
   override fun removeAt(index: Int) =
      when(kind) {
         0.toByte() -> { ListIndexChecks.checkElementIndex(index, this); val res = source.removeAt(index + offset); end -= 1; res }
         else -> { ListBoundsChecks.checkElementIndex(index, this); val res = source.removeAt(index + offset); end -= 1; res }
      }

}
