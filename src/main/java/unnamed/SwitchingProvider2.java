/*
 * Serves as one javax.inject Provider type for sixteen different constructions. get() branches on
 * caseId (0 to 14, with anything else going to the default) and builds a new object from the five
 * provider slots first, second, third, fourth and delegate. Each branch gives the slots its own
 * meaning and order, casting every resolved value and, for some slots, the Provider itself to a
 * concrete provider class. A wrongly filled slot therefore fails with ClassCastException only when
 * get() runs. Branches chain through slots: case 2 needs a case-3 instance and case 10 needs a
 * case-11 instance.
 */
package unnamed;
import com.rentavo.analytics.impl.AppsFlyerConfig;
import com.rentavo.data.gateway.PurchaseBackendGateway;
import com.rentavo.domain.feature_toggles.TransportSelection;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.revenue.RefreshSubscriptionDependentDataUseCaseImpl;
import com.rentavo.presentation.revenue.RevenueCatInstance;
import kotlinx.coroutines.CoroutineScope;
import com.rentavo.presentation.revenue.RestoreRevenueCatPurchaseUseCase;
import com.rentavo.chat.core.data.network.SelectingConversationTransport;
import com.rentavo.chat.core.data.network.SelectingStudentTurn;
import dagger.internal.DoubleCheck;

import com.rentavo.chat.transport.websocket.GetChatWebSocketRequestUseCase;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.screen_recording.ScreenRecordingManager;
import com.rentavo.domain.usecase.ConsentUseCase;
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase;
import com.rentavo.presentation.ui.screens.home.ui.dailylesson.IntentSender;
import com.rentavo.presentation.features.streak.reached_goal.ReachedStreakGoalViewModel;
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.OnboardingGreatChoiceViewModel;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;
import javax.inject.Provider;

import android.content.Context;
import android.content.res.Resources;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlinx.serialization.json.Json;
import com.rentavo.chat.core.data.database.ChatMessagesCleaner;

public final class SwitchingProvider2 implements Provider {

    /**
     * A value with no matching case, such as 15 or a negative byte, selects the default WebSocket
     * transport branch.
     */
    public final byte caseId;
    /**
     * The slot fields have no fixed meaning: third is DeviceInfo in case 0, the streak use case in
     * case 9 and the chat config in case 12.
     */
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    /**
     * Used like the other slots. In cases 0, 1, 6, 7, 10, 11 and 14 the Provider itself is cast to
     * a concrete class before get() is called.
     */
    public final Provider delegateProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * Fixed to case 7 (OnboardingInterestsViewModel). Parameters land in fields by name, not by position, so
     * the argument order differs between constructors.
     */
    public SwitchingProvider2(Provider firstProvider, ComponentFactory secondProvider, DependencyProvider thirdProvider, SwitchingProvider delegateProvider, Provider fourthProvider) {
        // Case 7 casts delegate to SwitchingProvider, which this constructor's parameter type
        // already guarantees. second and third are typed ComponentFactory and DependencyProvider,
        // but case 7 calls only plain get() on them.
        this.caseId = (byte) 7;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.delegateProvider = delegateProvider;
        this.fourthProvider = fourthProvider;
    }


