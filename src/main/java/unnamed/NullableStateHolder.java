/*
 * Holds one state cell created with an initial value of null.
 */
package unnamed;

public final class NullableStateHolder {
    public final StateCell state;

    public NullableStateHolder() {
        StateRuntime.k();
        this.state = androidx.compose.runtime.l.g(null);
    }
}
