/*
 * Pairs a File with the name and type that SourceBase stores.
 */
package unnamed;

import java.io.File;

public final class FileSource extends SourceBase {
    public final File file;

    public FileSource(File file, String name, String type) {
        super(name, type);
        this.file = file;
    }
}
