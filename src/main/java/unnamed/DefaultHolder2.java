/*
 * Holds one shared DefaultValue, built from the byte zero when the class is first initialised.
 */
package unnamed;

public final class DefaultHolder2 {
    public static final DefaultValue defaultValue = new DefaultValue((byte) 0);
}
