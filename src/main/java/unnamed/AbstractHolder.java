/*
 * Abstract base that passes two nulls to the HolderBase constructor.
 */
package unnamed;

public abstract class AbstractHolder extends HolderBase {
    protected AbstractHolder() {
        super(null, null);
    }
}
