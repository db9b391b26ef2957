package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.chat.core.data.database.ChatLocalDataSource;
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl;
import com.rentavo.chat.core.repository.MessageAudioRepository;
import com.rentavo.chat.transport.websocket.GetChatWebSocketRequestUseCase;
import com.rentavo.data.gateway.LessonFlowGatewayImpl;
import com.rentavo.data.gateway.OnboardingGateway;
import com.rentavo.data.gateway.SsoGateway;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.SessionUseCase;
import com.rentavo.domain.usecase.SsoUseCase;
import com.rentavo.domain.usecase.lesson.GenerateRandomRolePlayUseCase;
import com.rentavo.presentation.common.usecase.PracticeFeedbackUseCase;
import com.rentavo.presentation.ui.screens.onboarding.quiz.GetAvatarQuizUseCase;
import com.rentavo.app.Base64FileStore;

/**
 * One factory class serves many bindings, and kind selects which one. Kinds 0 to 28 are listed
 * below, and any other kind falls through to the chat socket request builder default. Most branches
 * build a new object on each call.
 */
public final class DependencyProvider implements Provider {
    public final byte kind;
    public Provider delegate;

    /**
     * The module argument is not stored. This constructor always selects kind 0.
     */
    public DependencyProvider(Object module, Provider provider) {
        this.kind = 0;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        Object obj = null;
        switch (this.kind) {
            case 0:
                Object obj2 = this.delegate.get();
                // getClass() acts as a null check, so a null from the delegate throws
                // NullPointerException instead of being passed on.
                obj2.getClass();
                obj = FirebaseAnalytics.getInstance((Context) obj2);
                obj.getClass();
                break;
            case 1:
                Object obj3 = this.delegate.get();
                return new ActivityManagerProvider((Context) obj3);
            case 2:
                // The share image's URI source (ProviderFactory9 #21's IntentSender takes it).
                obj = new UriProvider((Context) this.delegate.get());
                break;
            case 3:
                Object obj4 = this.delegate.get();
                obj4.getClass();
                obj = new ProviderHolder((SpeechAudioPlayer) obj4);
                break;
            case 4:
                Object obj5 = this.delegate.get();
                obj5.getClass();
                // Kinds 4 and 6 wrap the same kind of preferences in a TimedValueStore and differ
                // only in the name string they pass.
                obj = new TimedValueStore((SharedPreferences) obj5, "decode");
                break;
            case 5:
                Object obj6 = this.delegate.get();
                obj6.getClass();
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = ((Context) obj6).getSharedPreferences("avatar_sim_learned_costs", 0);
                sharedPreferences.getClass();
                obj = sharedPreferences;
                break;
            case 6:
                Object obj7 = this.delegate.get();
                obj7.getClass();
                obj = new SpliceBudget(new TimedValueStore((SharedPreferences) obj7, "splice"));
                break;
            case 7:
                // The device's capabilities for the ML avatar (ProviderFactory4 #6's
                // SelectAvatarKindUseCase takes them), read through the device facts' context.
                return new DeviceInfoProvider(((DeviceInfo) this.delegate.get()).getContext());
            case 8:
                // The module is the app's dispatchers (ChatConfig, jsonProvider).
                ((ChatConfig) this.delegate.get()).getClass();
                // Kinds 8 and 9 use the module only for a null check and return a shared
                // dispatcher, which is the same object on every call.
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                Preconditions.checkNotNullFromProvides(mainDispatcher);
                return mainDispatcher;
            case 9:
                ((ChatConfig) this.delegate.get()).getClass();
                CoroutineDispatcher coroutineDispatcher2 = Dispatchers.getDefault();
                Preconditions.checkNotNullFromProvides(coroutineDispatcher2);
                return coroutineDispatcher2;
            case 10:
                // Its one consumer, AvatarModuleProvider #0, only reads it: ModelContractsResolver
                // takes no such input. The context is handed on, null-checked.
                obj = this.delegate.get();
                ((Context) obj).getClass();
                break;
            case 11:
                return new AnalyticsEventState((AnalyticsImpl) this.delegate.get());
            case 12:
                // Kinds 12 and 17 build the same type: the context the notification checks ask
                // through (SecondarySwitchingProvider #9's NativeLanguageDelegate takes it).
                return new LoggedInSettings((Context) this.delegate.get());
            case 13:
                // The message audio repository for the chat view model (DependencyFactory #4): the
                // repository is handed on, null-checked.
                MessageAudioRepository messageAudioRepository = (MessageAudioRepository) this.delegate.get();
                messageAudioRepository.getClass();
                obj = messageAudioRepository;
                break;
            case 14:
                ChatMarkerSource chatMarkerSource = (ChatMarkerSource) this.delegate.get();
                chatMarkerSource.getClass();
                return (ChatMarker) chatMarkerSource.provider.get();
            case 15:
                // The application itself, as in kind 21 (no provider field uses this kind).
                Application application = (Application) this.delegate.get();
                application.getClass();
                obj = application;
                break;
            case 16:
                return new PracticeFeedbackUseCase((ChatFeedbackGatewayImpl) this.delegate.get(), (byte) 0);
            case 17:
                obj = new LoggedInSettings((Context) this.delegate.get());
                break;
            case 18:
                obj = new SessionUseCase((AppDataStore) this.delegate.get());
                break;
            case 19:
                obj = new TodayChecker((kotlinx.datetime.Clock) this.delegate.get());
                break;
            case 20:
                // Only the no-argument constructor is meant for kind 20, and it leaves delegate
                // null until the public field is set. If it is still null, IllegalStateException
                // is thrown.
                Provider supplier = this.delegate;
                if (supplier != null) {
                    obj = supplier.get();
                    break;
                } else {
                    // Dagger's DelegateFactory: a delegate not set yet is an error.
                    throw new IllegalStateException();
                }
            case 21:
                AnalyticsImpl analytics = (AnalyticsImpl) this.delegate.get();
                analytics.getClass();
                // Its one consumer, SwitchingProvider #9's DynamicFeatureLoaderImpl, takes the
                // analytics itself.
                obj = analytics;
                break;
            case 22:
                // The logger is made here, as the other use cases' are.
                obj = new SsoUseCase((SsoGateway) this.delegate.get(), new LoggerImpl());
                break;
            case 23:
                // The viseme drawables' decoder (ProviderCombiner #28 takes it).
                obj = new com.rentavo.avatar.visemes.core.impl.cache.DrawableDecoder((Context) this.delegate.get());
                break;
            case 24:
                obj = new Base64FileStore((Context) this.delegate.get());
                break;
            case 25:
                obj = new GenerateRandomRolePlayUseCase((LessonFlowGatewayImpl) this.delegate.get());
                break;
            case 26:
                // The user gateway, as in kind 13: handed on, null-checked.
                DataGateway dataGateway = (DataGateway) this.delegate.get();
                dataGateway.getClass();
                obj = dataGateway;
                break;
            case 27:
                obj = new GetAvatarQuizUseCase((OnboardingGateway) this.delegate.get());
                break;
            case 28:
                obj = new ChatDatabaseHolder((ChatLocalDataSource) this.delegate.get());
                break;
            default:
                // The chat socket's request builder over the base endpoint feature.
                obj = new GetChatWebSocketRequestUseCase((com.rentavo.domain.feature_toggles.IBaseEndpointFeature) this.delegate.get());
                break;
        }
        // obj can be null here only through kind 20.
        if (obj != null) {
            return obj;
        }
        return null;
    }

    /**
     * kind must match the type the delegate supplies, because each branch casts the delegate's
     * value.
     */
    public DependencyProvider(Provider provider, byte kind) {
        this.kind = kind;
        this.delegate = provider;
    }

    public DependencyProvider() {
        this.kind = 20;
    }
}
