/*
 * Two shared constants: SmallSize is a ResultContext built with byte 4, and LargeSize is a
 * VariantHolder built with byte 8.
 */
package unnamed;

public abstract class SizeConstants {
    public static final ResultContext SmallSize = new ResultContext((byte) 4);

    public static final VariantHolder LargeSize = new VariantHolder((byte)8);
}
