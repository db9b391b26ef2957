/*
 * A javax.inject Provider whose get() switches on a fixed byte id. For each id it builds one of
 * eight object types from eight injected providers, B to I. Every call reads the slots that case
 * needs, casts each result and constructs a new instance, so nothing is cached here. A slot's
 * meaning depends on id. The caller must therefore pair each id with providers whose results match
 * that case's casts. Otherwise get() fails with a ClassCastException.
 */
package unnamed;

import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase;
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase;
import com.rentavo.presentation.player.AudioSources;
import com.rentavo.data.gateway.MetaGatewayImpl;
import com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageDelegate;
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase;
import javax.inject.Provider;

import android.content.Context;
import android.content.res.Resources;

import io.livekit.android.room.Room;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.Clock;

import com.rentavo.chat.transport.livekit.ChatRoomProvisioner;
import com.rentavo.chat.transport.livekit.LiveKitConversationTransport;
import com.rentavo.domain.usecase.streak.StreakUseCase;
import com.rentavo.presentation.ui.screens.home.stories.StoriesViewModel;
import com.rentavo.presentation.ui.screens.lessons.dailyword.DailyWordViewModelImpl;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem.RolePlayItemViewModel;
import com.rentavo.presentation.ui.screens.onboarding.age.OnboardingAgeViewModel;
import com.rentavo.presentation.ui.screens.onboarding.language.OnboardingLanguageViewModel;
import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.chat.core.usecase.GetLessonIdUseCase;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.SmoothTransitionUseCase;
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase;
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase;
import com.rentavo.domain.usecase.story.GetLessonStoriesUseCase;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;

/**
 * All fields are final, so an instance stays bound to one id and one set of slots for its whole
 * life.
 */
public final class FactoryProvider implements Provider {
    /**
     * The switch key in get(). Ids 0 to 6 have their own branch. Every other value, negative bytes
     * included, reaches default.
     */
    public final byte id;
    public final Provider providerB;
    public final Provider providerC;
    public final Provider providerD;
    public final Provider providerE;
    public final Provider providerF;
    public final Provider providerG;
    public final Provider providerH;
    public final Provider providerI;

