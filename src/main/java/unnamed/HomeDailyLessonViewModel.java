package unnamed;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.domain.usecase.streak.StreakUseCase;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender2;

/**
 * Holds the daily lesson screen state. Each state flow is paired with a FlowWrapper built from it
 * with kotlinx.coroutines.flow.d.a.
 */
public final class HomeDailyLessonViewModel extends NavDirectionsViewModelImpl {

    public final StreakUseCase streakUseCase;
    public final IntentSender2 dailyLessonRouter;
    public final Context context;
    public final AnalyticsImpl analytics;

    public Integer cachedLessonId;

    /**
     * lessonState, lessonDetails and errorMessage start as null.
     */
    public final kotlinx.coroutines.flow.t lessonState = ChatUiHelpers.toStateFlow(null);
    public final FlowWrapper lessonStateFlow = kotlinx.coroutines.flow.d.a(lessonState);

    /**
     * progress starts at 0.0f and retryCount at 0. Every boolean flow starts false.
     */
    public final kotlinx.coroutines.flow.t progress = ChatUiHelpers.toStateFlow(Float.valueOf(0.0f));
    public final FlowWrapper progressFlow = kotlinx.coroutines.flow.d.a(progress);

    public final kotlinx.coroutines.flow.t lessonDetails = ChatUiHelpers.toStateFlow(null);
    public final FlowWrapper lessonDetailsFlow = kotlinx.coroutines.flow.d.a(lessonDetails);

    public final kotlinx.coroutines.flow.t isLoading = ChatUiHelpers.toStateFlow(false);
    public final FlowWrapper isLoadingFlow = kotlinx.coroutines.flow.d.a(isLoading);

    public final kotlinx.coroutines.flow.t errorMessage = ChatUiHelpers.toStateFlow(null);
    public final FlowWrapper errorMessageFlow = kotlinx.coroutines.flow.d.a(errorMessage);

    public final kotlinx.coroutines.flow.t isPremium = ChatUiHelpers.toStateFlow(false);
    public final FlowWrapper isPremiumFlow = kotlinx.coroutines.flow.d.a(isPremium);

    public final kotlinx.coroutines.flow.t isCompleted = ChatUiHelpers.toStateFlow(false);
    public final FlowWrapper isCompletedFlow = kotlinx.coroutines.flow.d.a(isCompleted);

    public final kotlinx.coroutines.flow.t isRefreshing = ChatUiHelpers.toStateFlow(false);
    public final FlowWrapper isRefreshingFlow = kotlinx.coroutines.flow.d.a(isRefreshing);

    public final kotlinx.coroutines.flow.t retryCount = ChatUiHelpers.toStateFlow(0);
    public final FlowWrapper retryCountFlow = kotlinx.coroutines.flow.d.a(retryCount);

    public HomeDailyLessonViewModel(StreakUseCase streakUseCase, IntentSender2 dailyLessonRouter, Context context, AnalyticsImpl analytics) {
        // Each getClass call acts as a null check. A null argument throws NullPointerException
        // before any field is assigned.
        streakUseCase.getClass();
        dailyLessonRouter.getClass();
        context.getClass();
        analytics.getClass();

        this.streakUseCase = streakUseCase;
        this.dailyLessonRouter = dailyLessonRouter;
        this.context = context;
        this.analytics = analytics;
    }
}
