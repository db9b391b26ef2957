/*
 * Bundles Context-bound helpers behind one class. recover answers SoLoaderULError link failures:
 * it compares the first unpacking source's dependencies with the app's native library directory,
 * re-prepares that source when any file is absent, then sets bit 1 on the read-only sources. Other
 * members query the package manager for application and package info and instant-app status, rate
 * image MIME types, start a single-thread initializer, and wire a provider graph. Most instance
 * methods read the context field, which the no-argument constructor leaves null, so it must be
 * assigned first; createComponent checks this and throws IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import com.facebook.soloader.SoLoaderULError;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppPackageHelper implements StreamSink, RecoveryHandler {
    /**
     * Public and mutable; null after the no-argument constructor until a caller assigns it.
     */
    public Context context;

    public AppPackageHelper() {
    }

    @Override
    public boolean recover(UnsatisfiedLinkError error, SoSource[] soSources) {
        // Any other UnsatisfiedLinkError is declined by returning false without touching the
        // sources.
        if (!(error instanceof SoLoaderULError)) {
            return false;
        }
        Log.e("SoLoader", "Checking /data/app missing libraries.");
        // Dependency names are resolved against this directory, so a file counts as missing when
        // it is not directly inside it.
        File nativeLibraryDir = new File(this.context.getApplicationInfo().nativeLibraryDir);
        if (!nativeLibraryDir.exists()) {
            Log.e("SoLoader", "Native library directory " + nativeLibraryDir + " does not exist, exiting /data/app recovery.");
            return false;
        }
        ArrayList missingLibraries = new ArrayList();
        int length = soSources.length;
        int index = 0;
        // Only the first unpacking source is checked and re-prepared
        while (index < length) {
            SoSource soSource = soSources[index];
            if (!(soSource instanceof UnpackingSoSource)) {
                index++;
                continue;
            }
            UnpackingSoSource unpackingSoSource = (UnpackingSoSource) soSource;
            try {
                // getDependencies or prepare may throw; the catch below turns any Exception into a
                // false result.
                for (SoDependency soDependency : unpackingSoSource.getDependencies()) {
                    if (!new File(nativeLibraryDir, soDependency.fileName).exists()) {
                        missingLibraries.add(soDependency.fileName);
                    }
                }
                // With every dependency present the source is not re-prepared and recovery reports
                // failure, e.g. three dependencies all found gives false.
                if (missingLibraries.isEmpty()) {
                    Log.e("SoLoader", "No libraries missing from " + nativeLibraryDir);
                    return false;
                }
                Log.e("SoLoader", "Missing libraries from " + nativeLibraryDir + ": " + missingLibraries.toString() + ", will run prepare on tbe backup so source");
                unpackingSoSource.prepare(0);
            } catch (Exception exception) {
                Log.e("SoLoader", "Encountered an exception while recovering from /data/app failure ", exception);
                return false;
            }
            break;
        }
        // Control also reaches here when soSources holds no UnpackingSoSource, since the while
        // loop then ends without a check, so such a call returns true.
        for (SoSource soSource : soSources) {
            if ((soSource instanceof ReadOnlySoSource) && !(soSource instanceof UnpackingSoSource)) {
                ReadOnlySoSource readOnlySoSource = (ReadOnlySoSource) soSource;
                // OR keeps the existing bits, so flags 4 becomes 5 and flags already holding bit 1
                // stay unchanged.
                readOnlySoSource.flags = 1 | readOnlySoSource.flags;
            }
        }
        Log.e("SoLoader", "Successfully recovered from /data/app disk failure.");
        return true;
    }

    /**
     * The int argument is ignored; the context is stored as given.
     */
    public AppPackageHelper(Context context, int i2) {
        this.context = context;
    }

    public AppPackageHelper(Context context, byte b2) {
        // Value 1 keeps the given context after a null check; every other value stores its
        // application context instead.
        switch (b2) {
            case 1:
                Objects.requireNonNull(context);
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    /**
     * Returns the combined flags for rating 4 on JPEG, HEIC, HEIF, PNG, WebP and BMP, and on AVIF
     * only from SDK 34. Other image MIME types get 1; a null or non-image MIME type gets 0.
     */
    public static int getImageFormatSupport(androidx.media3.common.b format) {
        String str = format.p;
        if (str != null && MimeUtils.isImage(str)) {
            String mimeType = format.p;
            String deviceInfo = Constants2.description;
            switch (mimeType) {
                case "image/jpeg":
                case "image/heic":
                case "image/heif":
                case "image/png":
                case "image/webp":
                case "image/bmp":
                    return BaseRenderer2.combineSupportFlags(4, 0, 0, 0);
                case "image/avif":
                    if (Build.VERSION.SDK_INT >= 34) {
                        return BaseRenderer2.combineSupportFlags(4, 0, 0, 0);
                    }
                    break;
                default:
                    break;
            }
            return BaseRenderer2.combineSupportFlags(1, 0, 0, 0);
        }
        return BaseRenderer2.combineSupportFlags(0, 0, 0, 0);
    }

    /**
     * Takes flags before the package name, the reverse of PackageManager's order. A
     * NameNotFoundException still leaves unchanged through rethrow even though this method
     * declares none.
     */
    public ApplicationInfo getApplicationInfo(int i2, String str) {
        try {
            return this.context.getPackageManager().getApplicationInfo(str, i2);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public PackageInfo getPackageInfo(int i2, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i2);
    }

    public boolean isCallerInstantApp() {
        // When the caller is this process's own uid, the answer comes from ComposeUtils2 for this
        // context. Otherwise the uid is mapped to a package name, and an unknown uid gives false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return ComposeUtils2.isInstantApp(this.context);
        }
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (nameForUid != null) {
            return this.context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    @Override
    public void initialize(UiUtils2 callback) {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("EmojiCompatInitializer", (byte) 0);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Zero core threads, at most one worker and an unbounded deque mean queued tasks run one
        // at a time. Together with allowCoreThreadTimeOut, the worker ends after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, timeUnit, new LinkedBlockingDeque<Runnable>(), namedThreadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The task gets this helper, the callback and the executor itself.
        executor.execute(new InitTask(this, callback, executor, (byte) 7));
    }

    public AppComponent createComponent() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        // Later factories take the providers assigned earlier, so the order of steps matters. For
        // example, combined is built from contextFactory and dependencySupplier, and is then
        // passed to the work, scheduler, uploader and initializer factories.
        AppComponent appComponent = new AppComponent();
        appComponent.baseProvider = Providers.singleton(SurfaceModifiers.defaultFactory);
        ProviderHolder contextHolder = new ProviderHolder(context, (byte) 1);
        appComponent.contextProvider = contextHolder;
        ProviderHolder wrappedHolder = new ProviderHolder(contextHolder, (byte) 0);
        appComponent.contextBoundProvider = Providers.singleton(new ServiceFactory2(contextHolder, wrappedHolder, (byte) 0));
        ProviderHolder holder = appComponent.contextProvider;
        appComponent.contextFactory = new DependencyProvider(holder, (byte) 1);
        Supplier dependencySupplier = Providers.singleton(new DependencyProvider(holder, (byte) 0));
        DependencyProvider dependencyProvider = appComponent.contextFactory;
        Supplier combined = Providers.singleton(new ServiceFactory2(dependencyProvider, dependencySupplier, (byte) 1));
        appComponent.combinedProvider = combined;
        ConfigFactory configFactory = new ConfigFactory((byte) 2);
        ProviderHolder contextSource = appComponent.contextProvider;
        CombinedFactory workFactory = new CombinedFactory(contextSource, combined, configFactory, (byte) 0);
        Supplier base = appComponent.baseProvider;
        Supplier bound = appComponent.contextBoundProvider;
        SchedulerFactory schedulerFactory = new SchedulerFactory(base, bound, workFactory, combined, combined);
        UploaderFactory uploaderFactory = new UploaderFactory(contextSource, bound, combined, workFactory, base, combined, combined);
        InitializerFactory initializerFactory = new InitializerFactory(base, combined, workFactory, combined);
        // The root provider joins the scheduler, uploader and initializer factories into one
        // CombinedFactory.
        appComponent.rootProvider = Providers.singleton(new CombinedFactory(schedulerFactory, uploaderFactory, initializerFactory, (byte) 1));
        return appComponent;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves as-is. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }
}
