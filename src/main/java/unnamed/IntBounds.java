/*
 * Mutable integer rectangle whose width and height are computed from its four edges.
 */
package unnamed;

public final class IntBounds {

    public int left;
    public int top;
    public int right;
    public int bottom;
    /**
     * No ordering is enforced, so a bottom above top yields a negative height.
     */
    public final int getHeight() {
        return this.bottom-this.top;
    }

    public final int getWidth() {
        return this.right-this.left;
    }
}
