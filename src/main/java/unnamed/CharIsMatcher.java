/*
 * Matches exactly one char, and shows it in toString as a four-digit hex escape.
 */
package unnamed;

public final class CharIsMatcher extends CharMatcher {
    public final char matchChar;

    public CharIsMatcher(char c) {
        matchChar = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == matchChar;
    }

    @Override
    public final String toString() {
        // Formats the matched char as a \\uXXXX escape
        char[] escaped = {'\\', 'u', '\0', '\0', '\0', '\0'};
        char value = matchChar;
        for (int i = 0; i < 4; i++) {
            escaped[5 - i] = "0123456789ABCDEF".charAt(value & 0xF);
            value >>= 4;
        }
        return "CharMatcher.is('" + String.copyValueOf(escaped) + "')";
    }
}
