package unnamed;

/**
 * String building steps of generated toString code.
 */
public final class StringUtils3 {

    private StringUtils3() {
    }

    /**
     * Appends a boolean, the next field's label, a second boolean and the label after it.
     */
    public static void appendBooleanPair(StringBuilder sb, boolean first, String label, boolean second, String nextLabel) {
        sb.append(first).append(label).append(second).append(nextLabel);
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /** Starts a builder with prefix, the value and the next field's label. */
    public static StringBuilder startWithLong(long value, String prefix, String next) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(next);
        return builder;
    }

    /** Appends the last value and the suffix. */
    public static String finishWithLong(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends the last flag and the suffix. */
    public static String appendBooleanAndClose(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
