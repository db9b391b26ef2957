/*
 * Holds one shared Codec, built once when the class is first loaded.
 */
package unnamed;

public abstract class CodecHolder {
    public static final Codec CODEC = new Codec(new RetryPolicy((byte) 5), (byte) 1);
}
