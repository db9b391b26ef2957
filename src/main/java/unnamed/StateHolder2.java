/*
 * Wraps a StateData and uses its toString as its own text.
 */
package unnamed;

public final class StateHolder2 {
    public final StateData state;

    public StateHolder2(StateData state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        return this.state.toString();
    }
}
