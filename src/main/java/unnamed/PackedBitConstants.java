/*
 * Three packed long constants set at class load; ZERO_HIGH_PACKED shifts Math.min(0, 1023), which
 * is 0, left 50 bits.
 */
package unnamed;

public abstract class PackedBitConstants {
   public static final long DEFAULT_PACKED;
   public static final long FALLBACK_PACKED;
   public static final long ZERO_HIGH_PACKED;

   static {
      ColorSpace3 space = ColorUtils.defaultSpace;
      DEFAULT_PACKED = -1151795604700004353L;
      FALLBACK_PACKED = -1125899873288193L;
      ZERO_HIGH_PACKED = (long)Math.min(0, 1023) << 50 | 281474976710655L;
   }
}
