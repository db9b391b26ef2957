/*
 * Writes HTTP/2 frames to a BufferedSink. writeHeaders HPACK-encodes a header list into an
 * internal buffer through HpackWriter. It then drains that buffer as one HEADERS frame followed by
 * CONTINUATION frames, each no longer than maxFrameSize. Every frame is preceded by the 9-byte
 * header from writeFrameHeader. close sets the closed flag and closes the sink, and writeHeaders
 * refuses to run once closed is set.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.ByteString;

public final class Http2Writer implements Closeable {
    public boolean closed;
    public final BufferedSink sink;
    public final Buffer buffer;
    public final HpackWriter hpackWriter;
    public int maxFrameSize;

    public Http2Writer(BufferedSink bufferedSink) {
        this.sink = bufferedSink;
        this.buffer = new Buffer();
        this.hpackWriter = new HpackWriter(this.buffer);
        // 16384 is HTTP/2's initial maximum frame payload size; writeFrameHeader rejects longer
        // lengths, and writeHeaders cuts its output into pieces no longer than this.
        this.maxFrameSize = 16384;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        this.sink.close();
    }

    /**
     * Emits a 24-bit big-endian length, the type, the flags and a 31-bit stream id. A length above
     * maxFrameSize or a stream id with its top bit set is passed to throwIllegal before any byte
     * is written.
     */
    public final void writeFrameHeader(int streamId, int length, byte type, byte flags) {
        Logger logger = Http2Logging.LOGGER;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(FrameLogger.format(false, streamId, length, type, flags));
        }
        int i2 = this.maxFrameSize;
        if (length > i2) {
            Locale locale = Locale.US;
            ArgumentChecks.throwIllegal(Strings.format("FRAME_SIZE_ERROR length > ", i2, length, ": "));
            return;
        }
        if ((Integer.MIN_VALUE & streamId) != 0) {
            Locale locale2 = Locale.US;
            ArgumentChecks.throwIllegal(Strings.describe(streamId, "reserved bit set: "));
            return;
        }
        BufferedSink bufferedSink = this.sink;
        // For example, a length of 16384 is written as the bytes 0, 64, 0.
        bufferedSink.writeByte((length >>> 16) & 255);
        bufferedSink.writeByte((length >>> 8) & 255);
        bufferedSink.writeByte(length & 255);
        bufferedSink.writeByte(type & 255);
        bufferedSink.writeByte(flags & 255);
        bufferedSink.writeInt(streamId & Integer.MAX_VALUE);
    }

    public final void writeHeaders(int i, List list, boolean z) {
        int i2;
        int i3;
        // The closed check comes before any encoding, so a closed writer leaves the HPACK buffer
        // untouched.
        if (this.closed) {
            SwitchAdapter.throwIo("closed");
            return;
        }
        int size = list.size();
        for (int i4 = 0; i4 < size; i4++) {
            Header header = (Header) list.get(i4);
            ByteString name = header.name.y();
            ByteString byteString = header.value;
            HpackWriter hpackWriter = this.hpackWriter;
            // i3 is the table index of a full name/value match, i2 the index of a name-only match.
            Integer num = (Integer) HpackStatic.STATIC_INDEX_BY_NAME.get(name);
            if (num != null) {
                // num is a 0-based position in STATIC_TABLE and i2 is the 1-based HPACK index. A
                // full match in the static table is sought only for indexes 2 to 7, where entries
                // share names in pairs, so both STATIC_TABLE[num] and the entry after it are
                // compared with the value.
                i2 = num.intValue() + 1;
                if (i2 < 2 || i2 > 7) {
                    i3 = -1;
                } else if (HpackStatic.STATIC_TABLE[num.intValue()].value.equals(byteString)) {
                    i3 = i2;
                } else if (HpackStatic.STATIC_TABLE[i2].value.equals(byteString)) {
                    i3 = num.intValue() + 2;
                } else {
                    i3 = -1;
                }
            } else {
                i2 = -1;
                i3 = -1;
            }
            if (i3 == -1) {
                // Without a static full match, the dynamic table is scanned from dynamicTop + 1
                // upward; the entry at dynamicTop + 1 maps to index STATIC_TABLE.length + 1, the
                // next to + 2, and so on. The first name-and-value match ends the scan, and a
                // name-only match there is kept only when the static table had no match on the
                // name.
                int length = hpackWriter.dynamicTop + 1;
                while (true) {
                    Header[] headerArr = (Header[]) hpackWriter.dynamicTable;
                    if (length >= headerArr.length) {
                        break;
                    }
                    if (headerArr[length].name.equals(name)) {
                        if (((Header[]) hpackWriter.dynamicTable)[length].value.equals(byteString)) {
                            i3 = (length - hpackWriter.dynamicTop) + HpackStatic.STATIC_TABLE.length;
                            break;
                        } else if (i2 == -1) {
                            i2 = (length - hpackWriter.dynamicTop) + HpackStatic.STATIC_TABLE.length;
                        }
                    }
                    length++;
                }
            }
            if (i3 != -1) {
                // A full match is sent as an indexed field, with the index in a 7-bit prefix and
                // the high bit 128 set.
                hpackWriter.writeInteger(i3, 127, 128);
            } else {
                // When no name is known, byte 64 starts a literal carrying both the name and the
                // value as strings, and the header is then passed to writeHeader.
                if (i2 == -1) {
                    ((Buffer) hpackWriter.out).writeByte(64);
                    hpackWriter.writeString(name);
                    hpackWriter.writeString(byteString);
                    hpackWriter.writeHeader(header);
                } else {
                    ByteString byteString3 = HpackStatic.PSEUDO_PREFIX;
                    name.getClass();
                    byteString3.getClass();
                    // Names that pass the PSEUDO_PREFIX check, except SPECIAL_HEADER, are sent
                    // with a 4-bit index prefix and their value only, and are not passed to
                    // writeHeader. Other name-only matches use a 6-bit prefix with 64 set and are
                    // passed to writeHeader.
                    if (name.t(0, byteString3, byteString3.f()) && !Header.SPECIAL_HEADER.equals(name)) {
                        hpackWriter.writeInteger(i2, 15, 0);
                        hpackWriter.writeString(byteString);
                    } else {
                        hpackWriter.writeInteger(i2, 63, 64);
                        hpackWriter.writeString(byteString);
                        hpackWriter.writeHeader(header);
                    }
                }
            }
        }
        Buffer buffer = this.buffer;
        long j = buffer.size;
        long jMin = Math.min(this.maxFrameSize, j);
        int i5 = (int) jMin;
        // The first frame has type 1; flag 4 is set only when the whole buffer fits in it, and
        // flag 1 is added when z is true.
        byte b = j == jMin ? (byte) 4 : (byte) 0;
        if (z) {
            b = (byte) (b | 1);
        }
        writeFrameHeader(i, i5, (byte) 1, b);
        BufferedSink bufferedSink = this.sink;
        bufferedSink.write(buffer, jMin);
        if (j <= jMin) {
            return;
        }
        long j2 = j - jMin;
        // The remaining bytes go out as type 9 frames of at most maxFrameSize, and only the last
        // one carries flag 4. For example, 40000 buffered bytes with the 16384 limit give frames
        // of 16384, 16384 and 7232 bytes.
        while (j2 > 0) {
            int iMin = (int) Math.min(this.maxFrameSize, j2);
            long j3 = iMin;
            j2 -= j3;
            writeFrameHeader(i, iMin, (byte) 9, j2 == 0 ? (byte) 4 : (byte) 0);
            bufferedSink.write(buffer, j3);
        }
    }
}