    @Override
    public final Object get() {
        // The fields are copied into locals once. A case then invokes only the slots it uses, in
        // the order its locals are declared.
        byte id = this.id;
        Provider providerI = this.providerI;
        Provider providerH = this.providerH;
        Provider providerG = this.providerG;
        Provider providerF = this.providerF;
        Provider providerE = this.providerE;
        Provider providerD = this.providerD;
        Provider providerC = this.providerC;
        Provider providerB = this.providerB;
        // The raw Provider type gives no compile-time typing. A slot holding the wrong type fails
        // at its cast, during this call.
        switch (id) {
            // Daily word view model. The slots are invoked F, G, H, B, C, D, I, E, and each result
            // goes to the argument in that same position. For example, B's GetDailyWordUseCase is
            // fourth and E's ChatSession is last.
            case 0: {
                com.rentavo.presentation.player.PlaybackSessionHolderFactory dailyWordRepository = (com.rentavo.presentation.player.PlaybackSessionHolderFactory) providerF.get();
                AudioSources playerController = (AudioSources) providerG.get();
                GetLessonIdUseCase chatUseCase = (GetLessonIdUseCase) providerH.get();
                GetDailyWordUseCase lessonUseCase = (GetDailyWordUseCase) providerB.get();
                AnalyticsImpl analyticsTracker = (AnalyticsImpl) providerC.get();
                Context context = (Context) providerD.get();
                AppLanguagesManager appLanguageManager = (AppLanguagesManager) providerI.get();
                ChatSession appScope = (ChatSession) providerE.get();
                // Context comes from D and is passed sixth, between C's analytics and I's language
                // manager.
                return new DailyWordViewModelImpl(dailyWordRepository, playerController, chatUseCase, lessonUseCase, analyticsTracker, context, appLanguageManager, appScope);
            }
            case 1: {
                // The edit profile screen's view model (ViewModelFactoryComponent maps
                // EditProfileViewModel to this case); each input cast to what its provider builds.
                // F is SwitchingProvider #8, the account deletion.
                com.rentavo.domain.usecase.user.DeleteUserUseCase userUseCase = (com.rentavo.domain.usecase.user.DeleteUserUseCase) providerF.get();
                GetAvatarsUseCase onboardingUseCase = (GetAvatarsUseCase) providerG.get();
                // B is read third and passed third. H's upload use case then goes sixth, ahead of
                // E's Resources and I's onboarding holder.
                DataGateway userRepository = (DataGateway) providerB.get();
                com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase settingsUseCase = (com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase) providerC.get();
                AnalyticsImpl analyticsTracker = (AnalyticsImpl) providerD.get();
                com.rentavo.presentation.common.usecase.ImageUploadUseCase presentationUseCase = (com.rentavo.presentation.common.usecase.ImageUploadUseCase) providerH.get();
                Resources resources = (Resources) providerE.get();
                UpdateOnboardingInfoUseCase onboardingStateHolder = (UpdateOnboardingInfoUseCase) providerI.get();
                // All eight slots feed the constructor once each, so an unused slot never appears
                // for this id.
                return new com.rentavo.presentation.ui.screens.main.settings.edit.EditProfileViewModel(userUseCase, onboardingUseCase, userRepository, settingsUseCase, analyticsTracker, presentationUseCase, resources, onboardingStateHolder);
            }
            case 2: {
                // The LiveKit chat transport (ChatViewModel reads it as a ChatMarker through
                // DependencyProvider #14): the scope it runs on (B), the room provisioner (F), the chat
                // protocol's codec (DependencyFactory #13), its chunk assembler and data channel handler
                // (IndexedProvider #0/#1 over the codec), the chat connection's state (ProviderFactory3
                // #15), the dispatchers and LiveKit's room factory (I); the clock is the system's.
                CoroutineScope scope = (CoroutineScope) providerB.get();
                ChatRoomProvisioner provisioner = (ChatRoomProvisioner) providerF.get();
                ChatProtocolCodec protocolCodec = (ChatProtocolCodec) providerG.get();
                ChunkAssembler chunkAssembler = (ChunkAssembler) providerH.get();
                com.rentavo.chat.transport.livekit.DataChannelMessageHandler messageHandler = (com.rentavo.chat.transport.livekit.DataChannelMessageHandler) providerE.get();
                com.rentavo.domain.ChatConnectionState stateStore = (com.rentavo.domain.ChatConnectionState) providerC.get();
                ChatConfig dispatchers = (ChatConfig) providerD.get();
                // Room's type argument is erased at runtime. This cast only checks that the object
                // is a Function0, so a function returning something else fails later, where its
                // result is used as a Room.
                Function0<Room> newRoom = (Function0<Room>) providerI.get();
                // The clock is fixed to Clock.System.INSTANCE rather than taken from a slot.
                // newRoom is passed on without being invoked here.
                return new LiveKitConversationTransport(scope, provisioner, protocolCodec, chunkAssembler, messageHandler, stateStore, dispatchers, Clock.System.INSTANCE, newRoom);
            }
            case 3: {
                // The view model navigates itself, so providerF (a router) is not read; B is the
                // user gateway that saves the age.
                GetAvatarsUseCase onboardingUseCase = (GetAvatarsUseCase) providerG.get();
                Context context = (Context) providerC.get();
                AnalyticsImpl analyticsTracker = (AnalyticsImpl) providerD.get();
                AppDataStore dataManager = (AppDataStore) providerE.get();
                UpdateOnboardingInfoUseCase onboardingStateHolder = (UpdateOnboardingInfoUseCase) providerH.get();
                com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController onboardingNavigator = (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) providerI.get();
                com.rentavo.data.gateway.UserGatewayImpl userGateway = (com.rentavo.data.gateway.UserGatewayImpl) providerB.get();
                // Seven arguments come from seven slots. The onboarding holder (H) and navigator
                // (I) precede the gateway from B.
                return new OnboardingAgeViewModel(onboardingUseCase, context, analyticsTracker, dataManager, onboardingStateHolder, onboardingNavigator, userGateway);
            }
            case 4: {
                // B, C and D fill the first three arguments in slot order. After them come I, then
                // F, G and H, and E's ChatConfig goes last.
                MetaGatewayImpl userRepository = (MetaGatewayImpl) providerB.get();
                DataGateway preferencesGateway = (DataGateway) providerC.get();
                AnalyticsImpl analyticsTracker = (AnalyticsImpl) providerD.get();
                AppLanguagesManager appLanguageManager = (AppLanguagesManager) providerI.get();
                UpdateOnboardingInfoUseCase onboardingStateHolder = (UpdateOnboardingInfoUseCase) providerF.get();
                com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController onboardingNavigator = (com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController) providerG.get();
                NativeLanguageDelegate languageSettings = (NativeLanguageDelegate) providerH.get();
                ChatConfig localeProvider = (ChatConfig) providerE.get();
                return new OnboardingLanguageViewModel(userRepository, preferencesGateway, analyticsTracker, appLanguageManager, onboardingStateHolder, onboardingNavigator, languageSettings, localeProvider);
            }
            case 5: {
                // The onboarding preloader of the auth repository, its inputs in its constructor's order.
                return new com.rentavo.data.gateway.authentication.OnboardingPreloader((com.rentavo.app.ImagePreloader) providerB.get(), (com.rentavo.data.gateway.OnboardingGateway) providerC.get(), (MetaGatewayImpl) providerD.get(), (DataGateway) providerE.get(), (AvatarsEntityHolder) providerF.get(), (com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl) providerG.get(), (com.rentavo.data.manager.AppDataStore) providerH.get(), (ChatConfig) providerI.get());
            }
            case 6: {
                TranslateBtnUseCase rolePlayScenarios = (TranslateBtnUseCase) providerB.get();
                AppLanguagesManager appLanguageManager = (AppLanguagesManager) providerI.get();
                GetLessonIdUseCase chatUseCase = (GetLessonIdUseCase) providerH.get();
                AppDataStore dataManager = (AppDataStore) providerC.get();
                AnalyticsImpl analyticsTracker = (AnalyticsImpl) providerD.get();
                ChatSession appScope = (ChatSession) providerE.get();
                // F is ViewModelFactoryComponent's voiceProvider (ProviderFactory16 #1).
                com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase lessonCompletionUseCase = (com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase) providerF.get();
                GetLessonChallengesUseCase lessonListUseCase = (GetLessonChallengesUseCase) providerG.get();
                return new RolePlayItemViewModel(rolePlayScenarios, appLanguageManager, chatUseCase, dataManager, analyticsTracker, appScope, lessonCompletionUseCase, lessonListUseCase);
            }
            // Taken for id 7 and for any id outside 0 to 6. A mismatched id still reaches this
            // branch and only fails if a slot's result does not match its cast.
            default: {
                GetLessonStoriesUseCase storyUseCase = (GetLessonStoriesUseCase) providerB.get();
                AnalyticsImpl analyticsTracker = (AnalyticsImpl) providerC.get();
                Context context = (Context) providerD.get();
                AppDataStore dataManager = (AppDataStore) providerE.get();
                SmoothTransitionUseCase generalUseCase = (SmoothTransitionUseCase) providerF.get();
                // E's data store and F's transition use case fill the fourth and fifth arguments.
                // G's streak use case is sixth.
                StreakUseCase streakUseCase = (StreakUseCase) providerG.get();
                // H is ViewModelFactoryComponent's voiceProvider (ProviderFactory16 #1).
                com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase lessonCompletionUseCase = (com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase) providerH.get();
                GetLessonChallengesUseCase lessonListUseCase = (GetLessonChallengesUseCase) providerI.get();
                return new StoriesViewModel(storyUseCase, analyticsTracker, context, dataManager, generalUseCase, streakUseCase, lessonCompletionUseCase, lessonListUseCase);
            }
        }
    }

    /**
     * Takes id from the caller; its parameters follow field order B to I.
     */
    public FactoryProvider(Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF, Provider providerG, Provider providerH, Provider providerI, byte id) {
        // The id comes last among the parameters but is stored first. No argument is checked for
        // null, so a null slot fails only when get() reaches it.
        this.id = id;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
    }

}
