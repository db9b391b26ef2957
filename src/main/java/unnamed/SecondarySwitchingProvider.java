/*
 * Builds a new object on every get() call, choosing what to build by caseId and pulling each
 * constructor argument from four stored providers. caseId never changes after construction. The
 * four-argument constructor sets it to 13. The five-argument constructor takes any byte: values 0
 * to 15 pick an explicit branch, and every other value falls to the default branch. Each branch
 * casts the stored providers, or their results, to concrete types, so the providers passed in must
 * match what the chosen branch reads, or get() fails with a ClassCastException.
 */
package unnamed;

import com.rentavo.data.gateway.DailyWordEnricher;
import com.rentavo.domain.feature_toggles.ISSOLoginFeature;
import com.rentavo.domain.usecase.ValidateSsoSessionUseCase;
import com.rentavo.data.gateway.authentication.UserRequestRunner;
import com.rentavo.data.utils.RunRequest;
import com.rentavo.domain.ConcurrentCacheImpl;
import com.rentavo.domain.feature_toggles.IFileLoggerFeature;
import com.rentavo.domain.usecase.ConsentUseCase;
import com.rentavo.domain.usecase.IsTesterUseCase;
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender;
import com.rentavo.presentation.ui.screens.main.UserEmailProvider;
import com.rentavo.presentation.ui.screens.main.UserIdProvider;
import javax.inject.Provider;

import android.content.Context;
import android.content.res.Resources;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.app.App;
import com.rentavo.app.logs.FireFileLogsUseCaseImpl;
import com.rentavo.audio.recording.impl.AudioRecorderFactory;
import com.rentavo.avatar.integration.core.impl.selection.MlPrepareInFlight;
import com.rentavo.avatar.integration.core.impl.selection.MlAvatarFallbackStoreImpl;
import com.rentavo.data.gateway.LessonChallengesGatewayImpl;
import com.rentavo.data.gateway.LessonFlowGatewayImpl;
import com.rentavo.data.gateway.DeviceConfigGateway;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.HandsFreeModeUseCase;
import com.rentavo.domain.usecase.SsoSessionValidationScheduler;
import com.rentavo.domain.usecase.streak.StreakUseCase;
import com.rentavo.domain.usecase.user.GetUserProfileUseCase;
import com.rentavo.presentation.HomeUseCaseImpl;
import com.rentavo.presentation.revenue.RefreshSubscriptionDependentDataUseCaseImpl;
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.revenue.RevenueCatInstance;
import com.rentavo.presentation.ui.screens.main.userprofile.UserProfileViewModel;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;
import com.rentavo.presentation.ui.screens.onboarding.parentalConsent.ParentalConsentViewModel;
import kotlinx.serialization.json.Json;
import com.rentavo.domain.usecase.SmoothTransitionUseCase;
import com.rentavo.media.playback.impl.PlaybackSessionManager;

/**
 * Builds the dependency selected by caseId from the stored providers.
 */
public final class SecondarySwitchingProvider implements Provider {
    /**
     * Selects the branch in get(). Bytes are signed, so a value such as (byte) 200 reads as -56
     * and, like 16, reaches the default branch.
     */
    public final byte caseId;
    /**
     * How the four providers map to constructor arguments differs per branch. For example, branch
     * 0 passes secondProvider's value as the first argument and firstProvider's as the third.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Fixes caseId at 13. That branch casts first to Provider, so the parameter type matches
     * the branch that reads it.
     */
    public SecondarySwitchingProvider(Provider first, Provider second, Provider third, Provider fourth) {
        // Branch 13 builds an SsoSessionValidationScheduler, taking first as the session
        // validation use case and fourth as the SSO login feature toggle.
        caseId = 13;
        firstProvider = first;
        secondProvider = second;
        thirdProvider = third;
        fourthProvider = fourth;
    }

