/*
 * Builds two shared Codec instances once at class load: one over a ByteWrapper and one over
 * ByteCodec.DEFAULT, both with a zero second argument.
 */
package unnamed;

public abstract class CodecConstants2 {
    public static final Codec primaryCodec;
    public static final Codec secondaryCodec;

    static {
        ByteWrapper byteWrapper = new ByteWrapper((byte) 28);
        primaryCodec = new Codec(byteWrapper, (byte) 0);
        ByteCodec byteCodec = ByteCodec.DEFAULT;
        secondaryCodec = new Codec(byteCodec, (byte) 0);
    }
}
