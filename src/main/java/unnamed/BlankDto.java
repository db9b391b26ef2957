/*
 * Serializable pair of start index and length with value equality. The serializer builds it and
 * passes a bit mask of the fields it read.
 */
package unnamed;

@kotlinx.serialization.Serializable(with = BlankDtoSerializer.class)
public final class BlankDto {
    public static final BlankDtoCompanion Companion = new BlankDtoCompanion();
    public final int startIndex;
    public final int length;

    public BlankDto(int seen, int startIndex, int length) {
        // Bit 0 marks startIndex and bit 1 marks length. Both must be set, so seen 1 fails the
        // check and throws a missing-field exception.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, BlankDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.startIndex = startIndex;
        this.length = length;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlankDto)) {
            return false;
        }
        BlankDto blankDto = (BlankDto) obj;
        if (this.startIndex != blankDto.startIndex) {
            return false;
        }
        return this.length == blankDto.length;
    }

    public final int hashCode() {
        // Equals 31 * startIndex + length, so (2, 5) gives 67.
        return Integer.hashCode(this.length) + (Integer.hashCode(this.startIndex) * 31);
    }

    public final String toString() {
        return "BlankDto(startIndex=" + this.startIndex + ", length=" + this.length + ")";
    }
}
