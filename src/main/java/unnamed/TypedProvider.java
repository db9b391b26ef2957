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
                // The avatars' cache (OnboardingPreloader's `.2` named it LazyHolder2).
                return new AvatarsEntityHolder();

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

            case 12:
                return new RecordingEventBus();

            // #9, #10, #11, #13, #14 and #15 are built by nothing that reads them: #9 goes to the
            // trial paywall's SwitchingProvider #15, whose DependencyInjector makes its own helpers,
            // and to ProviderFactory15 #4, which has no case; #13 is AppComponent's
            // apiClientProvider, which CombinedProvider #21 does not read.
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
                throw new AssertionError(this.type);

            default:
                // Any type outside 0 to 15, including a negative one, gets LiveKit's OkHttpClient
                // (its WebModule binding with no override client). It is checked for null before
                // it is returned.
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
