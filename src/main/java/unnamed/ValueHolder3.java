/*
 * Holds one untyped value that callers read with getValue and replace with setValue.
 */
package unnamed;

public interface ValueHolder3 {
    Object getValue();

    void setValue(Object value);
}
