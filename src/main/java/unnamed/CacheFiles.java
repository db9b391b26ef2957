/*
 * Plain holder that pairs a CacheDescriptor with five File slots, which callers read and write
 * directly.
 */
package unnamed;

import java.io.File;

public final class CacheFiles {
    public CacheDescriptor descriptor;
    public File firstFile;
    public File secondFile;
    public File thirdFile;
    public File fourthFile;
    public File fifthFile;
}
