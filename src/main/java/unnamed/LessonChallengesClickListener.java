/*
 * Turns a String received through Function1 into an event for a LessonChallengesFragment's view
 * model, with the kind of event fixed at construction by actionType.
 */
package unnamed;

import com.rentavo.presentation.features.lesson_challenges.LessonChallengesFragment;
import com.rentavo.presentation.features.lesson_challenges.LessonChallengesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LessonChallengesClickListener implements Function1 {
    // 0 sends a SelectChallengeEvent, any other value an OpenChallengeEvent
    public final byte actionType;
    public final LessonChallengesFragment fragment;

    public LessonChallengesClickListener(LessonChallengesFragment fragment, byte b) {
        this.actionType = b;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a String or the cast throws ClassCastException; viewModel is read on every
        // call, so it must already hold a LessonChallengesViewModel when the callback fires.
        switch (this.actionType) {
            case 0:
                String title = (String) obj;
                LessonChallengesFragment lessonChallengesFragment = this.fragment;
                BaseViewModel baseViewModel = lessonChallengesFragment.viewModel;
                ((LessonChallengesViewModel) baseViewModel).onAction(new SelectChallengeEvent(title));
                // Both branches return Unit.INSTANCE as the Function1 result.
                return Unit.INSTANCE;
            default:
                String title2 = (String) obj;
                LessonChallengesFragment lessonChallengesFragment2 = this.fragment;
                BaseViewModel baseViewModel2 = lessonChallengesFragment2.viewModel;
                ((LessonChallengesViewModel) baseViewModel2).onAction(new OpenChallengeEvent(title2));
                return Unit.INSTANCE;
        }
    }
}
