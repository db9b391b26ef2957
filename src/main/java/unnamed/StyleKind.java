/*
 * Declares nine public constants of this type, all built with the same byte argument passed to the
 * ComposeUiHelper constructor.
 */
package unnamed;

public final class StyleKind extends ComposeUiHelper {

    /**
     * Each constant is a separate instance, so the constants differ by reference even though they
     * are constructed alike.
     */
    public static final StyleKind KIND_1 = new StyleKind((byte) 0x1A);
    public static final StyleKind KIND_2 = new StyleKind((byte) 0x1A);
    public static final StyleKind KIND_3 = new StyleKind((byte) 0x1A);
    public static final StyleKind KIND_4 = new StyleKind((byte) 0x1A);
    public static final StyleKind KIND_5 = new StyleKind((byte) 0x1A);
    public static final StyleKind KIND_6 = new StyleKind((byte) 0x1A);
    public static final StyleKind KIND_7 = new StyleKind((byte) 0x1A);
    public static final StyleKind KIND_8 = new StyleKind((byte) 0x1A);
    public static final StyleKind KIND_9 = new StyleKind((byte) 0x1A);

    public StyleKind(final byte b) {
        super(b);
    }
}
