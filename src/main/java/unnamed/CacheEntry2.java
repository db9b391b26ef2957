/*
 * Holds the metadata of a cached HTTP response: the sent and received timestamps, the isTls flag
 * and the response headers. It can be built from an okhttp Response or read back from a
 * line-oriented record, and writeTo produces that same record. The record is, in order: sent
 * millis, received millis, a 1/0 flag, a header count, then one "name: value" line per header,
 * each ended by a newline (byte 10). The reading constructor and writeTo must keep this field
 * order in step, or stored entries will be misread.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.Response;

public final class CacheEntry2 {

   public final KSerializer2 contentType;
   public final KSerializer2 varyHeaders;
   /**
    * True when the source Response's e field is non-null, or when the stored flag line is
    * positive.
    */
   public final boolean isTls;
   public final Headers responseHeaders;
   public final long receivedResponseMillis;
   public final long sentRequestMillis;


   public CacheEntry2(Response response) {
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.contentType = kotlin.a.a(mode, new ResponseMetadataProvider(this, (byte)0));
      this.varyHeaders = kotlin.a.a(mode, new ResponseMetadataProvider(this, (byte)1));
      this.sentRequestMillis = response.k;
      this.receivedResponseMillis = response.l;
      boolean tls;
      // isTls depends only on whether e is present, not on its contents.
      if (response.e != null) {
         tls = true;
      } else {
         tls = false;
      }

      this.isTls = tls;
      this.responseHeaders = response.f;
   }

   public CacheEntry2(LineSource source) {
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.contentType = kotlin.a.a(mode, new ResponseMetadataProvider(this, (byte)0));
      this.varyHeaders = kotlin.a.a(mode, new ResponseMetadataProvider(this, (byte)1));
      // Reads the fields in exactly the order writeTo emits them, so any reordering on one side
      // must be mirrored on the other.
      this.sentRequestMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
      this.receivedResponseMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
      boolean tls = false;
      // Any positive number counts as true, so 1, 2 or 7 all set the flag, while 0 or a negative
      // value clears it.
      int tlsFlag = Integer.parseInt(source.readLine(Long.MAX_VALUE));
      if (tlsFlag > 0) {
         tls = true;
      }

      this.isTls = tls;
      // The stored count decides how many following lines are parsed as headers, so a wrong count
      // misreads the lines after it.
      int headerCount = Integer.parseInt(source.readLine(Long.MAX_VALUE));
      Headers.Builder builder = new Headers.Builder();

      for(int i = 0; i < headerCount; ++i) {
         String line = source.readLine(Long.MAX_VALUE);
         Bitmap.Config[] configs = ConstantsHolder3.BITMAP_CONFIGS;
         int colon = StringsKt.I(line, ':', 0, 6);
         // A header line the split index reports as -1 aborts the whole entry with an "Unexpected
         // header" message instead of being skipped.
         if (colon == -1) {
            DispatchingAdapter.throwIllegalArgumentValue("Unexpected header: ".concat(line));
            throw null;
         }

         String name = StringsKt.d0(line.substring(0, colon)).toString();
         // Moves past the separator so it is not part of the value; only the name goes through
         // StringsKt.d0, and the value keeps any leading space that writeTo's ": " left.
         colon++;
         builder.c(name, line.substring(colon));
      }

      this.responseHeaders = builder.d();
   }

   public final void writeTo(TextSink sink) {
      sink.writeDecimal(this.sentRequestMillis);
      sink.writeByte(10);
      sink.writeDecimal(this.receivedResponseMillis);
      sink.writeByte(10);

      long tlsFlag;
      if (this.isTls) {
         tlsFlag = 1L;
      } else {
         tlsFlag = 0L;
      }

      sink.writeDecimal(tlsFlag);
      sink.writeByte(10);
      Headers headers = this.responseHeaders;
      // The count is written before the headers so the reader knows how many lines to consume.
      sink.writeDecimal((long)headers.size());
      sink.writeByte(10);
      int size = headers.size();

      for(int i = 0; i < size; ++i) {
         sink.writeText(headers.c(i));
         sink.writeText(": ");
         sink.writeText(headers.e(i));
         sink.writeByte(10);
      }
   }
}
