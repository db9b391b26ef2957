/*
 * Captures the arguments of a word feedback composable so that it can be replayed as a
 * two-argument function. kind chooses the target: 0 calls WordFeedbackSectionContent.wordSection,
 * and any other value calls PronunciationFeedbackComposables.wordFeedback. Both receive the same
 * arguments in the same order.
 */
package unnamed;

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WordFeedbackContentLambda implements Function2 {

    public final byte kind;
    public final PronunciationFeedbackUi.WordUi word;
    public final Integer index;
    public final MutableStateHolder expandedState;
    public final MutableStateHolder collapsedState;
    public final boolean showSyllables;
    public final boolean showPhones;
    public final Function1 onToggle;
    public final Modifier2 modifier;
    public final int changed;

    /**
     * Selected when the word comes first in the argument list; it sets kind 0, which routes to
     * wordSection.
     */
    public WordFeedbackContentLambda(PronunciationFeedbackUi.WordUi wordUi, Integer index, MutableStateHolder expandedState, MutableStateHolder collapsedState, boolean showSyllables, boolean showPhones, Function1 onToggle, Modifier2 modifier, int changed) {
        this.kind = 0;
        this.word = wordUi;
        this.index = index;
        this.expandedState = expandedState;
        this.collapsedState = collapsedState;
        this.showSyllables = showSyllables;
        this.showPhones = showPhones;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Takes the same fields as the other constructor, but with expandedState first. That argument
     * order alone selects kind 1, and so wordFeedback.
     */
    public WordFeedbackContentLambda(MutableStateHolder expandedState, PronunciationFeedbackUi.WordUi word, Integer index, MutableStateHolder collapsedState, boolean showSyllables, boolean showPhones, Function1 onToggle, Modifier2 modifier, int changed) {
        this.kind = 1;
        this.expandedState = expandedState;
        this.word = word;
        this.index = index;
        this.collapsedState = collapsedState;
        this.showSyllables = showSyllables;
        this.showPhones = showPhones;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer3, Object globalTag) {
        byte kind = this.kind;
        int changed = this.changed;
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) composer3;
                ((Integer) globalTag).getClass();
                // Sets the lowest bit of the stored changed value before passing it to
                // ComposeFlags.updateChangedFlags. The field itself is left unchanged, so each
                // replay starts from the same flags.
                WordFeedbackSectionContent.wordSection(ComposeFlags.updateChangedFlags(changed | 1), composer, this.modifier, this.expandedState, this.collapsedState, this.word, this.index, this.onToggle, this.showSyllables, this.showPhones);
                break;
            }
            default: {
                UiComposer composer = (UiComposer) composer3;
                ((Integer) globalTag).getClass();
                PronunciationFeedbackComposables.wordFeedback(ComposeFlags.updateChangedFlags(changed | 1), composer, this.modifier, this.expandedState, this.collapsedState, this.word, this.index, this.onToggle, this.showSyllables, this.showPhones);
            }
        }

        return Unit.INSTANCE;
    }
}
