/*
 * Exposes one track of a MediaPeriodImpl as a sample stream. Every queue access indexes
 * mediaPeriod.sampleQueues with trackIndex, so readiness checks, error reporting, skipping and
 * reading all work on that one queue's read and write positions. Reading and skipping both return
 * early while the period has a pending reset. Otherwise they call prepareTrack before touching the
 * queue, and call maybeNotifyDownstream when they consume nothing. Checked exceptions raised while
 * reporting errors are rethrown through sneakyThrow without being declared.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;

import java.io.IOException;

public final class SampleStreamImpl implements v68 {

    /**
     * Index into mediaPeriod.sampleQueues for the track this stream serves.
     */
    public final int trackIndex;
    public final boolean formatRequired;
    public final MediaPeriodImpl mediaPeriod;

    public SampleStreamImpl(MediaPeriodImpl mediaPeriodImpl, int i, boolean z) {
        this.mediaPeriod = mediaPeriodImpl;
        this.trackIndex = i;
        this.formatRequired = z;
    }

    @Override
    public final int a() {
        // Returns 4 when formatRequired was set at construction and 0 otherwise.
        return this.formatRequired ? 4 : 0;
    }

    @Override
    public final boolean isReady() {
        MediaPeriodImpl mediaPeriodImpl = this.mediaPeriod;
        // Never ready while a reset is pending, whatever the queue holds; otherwise the queue
        // decides, given whether loading has finished.
        return !mediaPeriodImpl.isPendingReset() && mediaPeriodImpl.sampleQueues[this.trackIndex].isReady(mediaPeriodImpl.loadingFinished);
    }

    @Override
    public final void k() {
        try {
            MediaPeriodImpl mediaPeriodImpl = this.mediaPeriod;
            TrackQueue trackQueue = mediaPeriodImpl.sampleQueues[this.trackIndex];
            as5 drmSession = trackQueue.drmSession;
            // When the track has a DRM session and s() returns 1, the exception from o() is thrown
            // and the loader is not checked.
            if (drmSession == null || drmSession.s() != 1) {
                jna loader = mediaPeriodImpl.loader;
                int preferredQueueSize = mediaPeriodImpl.chunkSource.getPreferredQueueSize(mediaPeriodImpl.playbackPositionUs);
                // An IOException held in loader.d takes precedence and is thrown at once.
                IOException iOException = (IOException) loader.d;
                if (iOException != null) {
                    throw iOException;
                }
                ChunkHolder chunkHolder = (ChunkHolder) loader.c;
                if (chunkHolder != null) {
                    // When getPreferredQueueSize returns Integer.MIN_VALUE,
                    // chunkHolder.minRetryCount becomes the threshold instead.
                    if (preferredQueueSize == Integer.MIN_VALUE) {
                        preferredQueueSize = chunkHolder.minRetryCount;
                    }
                    IOException iOException2 = chunkHolder.error;
                    // The chunk error is thrown only once retryCount exceeds the threshold. For
                    // example, with a threshold of 3, retry counts up to 3 return quietly and a
                    // count of 4 throws.
                    if (iOException2 == null || chunkHolder.retryCount <= preferredQueueSize) {
                        return;
                    }
                    throw iOException2;
                }
                return;
            }
            DrmSession$DrmSessionException error = trackQueue.drmSession.o();
            error.getClass();
            throw error;
        } catch (Throwable thrown) {
            // The original throwable, checked or not, leaves k as it is and is not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int o(long j) {
        MediaPeriodImpl mediaPeriodImpl = this.mediaPeriod;
        int i = this.trackIndex;
        // Nothing is skipped while a reset is pending, and downstream is not notified in that
        // case.
        if (mediaPeriodImpl.isPendingReset()) {
            return 0;
        }
        mediaPeriodImpl.prepareTrack(i);
        TrackQueue trackQueue = mediaPeriodImpl.sampleQueues[i];
        boolean z = mediaPeriodImpl.loadingFinished;
        int skipCount;
        counted: {
            synchronized (trackQueue) {
                int readIndex = trackQueue.getReadIndex(trackQueue.readPosition);
                int readPosition = trackQueue.readPosition;
                int writePosition = trackQueue.writePosition;
                // A skip needs at least one unread sample whose time is not after j; otherwise the
                // count stays 0.
                if (readPosition != writePosition && j >= trackQueue.timesUs[readIndex]) {
                    // Once loading has finished and j is past the largest sample time, all unread
                    // samples are skipped. For example, read position 5 and write position 9 skip
                    // 4.
                    if (j > trackQueue.maxTimeUs && z) {
                        skipCount = writePosition - readPosition;
                        break counted;
                    }
                    // Otherwise the queue counts samples before j from the read index. A result of
                    // -1 falls through to a count of 0.
                    skipCount = trackQueue.countSamplesBefore(readIndex, writePosition - readPosition, j, true);
                    if (skipCount != -1) {
                        break counted;
                    }
                }
            }
            // Reached by every path that does not break out of the labeled block, so any miss
            // yields 0.
            skipCount = 0;
        }
        synchronized (trackQueue) {
            // Before advancing, the condition handed to uoa.E requires the skip to be non-negative
            // and to not carry readPosition past writePosition.
            uoa.E(skipCount >= 0 && trackQueue.readPosition + skipCount <= trackQueue.writePosition);
            trackQueue.readPosition += skipCount;
        }
        // Only a skip of zero triggers maybeNotifyDownstream.
        if (skipCount == 0) {
            mediaPeriodImpl.maybeNotifyDownstream(i);
        }
        return skipCount;
    }

    @Override
    public final int p(CacheConfig cacheConfig, lg2 decoderInputBuffer, int i) {
        int i2;
        MediaPeriodImpl mediaPeriodImpl = this.mediaPeriod;
        int i4 = this.trackIndex;
        if (mediaPeriodImpl.isPendingReset()) {
            // A pending reset returns -3 without preparing the track or notifying downstream.
            return -3;
        }
        mediaPeriodImpl.prepareTrack(i4);
        TrackQueue trackQueue = mediaPeriodImpl.sampleQueues[i4];
        boolean z = mediaPeriodImpl.loadingFinished;
        trackQueue.getClass();
        // The 2 flag in i forces a format read even when the sample's format equals
        // downstreamFormat.
        boolean z2 = (i & 2) != 0;
        l71 loadingInfo = trackQueue.formatHolder;
        // Result codes: -5 a format was read, -4 a buffer was read, -3 nothing was read
        result: {
            bufferRead: {
                nothingRead: {
                    formatRead: {
                        synchronized (trackQueue) {
                            decoderInputBuffer.f = false;
                            int relativeReadIndex = trackQueue.relativeReadIndex;
                            int readPosition = trackQueue.readPosition;
                            int i5 = relativeReadIndex + readPosition;
                            int i6 = trackQueue.lastIndex;
                            // z3 is true when lastIndex is set and the absolute read index has
                            // reached it. For example, relativeReadIndex 10, readPosition 3 and
                            // lastIndex 12 give 13 >= 12.
                            boolean z3 = i6 != -1 && i5 >= i6;
                            if (readPosition != trackQueue.writePosition) {
                                int i3;
                                // The limitIndex check applies only when lastIndex is unset.
                                boolean pastLimit = i6 == -1 && (i3 = trackQueue.limitIndex) != -1 && relativeReadIndex + readPosition >= i3;
                                if (!pastLimit && !z3) {
                                    androidx.media3.common.b format = ((SampleInfo) trackQueue.infoQueue.get(i5)).format;
                                    // A sample whose format matches downstreamFormat is read as a
                                    // buffer. A different format, or the 2 flag, reads the format
                                    // instead and leaves the sample for a later call.
                                    if (!z2 && format == trackQueue.downstreamFormat) {
                                        int readIndex = trackQueue.getReadIndex(trackQueue.readPosition);
                                        // If hasNextSample is false, the buffer's f flag is set
                                        // and the call returns -3.
                                        if (!trackQueue.hasNextSample(readIndex)) {
                                            decoderInputBuffer.f = true;
                                            break nothingRead;
                                        }
                                        decoderInputBuffer.b = trackQueue.flags[readIndex];
                                        // The last written sample also gets flag 536870912 once
                                        // loading has finished or isLastSampleEnd is set.
                                        if (trackQueue.readPosition == trackQueue.writePosition - 1 && (z || trackQueue.isLastSampleEnd)) {
                                            decoderInputBuffer.a(536870912);
                                        }
                                        decoderInputBuffer.g = trackQueue.timesUs[readIndex];
                                        // Fields a, b and c of formatHolder receive the sample's
                                        // format, DRM session and extras. The same holder is then
                                        // passed to s68.e below.
                                        loadingInfo.a = trackQueue.formats[readIndex];
                                        loadingInfo.b = trackQueue.drmSessions[readIndex];
                                        loadingInfo.c = trackQueue.extras[readIndex];
                                        break bufferRead;
                                    }
                                    trackQueue.readFormat(format, cacheConfig);
                                    break formatRead;
                                }
                            }
                            // With no readable sample, a finished stream (loading finished, last
                            // sample end, or lastIndex reached) yields a buffer with flags 4 and
                            // time Long.MIN_VALUE, returned as -4.
                            if (z || trackQueue.isLastSampleEnd || z3) {
                                decoderInputBuffer.b = 4;
                                decoderInputBuffer.g = Long.MIN_VALUE;
                                break bufferRead;
                            }
                            androidx.media3.common.b format2 = trackQueue.unadjustedUpstreamFormat;
                            // If there is no upstream format, or it equals downstreamFormat
                            // without the 2 flag, nothing is read; otherwise that format is read
                            // and the call returns -5.
                            if (format2 == null || !z2 && format2 == trackQueue.downstreamFormat) {
                                break nothingRead;
                            }
                            trackQueue.readFormat(format2, cacheConfig);
                        }
                    }
                    i2 = -5;
                    break result;
                }
                i2 = -3;
                break result;
            }
            i2 = -4;
        }
        // Only a -4 result for which g(4) is false goes on to the data step and the position
        // advance.
        if (i2 == -4 && !decoderInputBuffer.g(4)) {
            // With the 1 flag set, the result of s68.e is not stored into dataQueue.e and
            // readPosition is not advanced, so the next call sees the same sample.
            boolean z4 = (i & 1) != 0;
            // The 4 flag skips s68.e entirely, but readPosition still advances unless the 1 flag
            // is set.
            if ((i & 4) == 0) {
                s68 sampleDataQueue = trackQueue.dataQueue;
                l71 loadingInfo2 = trackQueue.formatHolder;
                DataNode node = sampleDataQueue.e;
                if (z4) {
                    s68.e(node, decoderInputBuffer, loadingInfo2, sampleDataQueue.c);
                } else {
                    sampleDataQueue.e = s68.e(node, decoderInputBuffer, loadingInfo2, sampleDataQueue.c);
                }
            }
            if (!z4) {
                trackQueue.readPosition++;
            }
        }
        // Only an empty read reached after prepareTrack notifies downstream; format and buffer
        // reads do not.
        if (i2 == -3) {
            mediaPeriodImpl.maybeNotifyDownstream(i4);
        }
        return i2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave a method that declares none. The
        // RuntimeException return type exists only so that callers can write throw.
        throw (T) thrown;
    }
}
