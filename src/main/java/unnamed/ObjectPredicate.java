/*
 * Declares a single-method test over any Object value.
 */
package unnamed;

public interface ObjectPredicate {
   boolean test(Object value);
}
