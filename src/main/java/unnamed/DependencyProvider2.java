package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.content.res.Resources;

import com.rentavo.presentation.player.PlaybackSessionHolderFactory;
import com.rentavo.security.impl.PlayIntegrityAttestationProviderImpl;

import kotlinx.serialization.json.Json;
import retrofit2.Retrofit;
import io.livekit.android.dagger.LibWebrtcInitialization;
import io.livekit.android.dagger.RTCModule;
import io.livekit.android.memory.CloseableManager;
import io.livekit.android.webrtc.CustomAudioProcessingFactory;
import io.livekit.android.webrtc.PeerConnectionFactoryManager;
import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.audio.AudioDeviceModule;

// The id selects which binding get() builds; the module constructor always uses id 21.
public final class DependencyProvider2 implements Provider {
    /**
     * Chooses which binding get() builds. Ids 0-28 have their own case (2, 11, 14, 16 and 28 throw); any other value, negative
     * ones included, falls to the default branch.
     */
    public final byte id;
    /**
     * Supplies the single upstream dependency each binding reads. Every branch calls it exactly
     * once.
     */
    public final Provider provider;

    public DependencyProvider2(Provider provider, Object module) {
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
                // Cases 0-9 (but 2) differ only in the interface they pass to Retrofit.create. The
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
                Object service = creator.create(LeagueApi.class);
                service.getClass();
                return (LeagueApi) service;
            }
            case 5: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                // The lesson personalization service (`imeProvider`: PairedProvider #25 hands it to
                // LessonPersonalizationGatewayImpl, which ProviderFactory14 #5's use case takes).
                Object service = creator.create(PersonalizationApi.class);
                service.getClass();
                return (PersonalizationApi) service;
            }
            case 6: {
                Retrofit creator = (Retrofit) this.provider.get();
                creator.getClass();
                Object service = creator.create(OnboardingApi.class);
                service.getClass();
                return (OnboardingApi) service;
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
                Object service = creator.create(StudentAccountApi.class);
                service.getClass();
                return (StudentAccountApi) service;
            }
            case 10: {
                Context context = (Context) this.provider.get();
                return new LoggedInSettings(context);
            }
            case 12: {
                // LiveKit's own binding: the outgoing data stream manager over the RTC engine.
                io.livekit.android.room.RTCEngine room = (io.livekit.android.room.RTCEngine) this.provider.get();
                return new io.livekit.android.room.datastream.outgoing.OutgoingDataStreamManagerImpl(room);
            }
            case 13: {
                // The avatar session's audio decoder (localeHolder: ProviderFactory5 #4 hands it to
                // MlSessionDependencies as its Provider<AudioDecoder>), over hashHolder, which
                // builds it (ProviderFactory3 #4).
                AudioDecoder decoder = (AudioDecoder) this.provider.get();
                decoder.getClass();
                return decoder;
            }
            case 15: {
                Context context = (Context) this.provider.get();
                return new PlayIntegrityAttestationProviderImpl(context);
            }
            // The codec is fetched only for its null check; the converter is built without it.
            case 17:
                ((Json) this.provider.get()).getClass();
                return new ProtobufValueConverter();
            // Cases 18-25 are LiveKit's own bindings: its RTCModule's methods.
            case 18:
                return RTCModule.INSTANCE.audioPrewarmer((AudioDeviceModule) this.provider.get());
            case 19:
                return RTCModule.INSTANCE.audioProcessingController((CustomAudioProcessingFactory) this.provider.get());
            case 20:
                return RTCModule.INSTANCE.audioProcessingFactory((CustomAudioProcessingFactory) this.provider.get());
            // No processor options are overridden, so the factory gets fresh default options.
            case 21:
                return RTCModule.INSTANCE.customAudioProcessingFactory((LibWebrtcInitialization) this.provider.get(), null);
            // The EGL base is registered with the closeable manager, which releases it.
            case 22:
                return RTCModule.INSTANCE.eglBase(null, (CloseableManager) this.provider.get());
            case 23:
                return RTCModule.INSTANCE.eglContext((EglBase) this.provider.get());
            // Fails here when the manager has not created its factory yet.
            case 24:
                return RTCModule.INSTANCE.peerConnectionFactory((PeerConnectionFactoryManager) this.provider.get());
            case 25:
                return RTCModule.INSTANCE.rtcThreadToken((PeerConnectionFactoryManager) this.provider.get());
            // As SwitchingProvider2 #6 builds it: the clip screens' holder over the playback factory.
            case 26:
                return new PlayerFactoryHolder((PlaybackSessionHolderFactory) this.provider.get());
            case 27: {
                Context context = (Context) this.provider.get();
                context.getClass();
                Resources resources = context.getResources();
                resources.getClass();
                return resources;
            }
            // #2, #11, #14, #16 and #28 built decompiler-named classes that exist nowhere: the
            // Retrofit service ContentApi (no field builds #2 since the LiveKit transport's room
            // provisioner, the CombinedProvider #13 it fed, fetches the room over OkHttp),
            // HttpComponent (over the OkHttpClient, which it did not receive; no field builds #11),
            // ContextTask(context, 1) (the plans use case's source, which the subscription part hands
            // the entitlement source instead), ChatConfigStore(ChatConfig) (the user gateway's
            // dependency9, which ComponentFactory's default case does not read) and
            // ContextStore(context) (fontProvider, the first commit's SupportRestorer, which
            // SwitchingProvider2 #10 does not read). Nothing built reads them, so what they build
            // is not known.
            case 2:
            case 11:
            case 14:
            case 16:
            case 28:
                throw new AssertionError(this.id);
            // Covers every id without a case above. RevenueCat's context (badgeProvider:
            // SecondarySwitchingProvider #12 hands it to RevenueCatInstance as its ContextFactory).
            default: {
                Context context = (Context) this.provider.get();
                return new ContextBoundFactory(context);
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
