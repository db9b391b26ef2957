/*
 * Keeps name/value pairs as byte arrays in one flat Object array: pair i has its name at index 2i
 * and its value at 2i + 1. size counts pairs, so slots from 2 * size onward are spare. put
 * appends, getValue finds the newest match, removeKey compacts in place, and putAll appends
 * another instance's pairs. The array stays null until the first growth.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.logging.Logger;

public final class Metadata {
    public static final Logger LOGGER = Logger.getLogger(Metadata.class.getName());
    public static final ByteEncoding BASE64_ENCODING;
    public static final AppUtils REGISTRY;
    public Object[] namesAndValues;
    public int size;

    /**
     * Compacts in place with two cursors: n reads every pair, and n2 writes each pair whose name
     * bytes differ from the key's. Example: names a, b, a with key a move b to slot 0, leave n2 =
     * 1, clear slots 2 to 5 and set size to 1.
     */
    public final void removeKey(MetadataKey key) {
        // Also keeps Arrays.fill below from running on a still-null array.
        if (this.size == 0) {
            return;
        }
        int n = 0;
        int n2 = 0;
        while (n < this.size) {
            if (!Arrays.equals(key.nameBytes, (byte[])this.namesAndValues[n * 2])) {
                Object[] objectArray = this.namesAndValues;
                Object obj = this.namesAndValues[n * 2];
                objectArray[n2 * 2] = (byte[])obj;
                obj = this.namesAndValues[n * 2 + 1];
                // a byte[][] cannot hold arbitrary values, so move to a fresh Object[] first
                if (objectArray instanceof byte[][]) {
                    this.growArray(objectArray.length);
                }
                this.namesAndValues[n2 * 2 + 1] = obj;
                ++n2;
            }
            ++n;
        }
        // Nulling the vacated tail drops references to removed arrays and keeps the spare slots
        // empty.
        int n3 = n2 * 2;
        int n4 = this.size;
        Arrays.fill(this.namesAndValues, n3, n4 * 2, null);
        this.size = n2;
    }

    /**
     * Replaces the storage with a new array of length n holding the first 2 * size slots; the copy
     * is skipped when empty, and any n below 2 * size makes arraycopy throw.
     */
    public final void growArray(int n) {
        Object[] objectArray = new Object[n];
        n = this.size;
        if (n != 0) {
            System.arraycopy(this.namesAndValues, 0, objectArray, 0, n * 2);
        }
        this.namesAndValues = objectArray;
    }

    /**
     * Scans from the last pair backward, so with duplicate names the most recently added value
     * wins; returns null when nothing matches or the instance is empty.
     */
    public final Object getValue(MetadataKey key) {
        int n = this.size - 1;
        while (n >= 0) {
            if (Arrays.equals(key.nameBytes, (byte[])this.namesAndValues[n * 2])) {
                Object obj = this.namesAndValues[n * 2 + 1];
                if (!(obj instanceof byte[])) {
                    throw HashUtils.unexpectedType(obj);
                }
                return key.parseBytes((byte[])obj);
            }
            --n;
        }
        return null;
    }

    /**
     * Appends the other instance's pairs after this one's, and arraycopy copies references, so
     * both instances then share the same byte arrays. Storage grows to exactly 2 * (size + other
     * size) slots when this instance is empty or short of room. Example: size 3 in 8 slots leaves
     * 2 spare, too few for 2 incoming pairs, so it grows to 10.
     */
    public final void putAll(Metadata metadata) {
        int n = metadata.size;
        if (n == 0) {
            return;
        }
        Object[] objectArray = this.namesAndValues;
        int n2 = objectArray != null ? objectArray.length : 0;
        int n3 = this.size;
        if (n3 == 0 || n2 - n3 * 2 < n * 2) {
            n3 = this.size;
            this.growArray(n * 2 + n3 * 2);
        }
        System.arraycopy(metadata.namesAndValues, 0, this.namesAndValues, this.size * 2, metadata.size * 2);
        this.size += metadata.size;
    }

    /**
     * Always appends, even when the name is already present. When full, storage grows to max(4 *
     * size, 8) slots, which doubles pair capacity: 4 pairs in 8 slots become room for 8 pairs in
     * 16 slots.
     */
    public final void put(MetadataKey key, Object object) {
        Checks.checkNotNull(key, "key");
        Checks.checkNotNull(object, "value");
        int n = this.size;
        if (n * 2 == 0) {
            this.growArray(Math.max(n * 4, 8));
        } else {
            Object[] objectArray = this.namesAndValues;
            int n2 = objectArray != null ? objectArray.length : 0;
            if (n * 2 == n2) {
                n = this.size;
                this.growArray(Math.max(n * 4, 8));
            }
        }
        n = this.size;
        this.namesAndValues[n * 2] = (byte[])key.nameBytes;
        this.namesAndValues[n * 2 + 1] = (byte[])key.toBytes(object);
        ++this.size;
    }

    /**
     * Entries are comma-separated; names k and x with ASCII values v and y give Metadata(k=v,x=y).
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Metadata(");
        Charset charset = StandardCharsets.US_ASCII;
        for (int i = 0; i < this.size; ++i) {
            if (i != 0) {
                stringBuilder.append(',');
            }
            String name = new String((byte[])this.namesAndValues[i * 2], charset);
            stringBuilder.append(name);
            stringBuilder.append('=');
            // binary headers are shown encoded, all others as ASCII text
            if (name.endsWith("-bin")) {
                Object object = this.namesAndValues[i * 2 + 1];
                if (object instanceof byte[]) {
                    byte[] value = (byte[])object;
                    stringBuilder.append(BASE64_ENCODING.encode(value, value.length));
                    continue;
                }
                StringUtils.failCast(object);
                throw null;
            }
            Object object = this.namesAndValues[i * 2 + 1];
            if (object instanceof byte[]) {
                byte[] value = (byte[])object;
                stringBuilder.append(new String(value, charset));
                continue;
            }
            StringUtils.failCast(object);
            throw null;
        }
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    static {
        ByteEncoding encoding;
        REGISTRY = new AppUtils();
        AlphabetEncoding base64 = ByteEncoding.BASE64;
        // Uses a copy of the base64 encoding with the same alphabet and null padding when the
        // standard one pads; otherwise reuses it as is.
        if (base64.padding != null) {
            encoding = base64.create(base64.alphabet, null);
        } else {
            encoding = base64;
        }
        BASE64_ENCODING = encoding;
    }
}
