/*
 * Creates codec adapters, choosing between an asynchronous adapter and a fallback factory. On API
 * level 31 or newer, or when the context's package manager reports one specific system feature, it
 * builds an AsyncAdapterFactory with two thread suppliers for the track type. Otherwise it
 * delegates to FallbackAdapterFactory.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

public final class MediaCodecAdapterFactory implements AdapterFactory {
    public final Context context;

    public MediaCodecAdapterFactory(Context context, byte variant) {
        // Fails with NullPointerException on a null context; both switch branches store the
        // context the same way, so variant has no effect.
        context.getClass();
        switch (variant) {
            case 1:
                this.context = context;
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public CodecAdapter createAdapter(ChatCleanerDeps configuration) throws IOException {
        Context context = this.context;
        // On API 31 and above the feature check is skipped, and a null context, which the char
        // constructor allows, skips it too.
        if (Build.VERSION.SDK_INT >= 31 || (context != null && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
            int trackType = MimeUtils.trackTypeOf(((androidx.media3.common.b) configuration.mediaFormat).p);
            Logger.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(Constants2.trackTypeName(trackType)));
            // Both suppliers get the same track type and differ only in their variant byte;
            // enabled is set before createAdapter is called.
            AsyncAdapterFactory asyncFactory = new AsyncAdapterFactory(new ThreadSupplier(trackType, (byte) 0), new ThreadSupplier(trackType, (byte) 1));
            asyncFactory.enabled = true;
            return asyncFactory.createAdapter(configuration);
        }
        return new FallbackAdapterFactory((byte) 27).createAdapter(configuration);
    }

    /**
     * Unlike the other constructor, this one does not reject a null context.
     */
    public MediaCodecAdapterFactory(Context context, char marker) {
        this.context = context;
    }
}
