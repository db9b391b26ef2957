/*
 * A renderer subclass with no behaviour of its own; DEFAULT passes 1, 0 and 2 to the base
 * constructor.
 */
package unnamed;

public final class SingleTierRange extends BaseRenderer {
    public static final SingleTierRange DEFAULT = new SingleTierRange(1, 0, 2);

    public SingleTierRange(int first, int second, int third) {
        super(first, second, third);
    }

}
