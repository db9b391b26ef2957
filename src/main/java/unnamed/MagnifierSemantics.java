/*
 * Holds one shared semantics key, created once under the name MagnifierPositionInRoot.
 */
package unnamed;

public abstract class MagnifierSemantics {
    public static final androidx.compose.ui.semantics.g magnifierPositionKey;

    static {
        magnifierPositionKey = new androidx.compose.ui.semantics.g("MagnifierPositionInRoot");
    }
}
