/*
 * Holds a shared default style taken from StyleValue.DEFAULT.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final StyleValue DEFAULT_STYLE = StyleValue.DEFAULT;
}
