/*
 * Mutable holder pairing a text label with an integer count.
 */
package unnamed;

public final class CountedLabel {
    public String label;
    public int count;
}
