/*
 * Mutable holder of three int fields.
 */
package unnamed;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple() {
        this.first = 0;
        this.second = 0;
        this.third = 0;
    }

    /**
     * The argument is ignored, so all three fields start at zero.
     */
    public IntTriple(int i) {
        this.first = 0;
        this.second = 0;
        this.third = 0;
    }

    public IntTriple(int i, int i2, int i3) {
        this.first = i;
        this.second = i2;
        this.third = i3;
    }
}
