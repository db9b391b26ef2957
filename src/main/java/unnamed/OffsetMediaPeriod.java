/*
 * Wraps another MediaPeriodSource so that it appears shifted in time by offsetUs. Positions passed
 * in are lowered by the offset before reaching the delegate, and positions returned are raised by
 * it, except the Long.MIN_VALUE sentinel, which passes through unchanged. prepare must run first:
 * it stores the outer callback and registers this object as the delegate's callback. The
 * delegate's readiness and loading callbacks then come back here and are forwarded with this
 * wrapper as the source. Sample streams are wrapped in OffsetSampleStream on the way out and
 * unwrapped on the way in.
 */
package unnamed;

public final class OffsetMediaPeriod implements MediaPeriodSource, MediaPeriodCallback {
    /**
     * Null until prepare(); onSourceReady and onContinueLoadingRequested throw
     * NullPointerException if called before that.
     */
    public MediaPeriodCallback callback;
    public final MediaPeriodSource delegate;
    public final long offsetUs;

    public OffsetMediaPeriod(MediaPeriodSource delegate, long offsetUs) {
        this.delegate = delegate;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void onSourceReady(MediaPeriodSource source) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.onSourceReady(this);
    }

    @Override
    public final long selectTracks(AudioTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        SampleStream sampleStream;
        // Each entry of streams must be null or an OffsetSampleStream, else the cast throws; the
        // unwrapped child streams are what the delegate sees and may replace.
        SampleStream[] sampleStreamArr = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) streams[i];
            if (offsetSampleStream != null) {
                sampleStream = offsetSampleStream.childStream;
            } else {
                sampleStream = null;
            }
            sampleStreamArr[i] = sampleStream;
        }
        long selectTracks = this.delegate.selectTracks(selections, mayRetainStreamFlags, sampleStreamArr, streamResetFlags, positionUs - this.offsetUs);
        for (int i2 = 0; i2 < streams.length; i2++) {
            SampleStream sampleStream2 = sampleStreamArr[i2];
            if (sampleStream2 == null) {
                streams[i2] = null;
            } else if (streams[i2] == null || ((OffsetSampleStream) streams[i2]).childStream != sampleStream2) {
                streams[i2] = new OffsetSampleStream(sampleStream2, this.offsetUs);
            }
        }
        return selectTracks + this.offsetUs;
    }

    @Override
    public final void maybeThrowPrepareError() {
        String tag = Constants2.TAG;
        this.delegate.maybeThrowPrepareError();
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.delegate.getNextLoadPositionUs();
        // Long.MIN_VALUE is a sentinel and is returned as is, because adding the offset would turn
        // it into an ordinary position.
        if (nextLoadPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs + this.offsetUs;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, OffsetLength offsetLength) {
        // Example with offsetUs 1000000: a request for 5000000 reaches the delegate as 4000000,
        // and an adjusted 3900000 comes back as 4900000.
        return this.delegate.getAdjustedSeekPositionUs(positionUs - this.offsetUs, offsetLength) + this.offsetUs;
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final long seekToUs(long positionUs) {
        return this.delegate.seekToUs(positionUs - this.offsetUs) + this.offsetUs;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.delegate.discardBuffer(positionUs - this.offsetUs);
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(SequenceLoader loader) {
        MediaPeriodSource source = (MediaPeriodSource) loader;
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.delegate.getBufferedPositionUs();
        // Sentinel Long.MIN_VALUE, returned unshifted like the one above.
        if (bufferedPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs + this.offsetUs;
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        this.delegate.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.delegate.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        // The playback position is rebased, while speed and last rebuffer time are copied
        // unchanged.
        LoadingInfoBuilder clearedInfo = new LoadingInfoBuilder(0);
        long playbackPositionUs = loadingInfo.playbackPositionUs;
        clearedInfo.playbackSpeed = loadingInfo.playbackSpeed;
        clearedInfo.lastRebufferRealtimeMs = loadingInfo.lastRebufferRealtimeMs;
        clearedInfo.playbackPositionUs = playbackPositionUs - this.offsetUs;
        return this.delegate.continueLoading(new LoadingInfo(clearedInfo));
    }

    @Override
    public final long getReadPositionUs() {
        long readPositionUs = this.delegate.getReadPositionUs();
        if (readPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return readPositionUs + this.offsetUs;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.delegate.reevaluateBuffer(positionUs - this.offsetUs);
    }
}
