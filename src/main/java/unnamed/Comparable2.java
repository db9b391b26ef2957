/*
 * Declares an acceptance test for an object and an int-valued comparison against an object.
 */
package unnamed;

public interface Comparable2 {
    public abstract boolean accepts(Object obj);

    public abstract int compare(Object obj);
}
