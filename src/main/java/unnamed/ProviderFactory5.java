/*
 * One Provider type serves six bindings, chosen by kind. Each get() casts the results of the
 * stored providers to the types its branch expects and builds a new object from them. Kinds 0 and
 * 3 fill a DependencyBundle, while kinds 1, 2 and 4 and the default build a view model, a playback
 * manager, session dependencies and a sync use case. The stored providers are asked again on every
 * call, and kind 4 passes two of them on unresolved.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.app.ImagePreloader;
import com.rentavo.app.logs.FireFileLogsUseCaseImpl;
import com.rentavo.avatar.integration.core.impl.SonicSpeechStretcher;
import com.rentavo.chat.core.repository.MessageReplayDataStoreImpl;
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.chat.core.repository.ChatRepositoryImpl;
import com.rentavo.domain.ConcurrentCacheImpl;
import com.rentavo.domain.usecase.CachedAudioUseCase;
import com.rentavo.domain.usecase.HandsFreeModeUseCase;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.media.playback.impl.MediaPreloader;
import com.rentavo.media.playback.impl.PlaybackSessionManager;
import com.rentavo.presentation.features.support.contact.ContactSupportViewModel;
import com.rentavo.presentation.notification.FcmTokenProviderImpl;
import com.rentavo.presentation.notification.SyncNotificationsUseCase;

public final class ProviderFactory5 implements Provider {
    /**
     * Values outside 0 to 4 reach the default branch.
     */
    public final byte kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    /**
     * The argument order differs from the field order: the Provider argument becomes
     * secondProvider, and the first Provider becomes firstProvider.
     */
    public ProviderFactory5(byte kind, Provider provider3, Provider provider4, Provider provider42, Provider provider43, Provider provider44) {
        // The first Provider argument lands in secondProvider and the second in firstProvider; the
        // last three keep their order.
        this.kind = kind;
        this.firstProvider = provider4;
        this.secondProvider = provider3;
        this.thirdProvider = provider42;
        this.fourthProvider = provider43;
        this.fifthProvider = provider44;
    }

    @Override
    public final Object get() {
        // The branches share no state; each one reads only the providers it names.
        switch (this.kind) {
            case 0: {
                // AvatarStateManager's injected inputs in its constructor's order (the chat repository,
                // the replay cache, the analytics, the dispatchers, the replay data source); case 3
                // holds HandsFreeStateManager's.
                ChatRepositoryImpl cardsRepositoryImpl = (ChatRepositoryImpl) this.firstProvider.get();
                ConcurrentCacheImpl cardInteractionRepository = (ConcurrentCacheImpl) this.secondProvider.get();
                // AnalyticsImpl comes from the third provider here, the second in kind 2 and the
                // fourth in kind 3.
                AnalyticsImpl analyticsImpl = (AnalyticsImpl) this.thirdProvider.get();
                // ChatConfig comes from fourthProvider in kinds 0 and 2 but from fifthProvider in
                // kinds 3 and 4.
                ChatConfig chatConfig = (ChatConfig) this.fourthProvider.get();
                MessageReplayDataStoreImpl messageReplayDataStoreImpl = (MessageReplayDataStoreImpl) this.fifthProvider.get();
                // Cases 0 and 3 both return a DependencyBundle, but fill first through fifth with
                // unrelated types. Readers must know which kind built the object.
                DependencyBundle chatDependencies = new DependencyBundle();
                chatDependencies.first = cardsRepositoryImpl;
                chatDependencies.second = cardInteractionRepository;
                chatDependencies.third = analyticsImpl;
                chatDependencies.fourth = chatConfig;
                chatDependencies.fifth = messageReplayDataStoreImpl;
                // Each call makes a new bundle holding the five resolved inputs in provider order.
                return chatDependencies;
            }
            case 1: {
                // The five inputs go to ContactSupportViewModel in provider order.
                UserSettingsInfoGatewayImpl userSettingsInfoGatewayImpl = (UserSettingsInfoGatewayImpl) this.firstProvider.get();
                GetSettingsInfoUseCase getSettingsInfoUseCase = (GetSettingsInfoUseCase) this.secondProvider.get();
                ImagePreloader imagePreloader = (ImagePreloader) this.thirdProvider.get();
                AppDataStore appDataStore = (AppDataStore) this.fourthProvider.get();
                FireFileLogsUseCaseImpl appLogger = (FireFileLogsUseCaseImpl) this.fifthProvider.get();
                return new ContactSupportViewModel(userSettingsInfoGatewayImpl, getSettingsInfoUseCase, imagePreloader, appDataStore, appLogger);
            }
            case 2: {
                Context context = (Context) this.firstProvider.get();
                AnalyticsImpl analyticsImpl2 = (AnalyticsImpl) this.secondProvider.get();
                // The PlaybackLog comes from no provider; each call makes a fresh one and passes
                // it third to the constructor.
                PlaybackLog headersBuilderHolder = new PlaybackLog();
                MediaSourceProvider mediaSourceProvider = (MediaSourceProvider) this.thirdProvider.get();
                ChatConfig chatConfig2 = (ChatConfig) this.fourthProvider.get();
                MediaPreloader mediaPreloader = (MediaPreloader) this.fifthProvider.get();
                return new PlaybackSessionManager(context, analyticsImpl2, headersBuilderHolder, mediaSourceProvider, chatConfig2, mediaPreloader);
            }
            case 3: {
                HandsFreeModeUseCase handsFreeModeUseCase = (HandsFreeModeUseCase) this.firstProvider.get();
                DeviceInfo deviceInfo = (DeviceInfo) this.secondProvider.get();
                AppDataStore appDataStore2 = (AppDataStore) this.thirdProvider.get();
                AnalyticsImpl analyticsImpl3 = (AnalyticsImpl) this.fourthProvider.get();
                ChatConfig chatConfig3 = (ChatConfig) this.fifthProvider.get();
                DependencyBundle chatDependencies = new DependencyBundle();
                chatDependencies.first = handsFreeModeUseCase;
                chatDependencies.second = deviceInfo;
                chatDependencies.third = appDataStore2;
                chatDependencies.fourth = analyticsImpl3;
                chatDependencies.fifth = chatConfig3;
                return chatDependencies;
            }
            case 4: {
                // Only the second, fourth and fifth providers are resolved here; the first and
                // third are handed over as Provider objects, so MlSessionDependencies decides when
                // to resolve them.
                CachedAudioUseCase cachedAudioUseCase = (CachedAudioUseCase) this.secondProvider.get();
                // It is built directly, so each call gets its own stretcher.
                SonicSpeechStretcher sonicSpeechStretcher = new SonicSpeechStretcher();
                // fourthProvider must yield a PlaybackSessionManager, the type that kind 2 builds.
                PlaybackSessionManager playbackSessionManager = (PlaybackSessionManager) this.fourthProvider.get();
                ChatConfig chatConfig4 = (ChatConfig) this.fifthProvider.get();
                return new MlSessionDependencies(this.firstProvider, cachedAudioUseCase, this.thirdProvider, sonicSpeechStretcher, playbackSessionManager, chatConfig4);
            }
            default: {
                // The token provider has no inputs and is made anew (ProviderFactory3's kind 20);
                // the five fields supply the remaining arguments.
                FcmTokenProviderImpl fcmTokenProvider = new FcmTokenProviderImpl();
                // The five providers give, in order, the notification gateway, settings, data
                // store, auth gateway and sync status store.
                NotificationGateway notificationDataGateway = (NotificationGateway) this.firstProvider.get();
                LoggedInSettings appContextHolder = (LoggedInSettings) this.secondProvider.get();
                AppDataStore appDataStore3 = (AppDataStore) this.thirdProvider.get();
                AuthGateway authGateway = (AuthGateway) this.fourthProvider.get();
                NotificationSyncStatusStore syncStatusStore = (NotificationSyncStatusStore) this.fifthProvider.get();
                return new SyncNotificationsUseCase(fcmTokenProvider, notificationDataGateway, appContextHolder, appDataStore3, authGateway, syncStatusStore);
            }
        }
    }
}
