/*
 * Exposes one spacing value copied from SheetMetrics.b when the class loads.
 */
package unnamed;

public abstract class SheetDefaults {
    public static final float DefaultSpacing = SheetMetrics.b;
}
