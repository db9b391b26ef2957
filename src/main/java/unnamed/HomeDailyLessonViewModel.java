package unnamed;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.domain.usecase.streak.StreakUseCase;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the daily lesson screen state. Each state flow is paired with a read-only view of it
 * (asStateFlow).
 */
public final class HomeDailyLessonViewModel extends NavDirectionsViewModelImpl {

    public final StreakUseCase streakUseCase;
    public final IntentSender dailyLessonRouter;
    public final Context context;
    public final AnalyticsImpl analytics;

    public Integer cachedLessonId;

    /**
     * lessonState, lessonDetails and errorMessage start as null.
     */
    public final MutableStateFlow lessonState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow lessonStateFlow = FlowKt.asStateFlow(lessonState);

    /**
     * progress starts at 0.0f and retryCount at 0. Every boolean flow starts false.
     */
    public final MutableStateFlow progress = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
    public final StateFlow progressFlow = FlowKt.asStateFlow(progress);

    public final MutableStateFlow lessonDetails = StateFlowKt.MutableStateFlow(null);
    public final StateFlow lessonDetailsFlow = FlowKt.asStateFlow(lessonDetails);

    public final MutableStateFlow isLoading = StateFlowKt.MutableStateFlow(false);
    public final StateFlow isLoadingFlow = FlowKt.asStateFlow(isLoading);

    public final MutableStateFlow errorMessage = StateFlowKt.MutableStateFlow(null);
    public final StateFlow errorMessageFlow = FlowKt.asStateFlow(errorMessage);

    public final MutableStateFlow isPremium = StateFlowKt.MutableStateFlow(false);
    public final StateFlow isPremiumFlow = FlowKt.asStateFlow(isPremium);

    public final MutableStateFlow isCompleted = StateFlowKt.MutableStateFlow(false);
    public final StateFlow isCompletedFlow = FlowKt.asStateFlow(isCompleted);

    public final MutableStateFlow isRefreshing = StateFlowKt.MutableStateFlow(false);
    public final StateFlow isRefreshingFlow = FlowKt.asStateFlow(isRefreshing);

    public final MutableStateFlow retryCount = StateFlowKt.MutableStateFlow(0);
    public final StateFlow retryCountFlow = FlowKt.asStateFlow(retryCount);

    public HomeDailyLessonViewModel(StreakUseCase streakUseCase, IntentSender dailyLessonRouter, Context context, AnalyticsImpl analytics) {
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
