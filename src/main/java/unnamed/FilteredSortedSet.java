/*
 * Presents only the elements of a backing SortedSet that satisfy a predicate; SortedSetDelegate
 * holds both as unfiltered and predicate. first scans upward from the start, and last steps down
 * through ever smaller headSets. Each range view wraps the backing set's own range view with the
 * same predicate, so views keep filtering the live backing set.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

public final class FilteredSortedSet extends SortedSetDelegate implements SortedSet {
   public FilteredSortedSet(Collection unfiltered, ElementPredicate predicate) {
      super(unfiltered, predicate);
   }

   @Override
   public Comparator comparator() {
      // The cast requires unfiltered to be a SortedSet; any other Collection throws
      // ClassCastException here, in last and in every range method.
      return ((SortedSet)this.unfiltered).comparator();
   }

   @Override
   public Object first() {
      Iterator iterator = this.unfiltered.iterator();
      iterator.getClass();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (this.predicate.apply(element)) {
            return element;
         }
      }

      // Reached only when no element passes, for example on an empty set or with a predicate that
      // rejects everything.
      CoroutineErrors.throwNoSuchElement();
      return null;
   }

   @Override
   public SortedSet headSet(Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).headSet(toElement), this.predicate);
   }

   @Override
   public Object last() {
      SortedSet remaining = (SortedSet)this.unfiltered;

      while(true) {
         Object candidate = remaining.last();
         if (this.predicate.apply(candidate)) {
            return candidate;
         }

         // Each rejected candidate narrows the search to the elements below it. With {1,2,3,4} and
         // an odd-only predicate, 4 fails, the range becomes {1,2,3} and 3 is returned. If nothing
         // passes, last() on the emptied range throws NoSuchElementException.
         remaining = remaining.headSet(candidate);
      }
   }

   @Override
   public SortedSet subSet(Object fromElement, Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).subSet(fromElement, toElement), this.predicate);
   }

   @Override
   public SortedSet tailSet(Object fromElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).tailSet(fromElement), this.predicate);
   }
}
