/*
 * Static pass-through helpers that each make one platform call: reading a window insets animation
 * controller's shown-state insets, testing whether a SparseArray holds a key, and fetching a
 * package's install source record and its three package names. Callers get an InstallSourceInfo
 * from getInstallSourceInfo first, then read its fields with the three getters.
 */
package unnamed;

import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.util.SparseArray;
import android.view.WindowInsetsAnimationController;

public abstract class ApiCompatHelper {
    public static Insets getShownStateInsets(WindowInsetsAnimationController controller) {
        return controller.getShownStateInsets();
    }

    public static boolean hasKey(SparseArray sparseArray, int i) {
        return sparseArray.contains(i);
    }

    /**
     * Throws PackageManager.NameNotFoundException when the named package is not installed, so
     * callers must handle that before using the getters below.
     */
    public static InstallSourceInfo getInstallSourceInfo(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getInstallSourceInfo(packageName);
    }

    public static String getInitiatingPackageName(InstallSourceInfo info) {
        return info.getInitiatingPackageName();
    }

    public static String getInstallingPackageName(InstallSourceInfo info) {
        return info.getInstallingPackageName();
    }

    public static String getOriginatingPackageName(InstallSourceInfo info) {
        return info.getOriginatingPackageName();
    }
}
