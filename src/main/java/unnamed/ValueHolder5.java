/*
 * Abstract base that holds one reference, set once at construction; it may be null.
 */
package unnamed;

public abstract class ValueHolder5 {
    public final Object value;

    public ValueHolder5(Object obj) {
        this.value = obj;
    }
}
