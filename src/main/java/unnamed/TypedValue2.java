/*
 * Holds a mutable pair of an untyped type object and a ValueRecord.
 */
package unnamed;

public final class TypedValue2 {

    public Object type;

    public ValueRecord value;
}
