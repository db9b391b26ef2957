/*
 * One javax.inject Provider class that serves many bindings: the caseIndex fixed at construction
 * picks which object get builds from the four providers it holds. Each get call asks the needed
 * providers for their values in slot order and constructs a new instance, so nothing is cached
 * here. Any scoping lives in the providers passed in. Objects built by one case, such as
 * AppDataStore in case 0, are what other cases receive through their slots. Cases 3 and 9 throw
 * instead of building.
 */
package unnamed;
import com.rentavo.domain.feature_toggles.IMarketingConsentFeature;

import kotlinx.serialization.DeserializationStrategy;
import javax.inject.Provider;

import android.content.Context;

import com.rentavo.analytics.TurnaroundTimeTracker;
import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl;
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl;
import com.rentavo.chat.protocol.ChatMessageProcessor;
import com.rentavo.data.gateway.ContentLibraryGateway;
import com.rentavo.data.gateway.DailyWordEnricher;
import com.rentavo.data.gateway.HomeGateway;
import com.rentavo.data.gateway.LessonFlowGatewayImpl;
import com.rentavo.data.gateway.OnboardingGateway;
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl;
import com.rentavo.data.gateway.authentication.LoginDataProvider;
import com.rentavo.data.gateway.authentication.UserRequestRunner;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.ConcurrentCacheImpl;
import com.rentavo.domain.usecase.GetUserConfigUseCase;
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase;
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase;
import com.rentavo.domain.usecase.personalization.ResolvePersonalizationSettingChangeUseCase;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.RevenueHandler;
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase;
import com.rentavo.presentation.notification.UploadFcmTokenUseCase;
import com.rentavo.presentation.revenue.BackendSubscriptionSync;

