/*
 * Accepts files whose names end with .tmp, matched case-sensitively, so a name ending in .TMP is
 * rejected.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class TempFileFilter implements FileFilter {
    @Override
    public final boolean accept(final File file) {
        String name = file.getName();
        name.getClass();
        return kotlin.text.StringsKt.endsWith(name, ".tmp", false);
    }
}
