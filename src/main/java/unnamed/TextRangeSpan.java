/*
 * Span holding a string with start and end positions, stored unchanged and without validation.
 */
package unnamed;

public final class TextRangeSpan extends BaseSpan {
    public final String text;
    public final int start;
    public final int end;

    public TextRangeSpan(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
