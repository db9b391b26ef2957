/*
 * Builds one shared Codec once, when the class is initialized, and exposes it as DEFAULT.
 */
package unnamed;

public abstract class DefaultConfigHolder {
   public static final Codec DEFAULT;

   static {
      CodecOptions options = new CodecOptions((byte) 6);
      // DEFAULT is assigned once here and is never rebuilt.
      DEFAULT = new Codec(options, (byte) 0);
   }
}
