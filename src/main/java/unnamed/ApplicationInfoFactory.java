/*
 * Builds a snapshot of the running app's identity and process state, and holds one shared encoder
 * for the session model types. The static block registers one encoder per model class, sets the
 * registry's frozen flag and wraps the registry in a FramesProvider, so the encoder is complete
 * before first use. createApplicationInfo reads the package name and version from the package
 * manager, the app ID from the app's options, and the current and running processes. It calls
 * ensureActive on the app before each group of reads. Any throwable, checked or not, leaves the
 * method unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.firebase.sessions.LogEnvironment;

import java.util.ArrayList;

public final class ApplicationInfoFactory {
    public static final ApplicationInfoFactory INSTANCE = new ApplicationInfoFactory();
    public static final FramesProvider encoder;

    static {
        TypeAdapterRegistry typeAdapterRegistry = new TypeAdapterRegistry();
        typeAdapterRegistry.registerAdapter(SessionEvent.class, SessionEventEncoder.INSTANCE);
        typeAdapterRegistry.registerAdapter(SessionData.class, SessionDataEncoder.INSTANCE);
        typeAdapterRegistry.registerAdapter(SessionStatus.class, SessionStatusEncoder.INSTANCE);
        typeAdapterRegistry.registerAdapter(ApplicationInfo2.class, ApplicationInfoEncoder.INSTANCE);
        typeAdapterRegistry.registerAdapter(AndroidApplicationInfo.class, AndroidApplicationInfoEncoder.INSTANCE);
        typeAdapterRegistry.registerAdapter(ProcessDetails.class, ProcessDetailsEncoder.INSTANCE);
        // The frozen flag is set only after all six adapters are registered, so any new
        // registration must come above this line.
        typeAdapterRegistry.isFrozen = true;
        encoder = new FramesProvider(typeAdapterRegistry);
    }

    public static ApplicationInfo2 createApplicationInfo(AppInstance app) {
        try {
            app.ensureActive();
            Context context = app.context;
            // Calling getClass on a null reference throws NullPointerException, so these getClass
            // calls act as null checks.
            context.getClass();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // The long version code is turned into text, so a version code of 1042 becomes "1042".
            String versionCode = String.valueOf(packageInfo.getLongVersionCode());
            app.ensureActive();
            String appId = app.options.appId;
            appId.getClass();
            Build.MODEL.getClass();
            Build.VERSION.RELEASE.getClass();
            LogEnvironment logEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD;
            packageName.getClass();
            String versionName = packageInfo.versionName;
            // A null versionName falls back to the version code text, so displayVersion is never
            // null here.
            String displayVersion = versionName == null ? versionCode : versionName;
            Build.MANUFACTURER.getClass();
            app.ensureActive();
            ProcessDetails currentProcessInfo = CommonUtils.getCurrentProcessInfo(context);
            app.ensureActive();
            ArrayList runningProcessesForApp = CommonUtils.getRunningProcessesForApp(context);
            AndroidApplicationInfo androidInfo = new AndroidApplicationInfo(packageName, displayVersion, versionCode, currentProcessInfo, runningProcessesForApp);
            return new ApplicationInfo2(appId, androidInfo);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as a missing package unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so this cast cannot fail and the compiler does not
        // require a declaration of checked exceptions.
        throw (T) thrown;
    }
}
