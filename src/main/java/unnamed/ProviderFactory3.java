/*
 * A javax.inject Provider whose get() builds one dependency chosen by the variant byte fixed at
 * construction. Most cases create a new object per call, while the AppsFlyerLib case returns what
 * getInstance gives and case 8 returns the default avatar runtime config itself.
 */
package unnamed;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CompletableJob;

import javax.inject.Provider;

import com.appsflyer.AppsFlyerLib;

import com.rentavo.avatar.ml.core.impl.diagnostics.TraceLogger;
import com.rentavo.domain.ChatConnectionState;
import com.rentavo.presentation.notification.FcmTokenProviderImpl;


import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
import kotlinx.coroutines.Dispatchers;

public final class ProviderFactory3 implements Provider {

    public final byte variant;

    /**
     * Neither provider is stored or read; the variant is fixed at 23.
     */
    public ProviderFactory3(Provider first, Provider second) {
        this.variant = 23;
    }

    /**
     * ignored is not read; only the variant selects what get() builds.
     */
    public ProviderFactory3(Object ignored, byte variant) {
        this.variant = variant;
    }

    public ProviderFactory3(byte variant) {
        this.variant = variant;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        switch (this.variant) {
            case 1:
                return new AchievementsScreenHolder();
            case 2:
                return new OwnedWordsArgs();
            case 3:
                AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
                // getClass() throws NullPointerException if getInstance returns null.
                appsFlyerLib.getClass();
                return appsFlyerLib;
            case 4:
                // The decoder gets the shared DecoderDefaults instance.
                return new AudioDecoder(DecoderDefaults.INSTANCE);
            case 5:
                // Joins a supervisor job with no parent, the IO dispatcher and the name app_scope,
                // so one failing child does not cancel its siblings.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                return CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()).plus(new CoroutineName("app_scope")));
            case 8:
                AvatarRuntimeConfig avatarRuntimeConfig = AvatarRuntimeConfig.Companion.getDEFAULT();
                // Dagger's null check for provided values: a null default config throws instead of
                // being returned.
                Preconditions.checkNotNullFromProvides(avatarRuntimeConfig);
                return avatarRuntimeConfig;
            case 10:
                // Cases 10 and 11 only null-check the default config; the animator and engine
                // config are built without it.
                Preconditions.checkNotNullFromProvides(AvatarRuntimeConfig.Companion.getDEFAULT());
                return new AvatarAnimator();
            case 11:
                Preconditions.checkNotNullFromProvides(AvatarRuntimeConfig.Companion.getDEFAULT());
                return new AvatarEngineConfig();
            case 12:
                return new TraceLogger();
            case 15:
                // The logger is created fresh and given only to this connection state.
                LoggerImpl appUtil = new LoggerImpl();
                // The chat connection's state, which the home screen awaits.
                return new ChatConnectionState(appUtil);
            case 18:
                return new ChatConfig();
            case 19:
                // LiveKit's own binding: its DefaultsManager, whose constructor sets the track
                // defaults (the screen share ones from the ORIGINAL preset).
                return new io.livekit.android.room.DefaultsManager();
            case 20:
                return new FcmTokenProviderImpl();
            case 24:
                return new LogPatterns();
            case 26:
                // The avatar selection's process flag (ProviderFactory4 #6's SelectAvatarKindUseCase
                // takes it as ProcessState).
                return new ProcessState();
            case 27:
                // The app's Json, with its decoding settings (JsonGetJsonConfig).
                return kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, com.rentavo.data.JsonGetJsonConfig.INSTANCE);
            case 28:
                // A new interceptor on each call, left at the library's default level.
                return new HttpLoggingInterceptor();
            default:
                // #0, #6, #7, #9, #13, #14, #16, #17, #21, #22, #23, #25: no provider or field
                // builds those tags.
                throw new AssertionError(this.variant);
        }
    }
}