    @Override
    public final Object get() {
        // Copying the final fields into locals changes nothing about which providers are read.
        byte caseId = this.caseId;
        Provider thirdProvider = this.thirdProvider;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        Provider fourthProvider = this.fourthProvider;
        // Only 0 to 15 have their own branch; any other caseId builds AudioPlaybackDependencies.
        switch (caseId) {
            case 0:
                {
                    // Java evaluates arguments left to right, so the providers are called in the
                    // order second, third, first, fourth.
                    return new AudioRecorderFactory((Context) secondProvider.get(), (RecordingEventBus) thirdProvider.get(), (RecordingSectionTracker) firstProvider.get(), (ChatConfig) fourthProvider.get());
                }
            case 1:
                {
                    // fourthProvider is handed over as a provider rather than resolved, so get()
                    // is not called on it here.
                    return new DeviceConfigGateway((SupportApi) secondProvider.get(), (DeviceInfo) thirdProvider.get(), fourthProvider, (RunRequest) firstProvider.get());
                }
            // All four stored providers are resolved here, plus a ProviderFactory3 created on each
            // call; firstProvider is resolved last.
            case 2:
                {
                    // LogPatterns comes from its own stateless provider (ProviderFactory3 #24), not
                    // from one of the stored providers.
                    return new FireFileLogsUseCaseImpl((App) secondProvider.get(), (UserRequestRunner) thirdProvider.get(), (DeviceInfo) fourthProvider.get(), (LogPatterns) new ProviderFactory3((byte) 24).get(), (IFileLoggerFeature) firstProvider.get());
                }
            case 3:
                {
                    // Only the five-argument constructor can select this branch, since the
                    // four-argument one always sets 13.
                    return new com.rentavo.domain.usecase.onboarding.GetNativeLanguagesUseCase((DataGateway) secondProvider.get(), (RegionPreferences) fourthProvider.get(), (com.rentavo.domain.usecase.CountryLogoutUseCase) firstProvider.get(), (com.rentavo.domain.usecase.GetUserConfigUseCase) thirdProvider.get());
                }
            case 4:
                {
                    // A new LoggerImpl is created on each call instead of coming from a provider.
                    return new HandsFreeModeUseCase((AppDataStore) secondProvider.get(), (IsTesterUseCase) firstProvider.get(), new LoggerImpl(), (ConcurrentCacheImpl) thirdProvider.get(), (DeviceInfo) fourthProvider.get());
                }
            case 5:
                {
                    return new LessonChallengesGatewayImpl((LearningApi) secondProvider.get(), (DailyWordEnricher) firstProvider.get(), (Json) fourthProvider.get(), (UserRequestRunner) thirdProvider.get());
                }
            case 6:
                {
                    // Each call yields a separate view model; nothing here caches the result.
                    return new com.rentavo.presentation.ui.screens.main.MainFlowHostViewModel((com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase) secondProvider.get(), (com.rentavo.presentation.ui.screens.main.GetUserNameUseCase) firstProvider.get(), (unnamed.Navigator) thirdProvider.get(), (com.rentavo.analytics.impl.AnalyticsImpl) fourthProvider.get());
                }
            // firstProvider is cast to DependencyProvider before get(), so wiring any other
            // provider type fails with a ClassCastException. A new Preconditions2 is also made
            // each time.
            case 7:
                {
                    // The avatar's ML prepare windows (ViewModelFactoryProvider #2's ActiveAvatarProvider takes it).
                    return new MlPrepareInFlight((MlAvatarFallbackStoreImpl) secondProvider.get(), (ActivityManagerProvider) ((DependencyProvider) firstProvider).get(), (Clock) thirdProvider.get(), (ChatConfig) fourthProvider.get(), new Preconditions2());
                }
            // The cast of fourthProvider to DependencyFactory2 is checked before its get() runs.
            case 8:
                {
                    // firstProvider is ProviderFactory10 #5 (AudioSources), fourthProvider DependencyFactory2 #5.
                    return new LessonPlayerController((LessonFlowGatewayImpl) secondProvider.get(), (com.rentavo.presentation.player.PlaybackSessionHolderFactory) ((DependencyFactory2) fourthProvider).get(), (com.rentavo.presentation.player.AudioSources) firstProvider.get(), (AppDataStore) thirdProvider.get());
                }
            // Besides firstProvider, thirdProvider must be a ProviderFactory4 and fourthProvider a
            // DependencyProvider, or the casts throw.
            case 9:
                {
                    // firstProvider must be a SecondarySwitchingProvider built with caseId 3, the
                    // branch that yields a GetNativeLanguagesUseCase.
                    return new com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageDelegate((com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager) ((ProviderFactory4) thirdProvider).get(), (LoggedInSettings) ((DependencyProvider) fourthProvider).get(), (com.rentavo.domain.usecase.onboarding.GetNativeLanguagesUseCase) ((SecondarySwitchingProvider) firstProvider).get(), (com.rentavo.domain.feature_toggles.ISmartLanguageListFeature) secondProvider.get());
                }
            // secondProvider, firstProvider and thirdProvider are read through plain get(); only
            // fourthProvider has a runtime type requirement.
            case 10:
                {
                    // fourthProvider must be a SwitchingProvider built with caseId 14, the branch
                    // that yields an OnboardingFlowController.
                    return new ParentalConsentViewModel((OnboardingFlowController) ((SwitchingProvider) fourthProvider).get(), (Resources) secondProvider.get(), (ConsentUseCase) firstProvider.get(), (AnalyticsImpl) thirdProvider.get());
                }
            // The (Provider) cast on firstProvider has no effect, because the field is already
            // declared as Provider.
            case 11:
                {
                    // The refresh of what depends on the subscription (ProviderFactory4 #4's purchase use
                    // case and SwitchingProvider2 #11's restore take it): home, practice info and
                    // settings info. The app scope in thirdProvider is not taken by it.
                    return new RefreshSubscriptionDependentDataUseCaseImpl((HomeUseCaseImpl) fourthProvider.get(), (GetPracticeInfoUseCase) ((Provider) firstProvider).get(), (GetSettingsInfoUseCase) secondProvider.get());
                }
            case 12:
                {
                    // thirdProvider must be a DependencyProvider2. The (Provider) casts on
                    // fourthProvider and firstProvider have no effect.
                    return new RevenueCatInstance((ContextFactory) ((DependencyProvider2) thirdProvider).get(), (UserIdProvider) ((Provider) fourthProvider).get(), (UserEmailProvider) ((Provider) firstProvider).get(), (AnalyticsImpl) secondProvider.get());
                }
            case 13:
                {
                    // This is the branch a four-argument construction always reaches. It resolves
                    // first, second, third and then fourth, with a fresh LoggerImpl between third
                    // and fourth.
                    return new SsoSessionValidationScheduler((ValidateSsoSessionUseCase) firstProvider.get(), (AppDataStore) secondProvider.get(), (AuthGateway) thirdProvider.get(), new LoggerImpl(), (ISSOLoginFeature) fourthProvider.get());
                }
            case 14:
                {
                    // Calling get() twice builds two independent view models over whatever the
                    // providers return each time.
                    return new HomeDailyLessonViewModel((StreakUseCase) fourthProvider.get(), (IntentSender) firstProvider.get(), (Context) secondProvider.get(), (AnalyticsImpl) thirdProvider.get());
                }
            case 15:
                {
                    // Argument order here is fourth, second, first, third, so firstProvider
                    // supplies the streak use case and fourthProvider supplies the profile use
                    // case.
                    return new UserProfileViewModel((GetUserProfileUseCase) fourthProvider.get(), (Context) secondProvider.get(), (StreakUseCase) firstProvider.get(), (AnalyticsImpl) thirdProvider.get());
                }
            default:
                {
                    // fourthProvider is passed unresolved, but its cast to SwitchingProvider2 is
                    // still checked here. Any other runtime type throws before the remaining
                    // providers are called.
                    return new AudioPlaybackDependencies((SwitchingProvider2) fourthProvider, (SmoothTransitionUseCase) firstProvider.get(), (PlaybackSessionManager) secondProvider.get(), (ChatConfig) thirdProvider.get());
                }
        }
    }

    /**
     * Takes the four providers in field order.
     */
    public SecondarySwitchingProvider(Provider first, Provider second, Provider third, Provider fourth, byte caseId) {
        // No range check is applied; for example, passing 16 or -1 selects the default branch
        // rather than failing.
        this.caseId = caseId;
        firstProvider = first;
        secondProvider = second;
        thirdProvider = third;
        fourthProvider = fourth;
    }
}
