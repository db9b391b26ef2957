/*
 * Holds three objects, a short and a selector byte, and on `invoke` calls one composable with
 * them. The list constructor takes the selector from its caller, which picks among the
 * lesson-completed views. The other constructor fixes the selector at 8, which no case matches, so
 * it always reaches the default branch and `animatedHighlightText`. Several selectors share a
 * target: 1, 6 and 7 call `CompletedStats`, 2 and 3 call `CompletedHighlights`, and 4 and 5 call
 * `CompletedProgress`.
 */
package unnamed;

import com.rentavo.presentation.ui.composeviews.text.MarkdownTextBuilder;
import com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.LessonCompletedViewsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StoryComposeLambda implements Function2 {
    public final byte classId;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In cases 0 to 7, this value is the changed-flags base that gets bit 0 set before use. In the
     * default branch, it is passed as an ordinary argument.
     */
    public final short flags;

    /**
     * Sets the selector to 8, outside cases 0 to 7, so `invoke` always takes the default branch
     * for objects built this way.
     */
    public StoryComposeLambda(StateHolder6 stateHolder6, PracticeEntity practiceEntity, ResultUiState resultUiState, int i, int defaultsMask) {
        this.classId = (byte) 8;
        this.first = stateHolder6;
        this.second = practiceEntity;
        this.third = resultUiState;
        // The cast keeps only the low 16 bits, so 65537, for example, is stored as 1.
        this.flags = (short) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                List list = (List) this.first;
                Function0 function0 = (Function0) this.second;
                MutableState mutableState = (MutableState) this.third;
                Composer composer = (Composer) obj;
                // Bit 0 is ORed into the stored flags and passed through `updateChangedFlags`. The
                // same pattern is used in every case up to 7.
                LessonCompletedViewsKt.CompletedSummary(list, function0, mutableState, composer, EmptySerializers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                List list2 = (List) this.first;
                Function0 function02 = (Function0) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                Composer composer2 = (Composer) obj;
                LessonCompletedViewsKt.CompletedStats(list2, function02, mutableState2, composer2, EmptySerializers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                List list3 = (List) this.first;
                Function0 function03 = (Function0) this.second;
                MutableState mutableState3 = (MutableState) this.third;
                Composer composer3 = (Composer) obj;
                LessonCompletedViewsKt.CompletedHighlights(list3, function03, mutableState3, composer3, EmptySerializers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                List list4 = (List) this.first;
                Function0 function04 = (Function0) this.second;
                MutableState mutableState4 = (MutableState) this.third;
                Composer composer4 = (Composer) obj;
                LessonCompletedViewsKt.CompletedHighlights(list4, function04, mutableState4, composer4, EmptySerializers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                List list5 = (List) this.first;
                Function0 function05 = (Function0) this.second;
                MutableState mutableState5 = (MutableState) this.third;
                Composer composer5 = (Composer) obj;
                LessonCompletedViewsKt.CompletedProgress(list5, function05, mutableState5, composer5, EmptySerializers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                List list6 = (List) this.first;
                Function0 function06 = (Function0) this.second;
                MutableState mutableState6 = (MutableState) this.third;
                Composer composer6 = (Composer) obj;
                LessonCompletedViewsKt.CompletedProgress(list6, function06, mutableState6, composer6, EmptySerializers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                List list7 = (List) this.first;
                Function0 function07 = (Function0) this.second;
                MutableState mutableState7 = (MutableState) this.third;
                Composer composer7 = (Composer) obj;
                LessonCompletedViewsKt.CompletedStats(list7, function07, mutableState7, composer7, EmptySerializers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                List list8 = (List) this.first;
                Function0 function08 = (Function0) this.second;
                MutableState mutableState8 = (MutableState) this.third;
                Composer composer8 = (Composer) obj;
                LessonCompletedViewsKt.CompletedStats(list8, function08, mutableState8, composer8, EmptySerializers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                StateHolder6 stateHolder6 = (StateHolder6) this.first;
                PracticeEntity practiceEntity = (PracticeEntity) this.second;
                ResultUiState resultUiState = (ResultUiState) this.third;
                Composer composer9 = (Composer) obj;
                // Unlike the other branches, the changed flags here come from the constant 1. The
                // stored short goes in as the fourth argument of `animatedHighlightText`.
                int changedFlags = EmptySerializers.updateChangedFlags(1);
                MarkdownTextBuilder.animatedHighlightText(stateHolder6, practiceEntity, resultUiState, this.flags, composer9, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Meant for selectors 0 to 7, whose branches cast the fields to `List`, `Function0` and
     * `MutableState`. Any other selector reaches the default branch, which casts the first field
     * to `StateHolder6` instead.
     */
    public StoryComposeLambda(List list, Function0 function0, MutableState mutableState, int i, byte b2) {
        this.classId = b2;
        this.first = list;
        this.second = function0;
        this.third = mutableState;
        this.flags = (short) i;
    }
}
