/*
 * Mutable holder for one boxed Float progress value, which starts as null.
 */
package unnamed;

public final class ProgressHolder {
    public Float progress;
}
