/*
 * Shared protobuf helpers. It keeps a UTF-8 charset and an empty byte array created once at class
 * load, offers a null check that reports through DispatchingAdapter, and folds a long into an int
 * hash.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {
    public static final byte[] EMPTY_BYTES;
    public static final Charset UTF_8;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        byte[] bArr = new byte[0];
        EMPTY_BYTES = bArr;
        ByteBuffer.wrap(bArr);
        try {
            // never runs; keeps the checked catch clause valid
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            new androidx.datastore.preferences.protobuf.b(bArr, 0, 0, false).j(0);
        } catch (InvalidProtocolBufferException e) {
            // An InvalidProtocolBufferException raised during class setup goes to
            // Dispatcher2.rethrow instead of being swallowed.
            Dispatcher2.rethrow(e);
        }
    }

    public static void checkNotNull(Object obj, String message) {
        // Only null triggers throwNullPointer with the given message; any other value returns with
        // no effect.
        if (obj == null) {
            DispatchingAdapter.throwNullPointer(message);
        }
    }

    public static int hashLong(long j) {
        // XORs the high and low 32 bits before narrowing. For example, 0x100000001L gives 1 ^ 1 =
        // 0.
        return (int) ((j >>> 32) ^ j);
    }
}
