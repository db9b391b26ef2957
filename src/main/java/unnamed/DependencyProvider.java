package unnamed;

import javax.inject.Provider;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.chat.core.data.database.ChatLocalDataSource;
import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl;
import com.rentavo.chat.core.repository.MessageAudioRepository;
import com.rentavo.chat.transport.websocket.ChatSocketRequestBuilder;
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
 * below, and any other kind falls through to the ChatSocketRequestBuilder default. Most branches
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
                obj = new ContextComponent((Context) this.delegate.get());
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
                return new DeviceInfoHolder((DeviceInfo) this.delegate.get());
            case 8:
                ((DispatcherModule) this.delegate.get()).getClass();
                // Kinds 8 and 9 use the module only for a null check and return a shared
                // dispatcher, which is the same object on every call.
                DefaultDispatcher coroutineDispatcher = SdkDefaults.DEFAULT;
                MainDispatcher mainDispatcher = MainDispatcherHolder.MAIN;
                CommonUtils.checkNotNull(mainDispatcher);
                return mainDispatcher;
            case 9:
                ((DispatcherModule) this.delegate.get()).getClass();
                DefaultDispatcher coroutineDispatcher2 = SdkDefaults.DEFAULT;
                CommonUtils.checkNotNull(coroutineDispatcher2);
                return coroutineDispatcher2;
            case 10:
                ((Context) this.delegate.get()).getClass();
                obj = new DeviceSelector((byte) 7);
                break;
            case 11:
                return new AnalyticsEventState((AnalyticsImpl) this.delegate.get());
            case 12:
                // Kinds 12 and 17 build the same factory type and differ only in the flag byte.
                return new MediaCodecAdapterFactory((Context) this.delegate.get(), (byte) 0);
            case 13:
                MessageAudioRepository messageAudioRepository = (MessageAudioRepository) this.delegate.get();
                messageAudioRepository.getClass();
                MultiRoleHolder repositoryHolder = new MultiRoleHolder();
                repositoryHolder.value = messageAudioRepository;
                obj = repositoryHolder;
                break;
            case 14:
                ChatMarkerSource chatMarkerSource = (ChatMarkerSource) this.delegate.get();
                chatMarkerSource.getClass();
                return (ChatMarker) chatMarkerSource.provider.get();
            case 15:
                Application application = (Application) this.delegate.get();
                application.getClass();
                SingleValueHolder applicationHolder = new SingleValueHolder();
                applicationHolder.value = application;
                obj = applicationHolder;
                break;
            case 16:
                return new PracticeFeedbackUseCase((ChatFeedbackGatewayImpl) this.delegate.get(), (byte) 0);
            case 17:
                obj = new MediaCodecAdapterFactory((Context) this.delegate.get(), (byte) 1);
                break;
            case 18:
                obj = new SessionUseCase((AppDataStore) this.delegate.get());
                break;
            case 19:
                obj = new TodayChecker((kotlinx.datetime.Clock) this.delegate.get());
                break;
            case 20:
                // Only the no-argument constructor is meant for kind 20, and it leaves delegate
                // null until the public field is set. If it is still null, failUninitialized is
                // called.
                Provider supplier = this.delegate;
                if (supplier != null) {
                    obj = supplier.get();
                    break;
                } else {
                    ArgumentChecks.failUninitialized();
                    break;
                }
            case 21:
                AnalyticsImpl analytics = (AnalyticsImpl) this.delegate.get();
                analytics.getClass();
                SingleValueHolder analyticsHolder = new SingleValueHolder();
                analyticsHolder.value = analytics;
                obj = analyticsHolder;
                break;
            case 22:
                obj = new SsoUseCase((SsoGateway) this.delegate.get(), new DefaultAction((byte) 20), (byte) 0);
                break;
            case 23:
                obj = new ContextResource((Context) this.delegate.get());
                break;
            case 24:
                obj = new Base64FileStore((Context) this.delegate.get());
                break;
            case 25:
                obj = new GenerateRandomRolePlayUseCase((LessonFlowGatewayImpl) this.delegate.get());
                break;
            case 26:
                DataGateway dataGateway = (DataGateway) this.delegate.get();
                dataGateway.getClass();
                MultiRoleHolder gatewayHolder = new MultiRoleHolder();
                gatewayHolder.value = dataGateway;
                obj = gatewayHolder;
                break;
            case 27:
                obj = new GetAvatarQuizUseCase((OnboardingGateway) this.delegate.get());
                break;
            case 28:
                obj = new ChatDatabaseHolder((ChatLocalDataSource) this.delegate.get());
                break;
            default:
                obj = new ChatSocketRequestBuilder((DatabaseAccess) this.delegate.get());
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
