/*
 * Stores the MutableValueState returned for the initial boolean and provides the whole object as
 * its value.
 */
package unnamed;

public final class BooleanState implements ValueProvider3 {

    public final MutableValueState state;

    public BooleanState(final boolean initial) {
        super();
        this.state = androidx.compose.runtime.l.g(initial);
    }

    @Override
    public final Object provideValue() {
        return this;
    }
}
