/*
 * Discards written bytes and only adds their number to the public count, so writing an encoding
 * here measures its size.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingOutputStream extends OutputStream {
   public long count;

   @Override
   public final void write(byte[] bytes, int offset, int length) {
      // Throws for out-of-range slices; offset + length >= 0 catches int overflow, e.g. offset 1
      // with length Integer.MAX_VALUE.
      if (offset >= 0 && offset <= bytes.length && length >= 0 && offset + length <= bytes.length && offset + length >= 0) {
         this.count += (long)length;
      } else {
         throw new IndexOutOfBoundsException();
      }
   }

   @Override
   public final void write(byte[] bytes) {
      this.count = (long)bytes.length + this.count;
   }

   @Override
   public final void write(int value) {
      ++this.count;
   }
}
