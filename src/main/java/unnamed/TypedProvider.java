package unnamed;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

/**
 * One class serves several provider slots. get() picks the value by type.
 */
public final class TypedProvider implements Provider {

    public final byte type;

    public TypedProvider(final byte type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new LazyHolder2();

            case 1:
            case 2:
                // Types 1, 2 and 5 to 8 always return null.
                return null;

            case 3:
                return false;

            case 4:
                return false;

            case 5:
            case 6:
            case 7:
            case 8:
                return null;

            case 9:
                return new AppHelperDispatcher(new MediaHelpers());

            case 10:
                return new ProvidedAudioOptions();

            case 11:
                return new ProvidedAudioProcessor();

            case 12:
                return new RecordingEventBus();

            case 13:
                return new ProvidedVideoOptions();

            case 14:
                return new IndexedFactory((byte) 17);

            case 15:
                return new ProvidedTrackDefaults();

            default:
                // Any type outside 0 to 15, including a negative one, gets LiveKit's OkHttpClient
                // binding (its WebModule, no override given). It is checked for null before it is
                // returned.
                final OkHttpClient client = io.livekit.android.dagger.WebModule.INSTANCE.okHttpClient(null);
                Preconditions.checkNotNullFromProvides(client);
                return client;
        }
    }

    /**
     * The owner argument is not stored. Only type decides what get() returns.
     */
    public TypedProvider(final Object owner, final byte type) {
        this.type = type;
    }

}
