/*
 * Library source that hands loading to the system loader, returning 1 on success and 0 when an
 * exception is caught and logged.
 */
package unnamed;

import android.os.StrictMode;
import android.util.Log;

public final class SystemLoadWrapperSoSource extends SoSource {

    @Override
    public final String getName() {
        return "SystemLoadWrapperSoSource";
    }

    @Override
    public final int loadLibrary(
            String name,
            int loadFlags,
            StrictMode.ThreadPolicy threadPolicy) {
        // For example, libfoo.so becomes foo; a name shorter than six characters throws inside the
        // try, so it is logged and gives 0.
        try {
            // Drops the three-character prefix and suffix of the file name.
            String libName = name.substring(3, name.length() - 3);
            System.loadLibrary(libName);
            return 1;
        } catch (Exception e) {
            Log.e("SoLoader", "Error loading library: " + name, e);
            return 0;
        }
    }

    @Override
    public final String toString() {
        return "SystemLoadWrapperSoSource[" + ClassLoaderHelper.getClassLoaderLdLoadLibrary() + "]";
    }
}
