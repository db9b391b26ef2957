/*
 * Cuts an annotated text's annotation list down to the part inside a character range, optionally
 * keeping only annotations whose item passes a predicate; filterRange does the cutting and
 * shifting, and overlaps decides which annotations fall inside.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotatedStrings {
    public static final AnnotatedText EMPTY = new AnnotatedText("");

    public static final List filterRange(AnnotatedText annotatedString, int i, int i2, OrdinalActionFunction ordinalActionFunction) {
        // An empty range yields null rather than an empty list.
        if (i == i2) {
            return null;
        }
        List list = annotatedString.annotations;
        if (list == null) {
            return null;
        }
        // For a proper sub-range each kept annotation is clamped to [i, i2] and shifted by -i;
        // e.g. range 3..8 turns an annotation at 5..12 into 2..5.
        if (i != 0 || i2 < annotatedString.text.length()) {
            List list2 = list;
            ArrayList result = new ArrayList(list2.size());
            int size = list2.size();
            for (int i3 = 0; i3 < size; i3++) {
                Object obj = list2.get(i3);
                AnnotationRange range = (AnnotationRange) obj;
                if (ordinalActionFunction == null || ((Boolean) ordinalActionFunction.invoke(range.item)).booleanValue()) {
                    if (overlaps(i, i2, range.start, range.end)) {
                        Predicate2 item = (Predicate2) range.item;
                        int clampedStart = FloatMath.clamp(range.start, i, i2) - i;
                        int clampedEnd = FloatMath.clamp(range.end, i, i2) - i;
                        String tag = range.tag;
                        result.add(new AnnotationRange(item, clampedStart, clampedEnd, tag));
                    }
                }
            }
            return result;
        }
        // When the range covers the whole text, the list itself comes back unfiltered, or a
        // filtered copy with offsets unchanged.
        if (ordinalActionFunction == null) {
            return list;
        }
        ArrayList matching = new ArrayList(list.size());
        int size2 = list.size();
        for (int i4 = 0; i4 < size2; i4++) {
            Object obj2 = list.get(i4);
            if (((Boolean) ordinalActionFunction.invoke(((AnnotationRange) obj2).item)).booleanValue()) {
                matching.add(obj2);
            }
        }
        return matching;
    }

    /**
     * Half-open overlap test; when either range is empty it counts only if both start at the same
     * index, so overlaps(4, 4, 4, 9) is true but overlaps(4, 4, 5, 9) is false.
     */
    public static final boolean overlaps(int i, int i2, int i3, int i4) {
        return i < i4 && i3 < i2 ? true : i == i2 || i3 == i4 ? i == i3 : i < i4 && i3 < i2;
    }
}
