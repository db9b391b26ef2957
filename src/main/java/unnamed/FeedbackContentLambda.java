/*
 * Captures every argument for ChatUiHelpers.PhraseFeedbackContent and calls it again when invoked
 * with a composer. This lets the same feedback content be recomposed with the values captured when
 * it was built. The first fifteen fields are passed through unchanged, in the order the callee
 * takes them. The last two ints are turned into change flags before the call.
 */
package unnamed;

import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class FeedbackContentLambda implements Function2 {
    public final String $phrase;
    public final AnnotatedTextSource $theme;
    public final SpanStyleSpec $primaryText;
    public final SpanStyleSpec $secondaryText;
    public final PhraseFeedbackTypeUi $feedbackType;
    public final ReadOnlyList2 $colorStart;
    public final ReadOnlyList2 $colorEnd;
    public final MutableState $shape;
    public final Function1 $onClick;
    public final Modifier2 $modifier;
    public final Function1 $onDismiss;
    public final IntRange $highlightRange;
    public final SpanStyleSpec $icon;
    public final int $titleRes;
    public final int $iconRes;

    /**
     * The constructor arguments map one-to-one, in order, onto the fields. Callers must pass them
     * in the callee's parameter order.
     */
    public FeedbackContentLambda(String str, AnnotatedTextSource theme, SpanStyleSpec spanStyleSpec, SpanStyleSpec spanStyleSpec2, PhraseFeedbackTypeUi phraseFeedbackTypeUi, ReadOnlyList2 readOnlyList2, ReadOnlyList2 readOnlyList22, MutableState mutableState2, Function1 function1, Modifier2 modifier2, Function1 function12, IntRange intRange, SpanStyleSpec spanStyleSpec3, int i, int i2) {
        this.$phrase = str;
        this.$theme = theme;
        this.$primaryText = spanStyleSpec;
        this.$secondaryText = spanStyleSpec2;
        this.$feedbackType = phraseFeedbackTypeUi;
        this.$colorStart = readOnlyList2;
        this.$colorEnd = readOnlyList22;
        this.$shape = mutableState2;
        this.$onClick = function1;
        this.$modifier = modifier2;
        this.$onDismiss = function12;
        this.$highlightRange = intRange;
        this.$icon = spanStyleSpec3;
        this.$titleRes = i;
        this.$iconRes = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // $titleRes has its lowest bit forced on before the conversion. $iconRes is converted
        // unchanged.
        int changedFlags = ComposeUtils2.updateChangedFlags(this.$titleRes | 1);
        int changedFlags2 = ComposeUtils2.updateChangedFlags(this.$iconRes);
        // The two converted values go in as the last two arguments, after the composer.
        ChatUiHelpers.PhraseFeedbackContent(this.$phrase, this.$theme, this.$primaryText, this.$secondaryText, this.$feedbackType, this.$colorStart, this.$colorEnd, this.$shape, this.$onClick, this.$modifier, this.$onDismiss, this.$highlightRange, this.$icon, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
