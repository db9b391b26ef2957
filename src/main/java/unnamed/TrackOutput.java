package unnamed;

/**
 * Implementers must supply g, f, b and a. The defaults make c call f unchanged and e call b with
 * its arguments reordered and part 0, and d does nothing unless overridden.
 */
public interface TrackOutput {
   void g(androidx.media3.common.b format);

   int f(SampleSource input, int length, boolean allowEnd);

   default int c(SampleSource input, int length, boolean allowEnd) {
      return this.f(input, length, allowEnd);
   }

   default void d(long value) {
   }

   void b(ByteRegion data, int length, int part);

   default void e(int length, ByteRegion data) {
      this.b(data, length, 0);
   }

   void a(long timestamp, int flags, int size, int offset, ByteArrayKey key);
}
