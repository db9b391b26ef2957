/*
 * Wraps a string as a value type: equality and hash follow the string, and toString returns the
 * bare string without a class name.
 */
package unnamed

public class WrappedString(public val value: String) {
    public override fun equals(other: Any?): Boolean {
        return other is WrappedString && this.value == other.value
    }

    public override fun hashCode(): Int {
        return value.hashCode()
    }

    public override fun toString(): String {
        return value
    }
}
