/*
 * Collects the settings for a disk cache and builds a DiskCacheImpl from them. directory must be
 * set before build. The size is explicitMaxSize, or, when diskFraction is positive, it is derived
 * from the volume that holds the directory.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;

public final class DiskCacheBuilder {
    public final IoDispatcher2 ioDispatcher;
    public double diskFraction = 0.02d;
    public long explicitMaxSize = 0;
    public FilePath directory = null;
    public final CacheClock clock = CacheDefaults.clock;

    public DiskCacheBuilder() {
        BackgroundDispatcher defaultDispatcher = SdkDefaults.defaultDispatcher;
        this.ioDispatcher = IoDispatcher2.instance;
    }

    public final DiskCacheImpl build() {
        FilePath filePath = this.directory;
        if (filePath == null) {
            CoroutineErrors.illegalState("directory == null");
            return null;
        }
        long maxSize = this.explicitMaxSize;
        // Total volume bytes times diskFraction go to FloatMath.coerceIn with 10485760 and
        // 262144000; a 1073741824-byte volume at 0.02 gives 21474836. If creating or querying the
        // directory throws, 10485760 is used instead.
        if (this.diskFraction > 0.0d) {
            try {
                File file = filePath.toFile();
                file.mkdir();
                String absolutePath = file.getAbsolutePath();
                StatFs statFs = new StatFs(absolutePath);
                maxSize = FloatMath.coerceIn((long) (this.diskFraction * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), 10485760L, 262144000L);
            } catch (Exception e) {
                maxSize = 10485760;
            }
        }
        return new DiskCacheImpl(maxSize, this.ioDispatcher, this.clock, this.directory);
    }
}
