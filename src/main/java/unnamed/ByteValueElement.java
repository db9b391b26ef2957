/*
 * Stores one byte narrowed from an int, keeping only its low eight bits.
 */
package unnamed;

public final class ByteValueElement extends kotlinx.coroutines.internal.a {
    public final byte value;

    public ByteValueElement(int value) {
        this.value = (byte) value;
    }
}
