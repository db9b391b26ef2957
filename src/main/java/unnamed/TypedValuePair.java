/*
 * Immutable pair of a ValueKind tag and an untyped value object, set at construction.
 */
package unnamed;

public final class TypedValuePair {
    public final ValueKind type;
    public final Object value;

    public TypedValuePair(ValueKind type, Object value) {
        this.type = type;
        this.value = value;
    }
}