    /**
     * Fixed to case 10 (RestorePurchaseViewModelDelegate). The delegate must itself build a
     * RestoreRevenueCatPurchaseUseCase, which only case 11 returns.
     */
    public SwitchingProvider2(SwitchingProvider2 delegateProvider, Provider firstProvider, Provider secondProvider, DependencyProvider thirdProvider, DependencyFactory fourthProvider) {
        // Only the delegate's Provider class is enforced here, not its own caseId. A delegate on
        // the wrong case surfaces as ClassCastException on the first get().
        this.caseId = (byte) 10;
        this.delegateProvider = delegateProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * The caller picks the case and passes the five providers in field order. Its slots must hold
     * the types that case casts them to, or get() fails with ClassCastException.
     */
    public SwitchingProvider2(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider delegateProvider, byte caseId) {
        this.caseId = caseId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.delegateProvider = delegateProvider;
    }

    /**
     * Same as the constructor above except for parameter order: caseId first, then delegate before
     * the other four. All slots are plain Provider, so swapping the two constructors still
     * compiles but sends each provider to a different slot.
     */
    public SwitchingProvider2(byte caseId, Provider delegateProvider, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.caseId = caseId;
        this.delegateProvider = delegateProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }



    /**
     * Fixed to case 3, which builds the ChatMessagesCleaner.
     */
    public SwitchingProvider2(Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider delegateProvider, DependencyProvider firstProvider) {
        // first is typed DependencyProvider here, yet case 3 resolves it with a plain get() as the
        // AppFileStore.
        this.caseId = (byte) 3;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.delegateProvider = delegateProvider;
        this.firstProvider = firstProvider;
    }

    /**
     * Fixed to case 13.
     */
    public SwitchingProvider2(Provider firstProvider, Provider thirdProvider, Provider fourthProvider, Provider delegateProvider, Provider secondProvider) {
        // Parameters come in the order first, third, fourth, delegate, second, unlike the field
        // order of the general constructor.
        this.caseId = (byte) 13;
        this.firstProvider = firstProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.delegateProvider = delegateProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Fixed to case 14. delegate is typed DependencyFactory to match the cast that yields the
     * VisemesImagePool there; the other four slots are plain providers.
     */
    public SwitchingProvider2(Provider firstProvider, Provider fourthProvider, DependencyFactory delegateProvider, Provider secondProvider, Provider thirdProvider) {
        this.caseId = (byte) 14;
        this.firstProvider = firstProvider;
        this.fourthProvider = fourthProvider;
        this.delegateProvider = delegateProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        byte caseId = this.caseId;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        Provider delegate = this.delegateProvider;
        Provider fourth = this.fourthProvider;
        Provider third = this.thirdProvider;
        switch (caseId) {
            case 0:
            {
                // Dagger's DoubleCheck.provider gives a memoizing provider that AnalyticsImpl
                // receives unresolved. first's value is therefore built only when AnalyticsImpl
                // asks for it, and the wrapper then reuses it.
                Provider wrapped = DoubleCheck.provider(first);
                // The other four slots are resolved now, in the order second, third, fourth,
                // delegate. delegate must be a ComponentFactory, or the cast throws before
                // AnalyticsImpl is built.
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)second.get();
                DeviceInfo deviceInfo = (DeviceInfo)third.get();
                AppsFlyerConfig sessionSettings = (AppsFlyerConfig)fourth.get();
                com.rentavo.data.gateway.BackendAnalyticsImpl backendAnalytics = (com.rentavo.data.gateway.BackendAnalyticsImpl)((ComponentFactory)delegate).get();
                return new com.rentavo.analytics.impl.AnalyticsImpl(wrapped, firebaseAnalytics, deviceInfo, sessionSettings, backendAnalytics);
            }
            case 1:
            {
                // The engine factory (AvatarStreamFrameProducerFactory): the engine's environment (CombinedProvider #8),
                // the stream session factory (DependencyFactory #2), the decode costs store, the
                // engine config (ProviderFactory3 #11) and the speech player's holder.
                AvatarEnvironment environment = (AvatarEnvironment)first.get();
                com.rentavo.avatar.ml.core.impl.session.MlSession sessionFactory = (com.rentavo.avatar.ml.core.impl.session.MlSession)second.get();
                TimedValueStore timedValueStore = (TimedValueStore)third.get();
                AvatarEngineConfig engineConfig = (AvatarEngineConfig)fourth.get();
                // delegate must be a DependencyProvider. The five results go to the factory in
                // slot order, first through delegate.
                ProviderHolder providerHolder = (ProviderHolder)((DependencyProvider)delegate).get();
                return new com.rentavo.avatar.ml.core.impl.AvatarStreamFrameProducerFactory(environment, sessionFactory, timedValueStore, engineConfig, providerHolder);
            }
            case 2:
            {
                // ChatLocalDataSource takes the slots in the order first, second, third, fourth,
                // delegate, plus an AudioFileNamer made here.
                RoomSuspendHelper roomSuspendHelper = (RoomSuspendHelper)first.get();
                RoomTransactionRunner roomTransactionRunner = (RoomTransactionRunner)second.get();
                ChatUserLocalDao chatUserLocalDao = (ChatUserLocalDao)third.get();
                // fourth must be a SwitchingProvider2 whose get() yields the ChatMessagesCleaner,
                // which only case 3 produces.
                ChatMessagesCleaner chatCleanerDeps = (ChatMessagesCleaner)((SwitchingProvider2)fourth).get();
                com.rentavo.app.InstallReferrerListener installReferrerListener = (com.rentavo.app.InstallReferrerListener)delegate.get();
                // A fresh AudioFileNamer is made on every get(), separate from the one the nested
                // case-3 cleaner creates for itself.
                AudioFileNamer audioFileNamer = new AudioFileNamer();
                return new com.rentavo.chat.core.data.database.ChatLocalDataSource(roomSuspendHelper, roomTransactionRunner, chatUserLocalDao, chatCleanerDeps, installReferrerListener, audioFileNamer);
            }
            case 3:
            {
                // Reads second, third, fourth, delegate and then first, so a case-3 instance's
                // first slot must yield an AppFileStore. All five get() calls finish before the
                // null checks below, so a null from one slot does not stop later slots from being
                // resolved.
                RoomSuspendHelper roomSuspendHelper = (RoomSuspendHelper)second.get();
                ChatUserLocalDao chatUserLocalDao = (ChatUserLocalDao)third.get();
                LessonStore lessonStore = (LessonStore)fourth.get();
                com.rentavo.app.InstallReferrerListener installReferrerListener = (com.rentavo.app.InstallReferrerListener)delegate.get();
                AppFileStore configProvider2 = (AppFileStore)first.get();
                AudioFileNamer audioFileNamer = new AudioFileNamer();
                // These getClass() calls are null checks. Any missing dependency throws before
                // the cleaner is created, so a half-filled object is never returned.
                roomSuspendHelper.getClass();
                chatUserLocalDao.getClass();
                lessonStore.getClass();
                installReferrerListener.getClass();
                configProvider2.getClass();
                // The chat's cleaner of old messages and audio (case 2 takes it); it does not keep the
                // transaction runner.
                return new ChatMessagesCleaner(roomSuspendHelper, chatUserLocalDao, lessonStore, configProvider2, audioFileNamer);
            }
            case 4:
            {
                // first gives the permissions delegate, fourth (cast to SwitchingProvider) the
                // flow controller, second analytics, delegate the consent use case and third
                // Resources. The view model takes them in the order first, fourth, second,
                // delegate, third.
                PermissionsDelegate permissionsDelegate = (PermissionsDelegate)first.get();
                OnboardingFlowController onboardingFLow = (OnboardingFlowController)((SwitchingProvider)fourth).get();
                com.rentavo.analytics.impl.AnalyticsImpl analytics = (com.rentavo.analytics.impl.AnalyticsImpl)second.get();
                ConsentUseCase marketingUseCase = (ConsentUseCase)delegate.get();
                Resources resources = (Resources)third.get();
                return new com.rentavo.presentation.ui.screens.onboarding.marketingConsent.MarketingConsentViewModel(permissionsDelegate, onboardingFLow, analytics, marketingUseCase, resources);
            }
            case 5:
            {
                // fourth again must be a SwitchingProvider for the flow controller. The other
                // slots are read plainly and reach the view model as delegate, first, second,
                // third.
                OnboardingFlowController oFlow = (OnboardingFlowController)((SwitchingProvider)fourth).get();
                GetAvatarsUseCase onboardingAvatarsUseCase = (GetAvatarsUseCase)delegate.get();
                AppDataStore dataStoreManager = (AppDataStore)first.get();
                Json jsonCodec = (Json)second.get();
                ScreenRecordingManager mpSessionReplayManager = (ScreenRecordingManager)third.get();
                return new com.rentavo.presentation.ui.screens.onboarding.dispatch.OnboardingDispatchViewModel(oFlow, onboardingAvatarsUseCase, dataStoreManager, jsonCodec, mpSessionReplayManager);
            }
            case 6:
            {
                // Slots: first analytics, second the data store, third the player factory, fourth
                // a SwitchingProvider for the flow controller, delegate a DependencyProvider for
                // the event state.
                com.rentavo.analytics.impl.AnalyticsImpl analytics = (com.rentavo.analytics.impl.AnalyticsImpl)first.get();
                AppDataStore dataStoreManager = (AppDataStore)second.get();
                // A new PlayerFactoryHolder wraps third's PlaybackSessionHolderFactory on every
                // get().
                PlayerFactoryHolder playerFactoryHolder = new PlayerFactoryHolder((com.rentavo.presentation.player.PlaybackSessionHolderFactory)third.get());
                OnboardingFlowController onboardingFLow = (OnboardingFlowController)((SwitchingProvider)fourth).get();
                AnalyticsEventState eventState = (AnalyticsEventState)((DependencyProvider)delegate).get();
                return new OnboardingGreatChoiceViewModel(analytics, dataStoreManager, playerFactoryHolder, onboardingFLow, eventState);
            }
            case 7:
            {
                // Here the flow controller comes from delegate rather than from fourth as in cases
                // 4 to 6, and fourth supplies the ChatConfig.
                AppDataStore dataStoreManager = (AppDataStore)first.get();
                DataGateway dataGateway = (DataGateway)second.get();
                com.rentavo.analytics.impl.AnalyticsImpl analytics = (com.rentavo.analytics.impl.AnalyticsImpl)third.get();
                OnboardingFlowController onboardingFLow = (OnboardingFlowController)((SwitchingProvider)delegate).get();
                ChatConfig chatConfig = (ChatConfig)fourth.get();
                return new com.rentavo.presentation.ui.screens.onboarding.interests.OnboardingInterestsViewModel(dataStoreManager, dataGateway, analytics, onboardingFLow, chatConfig);
            }
            case 8:
            {
                // Resolution order is fourth, delegate, first, second, third.
                // ReachedStreakTextSource is created here, so each view model gets its own.
                com.rentavo.domain.usecase.streak.StreakUseCase streakUseCase = (com.rentavo.domain.usecase.streak.StreakUseCase)fourth.get();
                IntentSender intentSender = (IntentSender)delegate.get();
                Context context = (Context)first.get();
                ReachedStreakTextSource shareHelper = new ReachedStreakTextSource();
                com.rentavo.analytics.impl.AnalyticsImpl analytics = (com.rentavo.analytics.impl.AnalyticsImpl)second.get();
                AppDataStore dataStoreManager = (AppDataStore)third.get();
                return new ReachedStreakGoalViewModel(streakUseCase, intentSender, context, shareHelper, analytics, dataStoreManager);
            }
            case 9:
            {
                // The streak screen's view model (StreakFragment asks for unnamed.StreakViewModel; its
                // members are the pieces in presentation/features/streak). vocabularyProvider is the
                // IntentSender as in case 8, the delegate ProviderFactory11 #28's milestone texts.
                com.rentavo.domain.usecase.streak.StreakUseCase streakUseCase = (com.rentavo.domain.usecase.streak.StreakUseCase)third.get();
                IntentSender intentSender = (IntentSender)fourth.get();
                com.rentavo.presentation.features.streak.MilestoneTextOptionProvider params = (com.rentavo.presentation.features.streak.MilestoneTextOptionProvider)delegate.get();
                // Compared with case 8, the streak use case moves from fourth to third and the
                // IntentSender from delegate to fourth, while first and second keep Context and
                // analytics.
                Context context = (Context)first.get();
                com.rentavo.analytics.impl.AnalyticsImpl analytics = (com.rentavo.analytics.impl.AnalyticsImpl)second.get();
                return new StreakViewModel(streakUseCase, intentSender, params, context, analytics);
            }
            case 10:
            {
                // delegate must be a SwitchingProvider2 on case 11, since its result is cast to
                // RestoreRevenueCatPurchaseUseCase.
                RestoreRevenueCatPurchaseUseCase getMonthlyPriceUseCase = (RestoreRevenueCatPurchaseUseCase)((SwitchingProvider2)delegate).get();
                // The support screen's purchase restore (ProviderFactory4 #8's SupportViewModel takes
                // it); first (the restorer) is not taken by it.
                Context application = (Context)second.get();
                // second, third and fourth supply Context, analytics and the settings use case.
                // The settings use case is also what case 11 reads from fourth.
                com.rentavo.analytics.impl.AnalyticsImpl analytics = (com.rentavo.analytics.impl.AnalyticsImpl)third.get();
                GetSettingsInfoUseCase repository = (GetSettingsInfoUseCase)fourth.get();
                return new com.rentavo.presentation.features.support.RestorePurchaseViewModelDelegate(getMonthlyPriceUseCase, application, analytics, repository);
            }
            case 11:
            {
                // Slots: first the RevenueCatInstance, second the purchase gateway, third
                // analytics, fourth the settings use case.
                RevenueCatInstance context = (RevenueCatInstance)first.get();
                PurchaseBackendGateway gateway = (PurchaseBackendGateway)second.get();
                // A new PurchaseRequestMapper is built per call rather than taken from a slot.
                PurchaseRequestMapper appSettings = new PurchaseRequestMapper();
                com.rentavo.analytics.impl.AnalyticsImpl analytics = (com.rentavo.analytics.impl.AnalyticsImpl)third.get();
                GetSettingsInfoUseCase useCase = (GetSettingsInfoUseCase)fourth.get();
                // delegate must be a SecondarySwitchingProvider yielding the
                // RefreshSubscriptionDependentDataUseCaseImpl.
                RefreshSubscriptionDependentDataUseCaseImpl dependencyInjector = (RefreshSubscriptionDependentDataUseCaseImpl)((SecondarySwitchingProvider)delegate).get();
                return new RestoreRevenueCatPurchaseUseCase(context, gateway, appSettings, analytics, useCase, dependencyInjector);
            }
            case 12:
            {
                // first, delegate and third are resolved now. fourth is cast to
                // SwitchingProvider2, so another Provider class there throws even before any
                // transport is chosen.
                TransportSelection featureToggles = (TransportSelection)first.get();
                // fourth (the WebSocket transport, #15) and second (the LiveKit one, #14) are
                // passed as providers, not resolved, so the transport resolves the one it selects.
                SwitchingProvider2 repositoryProvider = (SwitchingProvider2)fourth;
                CoroutineScope converterFactory = (CoroutineScope)delegate.get();
                ChatConfig chatConfig = (ChatConfig)third.get();
                // This is the same provider as the local second.
                Provider banRepositoryProvider = this.secondProvider;
                return new SelectingConversationTransport(featureToggles, banRepositoryProvider, repositoryProvider, converterFactory, chatConfig);
            }
            case 13:
            {
                // The chat view model's student turn (its storageProvider, cast to StudentTurn): the
                // LiveKit turn (fourth) or the local recording turn (third), chosen by the transport
                // selection. The chat config (second) is not read.
                TransportSelection featureToggles = (TransportSelection)first.get();
                // Unlike case 12, both candidates are resolved here, so each get() builds both
                // turns before SelectingStudentTurn receives them.
                StudentTurn speakerTurn = (StudentTurn)fourth.get();
                StudentTurn fallbackTurn = (StudentTurn)third.get();
                CoroutineScope scope = (CoroutineScope)delegate.get();
                return new SelectingStudentTurn(featureToggles, speakerTurn, fallbackTurn, scope);
            }
            case 14:
            {
                // Resolution order: first (Context), fourth (frames), delegate (image pool),
                // second (feature loader), third (chat config). The three helpers in between are
                // created, not resolved.
                Context context = (Context)first.get();
                FramesProvider framesProvider = (FramesProvider)fourth.get();
                // The converter, FramesPointer and the frame lookup are created fresh for every
                // synchronizer and are not shared.
                VisemeFrameConverter alignmentHolder = new VisemeFrameConverter();
                com.rentavo.avatar.visemes.core.impl.FramesPointer framesPointer = new com.rentavo.avatar.visemes.core.impl.FramesPointer();
                VisemeFrameLookup multiRoleHolder = new VisemeFrameLookup();
                // The lookup is handed an empty map through setFramesByLabel before the
                // synchronizer receives it; nothing here fills it.
                multiRoleHolder.setFramesByLabel(kotlin.collections.MapsKt.emptyMap());
                com.rentavo.avatar.visemes.core.impl.cache.VisemesImagePool visemesImageCache = (com.rentavo.avatar.visemes.core.impl.cache.VisemesImagePool)((DependencyFactory)delegate).get();
                com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl visemesStorageInfra = (com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl)second.get();
                ChatConfig chatConfig = (ChatConfig)third.get();
                return new com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl(context, framesProvider, alignmentHolder, framesPointer, multiRoleHolder, visemesImageCache, visemesStorageInfra, chatConfig);
            }
            default:
            {
                // Reached for caseId 15 and any value not listed above. third must be a
                // DependencyProvider and fourth a DependencyFactory2, while first, second and
                // delegate are read plainly.
                GetChatWebSocketRequestUseCase wsConnectionFactory = (GetChatWebSocketRequestUseCase)((DependencyProvider)third).get();
                WebSocketConnection wsConnection = (WebSocketConnection)((DependencyFactory2)fourth).get();
                com.rentavo.chat.protocol.ChatMessageProcessor messageHandler = (com.rentavo.chat.protocol.ChatMessageProcessor)delegate.get();
                AuthGateway tokenProvider = (AuthGateway)first.get();
                Json jsonCodec = (Json)second.get();
                // Json comes from second, as in case 5.
                return new com.rentavo.chat.transport.websocket.WebSocketConversationTransport(wsConnectionFactory, wsConnection, messageHandler, tokenProvider, jsonCodec);
            }
        }
    }

}
