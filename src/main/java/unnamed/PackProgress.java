/*
 * Immutable pair of downloaded and total counts, with equality, hashing and text based on both
 * values.
 */
package unnamed;

public final class PackProgress {
    public final long downloaded;
    public final long total;

    public PackProgress(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PackProgress)) {
            return false;
        }
        if(this.downloaded != ((PackProgress)other).downloaded) {
            return false;
        }
        return this.total == ((PackProgress)other).total;
    }

    @Override
    public final int hashCode() {
        // Example: downloaded 1 and total 2 give 1 * 31 + 2 = 33.
        int hash = Long.hashCode(this.downloaded) * 0x1F + Long.hashCode(this.total);
        return hash;
    }

    @Override
    public final String toString() {
        // Builds text such as PackBytes(downloaded=1, total=2).
        StringBuilder builder = StringUtils3.startWithLong(this.downloaded, "PackBytes(downloaded=", ", total=");
        return StringUtils3.finishWithLong(this.total, ")", builder);
    }
}
