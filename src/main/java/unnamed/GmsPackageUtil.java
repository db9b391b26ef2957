/*
 * Answers two questions about the Google Play services package. isGmsUsable checks whether it can
 * be used: it reads the package info once, checks it with SignatureVerifier and stores the verdict
 * in static fields for later calls. hasPendingGmsInstall checks whether an install session targets
 * the package or, failing that, whether the package is installed and enabled.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GmsPackageUtil {
    public static final int FLAG_NONE = 0;
    public static boolean gmsAvailable;
    public static boolean gmsChecked;
    public static final AtomicBoolean crashWarned = new AtomicBoolean();
    public static final AtomicBoolean installInProgress = new AtomicBoolean();
    public static boolean isGmsUsable(Context context) {
        // The check runs once per process. gmsChecked is set in finally, so a missing package also
        // ends further lookups and leaves gmsAvailable at its previous value, which is false
        // unless set earlier.
        if (!gmsChecked) {
            try {
                PackageInfo gmsPackageInfo = PackageWrappers.of(context)
                        .getPackageInfo(134217792, "com.google.android.gms");
                SignatureVerifier.init(context);
                // The package counts as available only when isSigned rejects it with false and
                // accepts it with true.
                if (gmsPackageInfo != null
                        && !SignatureVerifier.isSigned(gmsPackageInfo, false)
                        && SignatureVerifier.isSigned(gmsPackageInfo, true)) {
                    gmsAvailable = true;
                } else {
                    gmsAvailable = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("GooglePlayServicesUtil", "Cannot find Google Play services package name.", e);
            } finally {
                gmsChecked = true;
            }
        }
        // Builds whose Build.TYPE is not "user" count as usable whatever the cached verdict.
        return gmsAvailable || !"user".equals(Build.TYPE);
    }

    public static boolean hasPendingGmsInstall(Context context) {
        List<PackageInstaller.SessionInfo> sessions;
        // Any exception while reaching the installer sessions yields false.
        try {
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            sessions = packageInstaller.getAllSessions();
        } catch (Exception ignored) {
            return false;
        }
        // An installer session whose app package matches counts as pending. Otherwise the answer
        // is the enabled flag of the installed package, or false when it is not found.
        for (PackageInstaller.SessionInfo session : sessions) {
            if ("com.google.android.gms".equals(session.getAppPackageName())) {
                return true;
            }
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo("com.google.android.gms", 8192);
            return appInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
