/*
 * Holds one object reference, assigned once in the constructor.
 */
package unnamed;

public final class ValueHolder7 {
    public final Object value;

    public ValueHolder7(Object value) {
        this.value = value;
    }
}
