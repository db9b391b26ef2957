/*
 * Holds three callbacks chosen by mode. Mode 0 and the default branch log a failed attempt with
 * its Throwable through Errors, naming first and second. Mode 1 draws paywall annotated text from
 * the two strings into a Composer.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LessonLogCallback implements Function2 {
    public final byte mode;
    public final String first;
    public final String second;

    /**
     * The int is ignored, and mode is fixed at 1, the composable branch.
     */
    public LessonLogCallback(int i, String first, String second) {
        this.mode = 1;
        this.first = first;
        this.second = second;
    }

    public LessonLogCallback(String str, String str2, byte b) {
        this.mode = b;
        this.first = str;
        this.second = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // obj is the attempt number and obj2 the error, and both go to LogPrefix.build
                // with the start of the message. first is then appended as the lesson and second
                // as the word.
                int attempt = ((Number) obj).intValue();
                Throwable th = (Throwable) obj2;
                Errors.INSTANCE.log(TextConcat.join(LogPrefix.build(attempt, "[", ", ", "] Posting lesson pronunciation practice for lesson ", th),
                        this.first, ", word ", this.second));
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The caller's flags are unboxed but not used; the fixed updateChangedFlags(1)
                // value is passed instead.
                int i = ComposeUtils2.updateChangedFlags(1);
                PaywallComponentsKt.annotatedText(this.first, this.second, composer, i);
                return Unit.INSTANCE;
            default:
                // Same shape as mode 0, but first is logged as the takeaway, second as the lesson,
                // and the message ends with "...".
                int attempt2 = ((Number) obj).intValue();
                Throwable th2 = (Throwable) obj2;
                Errors.INSTANCE.log(MessageConcat.join(LogPrefix.build(attempt2, "[", ", ", "] Fetching takeaway ", th2),
                        this.first, " for lesson ", this.second, "..."));
                return Unit.INSTANCE;
        }
    }
}
