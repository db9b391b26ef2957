package unnamed;

import javax.inject.Provider;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.rentavo.security.impl.PlayIntegrityAttestationProviderImpl;

import io.livekit.android.util.LoggingLevel;

import livekit.org.webrtc.ExternalAudioProcessingFactory;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

import okhttp3.OkHttpClient;
import kotlinx.serialization.json.Json;
import retrofit2.Retrofit;

// The id selects which binding get() builds; the module constructor always uses id 21.
public final class DependencyProvider2 implements Provider {
    /**
     * Chooses which binding get() builds. Ids 0-28 have their own case; any other value, negative
     * ones included, falls to the default branch.
     */
    public final byte id;
    /**
     * Supplies the single upstream dependency each binding reads. Every branch calls it exactly
     * once.
     */
    public final Provider provider;

    public DependencyProvider2(Provider provider, ProviderModule module) {
        this.id = 21;
        this.provider = provider;
    }

    /**
     * Builds a new object on each call, except cases 19, 20, 23, 24 and 27, which hand back what
     * the upstream object already holds. The getClass() calls throw NullPointerException when the
     * upstream returns null, so a missing dependency fails here rather than later.
     */
    @Override
    public Object get() {
        switch (this.id) {
            case 0: {
                // Cases 0-9 differ only in the interface they pass to Retrofit.create. The
                // extra getClass() after create rejects a null service before the cast.
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(LearningApi.class);
                service.getClass();
                return (LearningApi) service;
            }
            case 1: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(StudentApi.class);
                service.getClass();
                return (StudentApi) service;
            }
            case 2: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(ContentApi.class);
                service.getClass();
                return (ContentApi) service;
            }
            case 3: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(SupportApi.class);
                service.getClass();
                return (SupportApi) service;
            }
            case 4: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(ProgressApi.class);
                service.getClass();
                return (ProgressApi) service;
            }
            case 5: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(AccountApi.class);
                service.getClass();
                return (AccountApi) service;
            }
            case 6: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(ReportApi.class);
                service.getClass();
                return (ReportApi) service;
            }
            case 7: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(EnglishDialectApi.class);
                service.getClass();
                return (EnglishDialectApi) service;
            }
            case 8: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(SsoApi.class);
                service.getClass();
                return (SsoApi) service;
            }
            case 9: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(StudentApi2.class);
                service.getClass();
                return (StudentApi2) service;
            }
            case 10: {
                Context context = (Context) this.provider.get();
                return new ContextComponent(context);
            }
            // The client is fetched only for its null check; HttpComponent does not receive it.
            case 11:
                ((OkHttpClient) this.provider.get()).getClass();
                return new HttpComponent();
            case 12: {
                io.livekit.android.room.d room = (io.livekit.android.room.d) this.provider.get();
                return new io.livekit.android.room.datastream.outgoing.c(room);
            }
            case 13: {
                SessionClock clock = (SessionClock) this.provider.get();
                return new SessionClockWatcher(clock);
            }
            case 14: {
                Context context = (Context) this.provider.get();
                return new ContextTask(context, (byte) 1);
            }
            case 15: {
                Context context = (Context) this.provider.get();
                return new PlayIntegrityAttestationProviderImpl(context);
            }
            case 16: {
                ChatConfig config = (ChatConfig) this.provider.get();
                return new ChatConfigStore(config);
            }
            // The codec is fetched only for its null check; the converter is built without it.
            case 17:
                ((Json) this.provider.get()).getClass();
                return new ProtobufValueConverter();
            // forceFallback is always false, so the choice rests on the module's type. Only a
            // JavaAudioDeviceModule gets AudioModuleHandler; any other module gets IdleHandler.
            case 18: {
                boolean forceFallback = Boolean.FALSE;
                AudioModule dev = (AudioModule) this.provider.get();
                dev.getClass();
                Object handler;
                if (forceFallback) {
                    handler = new IdleHandler((byte) 21);
                } else if (dev instanceof JavaAudioDeviceModule) {
                    handler = new AudioModuleHandler((JavaAudioDeviceModule) dev, (byte) 24);
                } else {
                    LoggingLevel level = LoggingLevel.WARN;
                    // Logs only when WARN is at or above the configured level. For example, a
                    // level of ERROR suppresses this message.
                    if (level.compareTo(LogSettings.level) >= 0) {
                        LogWriter.log(level, null, "Custom audio device module detected. Audio record prewarming is not available.");
                    }
                    handler = new IdleHandler((byte) 21);
                }
                return handler;
            }
            case 19: {
                io.livekit.android.webrtc.a wrapper = (io.livekit.android.webrtc.a) this.provider.get();
                wrapper.getClass();
                return wrapper;
            }
            case 20: {
                io.livekit.android.webrtc.a wrapper = (io.livekit.android.webrtc.a) this.provider.get();
                wrapper.getClass();
                ExternalAudioProcessingFactory factory = wrapper.a;
                // The factory is read from the wrapper's field and checked, so a wrapper without
                // one fails at injection time.
                ProvideChecks.checkProvided(factory);
                return factory;
            }
            // AudioSetup is fetched only for its null check; the wrapper is built from fresh
            // default options.
            case 21:
                ((AudioSetup) this.provider.get()).getClass();
                return new io.livekit.android.webrtc.a(new AudioProcessingOptions());
            case 22: {
                // The release task is registered before the context is returned, so the registry
                // can free it. Moving the return first would leave it unregistered.
                ReleaseRegistry registry = (ReleaseRegistry) this.provider.get();
                registry.getClass();
                livekit.org.webrtc.l webrtcContext = livekit.org.webrtc.l.d(null, livekit.org.webrtc.l.b);
                registry.register(new ReleaseTask(webrtcContext, (byte) 2));
                return webrtcContext;
            }
            case 23: {
                livekit.org.webrtc.l webrtcContext = (livekit.org.webrtc.l) this.provider.get();
                webrtcContext.getClass();
                return webrtcContext.b();
            }
            case 24: {
                PeerConnectionFactoryManager manager = (PeerConnectionFactoryManager) this.provider.get();
                manager.getClass();
                PeerConnectionFactory factory = manager.factory;
                // Fails here when the manager has not created its factory yet.
                ProvideChecks.checkProvided(factory);
                return factory;
            }
            case 25: {
                PeerConnectionFactoryManager manager = (PeerConnectionFactoryManager) this.provider.get();
                manager.getClass();
                return new PeerConnectionBuilder(manager);
            }
            case 26:
                return new ReadableBuffer((Application) this.provider.get());
            case 27: {
                Context context = (Context) this.provider.get();
                context.getClass();
                Resources resources = context.getResources();
                resources.getClass();
                return resources;
            }
            case 28:
                return new ContextStore((Context) this.provider.get());
            // Covers every id without a case above.
            default: {
                Context context = (Context) this.provider.get();
                Options options = new Options((byte) 8);
                return new ContextRunner(context, options);
            }
        }
    }

    public DependencyProvider2(Object impl, Provider provider, byte id) {
        this.id = id;
        this.provider = provider;
    }

    public DependencyProvider2(Provider provider, byte id) {
        this.id = id;
        this.provider = provider;
    }
}
