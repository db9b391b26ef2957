package unnamed;

import com.rentavo.analytics.TurnaroundTimeTracker;
import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.HandsFreeModeUseCase;
import com.rentavo.domain.usecase.SmoothTransitionUseCase;
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase;
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase;
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase;
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase;
import com.rentavo.domain.usecase.practice.GetPracticePlanUseCase;
import com.rentavo.presentation.HomeUseCaseImpl;
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase;
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase;
import com.rentavo.presentation.features.chat.ChatAnimationChangesHandler;
import com.rentavo.presentation.player.AudioSources;

/**
 * The app-level services the chat view model hands its delegate (the chat component's use-case
 * holder, DependencyFactory #4's thirteenth input), as the view model reads them.
 */
public final class ChatUseCases {
    public AnalyticsImpl analytics;
    public AppDataStore appDataStore;
    /** The feedback form: the feedback key, the fetch into the feedback cache. */
    public LessonFeedbackUseCase lessonFeedbackUseCase;
    /** The translation form: text into the learner's own language. */
    public LessonFeedbackUseCase translateUseCase;
    public AudioSources audioSources;
    public GetDailyWordUseCase getDailyWordUseCase;
    public GetLessonChallengesUseCase getLessonChallengesUseCase;
    public RevokeLessonRewardsUseCase revokeLessonRewardsUseCase;
    public ChatAnimationChangesHandler animationChangesHandler;
    public GetPracticePlanUseCase getPracticePlanUseCase;
    public SmoothTransitionUseCase smoothTransitionUseCase;
    public HandsFreeModeUseCase handsFreeUseCase;
    public TurnaroundTimeTracker turnaroundTimeTracker;
    public PracticeFeedbackUseCase practiceFeedbackUseCase;
    public HomeUseCaseImpl homeUseCase;
    public ContentLibraryUseCase contentLibraryUseCase;
    public ChatConfig chatConfig;
}
