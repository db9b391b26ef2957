/*
 * Provides one shared EMPTY instance that wraps its own fresh, unique Object.
 */
package unnamed;

public final class EmptyValueHolder extends ValueHolder5 {
    public static final EmptyValueHolder EMPTY = new EmptyValueHolder(new Object());

    public EmptyValueHolder(Object obj) {
        super(obj);
    }
}
