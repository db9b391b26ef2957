/*
 * Builds an AnnotatedText by appending plain or annotated text and opening and closing styled
 * ranges. Text goes into one StringBuilder; every range, copied or pushed, is stored in spans as a
 * MutableRange whose offsets are positions in that builder. Push methods start a range at the
 * current text length and also put the same object on styleStack, so pop or popTo sets its end in
 * place and spans sees the change. build copies the text and converts each range with the final
 * text length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedStringBuilder implements Appendable {

    /**
     * All appended characters; its length is the offset that new and shifted ranges use.
     */
    public final StringBuilder text = new StringBuilder(16);

    /**
     * Ranges pushed but not yet closed, innermost last.
     */
    public final ArrayList styleStack = new ArrayList();

    /**
     * Every range ever added, in insertion order, open ones included.
     */
    public final ArrayList spans;

    public AnnotatedStringBuilder() {
        new ArrayList();
        this.spans = new ArrayList();
    }

    public final void appendSpanned(AnnotatedText annotatedText) {
        StringBuilder sb = this.text;
        // Captures the old length so incoming annotations move past existing text: with "ab"
        // already present, an annotation at 0 to 3 is stored as 2 to 5.
        int length = sb.length();
        sb.append(annotatedText.text);
        List list = annotatedText.annotations;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                SpanRange range = (SpanRange) list.get(i);
                this.spans.add(new MutableRange(range.item, range.start + length, range.end + length, range.tag));
            }
        }
    }

    /**
     * Annotated input keeps its annotations through appendSpanned; any other CharSequence adds
     * characters only.
     */
    @Override
    public final Appendable append(CharSequence charSequence) {
        if (charSequence instanceof AnnotatedText) {
            appendSpanned((AnnotatedText) charSequence);
        } else {
            this.text.append(charSequence);
        }
        return this;
    }

    public final void appendText(String str) {
        this.text.append(str);
    }

    public final AnnotatedText build() {
        String string = this.text.toString();
        List list = this.spans;
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Gives every range, including any still open on the stack, the final text length.
            arrayList.add(((MutableRange) list.get(i)).toRange(this.text.length()));
        }
        return new AnnotatedText(string, arrayList);
    }

    /**
     * For annotated input, the spans returned by spansInRange for start to end are moved by the
     * text length held before the slice was appended.
     */
    @Override
    public final Appendable append(CharSequence charSequence, int start, int end) {
        if (charSequence instanceof AnnotatedText) {
            AnnotatedText annotatedText = (AnnotatedText) charSequence;
            StringBuilder sb = this.text;
            int length = sb.length();
            sb.append(annotatedText.text, start, end);
            List slice = AnnotatedTextUtils.spansInRange(annotatedText, start, end, null);
            if (slice != null) {
                int size = slice.size();
                for (int i = 0; i < size; i++) {
                    SpanRange range = (SpanRange) slice.get(i);
                    this.spans.add(new MutableRange(range.item, range.start + length, range.end + length, range.tag));
                }
            }
        } else {
            this.text.append(charSequence, start, end);
        }
        return this;
    }

    public final void pop() {
        ArrayList arrayList = this.styleStack;
        // Fails with a message when no range is open.
        if (arrayList.isEmpty()) {
            ErrorHelpers.fail("Nothing to pop.");
        }
        ((MutableRange) arrayList.remove(arrayList.size() - 1)).end = this.text.length();
    }

    /**
     * Closes the range at stack index i and every range pushed after it; i must be below the stack
     * size. With three open ranges, popTo(1) pops twice and leaves one.
     */
    public final void popTo(int i) {
        ArrayList arrayList = this.styleStack;
        if (i >= arrayList.size()) {
            ErrorHelpers.fail(i + " should be less than " + arrayList.size());
        }
        while (arrayList.size() - 1 >= i) {
            pop();
        }
    }

    /**
     * Returns the stack index of the new range, the value popTo needs to close it.
     */
    public final int pushParagraphStyle(ParagraphStyleSpec paragraphStyle) {
        MutableRange mutableRange = new MutableRange(this.text.length(), 0, 12, paragraphStyle, null);
        ArrayList arrayList = this.styleStack;
        arrayList.add(mutableRange);
        this.spans.add(mutableRange);
        return arrayList.size() - 1;
    }

    public final void pushStringAnnotation(String tag, String annotation) {
        StringAnnotation stringAnnotation = new StringAnnotation(annotation);
        int length = this.text.length();
        // The tag is stored with the range; unlike the other push methods this one returns no
        // index.
        MutableRange mutableRange = new MutableRange(length, 0, 4, stringAnnotation, tag);
        ArrayList arrayList = this.styleStack;
        arrayList.add(mutableRange);
        this.spans.add(mutableRange);
        arrayList.size();
    }

    public final int pushLinkStyle(AnnotatedTextSource annotatedTextSource) {
        MutableRange mutableRange = new MutableRange(this.text.length(), 0, 12, annotatedTextSource, null);
        ArrayList arrayList = this.styleStack;
        arrayList.add(mutableRange);
        this.spans.add(mutableRange);
        return arrayList.size() - 1;
    }

    public final int pushAnnotatedRange(SpanStyleSpec spanStyleSpec) {
        MutableRange mutableRange = new MutableRange(this.text.length(), 0, 12, spanStyleSpec, null);
        ArrayList arrayList = this.styleStack;
        arrayList.add(mutableRange);
        this.spans.add(mutableRange);
        return arrayList.size() - 1;
    }

    /**
     * Starts with a copy of the given text and its annotations shifted by zero.
     */
    public AnnotatedStringBuilder(AnnotatedText annotatedText) {
        this();
        appendSpanned(annotatedText);
    }

    @Override
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }
}
