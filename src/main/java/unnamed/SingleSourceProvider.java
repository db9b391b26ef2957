package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.rentavo.app.InstallReferrerListener;
import com.rentavo.data.database.RentavoDatabase;
import com.rentavo.data.utils.RunRequest;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * One of AppComponent's switching providers over a single input; the tag picks what get() builds
 * (AppComponent's `ValueProvider`, a name the build gives an interface).
 */
public final class SingleSourceProvider implements Provider<Object> {
    public final Provider source;
    public final byte tag;

    public SingleSourceProvider(Provider source, byte tag) {
        this.source = source;
        this.tag = tag;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 0:
                // The chat database over the application context (AppComponent keeps one), in the
                // file "rentavo.db".
                return Room.databaseBuilder((Context) source.get(), RentavoDatabase.class, "rentavo.db").build();
            case 1:
                // The request runner over the dispatchers (jsonHolder).
                return new RunRequest((ChatConfig) source.get());
            case 7: {
                // The security check's tamper signals (DependencyFactory #20) over the context.
                Context context = (Context) source.get();
                return new com.rentavo.security.impl.TamperSignalsProviderImpl(context, context.getPackageManager(), context.getPackageName());
            }
            case 8:
                // The chat's transaction runner over the database.
                return new InstallReferrerListener((RentavoDatabase) source.get());
            case 10:
                // The chat's turnaround time tracker (AppComponent's syncProvider) over analytics.
                return new com.rentavo.analytics.TurnaroundTimeTracker((com.rentavo.analytics.impl.AnalyticsImpl) source.get(), timber.log.Timber.Forest);
            case 15:
                // The avatar playback's heavy-mode check (AudioPlaybackDependencies) over the data
                // store, logging its answer (the use case's logger form).
                return new com.rentavo.domain.usecase.SmoothTransitionUseCase((com.rentavo.data.manager.AppDataStore) source.get(), new LoggerImpl());
            case 16:
                // The OkHttp client's user agent, from the context.
                return new UserAgentInterceptor((Context) source.get());
            case 17:
                // The viseme frames provider (SwitchingProvider2 #14's synchronizer takes it), over the
                // app's Json (ProviderFactory3 #27).
                return new FramesProvider((Json) source.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
