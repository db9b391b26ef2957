/*
 * Accumulates per-frame counts, sizes and peak amplitude through record, and build packages them
 * with caller-supplied values into a RecordingDiagnostics.
 */
package unnamed;

public final class AudioStats {
    public int peakAmplitude;
    public int maxFrameSize;
    public int minSize;
    public int frameCount;
    public long totalSize;
    public int keyFrames;
    public int extraCount;

    public final RecordingDiagnostics build(final long time, final int value, final String first, final String second, final String third, final boolean flag) {
        int n3;
        // With no recorded frames the average is 0 instead of a division by zero.
        if (this.frameCount == 0) {
            n3 = 0;
        }
        else {
            // Integer division truncates: a total of 10 over 3 frames gives 3.
            n3 = (int)(this.totalSize / this.frameCount);
        }
        return new RecordingDiagnostics(this.frameCount, this.minSize, this.maxFrameSize, n3, this.peakAmplitude, this.keyFrames, time, value, this.extraCount, first, second, third, flag);
    }

    public final void record(final short[] samples, final int count, final int frameSize, final boolean keyFrame) {
        ++this.frameCount;
        this.totalSize += frameSize;
        if (frameSize > this.maxFrameSize) {
            this.maxFrameSize = frameSize;
        }
        if (keyFrame) {
            ++this.keyFrames;
        }
        final int length = samples.length;
        // A count past the array end is clamped: count 10 over 4 samples scans 4.
        final boolean tooLong = count > length;
        int limit;
        if (tooLong) {
            limit = length;
        }
        else {
            limit = count;
        }
        int max = 0;
        for (int i = 0; i < limit; ++i) {
            // Widening to int before abs turns -32768 into 32768 instead of overflowing.
            final int abs = Math.abs((int)samples[i]);
            if (abs > max) {
                max = abs;
            }
        }
        if (max > this.peakAmplitude) {
            this.peakAmplitude = max;
        }
    }
}
