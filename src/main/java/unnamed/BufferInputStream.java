/*
 * Exposes a ReadBuffer as a java.io.InputStream. Every stream call goes to the public buffer
 * field, so that field must be assigned before first use.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BufferInputStream extends InputStream implements ReadableMessage {
   public ReadBuffer buffer;

   @Override
   public final int available() {
      return this.buffer.readableBytes();
   }

   @Override
   public final void close() throws IOException {
      this.buffer.close();
   }

   @Override
   public final void mark(int readLimit) {
      this.buffer.mark();
   }

   @Override
   public final boolean markSupported() {
      return this.buffer.markSupported();
   }

   @Override
   public final int read() {
      // An empty buffer reports end of stream with -1 straight away instead of blocking.
      if (this.buffer.readableBytes() == 0) {
         return -1;
      } else {
         return this.buffer.readUnsignedByte();
      }
   }

   @Override
   public final void reset() {
      this.buffer.reset();
   }

   @Override
   public final long skip(long count) {
      // The count is clamped to what is readable, so skip(10) with 3 readable bytes skips and
      // returns 3.
      int skipped = (int)Math.min(this.buffer.readableBytes(), count);
      this.buffer.skipBytes(skipped);
      return (long)skipped;
   }

   @Override
   public final int read(byte[] destination, int offset, int length) {
      if (this.buffer.readableBytes() == 0) {
         return -1;
      } else {
         // At most the readable bytes are copied: a request for 100 with 40 readable copies 40 and
         // returns 40.
         length = Math.min(this.buffer.readableBytes(), length);
         this.buffer.readBytes(destination, offset, length);
         return length;
      }
   }
}
