/*
 * Abstract base whose constructor passes null for both BaseEntry arguments.
 */
package unnamed;

public abstract class PlaceholderBase extends BaseEntry {
    protected PlaceholderBase() {
        super(null, null);
    }
}
