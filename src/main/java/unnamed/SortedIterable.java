package unnamed;

import java.util.Comparator;

/**
 * Iterable with an associated comparator.
 */
public interface SortedIterable extends Iterable {
   /**
    * Implementations supply the comparator that goes with their elements.
    */
   Comparator comparator();
}
