/*
 * Compose content lambda that captures the full state of the chat toolbar at construction. When
 * invoked with a Composer, it forwards every captured value to
 * ChatComposablesKt.ChatToolbarContent. The constructor only stores its arguments, and invoke adds
 * the composer and the computed changed flags before returning Unit. All captured fields are
 * final, so showing different values takes a new instance.
 */
package unnamed;

import com.rentavo.presentation.features.chat.views.ChatComposablesKt;
import com.rentavo.presentation.features.chat.views.chat.LessonChallengesAvailability;
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatViewContentLambda implements Function2 {
    public final Function0 $onClickFirst;
    public final Function0 $onClickSecond;
    public final Function0 $onClickThird;
    public final String $text;
    /**
     * Holds the avatarState constructor argument, despite the field's name.
     */
    public final AvatarStateUi $this_ChatTopAppBar;
    public final Function0 $topAppBarAction;
    public final StudentDailyWordUi $uiDailyWord;
    public final LessonChallengesAvailability $uiLessonTasksCount;
    public final boolean $uiQuotaErrorShown;
    public final int $uiStarsCount;
    public final boolean $uiVideoAllowed;
    /**
     * Besides being forwarded as an ordinary argument, this value supplies the bits passed to
     * updateChangedFlags in invoke.
     */
    public final int $uiVideoTimeAllowed;
    public final boolean $witchHintShown;
    public final Modifier2 $xpGainedState;
    public final boolean $xpLevelAnimationCompleted;
    public final float $xpProgressWithoutAnimation;
    public final Function0 $xpStatusItemRemoveMeasurement;
    public final Function0 $xpStatusItemShowMeasurement;
    public final Function0 $xpStatusItemStartMeasurement;
    public final boolean $isSendingMessageToApi;
    public final boolean $openXpLevelsScreen;

    /**
     * Parameter order differs from field declaration order but matches the call order in invoke;
     * keep the two in step when adding or reordering values.
     */
    public ChatViewContentLambda(Modifier2 xpGainedState, boolean xpLevelAnimationCompleted, int uiStarsCount, String text, boolean uiVideoAllowed, AvatarStateUi avatarState, StudentDailyWordUi uiDailyWord, Function0 xpStatusItemStartMeasurement, Function0 topAppBarAction, boolean witchHintShown, LessonChallengesAvailability uiLessonTasksCount, boolean uiQuotaErrorShown, float xpProgressWithoutAnimation, Function0 xpStatusItemShowMeasurement, Function0 xpStatusItemRemoveMeasurement, Function0 onClickFirst, Function0 onClickSecond, boolean isSendingMessageToApi, boolean openXpLevelsScreen, Function0 onClickThird, int uiVideoTimeAllowed) {
        this.$xpGainedState = xpGainedState;
        this.$xpLevelAnimationCompleted = xpLevelAnimationCompleted;
        this.$uiStarsCount = uiStarsCount;
        this.$text = text;
        this.$uiVideoAllowed = uiVideoAllowed;
        this.$this_ChatTopAppBar = avatarState;
        this.$uiDailyWord = uiDailyWord;
        this.$xpStatusItemStartMeasurement = xpStatusItemStartMeasurement;
        this.$topAppBarAction = topAppBarAction;
        this.$witchHintShown = witchHintShown;
        this.$uiLessonTasksCount = uiLessonTasksCount;
        this.$uiQuotaErrorShown = uiQuotaErrorShown;
        this.$xpProgressWithoutAnimation = xpProgressWithoutAnimation;
        this.$xpStatusItemShowMeasurement = xpStatusItemShowMeasurement;
        this.$xpStatusItemRemoveMeasurement = xpStatusItemRemoveMeasurement;
        this.$onClickFirst = onClickFirst;
        this.$onClickSecond = onClickSecond;
        this.$isSendingMessageToApi = isSendingMessageToApi;
        this.$openXpLevelsScreen = openXpLevelsScreen;
        this.$onClickThird = onClickThird;
        this.$uiVideoTimeAllowed = uiVideoTimeAllowed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The second argument is Compose's changed Integer; the getClass() call below only
        // null-checks it, and its value is not used.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // ORs 1 into the captured uiVideoTimeAllowed before passing it to updateChangedFlags; for
        // example, a value of 4 becomes 5.
        int changedFlags = ComposerFlags.updateChangedFlags(this.$uiVideoTimeAllowed | 1);
        // Arguments follow the constructor order exactly and end with the composer and the
        // computed flags.
        ChatComposablesKt.ChatToolbarContent(this.$xpGainedState, this.$xpLevelAnimationCompleted, this.$uiStarsCount, this.$text, this.$uiVideoAllowed, this.$this_ChatTopAppBar, this.$uiDailyWord, this.$xpStatusItemStartMeasurement, this.$topAppBarAction, this.$witchHintShown, this.$uiLessonTasksCount, this.$uiQuotaErrorShown, this.$xpProgressWithoutAnimation, this.$xpStatusItemShowMeasurement, this.$xpStatusItemRemoveMeasurement, this.$onClickFirst, this.$onClickSecond, this.$isSendingMessageToApi, this.$openXpLevelsScreen, this.$onClickThird, composer, changedFlags);
        // Returning Unit gives Function2 its required Object result.
        return Unit.INSTANCE;
    }
}
