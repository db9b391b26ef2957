/*
 * Builds per-character escape tables for JSON strings, and writes a string wrapped in double
 * quotes with every listed character replaced by its escape.
 */
package unnamed;

public abstract class JsonEscapes {
    public static final String[] ESCAPE_STRINGS;
    public static final byte[] ESCAPE_FLAGS;

    static {
        // The arrays have 93 slots, so the highest escaped code, 92 for backslash, is the last
        // index; any character at or above 93 passes through unchanged.
        String[] strArr = new String[93];
        int i = 0;
        for (int i2 = 0; i2 < 32; i2++) {
            // Each control character first gets a backslash-u form made of four hex digits, so 31
            // becomes backslash-u 001f; the lines below then overwrite some of these with shorter
            // escapes.
            strArr[i2] = "\\u" + hexDigit(i2 >> 12) + hexDigit(i2 >> 8) + hexDigit(i2 >> 4) + hexDigit(i2);
        }
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "\\t";
        strArr[8] = "\\b";
        strArr[10] = "\\n";
        strArr[13] = "\\r";
        strArr[12] = "\\f";
        ESCAPE_STRINGS = strArr;
        byte[] bArr = new byte[93];
        // Control characters are marked 1, the quote, the backslash and the five characters with
        // short escapes are overwritten with other nonzero codes, and every other slot stays 0.
        while (i < 32) {
            bArr[i] = 1;
            i++;
        }
        bArr[34] = 34;
        bArr[92] = 92;
        bArr[9] = 116;
        bArr[8] = 98;
        bArr[10] = 110;
        bArr[13] = 114;
        bArr[12] = 102;
        ESCAPE_FLAGS = bArr;
    }

    /**
     * Maps the low four bits to '0'-'9' (48 + n) or to 'a'-'f' (87 + n, so 10 gives 97). Higher
     * bits are ignored, so callers can pass i >> 12 without masking it.
     */
    public static final char hexDigit(int i) {
        int i2 = i & 15;
        return (char) (i2 < 10 ? i2 + 48 : i2 + 87);
    }

    public static final void appendQuoted(String str, StringBuilder sb) {
        str.getClass();
        sb.append('\"');
        int iLength = str.length();
        // i marks the start of the run not yet copied; each escaped character first flushes the
        // run before it, then appends its escape and moves i past itself.
        int i = 0;
        for (int i2 = 0; i2 < iLength; i2++) {
            char cCharAt = str.charAt(i2);
            String[] strArr = ESCAPE_STRINGS;
            if (cCharAt < strArr.length && strArr[cCharAt] != null) {
                sb.append((CharSequence) str, i, i2);
                sb.append(strArr[cCharAt]);
                i = i2 + 1;
            }
        }
        // i is still 0 only when no character needed escaping, and then the whole string is
        // appended in one call.
        if (i == 0) {
            sb.append(str);
        } else {
            sb.append((CharSequence) str, i, str.length());
        }
        sb.append('\"');
    }
}
