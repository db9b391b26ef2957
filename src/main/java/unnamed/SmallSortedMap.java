/*
 * Sorted map that keeps up to 16 entries in a key-ordered list and any further entries in an
 * overflow TreeMap whose keys all sort after the list's last key. Lookups binary search the list,
 * then fall back to the overflow map. put moves the list's largest entry into overflow when the
 * list is full, and removeEntryAt pulls the smallest overflow entry back into the list.
 * createEmpty starts with the shared empty collections, which are swapped for an ArrayList or
 * TreeMap on first write. Each mutator, and getOverflowMap, calls ensureMutable first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
   public static final int ZERO = 0;
   /**
    * Ascending by key and never longer than 16 entries.
    */
   public List entryList;
   /**
    * Every key here is greater than every key in entryList, which is what lets the list be
    * searched first.
    */
   public Map overflow;
   public boolean isImmutable;
   /**
    * volatile makes a view set by one thread visible to others.
    */
   public volatile MapEntrySet entrySetCache;
   /**
    * Reverse view of overflow, replaced whenever overflow is replaced.
    */
   public Map descendingMap;

   public static SmallSortedMap createEmpty() {
      final SmallSortedMap smallSortedMap = new SmallSortedMap();
      smallSortedMap.entryList = Collections.EMPTY_LIST;
      final Map emptyMap = Collections.EMPTY_MAP;
      smallSortedMap.descendingMap = smallSortedMap.overflow = emptyMap;
      return smallSortedMap;
   }

   // Returns the index of the key in the array, or -(insertionPoint + 1) when absent
   public final int indexOfKey(final Comparable comparable) {
      final int size = this.entryList.size();
      final int n = size - 1;
      // Checking the last key first makes ascending appends cheap: a larger key returns -(size +
      // 1) without a search.
      if (n >= 0) {
         final int compareTo = comparable.compareTo(((SortedMapEntry) this.entryList.get(n)).key);
         if (compareTo > 0) {
            return -(size + 1);
         }
         if (compareTo == 0) {
            return n;
         }
      }
      int i = 0;
      int n2 = n;
      while (i <= n2) {
         final int n3 = i + n2;
         final int n4 = n3 / 2;
         final int compareTo2 = comparable.compareTo(((SortedMapEntry) this.entryList.get(n4)).key);
         if (compareTo2 < 0) {
            n2 = n4 - 1;
         } else {
            if (compareTo2 <= 0) {
               return n4;
            }
            i = n4 + 1;
         }
      }
      // For example, keys [1, 3, 5] and key 4: the search narrows to i = 2 and returns -3, so put
      // inserts at index 2.
      return -(i + 1);
   }

   public final void ensureMutable() {
      if (!this.isImmutable) {
         return;
      }
      // A map flagged isImmutable is reported through ErrorReporter instead of being changed.
      ErrorReporter.throwUnsupportedOperation();
   }

   public final Map.Entry getEntryAt(final int index) {
      return (Map.Entry) this.entryList.get(index);
   }

   @Override
   public final void clear() {
      this.ensureMutable();
      // Only non-empty collections are cleared, so the empty collections from createEmpty stay in
      // place.
      if (!this.entryList.isEmpty()) {
         this.entryList.clear();
      }
      if (!this.overflow.isEmpty()) {
         this.overflow.clear();
      }
   }

   @Override
   public final boolean containsKey(final Object o) {
      final Comparable comparable = (Comparable)o;
      // The cast requires a Comparable key. The list is searched before overflow.
      return this.indexOfKey(comparable) >= 0 || this.overflow.containsKey(comparable);
   }

   public final Set getOverflowEntrySet() {
      // An empty overflow yields the shared immutable empty set instead of a view of the map.
      return (Set) (this.overflow.isEmpty() ? Collections.EMPTY_SET : this.overflow.entrySet());
   }

   public final SortedMap getOverflowMap() {
      this.ensureMutable();
      // The shared empty map is replaced by a TreeMap on first need, with descendingMap kept in
      // step. An emptied TreeMap is reused as it is.
      if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
         final TreeMap overflow = new TreeMap();
         this.overflow = overflow;
         this.descendingMap = overflow.descendingMap();
      }
      return (SortedMap)this.overflow;
   }

   @Override
   public final Set entrySet() {
      // The view is built on first use and returned on later calls.
      if (this.entrySetCache == null) {
         this.entrySetCache = new MapEntrySet(this, (byte) 1);
      }
      return this.entrySetCache;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof SmallSortedMap)) {
         // Other map types fall back to AbstractMap's entry-by-entry comparison.
         return super.equals(obj);
      }
      final SmallSortedMap smallSortedMap = (SmallSortedMap)obj;
      final int size = this.size();
      if (size != smallSortedMap.size()) {
         return false;
      }
      final int size2 = this.entryList.size();
      // Equal totals with a different split between list and overflow would misalign a positional
      // comparison, so whole entry sets are compared instead.
      if (size2 != smallSortedMap.entryList.size()) {
         final Set set = this.entrySet();
         final Set set2 = smallSortedMap.entrySet();
         return ((AbstractSet) set).equals(set2);
      }
      // With the same split, both lists are sorted by key, so comparing entries at the same
      // position is enough.
      for (int i = 0; i < size2; ++i) {
         if (!this.getEntryAt(i).equals(smallSortedMap.getEntryAt(i))) {
            return false;
         }
      }
      // Overflow is compared only when it holds entries.
      if (size2 != size) {
         return this.overflow.equals(smallSortedMap.overflow);
      }
      return true;
   }

   // Keeps at most 16 entries in the sorted array; the rest go to the overflow map
   public final Object put(final Comparable comparable, final Object o) {
      this.ensureMutable();
      final int indexOfKey = this.indexOfKey(comparable);
      // For an existing key, the value is replaced in place and the old value is returned.
      if (indexOfKey >= 0) {
         return ((SortedMapEntry) this.entryList.get(indexOfKey)).setValue(o);
      }
      this.ensureMutable();
      // The first insert into a map from createEmpty replaces the shared empty list with an
      // ArrayList of capacity 16.
      if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
         this.entryList = new ArrayList(16);
      }
      // Decodes the insertion point from indexOfKey. For example, -3 becomes 2.
      final int n = -(indexOfKey + 1);
      // A position of 16 or more means the key sorts after every list entry, so it goes straight
      // to overflow.
      if (n >= 16) {
         return this.getOverflowMap().put(comparable, o);
      }
      // When the list is full, its last and largest entry moves to overflow first, so the list
      // stays at 16 and overflow keys stay above list keys.
      if (this.entryList.size() == 16) {
         final SortedMapEntry sortedMapEntry = (SortedMapEntry)this.entryList.remove(15);
         this.getOverflowMap().put(sortedMapEntry.key, sortedMapEntry.value);
      }
      this.entryList.add(n, new SortedMapEntry(this, comparable, o));
      return null;
   }

   @Override
   public final Object get(final Object o) {
      final Comparable comparable = (Comparable)o;
      final int indexOfKey = this.indexOfKey(comparable);
      if (indexOfKey >= 0) {
         return ((SortedMapEntry) this.entryList.get(indexOfKey)).value;
      }
      // Keys not found in the list are looked up in overflow, which returns null for an absent
      // key.
      return this.overflow.get(comparable);
   }

   // Removes the array entry and refills the array with the first overflow entry
   public final Object removeEntryAt(final int index) {
      this.ensureMutable();
      final Object removedValue = ((SortedMapEntry) this.entryList.remove(index)).value;
      // The smallest overflow key is appended at the end. The list stays sorted because every
      // overflow key exceeds every list key.
      if (!this.overflow.isEmpty()) {
         final Iterator iterator = this.getOverflowMap().entrySet().iterator();
         final Map.Entry entry = (Map.Entry) iterator.next();
         this.entryList.add(new SortedMapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
         // The entry is removed from the TreeMap only after being copied into the list.
         iterator.remove();
      }
      return removedValue;
   }

   @Override
   public final int hashCode() {
      final int size = this.entryList.size();
      int hashCode = 0;
      for (int i = 0; i < size; ++i) {
         hashCode += ((SortedMapEntry) this.entryList.get(i)).hashCode();
      }
      // Summing entry hashes makes the result independent of how entries are split between list
      // and overflow, as long as each entry hashes the same way in both.
      if (this.overflow.size() > 0) {
         hashCode += this.overflow.hashCode();
      }
      return hashCode;
   }

   @Override
   public final Object put(final Object key, final Object value) {
      return this.put((Comparable) key, value);
   }

   @Override
   public final Object remove(final Object o) {
      this.ensureMutable();
      final Comparable comparable = (Comparable)o;
      final int indexOfKey = this.indexOfKey(comparable);
      // A hit in the list removes by index, which refills the list from overflow. A miss touches
      // overflow only when it has entries.
      if (indexOfKey >= 0) {
         return this.removeEntryAt(indexOfKey);
      }
      if (this.overflow.isEmpty()) {
         return null;
      }
      return this.overflow.remove(comparable);
   }

   @Override
   public final int size() {
      // The total counts both the list and overflow.
      return this.entryList.size() + this.overflow.size();
   }
}
