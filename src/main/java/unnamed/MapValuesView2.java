/*
 * Presents the values of a backing map as a live collection. Size, emptiness, membership, clearing
 * and iteration go straight to the map, and removals delete the matching entries from it. Each
 * removal first tries the inherited iterator-based version and falls back to walking the entry set
 * when that throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapValuesView2 extends AbstractCollection {
   public final AbstractMap map;

   public MapValuesView2(AbstractMap map) {
      this.map = map;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object value) {
      return this.map.containsValue(value);
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new MapValueIterator(this.map.entrySet().iterator());
   }

   @Override
   public final boolean remove(Object value) {
      try {
         return super.remove(value);
      } catch(UnsupportedOperationException e) {
         Map map = this.map;
         for(Object item: map.entrySet()) {
            Map.Entry entry = (Map.Entry)item;
            if(Objects.equals(value, entry.getValue())) {
               map.remove(entry.getKey());
               return true;
            }
         }
         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection collection) {
      try {
         // A null collection throws NullPointerException before anything is removed.
         Objects.requireNonNull(collection);
         return super.removeAll(collection);
      } catch(UnsupportedOperationException e) {
         // Keys are gathered first and removed through the key set afterwards, so the entry set is
         // not changed during its own iteration.
         Set keys = new HashSet();
         Map map = this.map;
         for(Object item: map.entrySet()) {
            Map.Entry entry = (Map.Entry)item;
            if(collection.contains(entry.getValue())) {
               keys.add(entry.getKey());
            }
         }
         return map.keySet().removeAll(keys);
      }
   }

   @Override
   public final boolean retainAll(Collection collection) {
      try {
         Objects.requireNonNull(collection);
         return super.retainAll(collection);
      } catch(UnsupportedOperationException e) {
         // Keeps entries whose value is in the collection by retaining their keys; if none match,
         // the map is emptied.
         Set keys = new HashSet();
         Map map = this.map;
         for(Object item: map.entrySet()) {
            Map.Entry entry = (Map.Entry)item;
            if(collection.contains(entry.getValue())) {
               keys.add(entry.getKey());
            }
         }
         return map.keySet().retainAll(keys);
      }
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}
