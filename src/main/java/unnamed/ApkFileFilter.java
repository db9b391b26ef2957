/*
 * Accepts a file only when its name ends in ".apk", through one shared instance that holds no
 * state.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class ApkFileFilter implements FileFilter {
    public static final ApkFileFilter INSTANCE = new ApkFileFilter();

    @Override
    public final boolean accept(File pathname) {
        return pathname.getName().endsWith(".apk");
    }
}
