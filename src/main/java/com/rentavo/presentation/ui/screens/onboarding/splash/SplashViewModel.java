/*
 * Splash-screen view model that resolves the first screen to open and reports how long the splash
 * was shown. navigateNextScreen starts the navigation coroutine through launchCatching. While that
 * job is active, or once navigated is true, further calls do nothing. Failures go to
 * handleNavigationError, which logs the error, sends an ErrorEvent and sets the error flow to
 * true. trackSplashDuration runs its body only on the first call. It cancels timerJob and sends
 * the time elapsed since startTimeMillis. The error and ready flows both start false and are
 * exposed through read-only views.
 */
package com.rentavo.presentation.ui.screens.onboarding.splash;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.app.R;
import com.rentavo.domain.usecase.initial.StartingScreenUseCase;
import com.rentavo.media.playback.impl.MediaPreloader;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;

import kotlin.time.DurationUnit;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.t;

import unnamed.AuthGateway;
import unnamed.ChatConfig;
import unnamed.ChatUiHelpers;
import unnamed.DurationFactory;
import unnamed.DurationParser;
import unnamed.DurationType;
import unnamed.ErrorEvent;
import unnamed.LaunchedJob;
import unnamed.LogHolder;
import unnamed.RawMediaSource;
import unnamed.ReadOnlyState;
import unnamed.SplashDurationEvent;
import unnamed.TimeProvider;

public final class SplashViewModel extends NavDirectionsViewModelImpl {
    public static final int $stable;
    /**
     * Set once in the static block to a one-second duration.
     */
    public static final long ONE_SECOND;
    /**
     * Last navigation coroutine; the guard in navigateNextScreen reads isActive on it to block a
     * second launch.
     */
    public LaunchedJob navigationJob;
    public boolean navigated;
    public LaunchedJob timerJob;
    public int retryCount;
    /**
     * Start time in wall-clock milliseconds. The reported duration is the current time minus this
     * value; for example, a start of 1000 and a current time of 3500 report 2500.
     */
    public long startTimeMillis;
    /**
     * Set by the first trackSplashDuration call, so the duration event is sent at most once.
     */
    public boolean finished;
    public final StartingScreenUseCase startingScreenUseCase;
    public final MediaPreloader mediaPreloader;
    public final AuthGateway appConfig;
    public final AnalyticsImpl analytics;
    public final TimeProvider clock;
    public final ChatConfig startingScreenResolver;
    /**
     * Mutable source of the error flag; errorState is the read-only view given to observers.
     */
    public final t errorStateFlow;
    public final ReadOnlyState errorState;
    public final t readyStateFlow;
    public final ReadOnlyState readyState;
    public final RawMediaSource mediaPlayer;

    public SplashViewModel(StartingScreenUseCase startingScreenUseCase, MediaPreloader mediaPreloader, AuthGateway appConfig, AnalyticsImpl analytics, TimeProvider clock, ChatConfig startingScreenResolver) {
        startingScreenUseCase.getClass();
        mediaPreloader.getClass();
        appConfig.getClass();
        analytics.getClass();
        clock.getClass();
        startingScreenResolver.getClass();
        this.startingScreenUseCase = startingScreenUseCase;
        this.mediaPreloader = mediaPreloader;
        this.appConfig = appConfig;
        this.analytics = analytics;
        this.clock = clock;
        this.startingScreenResolver = startingScreenResolver;
        Boolean bool = Boolean.FALSE;
        this.errorStateFlow = ChatUiHelpers.toStateFlow(bool);
        this.errorState = d.a(this.errorStateFlow);
        this.readyStateFlow = ChatUiHelpers.toStateFlow(bool);
        this.readyState = d.a(this.readyStateFlow);
        // Splash media built from a raw resource in the app's resources.
        this.mediaPlayer = new RawMediaSource(R.raw.onboarding_v2_final_final);
    }

    /**
     * Failure path for the navigation coroutine: it logs the error, tracks it, then raises the
     * error flag for the UI.
     */
    public final void handleNavigationError(Throwable th) {
        LogHolder.logger.e(th, "Failed resolving starting screen.");
        ErrorEvent event = new ErrorEvent("Failed resolving starting screen.", th);
        this.analytics.trackEvent(event, null);
        Boolean bool = Boolean.TRUE;
        t errorStateFlow = this.errorStateFlow;
        errorStateFlow.getClass();
        errorStateFlow.j(null, bool);
    }

    public final void navigateNextScreen() {
        Job job;
        // Skips the launch after navigation has happened, or while a previous attempt is still
        // running. Once that job finishes or fails, a new call can retry.
        if (this.navigated || ((job = this.navigationJob) != null && job.isActive())) {
            return;
        }
        // The returned job is kept so the guard above can see a run in progress. The wrapper
        // routes failures to handleNavigationError.
        this.navigationJob = BaseViewModel.launchCatching(this, new SplashViewModel$navigateNextScreen$1(2, this, SplashViewModel.class, "handleNavigationError", "handleNavigationError(Ljava/lang/Throwable;)V", 4), null, null, new SplashViewModel$navigateNextScreen$2(this, null), new SplashViewModel$navigateNextScreen$3(this, null), 6);
    }

    public final void trackSplashDuration() {
        if (this.finished) {
            return;
        }
        // The flag is set before any other work, so a repeated call returns at the guard even if
        // the tracking below throws.
        this.finished = true;
        Job job = this.timerJob;
        if (job != null) {
            // The timer is cancelled so it cannot keep running after the duration has been
            // reported.
            job.cancel(null);
        }
        this.clock.getClass();
        // Only clock is null-checked; the time itself comes from System.currentTimeMillis, not
        // from the clock.
        this.analytics.trackEvent(new SplashDurationEvent(System.currentTimeMillis() - this.startTimeMillis), null);
    }

    static {
        $stable = 0;
        DurationParser durationParser = DurationType.Companion;
        ONE_SECOND = DurationFactory.toDuration(1, DurationUnit.SECONDS);
    }
}
