/*
 * Replaces every occurrence of its label in the text with one of two supplied values: mode 0 uses
 * secondValue, and any other mode uses firstValue. l and i are ignored.
 */
package unnamed;

public final class StringReplacer extends AbstractFormatter {
    public final byte mode;

    public StringReplacer(String label, byte mode) {
        super(label);
        this.mode = mode;
    }


    @Override
    public final String format2(String text, long l, int i, String firstValue, String secondValue) {
        byte b = this.mode;
        String replacementLabel = this.label;

        String replacedStr = text;
        switch (b) {
            case 0:
                // For example, label "{x}" in "a{x}" with secondValue "b" gives "ab".
                return replacedStr.replace(replacementLabel, secondValue);

            case 1:
            default:
                return replacedStr.replace(replacementLabel, firstValue);
        }
    }

}
