/*
 * Value object for an autofill type that is narrowed to a byte when constructed. Equality, hashing
 * and toString all use that byte.
 */
package unnamed;

public final class AndroidContentDataType {
    public final byte androidAutofillType;
    
    public AndroidContentDataType(int androidAutofillType) {
        // Only the low 8 bits survive the cast, so 1 and 257 produce equal instances.
        this.androidAutofillType = (byte) androidAutofillType;
    }
    
    @java.lang.Override
    public final boolean equals(java.lang.Object other) {
        if (other instanceof AndroidContentDataType) {
            byte otherType = ((AndroidContentDataType) other).androidAutofillType;
            if (this.androidAutofillType == otherType) {
                return true;
            }
        }
        return false;
    }
    
    @java.lang.Override
    public final int hashCode() {
        return Integer.hashCode(androidAutofillType);
    }
    
    @java.lang.Override
    public final java.lang.String toString() {
        return "AndroidContentDataType(androidAutofillType=" + (int) androidAutofillType + ")";
    }
}
