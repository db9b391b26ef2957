/*
 * A click handler for annotated text. Given a character offset, it finds the first annotated range
 * that covers the offset and hands something to the stored callback, and it always returns Unit.
 * The variant byte decides what is passed and how a miss is handled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class OffsetClickHandler implements Function1 {
    public final byte variant;
    public final AnnotatedText text;
    public final Function1 onClick;

    public OffsetClickHandler(AnnotatedText annotatedText, Function1 function1, byte b) {
        this.variant = b;
        this.text = annotatedText;
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int iIntValue;
        byte i = this.variant;
        AnnotatedText annotatedText = this.text;
        Function1 function12 = this.onClick;
        switch (i) {
            // Variant 0 passes the range's item rather than the range itself; an offset with no
            // range does nothing.
            case 0:
                // The argument is unboxed from Integer, so a null or non-Integer argument throws.
                iIntValue = (Integer) obj;
                AnnotatedRange annotatedRange = (AnnotatedRange) CollectionsKt.firstOrNull(annotatedText.getRangesAt(iIntValue, iIntValue));
                if (annotatedRange != null) {
                    function12.invoke(annotatedRange.item);
                }
                break;
            // Variant 1 accepts a null callback. It logs the same message when no range matches
            // and when the callback is null.
            case 1:
                iIntValue = (Integer) obj;
                AnnotatedRange annotatedRange2 = (AnnotatedRange) CollectionsKt.firstOrNull(annotatedText.getRangesAt(iIntValue, iIntValue));
                if (annotatedRange2 != null) {
                    Unit unit;
                    if (function12 != null) {
                        function12.invoke(annotatedRange2);
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        Logger.INSTANCE.log("Click offset is not defined");
                    }
                } else {
                    Logger.INSTANCE.log("Click offset is not defined");
                }
                break;
            // Other variants pass the whole range and ignore misses silently.
            default:
                iIntValue = (Integer) obj;
                AnnotatedRange annotatedRange3 = (AnnotatedRange) CollectionsKt.firstOrNull(annotatedText.getRangesAt(iIntValue, iIntValue));
                if (annotatedRange3 != null) {
                    function12.invoke(annotatedRange3);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
