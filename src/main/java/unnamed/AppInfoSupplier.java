/*
 * A no-argument supplier over an Application whose kind byte picks the result: kind 0 returns the
 * app's cache directory as a File, and any other kind returns the app's own version code from
 * PackageManager, boxed as a Long.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class AppInfoSupplier implements Function0 {
    public final byte kind;
    public final Application application;

    public AppInfoSupplier(Application application, byte kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        try {
            byte kind = this.kind;
            Context context = this.application;
            switch (kind) {
                case 0:
                    File cacheDir = context.getCacheDir();
                    return cacheDir;
                default:
                    return Long.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup uses this app's own package name; a NameNotFoundException is rethrown
            // unchanged and unchecked, and because sneakyThrow never returns, the throw keyword
            // only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
