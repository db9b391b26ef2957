package unnamed;

import com.rentavo.data.gateway.grpc.GrpcEventClient;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.feature_toggles.ChatInfrastructureFeatureImpl;
import com.rentavo.domain.feature_toggles.FileLoggerFeatureImpl;
import com.rentavo.domain.feature_toggles.LessonGoalsFeatureImpl;
import com.rentavo.domain.feature_toggles.MlAvatarFeatureImpl;
import com.rentavo.domain.feature_toggles.PhraseVocabularyFeatureImpl;
import com.rentavo.domain.feature_toggles.ResumeChatNewImplFeatureImpl;
import com.rentavo.chat.core.repository.MessageReplayDataStoreImpl;
import com.rentavo.domain.usecase.GetDeviceConfigUseCase;
import com.rentavo.domain.usecase.GetUserConfigUseCase;

import javax.inject.Provider;

/**
 * One of AppComponent's switching providers over two inputs; the tag picks what get() builds.
 * (AppComponent named it ComposeLambda4, a name the build gives to a Compose lambda.) Tag 0 is
 * the user config use case over the data store and the user gateway (AppComponent's
 * lifecycleProvider, MainActivity's input of AppLanguagesManager); tag 7 the chat infrastructure flag
 * over the toggle store and the user config use case (AppComponent's keyboardProvider); tag 9 the file logger's flag over the
 * toggle store and the device config use case (the file-logs use case's input); tag 11 the lesson
 * goals flag over the toggle store and the user config use case (AppComponent's reportProvider); tag
 * 13 the lesson sound effects flag, likewise (filterProvider); tag 15 the ML avatar flag over the device config use case (AppComponent's translationProvider); tag
 * 16 the phrase vocabulary flag over the user config use case (AppComponent's schemaProvider); tag 17
 * the resumed-chat flag (deepLinkProvider); tag 28 the chat's replay store (restoreProvider); tags 1
 * and 2 the user's email and id (RevenueCatInstance's), 6 the audio recording flag, 13 the lesson
 * sound effects flag (filterProvider).
 */
public final class PairedProvider implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final byte tag;

    public PairedProvider(Provider first, Provider second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                return new GetUserConfigUseCase((AppDataStore) first.get(), (DataGateway) second.get());
            case 1:
                // The user's email (RevenueCatInstance's, badgeProvider) over the data store and the auth gateway.
                return new com.rentavo.presentation.ui.screens.main.UserEmailProvider((AppDataStore) first.get(), (AuthGateway) second.get());
            case 2:
                // The signed-in user's id (AppComponent's xpProvider) over the data store and the auth gateway.
                return new com.rentavo.presentation.ui.screens.main.UserIdProvider((AppDataStore) first.get(), (AuthGateway) second.get());
            case 6:
                // The audio recording flag (the recorder settings' input, searchProvider) over the toggle store and
                // the user config use case.
                return new com.rentavo.domain.feature_toggles.FeatureToggleImpl((ToggleOverrideStore) first.get(), DefaultSingleton.INSTANCE, (GetUserConfigUseCase) second.get());
            case 5:
                // AppComponent's eventClientProvider: the events service client (App's and BackendAnalyticsImpl's),
                // its address from the events_server_host, events_server_port and events_server_tls settings.
                android.content.Context context = (android.content.Context) second.get();
                return new GrpcEventClient(new GrpcConfig(context.getString(com.rentavo.app.R.string.events_server_host),
                        Integer.parseInt(context.getString(com.rentavo.app.R.string.events_server_port)),
                        context.getResources().getBoolean(com.rentavo.app.R.bool.events_server_tls)), context);
            case 7:
                // AppComponent's keyboardProvider: the chat infrastructure flag over the toggle store and the
                // user config use case (the chat's TransportSelection reads it).
                return new ChatInfrastructureFeatureImpl((ToggleOverrideStore) first.get(), DefaultSingleton.INSTANCE, (GetUserConfigUseCase) second.get());
            case 9:
                // The file logger's flag (kind 0: the toggle store, then the marker, then the use case).
                return new FileLoggerFeatureImpl((ToggleOverrideStore) first.get(), DefaultSingleton.INSTANCE, (GetDeviceConfigUseCase) second.get());
            case 10:
                // The gRPC events processing flag (the other kind of FileLoggerFeatureImpl), BackendAnalyticsImpl's.
                return new FileLoggerFeatureImpl((ToggleOverrideStore) first.get(), (GetDeviceConfigUseCase) second.get(), DefaultSingleton.INSTANCE);
            case 11:
                // AppComponent's reportProvider: the lesson goals flag over the toggle store and the user config use case.
                return new LessonGoalsFeatureImpl((ToggleOverrideStore) first.get(), DefaultSingleton.INSTANCE, (GetUserConfigUseCase) second.get());
            case 14:
                // AppComponent's transitionProvider: the personalization flag over the user config use case.
                return new com.rentavo.domain.feature_toggles.RentavoPersonalizationFeatureImpl((GetUserConfigUseCase) second.get());
            case 15:
                // AppComponent's translationProvider: the ML avatar flag over the device config use case
                // (ProviderFactory4 #6's SelectAvatarKindUseCase, which App's pack policy builds at start).
                return new MlAvatarFeatureImpl((GetDeviceConfigUseCase) second.get());
            case 16:
                // AppComponent's schemaProvider: the phrase vocabulary flag over the user config use case.
                return new PhraseVocabularyFeatureImpl((GetUserConfigUseCase) second.get());
            case 17:
                // AppComponent's deepLinkProvider: the resumed-chat flag over the user config use case (the chat repository's).
                return new ResumeChatNewImplFeatureImpl((GetUserConfigUseCase) second.get());
            case 19:
                // AppComponent's levelProvider: the smart language list flag over the user config use case (the
                // native language list's).
                return new com.rentavo.domain.feature_toggles.SmartLanguageListFeatureImpl((GetUserConfigUseCase) second.get());
            case 25:
                // AppComponent's imeProvider: the lesson personalization gateway over its service and the user request runner.
                return new com.rentavo.data.gateway.LessonPersonalizationGatewayImpl((PersonalizationApi) first.get(), (com.rentavo.data.gateway.authentication.UserRequestRunner) second.get());
            case 28:
                // AppComponent's restoreProvider: the chat's replay store over the visemes dao and the JSON codec.
                return new MessageReplayDataStoreImpl((LessonStore) first.get(), (kotlinx.serialization.json.Json) second.get());
            case 13:
                // AppComponent's filterProvider: the lesson sound effects flag over the toggle store and the user
                // config use case (SmoothTransitionUseCase's and the lesson settings' input).
                return new com.rentavo.domain.feature_toggles.LessonSoundEffectsFeatureImpl((ToggleOverrideStore) first.get(), DefaultSingleton.INSTANCE, (GetUserConfigUseCase) second.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
