/*
 * Holds the arguments of one of two composable calls and repeats that call when invoked with a
 * Composer and an Integer. classId 0, set by the LessonChallengesAvailability constructor, calls
 * ChatComposablesKt.LessonChallengesBar. classId 1, set by the PaywallUiState constructor, calls
 * PaywallComponentsKt.PaywallContent. Both constructors fill the same fields in different roles,
 * so each branch of invoke() must cast them back exactly as its constructor stored them.
 */
package unnamed;

import com.rentavo.presentation.features.chat.views.ChatComposablesKt;
import com.rentavo.presentation.features.chat.views.chat.LessonChallengesAvailability;
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda6 implements Function2 {
    // Selects which composable invoke() renders.
    public final byte classId;
    /**
     * arg0, arg1, arg2 and factProvider change meaning with classId. For the lesson bar,
     * factProvider holds the StudentDailyWordUi; for the paywall, it holds the second Function1.
     */
    public final Object arg0;
    public final boolean flag;
    public final float value;
    public final Object arg1;
    public final Object factProvider;
    public final Object arg2;
    /**
     * Stored as given; invoke() combines it with 1 on each run.
     */
    public final int changedFlags;

    public ScreenContentLambda6(PaywallUiState paywallUiState, PaywallScreenUiState paywallScreenUiState, boolean flag, float value, Function1 onAction, Function1 onSecondaryAction, int changedFlags) {
        this.classId = 1;
        this.arg0 = paywallUiState;
        this.arg1 = paywallScreenUiState;
        this.flag = flag;
        this.value = value;
        this.arg2 = onAction;
        this.factProvider = onSecondaryAction;
        this.changedFlags = changedFlags;
    }

    public ScreenContentLambda6(LessonChallengesAvailability lessonChallengesAvailability, boolean flag, float value, Function0 onAction, StudentDailyWordUi studentDailyWordUi, Function0 onSecondaryAction, int changedFlags) {
        this.classId = 0;
        this.arg0 = lessonChallengesAvailability;
        this.flag = flag;
        this.value = value;
        this.arg1 = onAction;
        this.factProvider = studentDailyWordUi;
        this.arg2 = onSecondaryAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                LessonChallengesAvailability availability = (LessonChallengesAvailability) this.arg0;
                Function0 onAction = (Function0) this.arg1;
                StudentDailyWordUi dailyWord = (StudentDailyWordUi) this.factProvider;
                Function0 onSecondaryAction = (Function0) this.arg2;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The lowest bit is set before ComposeFlags.updateChangedFlags, so a stored 6
                // becomes 7.
                int flags = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                ChatComposablesKt.LessonChallengesBar(availability, this.flag, this.value, onAction, dailyWord, onSecondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
            // Every constructor sets classId to 0 or 1, so this branch is the paywall one,
            // unpacking fields as the PaywallUiState constructor stored them.
            default: {
                PaywallUiState paywallUiState = (PaywallUiState) this.arg0;
                PaywallScreenUiState paywallScreenUiState = (PaywallScreenUiState) this.arg1;
                Function1 onAction = (Function1) this.arg2;
                Function1 onSecondaryAction = (Function1) this.factProvider;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                PaywallComponentsKt.PaywallContent(paywallUiState, paywallScreenUiState, this.flag, this.value, onAction, onSecondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
