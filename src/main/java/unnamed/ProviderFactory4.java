/*
 * Builds one of several app objects on demand. get() switches on the fixed selector, pulls that
 * case's inputs from the six provider fields with casts to the types the case expects, and passes
 * them to a constructor. Nothing is cached in this class, so every get() returns a new object;
 * what the field providers return is up to them. A field holding the wrong kind of value fails
 * with a ClassCastException at its cast. Several cases also cast the provider itself to a concrete
 * class before calling get(), and case 8 depends on another instance of this class built with
 * selector 3.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.app.App;
import com.rentavo.app.appsflyer.AppsFlyerManager;
import com.rentavo.app.avatar.AvatarModelSetProviderImpl;
import com.rentavo.avatar.integration.core.impl.selection.ActiveAvatarProvider;
import com.rentavo.avatar.integration.core.impl.selection.SelectAvatarKindUseCase;
import com.rentavo.data.LanguagesDataSource;
import com.rentavo.data.gateway.PurchaseBackendGateway;
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.GetDeviceConfigUseCase;
import com.rentavo.domain.usecase.GetUserConfigUseCase;
import com.rentavo.domain.usecase.initial.GetAppStartDirectionUseCase;
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.domain.usecase.streak.StreakUseCase;
import com.rentavo.media.playback.impl.MediaPreloader;
import com.rentavo.presentation.RevenueHandler;
import com.rentavo.presentation.features.lessonsettings.englishType.EnglishTypeViewModel;
import com.rentavo.presentation.features.streak.MilestoneTextOptionProvider;
import com.rentavo.presentation.features.streak.achieved_streaks.DayStreakViewModel;
import com.rentavo.presentation.features.support.RestorePurchaseViewModelDelegate;
import com.rentavo.presentation.features.support.SupportViewModel;
import com.rentavo.presentation.notification.FcmTokenProviderImpl;
import com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase;
import com.rentavo.presentation.revenue.RevenueCatInstance;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase;
import com.rentavo.presentation.ui.screens.onboarding.level.OnboardingLevelViewModelImpl;
import com.rentavo.presentation.ui.screens.onboarding.splash.SplashViewModel;
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler;
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans.TrialPlansViewModel;
import kotlinx.serialization.json.Json;
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender;
import kotlinx.coroutines.CoroutineScope;
import com.rentavo.avatar.integration.core.impl.selection.MlAvatarFallbackStoreImpl;
import com.rentavo.data.gateway.UserGatewayImpl;

/**
 * One class backs eleven providers. The caller picks the selector, and get() builds the object for
 * that selector. The six provider fields hold different dependencies for each selector, so a
 * field's type and meaning depend on the selector it was built with.
 */
public final class ProviderFactory4 implements Provider {
    /**
     * Set once in the constructor. Because it is a byte, any value other than 0 to 8 and 10,
     * including 9, reaches the default case.
     */
    public final byte selector;
    /**
     * Every case except 10 calls get() once on each of the six fields; case 10 never reads
     * providerD.
     */
    public final Provider providerE;
    public final Provider providerF;
    public final Provider providerB;
    public final Provider providerG;
    public final Provider providerC;
    public final Provider providerD;

    /**
     * Takes the six providers in field order and the selector.
     */
    public ProviderFactory4(Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider providerG, byte selector) {
        // Only stores the references; no provider is called until get().
        this.selector = selector;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
    }

