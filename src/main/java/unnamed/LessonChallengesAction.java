/*
 * A no-argument Kotlin function bound to a LessonChallengesFragment. Depending on the action byte,
 * it sends one of four singleton intents to the fragment's view model, which is cast to
 * LessonChallengesViewModel.
 */
package unnamed;

import com.rentavo.presentation.features.lesson_challenges.LessonChallengesFragment;
import com.rentavo.presentation.features.lesson_challenges.LessonChallengesViewModel;
import com.rentavo.presentation.ui.core.BaseComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LessonChallengesAction implements Function0 {
    /**
     * 0 sends FirstIntent, 1 SecondIntent and 2 ThirdIntent; any other value, negatives included,
     * sends FourthIntent.
     */
    public final byte action;
    public final LessonChallengesFragment fragment;

    public LessonChallengesAction(LessonChallengesFragment lessonChallengesFragment, byte b) {
        this.action = b;
        this.fragment = lessonChallengesFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.action;
        // The fragment is read as BaseComposeFragment, where the viewModel field lives, and the
        // model is fetched on each call rather than cached.
        BaseComposeFragment baseComposeFragment = this.fragment;
        switch (b) {
            case 0: {
                BaseViewModel baseViewModel = baseComposeFragment.viewModel;
                // A null viewModel throws NullPointerException here, before the cast and before
                // any intent is sent.
                baseViewModel.getClass();
                ((LessonChallengesViewModel) baseViewModel).onIntent(FirstIntent.INSTANCE);
                // Every branch returns Unit.INSTANCE as the Function0 result.
                return Unit.INSTANCE;
            }
            case 1: {
                BaseViewModel baseViewModel2 = baseComposeFragment.viewModel;
                baseViewModel2.getClass();
                ((LessonChallengesViewModel) baseViewModel2).onIntent(SecondIntent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                BaseViewModel baseViewModel3 = baseComposeFragment.viewModel;
                baseViewModel3.getClass();
                ((LessonChallengesViewModel) baseViewModel3).onIntent(ThirdIntent.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                BaseViewModel baseViewModel4 = baseComposeFragment.viewModel;
                baseViewModel4.getClass();
                ((LessonChallengesViewModel) baseViewModel4).onIntent(FourthIntent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
