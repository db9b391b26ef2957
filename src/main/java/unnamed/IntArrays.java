/*
 * Provides a shared zero-length int array, created once when the class initializes.
 */
package unnamed;

public abstract class IntArrays {
    public static final int[] EMPTY;

    static {
        new GrowableIntList(0);
        EMPTY = new int[0];
    }
}
