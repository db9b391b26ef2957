/*
 * Holds one shared SharedComponent and one shared PaintBrush, created once when the class is first
 * initialized.
 */
package unnamed;

public abstract class SharedInstances2 {
    public static final SharedComponent SHARED_FIRST;
    public static final PaintBrush SHARED_SECOND;

    static {
        SHARED_FIRST = new SharedComponent();
        SHARED_SECOND = new PaintBrush();
    }
}
