/*
 * Holds mutable byte and count tallies and a blending helper.
 */
package unnamed;

public final class TimingStats {

    public long totalBytes;
    public long readBytes;
    public long writtenBytes;
    public int count;
    public long chunkSize;

    public static long weightedAverage(long oldValue, long sample) {
        // A zero sample keeps oldValue; otherwise the value is one quarter old plus three quarters
        // sample, with each part truncated, so 100 and 200 give 175.
        return sample == 0L ? oldValue : (oldValue / 4L) + ((sample / 4L) * 3L);
    }
}
