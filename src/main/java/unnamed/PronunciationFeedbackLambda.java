/*
 * Stores the arguments of one of three word-feedback composables and replays that call when the
 * composer invokes it. The first constructor fixes kind 2 for a daily lesson card. The second
 * takes kind from the caller for the collapsible or expandable word view. Invoke switches on kind
 * to cast the shared Object fields back to the types that constructor stored.
 */
package unnamed;

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PronunciationFeedbackLambda implements Function2 {

    /**
     * Chooses the branch in invoke: 0 gives the collapsible view, 1 the expandable view, and any
     * other value the daily lesson card.
     */
    public final byte kind;

    /**
     * These three fields are typed Object because for kind 2 they hold DailyLessonData and two
     * Strings, and otherwise an ExpansionState, a WordUi and an Integer.
     */
    public final Object word;
    public final Object wordUi;
    public final Object index;
    public final boolean isCorrect;
    public final boolean isPlaying;
    public final boolean isHighlighted;
    public final boolean isDisabled;
    public final Function1 onResult;
    public final Modifier2 modifier;
    public final int flags;

    public PronunciationFeedbackLambda(DailyLessonData word, boolean isCorrect, boolean isPlaying, boolean isHighlighted, boolean isDisabled, String wordUi, String index, Function1 onResult, Modifier2 modifier, int flags) {
        this.kind = 2;
        this.word = word;
        this.isCorrect = isCorrect;
        this.isPlaying = isPlaying;
        this.isHighlighted = isHighlighted;
        this.isDisabled = isDisabled;
        this.wordUi = wordUi;
        this.index = index;
        this.onResult = onResult;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Only kinds 0 and 1 match the types this constructor stores; any other kind sends invoke to
     * the card branch, whose casts to DailyLessonData and String then throw ClassCastException.
     */
    public PronunciationFeedbackLambda(ExpansionState word, PronunciationFeedbackUi.WordUi wordUi, Integer index, boolean isCorrect, boolean isPlaying, boolean isHighlighted, boolean isDisabled, Function1 onResult, Modifier2 modifier, int flags, byte kind) {
        this.kind = kind;
        this.word = word;
        this.wordUi = wordUi;
        this.index = index;
        this.isCorrect = isCorrect;
        this.isPlaying = isPlaying;
        this.isHighlighted = isHighlighted;
        this.isDisabled = isDisabled;
        this.onResult = onResult;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        int flags = this.flags;
        switch (kind) {
            case 0: {

                ExpansionState expanded = (ExpansionState) this.word;
                PronunciationFeedbackUi.WordUi wordUi = (PronunciationFeedbackUi.WordUi) this.wordUi;
                Integer index = (Integer) this.index;
                // The second argument, checked next, must be a non-null Integer or the call
                // throws; every branch opens with the same check.
                UiComposer it = (UiComposer) o;
                ((Integer) o1).getClass();
                // Sets the lowest bit of the stored flags before ComposeUtils2.updateChangedFlags,
                // as each branch does.
                int changed = ComposeUtils2.updateChangedFlags(flags | 1);
                WordFeedbackComposables.WordFeedbackCollapsible(expanded, wordUi, index, isCorrect, isPlaying, isHighlighted, isDisabled, onResult, modifier, it, changed);
                return Unit.INSTANCE;
            }
            case 1: {

                ExpansionState expanded = (ExpansionState) this.word;
                PronunciationFeedbackUi.WordUi wordUi = (PronunciationFeedbackUi.WordUi) this.wordUi;
                Integer index = (Integer) this.index;
                UiComposer it = (UiComposer) o;
                ((Integer) o1).getClass();
                int changed = ComposeUtils2.updateChangedFlags(flags | 1);
                WordFeedbackComposables.WordFeedbackExpandable(expanded, wordUi, index, isCorrect, isPlaying, isHighlighted, isDisabled, onResult, modifier, it, changed);
                return Unit.INSTANCE;
            }
            default: {

                DailyLessonData word = (DailyLessonData) this.word;
                String wordUi = (String) this.wordUi;
                String index = (String) this.index;
                UiComposer it = (UiComposer) o;
                ((Integer) o1).getClass();
                int changed = ComposeUtils2.updateChangedFlags(flags | 1);
                // The card takes the four booleans before the two strings, unlike the word views,
                // which take the booleans after the index.
                DailyLessonCards.DailyLessonCard(word, isCorrect, isPlaying, isHighlighted, isDisabled, wordUi, index, onResult, modifier, it, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
