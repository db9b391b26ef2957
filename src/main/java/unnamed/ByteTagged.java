/*
 * Immutable pair of an lb8 state and a byte kind tag.
 */
package unnamed;

public final class ByteTagged implements ModifierPart {
    public final byte kind;
    public final lb8 state;

    public ByteTagged(lb8 state, byte b) {
        this.kind = b;
        this.state = state;
    }
}
