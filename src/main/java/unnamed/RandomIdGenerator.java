/*
 * Produces a 22-character URL-safe Base64 id from a random UUID, with a fixed bit pattern forced
 * into the high bits of the first byte.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        // The extra 17th byte keeps a copy of the UUID's first byte before that byte is
        // overwritten.
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());

        byte[] uuidBytes = byteBuffer.array();
        uuidBytes[16] = uuidBytes[0];

        // Keep the low nibble of the first byte and set the 0x70 bits
        uuidBytes[0] = (byte) ((uuidBytes[0] & LOW_NIBBLE_MASK) | VERSION_FLAG);

        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING. 17 bytes encode to 23 characters, and
        // the substring keeps the first 22.
        String uuidBase64 = new String(Base64.encode(uuidBytes, 11), Charset.defaultCharset());

        return uuidBase64.substring(0, 22);
    }
}
