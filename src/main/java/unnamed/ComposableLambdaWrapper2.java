/*
 * A two-argument function that a Compose composer calls to run ChatFeedbackViews.feedbackContent
 * again with the captured state, content lambda and modifier. It takes the composer and an
 * Integer, and it recomputes the change flags from the captured value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper2 implements Function2 {
    public final byte caseIndex;

    public final /* synthetic */ ChatFeedbackUiState owner;
    public final /* synthetic */ Function1 content;
    public final /* synthetic */ Modifier2 modifier;
    public final /* synthetic */ int changed;


    public ComposableLambdaWrapper2(ChatFeedbackUiState uiState, Function1 function1, Modifier2 modifier2, int changed, byte caseIndex) {
        this.caseIndex = caseIndex;
        owner = uiState;
        content = function1;
        modifier = modifier2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Integer) obj2).getClass();
        // Every case, including default, makes the same call, so caseIndex has no effect on the
        // result.
        switch (caseIndex) {
            case 0: {
                // Bit 0 is set on the captured flags before ComposeUtils2.updateChangedFlags, so
                // for example changed 4 becomes 5 first.
                int updatedChanged = ComposeUtils2.updateChangedFlags(changed | 1);
                ChatFeedbackViews.feedbackContent(owner, content, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }

            case 1: {
                int updatedChanged = ComposeUtils2.updateChangedFlags(changed | 1);
                ChatFeedbackViews.feedbackContent(owner, content, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }

            case 2: {
                int updatedChanged = ComposeUtils2.updateChangedFlags(changed | 1);
                ChatFeedbackViews.feedbackContent(owner, content, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }

            default: {
                int updatedChanged = ComposeUtils2.updateChangedFlags(changed | 1);
                ChatFeedbackViews.feedbackContent(owner, content, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