public final class ProviderFactory6 implements Provider {
    /**
     * Cases 0 to 13 have their own branches; any other value, 14 included, builds a
     * UserSettingsInfoGatewayImpl.
     */
    public final byte caseIndex;
    /**
     * The four slots have no fixed type, because each case casts them differently. A provider must
     * match the type its case expects, or get fails with ClassCastException.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ProviderFactory6(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        byte caseIndex = this.caseIndex;
        Provider fourthProvider = this.fourthProvider;
        Provider thirdProvider = this.thirdProvider;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        switch (caseIndex) {
            case 0: {
                Context context = (Context) firstProvider.get();
                kotlinx.serialization.json.Json jsonCodec = (kotlinx.serialization.json.Json) secondProvider.get();
                AnalyticsImpl analytics = (AnalyticsImpl) thirdProvider.get();
                ChatConfig chatConfig = (ChatConfig) fourthProvider.get();
                // Built from the Context, the Json codec, analytics and chat config. Many cases
                // below take an AppDataStore from one of their slots.
                return new AppDataStore(context, jsonCodec, analytics, chatConfig);
            }
            case 1: {
                kotlinx.serialization.json.Json jsonCodec = (kotlinx.serialization.json.Json) firstProvider.get();
                AppFileStore configSource = (AppFileStore) secondProvider.get();
                // PendingReplies is created here on each get rather than taken from a provider, so
                // each ChatMessageProcessor gets its own.
                DeserializationStrategy pendingReplies = new PendingReplies();
                TurnaroundTimeTracker tracker = (TurnaroundTimeTracker) thirdProvider.get();
                com.rentavo.domain.feature_toggles.IChatCoachmarkDebugRoutingFeature constants = (com.rentavo.domain.feature_toggles.IChatCoachmarkDebugRoutingFeature) fourthProvider.get();
                return new ChatMessageProcessor(jsonCodec, configSource, pendingReplies, tracker, constants);
            }
            case 2: {
                ContentLibraryGateway gateway = (ContentLibraryGateway) firstProvider.get();
                ConcurrentCacheImpl cache = (ConcurrentCacheImpl) secondProvider.get();
                // Likewise, each ContentLibraryUseCase gets a new LoggerImpl.
                LoggerImpl appUtil = new LoggerImpl();
                AppDataStore dataStore = (AppDataStore) thirdProvider.get();
                ChatConfig chatConfig = (ChatConfig) fourthProvider.get();
                return new ContentLibraryUseCase(gateway, cache, appUtil, dataStore, chatConfig);
            }
            case 3:
                // AppComponent builds #3 and keeps it nowhere (over the toggle store, the analytics
                // and PairedProvider #29, handed on as providers, and the app scope).
            case 9:
                // #9 is AppComponent's paywallProvider, which nothing reads.
                throw new AssertionError(caseIndex);
            case 4: {
                GetUserConfigUseCase getUserConfig = (GetUserConfigUseCase) firstProvider.get();
                IMarketingConsentFeature defaults = (IMarketingConsentFeature) secondProvider.get();
                ParentalConsentToggle tokenGenerator = (ParentalConsentToggle) thirdProvider.get();
                AppDataStore dataStore = (AppDataStore) fourthProvider.get();
                // The two toggles come from the second and third slots, in the order the
                // constructor takes them.
                return new OnboardingAndSsoUseCase(getUserConfig, defaults, tokenGenerator, dataStore);
            }
            case 5: {
                AppDataStore dataStore = (AppDataStore) firstProvider.get();
                GetSettingsInfoUseCase getSettingsInfo = (GetSettingsInfoUseCase) secondProvider.get();
                EntitlementSource subscriptionSource = (EntitlementSource) thirdProvider.get();
                BackendSubscriptionSync subscriptionSync = (BackendSubscriptionSync) fourthProvider.get();
                return new RevenueHandler(dataStore, getSettingsInfo, subscriptionSource, subscriptionSync);
            }
            case 6: {
                SupportApi supportApi = (SupportApi) firstProvider.get();
                LearningApi learningApi = (LearningApi) secondProvider.get();
                AppDataStore dataStore = (AppDataStore) thirdProvider.get();
                UserRequestRunner requestRunner = (UserRequestRunner) fourthProvider.get();
                // Cases 6, 7, 10 and default all take a UserRequestRunner from the fourth slot.
                return new HomeGateway(supportApi, learningApi, dataStore, requestRunner);
            }
            case 7: {
                StudentApi studentApi = (StudentApi) firstProvider.get();
                LearningApi learningApi = (LearningApi) secondProvider.get();
                DailyWordEnricher enricher = (DailyWordEnricher) thirdProvider.get();
                UserRequestRunner requestRunner = (UserRequestRunner) fourthProvider.get();
                return new LessonFlowGatewayImpl(studentApi, learningApi, enricher, requestRunner);
            }
            case 8: {
                DeviceInfo deviceInfo = (DeviceInfo) firstProvider.get();
                com.rentavo.domain.feature_toggles.IAuthStateObservingFeature configHolder = (com.rentavo.domain.feature_toggles.IAuthStateObservingFeature) secondProvider.get();
                // Unlike every other slot, the third provider is handed on itself instead of
                // its get().
                Provider unwrap = thirdProvider;
                ChatConfig chatConfig = (ChatConfig) fourthProvider.get();
                // LoginDataProvider receives the provider itself, so when or whether that value is
                // fetched is up to LoginDataProvider.
                return new LoginDataProvider(deviceInfo, configHolder, unwrap, chatConfig);
            }
            case 10: {
                OnboardingApi onboardingApi = (OnboardingApi) firstProvider.get();
                AppDataStore dataStore = (AppDataStore) secondProvider.get();
                DeviceInfo deviceInfo = (DeviceInfo) thirdProvider.get();
                UserRequestRunner requestRunner = (UserRequestRunner) fourthProvider.get();
                return new OnboardingGateway(onboardingApi, dataStore, deviceInfo, requestRunner);
            }
            case 11: {
                GetSettingsInfoUseCase getSettingsInfo = (GetSettingsInfoUseCase) firstProvider.get();
                AppDataStore dataStore = (AppDataStore) secondProvider.get();
                DataGateway dataGateway = (DataGateway) thirdProvider.get();
                // The settings gateway taken here is of the type that the default branch builds.
                UserSettingsInfoGatewayImpl settingsGateway = (UserSettingsInfoGatewayImpl) fourthProvider.get();
                return new ResolvePersonalizationSettingChangeUseCase(getSettingsInfo, dataStore, dataGateway, settingsGateway);
            }
            case 12: {
                ChatFeedbackGatewayImpl feedbackGateway = (ChatFeedbackGatewayImpl) firstProvider.get();
                ConcurrentCacheImpl cache = (ConcurrentCacheImpl) secondProvider.get();
                // Takes an OnboardingGateway, the type that case 10 builds.
                OnboardingGateway onboardingGateway = (OnboardingGateway) thirdProvider.get();
                AppDataStore dataStore = (AppDataStore) fourthProvider.get();
                return new LessonFeedbackUseCase(feedbackGateway, cache, onboardingGateway, dataStore);
            }
            case 13: {
                NotificationGateway dataGateway = (NotificationGateway) firstProvider.get();
                AuthGateway authGateway = (AuthGateway) secondProvider.get();
                AppDataStore dataStore = (AppDataStore) thirdProvider.get();
                LoggedInSettings contextHolder = (LoggedInSettings) fourthProvider.get();
                return new UploadFcmTokenUseCase(dataGateway, authGateway, dataStore, contextHolder);
            }
            // Reached for every caseIndex not listed above, so an unexpected value builds a
            // settings gateway rather than throwing.
            default: {
                SupportApi supportApi = (SupportApi) firstProvider.get();
                EnglishDialectApi dialectApi = (EnglishDialectApi) secondProvider.get();
                DeviceInfo deviceInfo = (DeviceInfo) thirdProvider.get();
                UserRequestRunner requestRunner = (UserRequestRunner) fourthProvider.get();
                return new UserSettingsInfoGatewayImpl(supportApi, dialectApi, deviceInfo, requestRunner);
            }
        }
    }
}
