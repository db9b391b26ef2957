package unnamed;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.rentavo.app.Base64FileStore;
import com.rentavo.app.ImagePreloader;
import com.rentavo.app.avatar.AvatarModelSetProviderImpl;
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl;
import com.rentavo.app.di.ModelPackResolver;
import com.rentavo.data.database.RentavoDatabase;
import com.rentavo.data.gateway.ActivateUserSessionGatewayImpl;
import com.rentavo.data.gateway.AudioDownloadGatewayImpl;
import com.rentavo.data.gateway.ContentLibraryGatewayImpl;
import com.rentavo.data.gateway.DailyWordEnricher;
import com.rentavo.data.gateway.authentication.UserRequestRunner;
import com.rentavo.data.gateway.authentication.AuthStateHolder;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.ConcurrentCacheImpl;
import com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl;
import com.rentavo.presentation.player.AudioSources;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * One of AppComponent's switching providers over two inputs; the tag picks what get() builds.
 */
public final class CombinedProvider implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final byte tag;

    public CombinedProvider(Provider first, Provider second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                return new ActivateUserSessionGatewayImpl((SupportApi) first.get(), (UserRequestRunner) second.get());
            case 2:
                // App's launcher icon switch (its onStop applies the icon a setting scheduled).
                return new AppIconSwitcherImpl((Context) first.get(), (AppDataStore) second.get());
            case 3:
                return new AppsFlyerUninstallTracker((AppsFlyerLib) first.get(), (Context) second.get());
            case 4:
                return new AudioDownloadGatewayImpl((OkHttpClient) first.get(), (ChatConfig) second.get());
            case 5:
                // MainActivity's MessageTranslateViewModel input: the audio files over the Base64
                // file store and the dispatchers.
                return new AudioSources((Base64FileStore) first.get(), (ChatConfig) second.get());
            case 6:
                return new AuthStateHolder((CoroutineScope) first.get(), second);
            case 7:
                // The ML sessions' engine (ProviderFactory5 #4 hands this provider on as
                // MlSessionDependencies.engine): the engine host of ComponentFactory #0, and the
                // default dispatcher (DependencyProvider #9) as the context its controller collects in.
                return new AvatarEngineDeps((AvatarEngineImpl) first.get(), () -> (CoroutineContext) second.get());
            case 8:
                // The ML engine's environment (SwitchingProvider2 #1's engine factory reads it): the
                // context, the default runtime config and the model-pack resolver (AvatarModuleProvider #1).
                return new AvatarEnvironment((Context) first.get(), AvatarRuntimeConfig.Companion.getDEFAULT(), (ModelPackResolver) second.get());
            case 9:
                return new AvatarModelSetProviderImpl((ModelPackResolver) first.get(), (ChatConfig) second.get());
            case 12:
                // The chat database the DAO providers read, AppComponent's one; the base endpoint
                // feature input is not read.
                return (RentavoDatabase) first.get();
            case 15:
                return new ConcurrentCacheImpl((TimeProvider) first.get(), (CoroutineScope) second.get(), new LoggerImpl());
            case 16:
                // The content library's gateway (ContentLibraryUseCase takes it).
                return new ContentLibraryGatewayImpl((LearningApi) first.get(), (UserRequestRunner) second.get());
            case 20:
                // The daily word's pronunciation and picture, over the student API and the image preloader.
                return new DailyWordEnricher((StudentApi) first.get(), (ImagePreloader) second.get());
            case 21:
                // The device facts come from the context alone; the API client input is not read.
                return new DeviceInfo((Context) second.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
