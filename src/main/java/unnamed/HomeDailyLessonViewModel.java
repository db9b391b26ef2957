/*
 * Holds the daily lesson screen's four dependencies and nine state holders, each read by observers
 * through its StateFlow. Starting values are null for the lesson, its details and the error
 * message, 0 for progress and retry count, and false for the loading, premium, completed and
 * refreshing flags. Construction only sets these initial values; later changes go through the
 * public mutable fields.
 */
package unnamed;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.domain.usecase.streak.StreakUseCase;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender;

/**
 * Holds the daily lesson screen state. Each mutable state flow is paired with its read-only
 * view (asStateFlow).
 */
public final class HomeDailyLessonViewModel extends NavDirectionsViewModelImpl {

    public final StreakUseCase streakUseCase;
    public final IntentSender dailyLessonRouter;
    public final Context context;
    public final AnalyticsImpl analytics;

    public Integer cachedLessonId;

    /**
     * A MutableStateFlow notifies collectors only when the new value is not equal to the current
     * one, so storing an equal lesson again produces no update on lessonStateFlow.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow lessonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final kotlinx.coroutines.flow.StateFlow lessonStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(lessonState);

    /**
     * Raw-typed, so nothing checks at compile time that writers keep storing Float values; it
     * starts at 0.0f.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow progress = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
    public final kotlinx.coroutines.flow.StateFlow progressFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(progress);

    public final kotlinx.coroutines.flow.MutableStateFlow lessonDetails = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final kotlinx.coroutines.flow.StateFlow lessonDetailsFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(lessonDetails);

    /**
     * Setting a flag to the value it already holds emits nothing, because equal values are
     * conflated.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow isLoading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
    public final kotlinx.coroutines.flow.StateFlow isLoadingFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(isLoading);

    public final kotlinx.coroutines.flow.MutableStateFlow errorMessage = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final kotlinx.coroutines.flow.StateFlow errorMessageFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(errorMessage);

    public final kotlinx.coroutines.flow.MutableStateFlow isPremium = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
    public final kotlinx.coroutines.flow.StateFlow isPremiumFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(isPremium);

    public final kotlinx.coroutines.flow.MutableStateFlow isCompleted = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
    public final kotlinx.coroutines.flow.StateFlow isCompletedFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(isCompleted);

    public final kotlinx.coroutines.flow.MutableStateFlow isRefreshing = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
    public final kotlinx.coroutines.flow.StateFlow isRefreshingFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(isRefreshing);

    /**
     * Starts at Integer 0 and is read back through retryCountFlow.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow retryCount = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
    public final kotlinx.coroutines.flow.StateFlow retryCountFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(retryCount);

    public HomeDailyLessonViewModel(StreakUseCase streakUseCase, IntentSender dailyLessonRouter, Context context, AnalyticsImpl analytics) {
        // Each getClass call throws NullPointerException for a null argument, before any field is
        // assigned.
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
