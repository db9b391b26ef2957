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
}
