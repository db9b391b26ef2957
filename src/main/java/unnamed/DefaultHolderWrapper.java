/*
 * Concrete ViewHolderBase that adds no behaviour; its constructors only reach the superclass.
 */
package unnamed;

public final class DefaultHolderWrapper extends ViewHolderBase {
    public DefaultHolderWrapper() {}

    public DefaultHolderWrapper(HolderState state) {
        super(state);
    }
}
