/*
 * Names a region of a byte array by its offset and length, storing all three values without
 * checks.
 */
package unnamed;

public final class ByteSlice {
   public final byte[] data;
   public final int offset;
   public final int length;

   public ByteSlice(byte[] data, int offset, int length) {
      this.data = data;
      this.offset = offset;
      this.length = length;
   }
}
