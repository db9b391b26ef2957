/*
 * Immutable description of one character entry: a name, the character, a narrow code and an
 * optional extra value.
 */
package unnamed;

public final class CharSpec {
    public final String name;
    public final char symbol;
    public final byte code;
    public final int extra; // -1 if absent

    public CharSpec(String name, int c, int regionIndex) {
        this.name = name;
        // Both casts truncate: an int above 0xFFFF loses its high bits as a char, and a
        // regionIndex of 200 becomes -56 as a byte.
        this.symbol = (char) c;
        this.code = (byte) regionIndex;
        this.extra = -1;
    }

    public CharSpec(String name, int c, int regionIndex, int length) {
        this.name = name;
        this.symbol = (char) c;
        this.code = (byte) regionIndex;
        this.extra = length;
    }
}
