/*
 * Decodes one buffer into MediaEntries, with variant choosing the layout. Variant 0 walks a
 * bit-packed table of entries, each holding length-prefixed descriptors, and keeps an entry only
 * when it yields both a name and a value string. It returns null for any other first byte or when
 * nothing is found. Any other variant reads two strings, two longs and the remaining bytes into a
 * single MessageEntry.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class SubtitleParser extends Axis {
    public final byte variant;

    public SubtitleParser(byte variant) {
        this.variant = variant;
    }

    @Override
    public final MediaEntries parse(DecoderInput inputBuffer, ByteBuffer buffer) {
        switch (this.variant) {
            case 0:
                byte tableId = buffer.get();
                MediaEntries mediaEntries = null;
                if (tableId == 116) {
                    byte[] data = buffer.array();
                    int limit = buffer.limit();
                    // Built over the whole backing array up to the limit, so buffer.array() must
                    // be accessible.
                    BitStream bitStream = new BitStream(data, limit);
                    bitStream.skipBits(12);
                    int bits = bitStream.readBits(12);
                    // i marks where the entry loop stops: the section length counted from the
                    // current byte, minus the last 4 bytes. For example, position 3 and length 20
                    // give 19.
                    int i = (bitStream.getAlignedBytePos() + bits) - 4;
                    bitStream.skipBits(44);
                    bitStream.skipBytes(bitStream.readBits(12));
                    bitStream.skipBits(16);
                    ArrayList list = new ArrayList();
                    while (bitStream.getAlignedBytePos() < i) {
                        bitStream.skipBits(48);
                        int bits3 = bitStream.readBits(8);
                        bitStream.skipBits(4);
                        int bits4 = bitStream.readBits(12);
                        int position4 = bitStream.getAlignedBytePos() + bits4;
                        // Reset for each entry; a later descriptor of the same kind overwrites an
                        // earlier one, and the entry is kept only if both end up set.
                        String str = null;
                        String str2 = null;
                        while (bitStream.getAlignedBytePos() < position4) {
                            int bits5 = bitStream.readBits(8);
                            int bits6 = bitStream.readBits(8);
                            int alignedBytePos2 = bitStream.getAlignedBytePos() + bits6;
                            if (bits5 == 2) {
                                int bits7 = bitStream.readBits(16);
                                bitStream.skipBits(8);
                                if (bits7 == 3) {
                                    while (bitStream.getAlignedBytePos() < alignedBytePos2) {
                                        int bits8 = bitStream.readBits(8);
                                        Charset charset = StandardCharsets.US_ASCII;
                                        byte[] nameBytes = new byte[bits8];
                                        bitStream.readAlignedBytes(nameBytes, bits8);
                                        // When this loop reads several names, the last one wins.
                                        str = new String(nameBytes, charset);
                                        int bits9 = bitStream.readBits(8);
                                        for (int i2 = 0; i2 < bits9; i2++) {
                                            bitStream.skipBytes(bitStream.readBits(8));
                                        }
                                    }
                                }
                            } else if (bits5 == 21) {
                                Charset charset2 = StandardCharsets.US_ASCII;
                                byte[] valueBytes = new byte[bits6];
                                bitStream.readAlignedBytes(valueBytes, bits6);
                                str2 = new String(valueBytes, charset2);
                            }
                            // Jumping to each descriptor's declared end keeps the reader aligned
                            // even when a descriptor was skipped or only partly read.
                            bitStream.seekToBit(alignedBytePos2 * 8);
                        }
                        // The same applies to the whole entry: its length field, not the bytes
                        // consumed, decides where the next entry starts.
                        bitStream.seekToBit(position4 * 8);
                        if (str != null && str2 != null) {
                            // Name and value are joined without a separator; for example, "ab" and
                            // "cd" give "abcd".
                            list.add(new TaggedText(bits3, str.concat(str2)));
                        }
                    }
                    if (!list.isEmpty()) {
                        mediaEntries = new MediaEntries(list);
                    }
                }
                return mediaEntries;
            default:
                ByteRegion byteRegion = new ByteRegion(buffer.array(), buffer.limit());
                String id = byteRegion.readString();
                // getClass forces a NullPointerException if readString returned null.
                id.getClass();
                String value = byteRegion.readString();
                value.getClass();
                long low = byteRegion.readLong();
                long high = byteRegion.readLong();
                // The payload is a copy of whatever follows the two longs, up to the limit.
                byte[] payload = Arrays.copyOfRange(byteRegion.data, byteRegion.position, byteRegion.limit);
                MediaPayload[] mediaPayloadArr = {new MessageEntry(id, value, low, high, payload)};
                return new MediaEntries(mediaPayloadArr);
        }
    }
}
