/*
 * Returns, on each invoke, one of three objects picked by the mode byte fixed at construction: an
 * AppComponent wired to the application context (mode 0), an AlignmentHolder after fetching the
 * app's component (mode 1), or an image loader rebuilt with its own interceptor chain and retry
 * policy (any other mode).
 */
package unnamed;

import android.content.Context;

import com.rentavo.app.App;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class AppComponentFactory implements Function0 {

    public final byte mode;

    public final App app;

    public AppComponentFactory(App app, byte mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        App owner = this.app;
        // Only 0 and 1 have their own branches; every other mode value, negative ones included,
        // builds the image loader.
        switch (mode) {
            case 0: {
                int state = App.state;
                App application = this.app;
                Context applicationContext = application.getApplicationContext();
                return new AppComponent(new Logger(), new ConfigProvider3((byte) 24), new MediaHelpers(), applicationContext, application);
            }
            case 1: {
                int state = App.state;
                owner.getComponent();
                return new AlignmentHolder((byte) 13, false);
            }
            default: {
                int state = App.state;
                coil.a imageLoader = new ImageLoaderBuilder(owner).build();
                // A second builder is seeded from the loader just built from the app, and its
                // component registry and retry policy are then replaced before the final build.
                ImageLoaderBuilder builder = new ImageLoaderBuilder(imageLoader);
                ArrayList mappers = new ArrayList<>();
                ArrayList keyers = new ArrayList<>();
                ArrayList fetchers = new ArrayList<>();
                ArrayList decoders = new ArrayList<>();
                ArrayList interceptors = new ArrayList<>();
                // Interceptors go in this order and the list keeps it; mappers, keyers, fetchers
                // and decoders stay empty, so only the interceptor list carries entries.
                interceptors.add(new CacheInterceptor());
                interceptors.add(new ImageDecoderInterceptor());
                builder.components = new ImageLoaderComponents(ComposeScreenHelpers.toUnmodifiableList(mappers), ComposeScreenHelpers.toUnmodifiableList(keyers), ComposeScreenHelpers.toUnmodifiableList(fetchers), ComposeScreenHelpers.toUnmodifiableList(decoders), ComposeScreenHelpers.toUnmodifiableList(interceptors));
                builder.retryPolicy = kotlin.a.b(new RetryPolicy((byte) 2));
                return builder.build();
            }
        }
    }
}
