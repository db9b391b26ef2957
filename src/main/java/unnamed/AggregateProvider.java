/*
 * Supplies MainViewModel to the injection graph. The constructor only stores eleven raw providers,
 * and nothing is fetched until get() runs. Because the providers are untyped, each value's type is
 * fixed only by its cast in get(). A provider that yields another type fails there with a
 * ClassCastException.
 */
package unnamed;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.domain.screen_recording.ScreenRecordingManager;
import com.rentavo.domain.usecase.ExecuteWhenUserLoggedInScheduler;
import com.rentavo.domain.usecase.SsoSessionValidationScheduler;
import com.rentavo.presentation.AppLaunchCoordinator;
import com.rentavo.presentation.ui.screens.MainViewModel;
import com.rentavo.presentation.ui.screens.main.TrackSecurityStateAnalyticsUseCase;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;
import com.rentavo.presentation.ui.sso.CompleteSsoSignInUseCase;

import javax.inject.Provider;

/**
 * MainActivity's provider of MainViewModel: takes the providers of its inputs in the order of its
 * constructor and builds a new view model on each get().
 */
public final class AggregateProvider implements Provider<MainViewModel> {
    /**
     * The cast in get(), not the field name, sets each value's type: navigationState yields a
     * TrackSecurityStateAnalyticsUseCase, sessionStore a CodeVerifierStore, and
     * presentationContext and appLaunchCoordinator each yield an AppLaunchCoordinator.
     */
    public final Provider presentationContext;
    public final Provider analytics;
    public final Provider authGateway;
    public final Provider appLaunchCoordinator;
    public final Provider languagesManager;
    public final Provider screenRecording;
    public final Provider sessionUseCase;
    public final Provider navigationState;
    public final Provider ssoManager;
    public final Provider sessionStore;
    public final Provider sessionSyncUseCase;

    /**
     * The parameter order must match the argument order in get(). Swapping two providers fails
     * only at runtime, and swapping the two AppLaunchCoordinator ones fails not at all. A null
     * provider throws only when get() is called.
     */
    public AggregateProvider(Provider presentationContext, Provider analytics, Provider authGateway, Provider appLaunchCoordinator,
                             Provider languagesManager, Provider screenRecording, Provider sessionUseCase, Provider navigationState,
                             Provider ssoManager, Provider sessionStore, Provider sessionSyncUseCase) {
        this.presentationContext = presentationContext;
        this.analytics = analytics;
        this.authGateway = authGateway;
        this.appLaunchCoordinator = appLaunchCoordinator;
        this.languagesManager = languagesManager;
        this.screenRecording = screenRecording;
        this.sessionUseCase = sessionUseCase;
        this.navigationState = navigationState;
        this.ssoManager = ssoManager;
        this.sessionStore = sessionStore;
        this.sessionSyncUseCase = sessionSyncUseCase;
    }

    @Override
    public MainViewModel get() {
        // Java evaluates arguments left to right, so each provider is called once per get(), in
        // field order. A provider that throws stops the build before MainViewModel's constructor
        // runs.
        return new MainViewModel((AppLaunchCoordinator) presentationContext.get(), (AnalyticsImpl) analytics.get(),
                (AuthGateway) authGateway.get(), (AppLaunchCoordinator) appLaunchCoordinator.get(),
                (AppLanguagesManager) languagesManager.get(), (ScreenRecordingManager) screenRecording.get(),
                (ExecuteWhenUserLoggedInScheduler) sessionUseCase.get(), (TrackSecurityStateAnalyticsUseCase) navigationState.get(),
                (CompleteSsoSignInUseCase) ssoManager.get(), (CodeVerifierStore) sessionStore.get(),
                (SsoSessionValidationScheduler) sessionSyncUseCase.get());
    }
}
