/*
 * Modifier node holding a mutable prefetch state, whose provided value is a fixed string, the same
 * for every instance.
 */
package unnamed;

public final class TraversablePrefetchNode extends BaseModifierNode implements ValueProvider {

    public PrefetchState prefetchState;

    @Override
    public final Object provideValue() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
