/*
 * Interface for writing values under field indexes; it is Closeable, so callers finish with close.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
   /**
    * Argument order differs between methods: value first for doubles and bytes, index first for
    * strings and int64 values.
    */
   void writeDouble(double value, int index);

   void writeBytes(byte[] value, int index);

   void writeString(int index, String value);

   void flush();

   void writeRawVarint32(int value);

   void writeInt64(int index, long value);
}
