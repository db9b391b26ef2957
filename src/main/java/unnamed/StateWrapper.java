/*
 * Immutable wrapper around one ValueState reference given at construction.
 */
package unnamed;

public final class StateWrapper {
    public final ValueState value;

    public StateWrapper(ValueState value) {
        this.value = value;
    }
}