    @Override
    public final Object get() {
        byte selector = this.selector;
        Provider providerF = this.providerF;
        Provider providerE = this.providerE;
        Provider providerD = this.providerD;
        Provider providerC = this.providerC;
        Provider providerG = this.providerG;
        Provider providerB = this.providerB;
        // Cases are written out of numeric order, with 10 after 1; a switch matches by value, so
        // this order has no effect.
        switch (selector) {
            case 0:
                App app = (App) providerB.get();
                AnalyticsImpl analyticsImpl = (AnalyticsImpl) providerC.get();
                DeviceInfo deviceInfo = (DeviceInfo) providerD.get();
                AppsFlyerUninstallTracker cacheDirectory = (AppsFlyerUninstallTracker) providerG.get();
                // The token provider is made fresh for each manager rather than drawn from a
                // field.
                FcmTokenProviderImpl fcmTokenProviderImpl = new FcmTokenProviderImpl();
                CoroutineScope userSession = (CoroutineScope) providerE.get();
                AppsFlyerLib appsFlyerLib = (AppsFlyerLib) providerF.get();
                return new AppsFlyerManager(app, analyticsImpl, deviceInfo, cacheDirectory, fcmTokenProviderImpl, userSession, appsFlyerLib);
            case 1:
                StreakUseCase streakUseCase = (StreakUseCase) providerE.get();
                IntentSender intentSender2 = (IntentSender) providerF.get();
                Context context = (Context) providerB.get();
                // This dependency is created here, not taken from one of the fields.
                AchievedStreakTexts logEventDroppedBuilder = new AchievedStreakTexts();
                MilestoneTextOptionProvider milestoneTextOptionProvider = (MilestoneTextOptionProvider) providerG.get();
                AnalyticsImpl analyticsImpl2 = (AnalyticsImpl) providerC.get();
                ChatConfig chatConfig = (ChatConfig) providerD.get();
                return new DayStreakViewModel(streakUseCase, intentSender2, context, logEventDroppedBuilder, milestoneTextOptionProvider, analyticsImpl2, chatConfig);
            // Reads providerE, F, G, B and C with the same casts as case 1, so a selector-10
            // instance needs fields of the same kinds as a selector-1 instance, apart from
            // providerD, which it leaves unread.
            case 10:
                // The repaired streak's screen, on the day streak's inputs.
                return new RepairStreakViewModel((StreakUseCase) providerE.get(), (IntentSender) providerF.get(),
                        (MilestoneTextOptionProvider) providerG.get(), (Context) providerB.get(), (AnalyticsImpl) providerC.get());
            case 2:
                // providerF is cast to DependencyFactory2 before its get(). This runs first, so a
                // mismatched field fails before any other provider is called.
                com.rentavo.presentation.player.PlaybackSessionHolderFactory cacheDirectory2 = (com.rentavo.presentation.player.PlaybackSessionHolderFactory) ((DependencyFactory2) providerF).get();
                GetSettingsInfoUseCase getSettingsInfoUseCase = (GetSettingsInfoUseCase) providerB.get();
                ContentLibraryUseCase contentLibraryUseCase = (ContentLibraryUseCase) providerG.get();
                UserSettingsInfoGatewayImpl userSettingsInfoGatewayImpl = (UserSettingsInfoGatewayImpl) providerC.get();
                Application application = (Application) providerD.get();
                AnalyticsImpl analyticsImpl3 = (AnalyticsImpl) providerE.get();
                return new EnglishTypeViewModel(cacheDirectory2, getSettingsInfoUseCase, contentLibraryUseCase, userSettingsInfoGatewayImpl, application, analyticsImpl3);
            case 3:
                AppDataStore appDataStore = (AppDataStore) providerB.get();
                UserGatewayImpl dataGateway = (UserGatewayImpl) providerC.get();
                LanguagesDataSource languagesDataSource = (LanguagesDataSource) providerD.get();
                Application application2 = (Application) providerE.get();
                UpdateOnboardingInfoUseCase updateOnboardingInfoUseCase = (UpdateOnboardingInfoUseCase) providerG.get();
                GetUserConfigUseCase getUserConfigUseCase = (GetUserConfigUseCase) providerF.get();
                return new AppLanguagesManager(appDataStore, dataGateway, languagesDataSource, application2, updateOnboardingInfoUseCase, getUserConfigUseCase);
            case 4:
                FragmentActivity activity = (FragmentActivity) providerF.get();
                PurchaseBackendGateway purchaseBackendGateway = (PurchaseBackendGateway) providerB.get();
                RevenueCatInstance revenueCatInstance = (RevenueCatInstance) providerC.get();
                Json jsonCodec = (Json) providerD.get();
                AnalyticsImpl analyticsImpl4 = (AnalyticsImpl) providerE.get();
                // A new PurchaseRequestMapper is built on every call rather than injected.
                PurchaseRequestMapper appSettings = new PurchaseRequestMapper();
                // providerG is cast to SecondarySwitchingProvider and called last, after the other
                // five fields are read and the mapper is built.
                return new MakeRevenueCatPurchaseUseCase(activity, purchaseBackendGateway, revenueCatInstance, jsonCodec, analyticsImpl4, appSettings, (com.rentavo.presentation.revenue.RefreshSubscriptionDependentDataUseCaseImpl) ((SecondarySwitchingProvider) providerG).get());
            case 5:
                AppDataStore appDataStore2 = (AppDataStore) providerB.get();
                DataGateway dataGateway2 = (DataGateway) providerC.get();
                UpdateOnboardingInfoUseCase updateOnboardingInfoUseCase2 = (UpdateOnboardingInfoUseCase) providerF.get();
                AnalyticsImpl analyticsImpl5 = (AnalyticsImpl) providerD.get();
                Context context2 = (Context) providerE.get();
                // Here providerG must be a SwitchingProvider instance, not just any Provider.
                OnboardingFlowController onboardingFlowController = (OnboardingFlowController) ((SwitchingProvider) providerG).get();
                return new OnboardingLevelViewModelImpl(appDataStore2, dataGateway2, updateOnboardingInfoUseCase2, analyticsImpl5, context2, onboardingFlowController);
            case 6:
                com.rentavo.domain.feature_toggles.IMlAvatarFeature featureToggleKeys = (com.rentavo.domain.feature_toggles.IMlAvatarFeature) providerB.get();
                MlAvatarFallbackStoreImpl avatarKindStore = (MlAvatarFallbackStoreImpl) providerC.get();
                AvatarModelSetProviderImpl avatarModelSetProviderImpl = (AvatarModelSetProviderImpl) providerD.get();
                DeviceInfoProvider avatarFeatureInfo = (DeviceInfoProvider) providerE.get();
                ProcessState coroutineScopeHolder = (ProcessState) providerF.get();
                // providerG must be a ViewModelFactoryProvider; its result becomes the last
                // constructor argument.
                ActiveAvatarProvider activeAvatarProvider = (ActiveAvatarProvider) ((ViewModelFactoryProvider) providerG).get();
                return new SelectAvatarKindUseCase(featureToggleKeys, avatarKindStore, avatarModelSetProviderImpl, avatarFeatureInfo, coroutineScopeHolder, activeAvatarProvider);
            case 7:
                // providerG, cast to ComponentFactory, is read before every other field in this
                // case.
                GetAppStartDirectionUseCase startingScreenUseCase = (GetAppStartDirectionUseCase) ((ComponentFactory) providerG).get();
                MediaPreloader mediaPreloader = (MediaPreloader) providerB.get();
                AuthGateway appConfig = (AuthGateway) providerC.get();
                AnalyticsImpl analyticsImpl6 = (AnalyticsImpl) providerD.get();
                TimeProvider languageFlagProvider = (TimeProvider) providerE.get();
                ChatConfig chatConfig2 = (ChatConfig) providerF.get();
                // SplashViewModel (SplashViewModel.kt) reads the clock as a function and takes no
                // dispatchers.
                return new SplashViewModel(startingScreenUseCase, mediaPreloader, appConfig, analyticsImpl6, () -> languageFlagProvider.currentTimeMillis());
            case 8:
                Context context3 = (Context) providerB.get();
                // providerE must be a SwitchingProvider2 instance.
                RestorePurchaseViewModelDelegate restorePurchaseViewModelDelegate = (RestorePurchaseViewModelDelegate) ((SwitchingProvider2) providerE).get();
                RevenueHandler revenueHandler = (RevenueHandler) providerF.get();
                GetSettingsInfoUseCase getSettingsInfoUseCase2 = (GetSettingsInfoUseCase) providerC.get();
                GetDeviceConfigUseCase getDeviceConfigUseCase = (GetDeviceConfigUseCase) providerD.get();
                // Only case 3 returns an AppLanguagesManager, so providerG must be another
                // ProviderFactory4 built with selector 3, and each get() here makes it build a new
                // manager too.
                AppLanguagesManager appLanguagesManager = (AppLanguagesManager) ((ProviderFactory4) providerG).get();
                return new SupportViewModel(context3, restorePurchaseViewModelDelegate, revenueHandler, getSettingsInfoUseCase2, getDeviceConfigUseCase, appLanguagesManager);
            default:
                // Reached for selector 9 and for any other unlisted value.
                TrialPlansStore trialPlansStore = (TrialPlansStore) providerB.get();
                LanguageCodeStateHandler languageCodeStateHandler = (LanguageCodeStateHandler) providerG.get();
                // providerC must yield the same type that case 4 builds.
                MakeRevenueCatPurchaseUseCase makeRevenueCatPurchaseUseCase = (MakeRevenueCatPurchaseUseCase) providerC.get();
                Context context4 = (Context) providerD.get();
                AnalyticsImpl analyticsImpl7 = (AnalyticsImpl) providerE.get();
                ChatConfig chatConfig3 = (ChatConfig) providerF.get();
                return new TrialPlansViewModel(trialPlansStore, languageCodeStateHandler, makeRevenueCatPurchaseUseCase, context4, analyticsImpl7, chatConfig3);
        }
    }
}
