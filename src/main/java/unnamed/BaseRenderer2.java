/*
 * Abstract base for a playback renderer that holds a sample stream, its formats and a time offset,
 * and converts between stream time and playback time. enable stores the stream and period, derives
 * referencePositionUs from the timeline, then calls onStreamChanged. resetPosition moves the
 * reading position and may ask the stream to skip ahead before calling onPositionReset. readSource
 * pulls samples and formats through the stream, shifts their times by streamOffsetUs and advances
 * readingPositionUs, which drops to Long.MIN_VALUE at the end buffer so hasStreamEnded reports it.
 * The defaults for format support and name describe a camera-motion renderer; subclasses supply
 * onDisabled, onPositionReset and render.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlaybackException;

public abstract class BaseRenderer2 implements PlaybackRenderer {
    public final Object lock = new Object();
    public final byte trackType;
    public final CacheConfig formatHolder;

    public RendererConfig configuration;
    public int index;
    public RendererCallback callback;
    public PlayerIdentity playerId;
    public byte state;

    public SampleStream stream;
    public Format[] streamFormats;
    /**
     * readSource adds this offset to sample and subsample times, and resetPosition subtracts it
     * before asking the stream to skip.
     */
    public long streamOffsetUs;
    public long lastResetPositionUs;
    /**
     * Largest playback-time sample time read so far. Long.MIN_VALUE means either nothing has been
     * read yet or an end buffer was read.
     */
    public long readingPositionUs;

    /**
     * enable fails its state check while this is set. readSource also returns -4 rather than -3
     * for the end buffer when it is set.
     */
    public boolean streamIsFinal;
    // Guards against re-entering getFormatSupport while building an exception
    public boolean checkingFormatSupport;

    public MediaPeriodId mediaPeriodId;
    public MediaTimeline timeline;
    public long referencePositionUs;
    public PlaybackClock clock;

    public BaseRenderer2(int trackType) {
        this.trackType = (byte) trackType;
        formatHolder = new CacheConfig((byte) 14, false);
        // Long.MIN_VALUE until enable supplies a start, so a new renderer reports hasStreamEnded
        // as true.
        readingPositionUs = Long.MIN_VALUE;
        timeline = MediaTimeline.EMPTY;
        referencePositionUs = -9223372036854775807L;
    }

    /**
     * 0x80 is always set. For example, (4, 0, 0, 0) gives 0x84, which is 132.
     */
    public static int combineSupportFlags(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | 0x80 | hardwareAccelerationSupport;
    }

    /**
     * Looks only at the low three bits. 132 gives 4 and passes; 131 gives 3 and passes only when
     * allowExceedsCapabilities is true; 128 gives 0 and fails.
     */
    public static boolean isFormatSupported(int formatSupportFlags, boolean allowExceedsCapabilities) {
        int trackSupport = formatSupportFlags & 7;
        return trackSupport == 4 || (allowExceedsCapabilities && trackSupport == 3);
    }

    public final void enable(Format[] formats, SampleStream sampleStream, long positionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
        Assertions.checkState(!streamIsFinal);
        this.stream = sampleStream;
        // mediaPeriodId must be stored before updateReferencePosition, which reads it.
        this.mediaPeriodId = mediaPeriodId;
        updateReferencePosition();

        // Only a reading position still at the Long.MIN_VALUE marker takes positionUs as its
        // start; any earlier position is kept.
        if (readingPositionUs == Long.MIN_VALUE) {
            readingPositionUs = positionUs;
        }

        this.streamFormats = formats;
        this.streamOffsetUs = offsetUs;
        // The subclass hook runs last, so the formats and offset are already stored when it reads
        // them.
        onStreamChanged(formats, positionUs, offsetUs, mediaPeriodId);
    }

    public final void resetPosition(long positionUs, boolean sampleStreamIsResetToKeyFrame, boolean resetToStartPosition) {
        streamIsFinal = false;
        this.lastResetPositionUs = positionUs;
        this.readingPositionUs = positionUs;
        // Unless a start-position reset was already requested, the stream skips to the reset point
        // in stream time, and any nonzero result turns the flag on. For example, position
        // 3,000,000 with offset 1,000,000 calls skipData(2,000,000).
        if (!resetToStartPosition) {
            SampleStream stream = this.stream;
            stream.getClass();
            if (stream.skipData(positionUs - streamOffsetUs) != 0) {
                resetToStartPosition = true;
            } else {
                resetToStartPosition = false;
            }
        }
        onPositionReset(positionUs, sampleStreamIsResetToKeyFrame, resetToStartPosition);
    }

    public void onPlaybackParametersChanged(float currentPlaybackSpeed, float targetPlaybackSpeed) {
    }

    /**
     * Only the camera-motion MIME type gets flags 132, whose low bits are 4; every other format
     * gets 128, whose low bits are 0.
     */
    public int getFormatSupport(Format format) {
        return "application/x-camera-motion".equals(format.sampleMimeType)
                ? combineSupportFlags(4, 0, 0, 0)
                : combineSupportFlags(0, 0, 0, 0);
    }

    public int getPlaybackCapabilities() {
        return 0;
    }

    public boolean skipSource(long positionUs) {
        return false;
    }

    public final void updateReferencePosition() {
        // An empty timeline, a null period, or a period uid not found in the timeline all fall
        // back to the same sentinel the constructor sets.
        if (!timeline.isEmpty() && mediaPeriodId != null) {
            int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);

            if (periodIndex == -1) {
                referencePositionUs = -9223372036854775807L;
                return;
            }

            // Starts from the period's timeUs. A current ad group replaces it with that ad's
            // duration from AdPlaybackState.EMPTY, while a pending next ad group sets it to 0
            // after a null check on that group.
            referencePositionUs = timeline.getPeriod(periodIndex, new TimelinePeriod(), false).timeUs;

            int adGroupIndex = mediaPeriodId.adGroupIndex;

            if (adGroupIndex != -1) {
                referencePositionUs = AdPlaybackState.EMPTY.getAdGroup(adGroupIndex).durationsUs[mediaPeriodId.adIndexInAdGroup];
            } else {
                int nextAdGroupIndex = mediaPeriodId.nextAdGroupIndex;
                if (nextAdGroupIndex != -1) {
                    AdPlaybackState.EMPTY.getAdGroup(nextAdGroupIndex).getClass();
                    referencePositionUs = 0L;
                }
            }

        } else {
            referencePositionUs = -9223372036854775807L;
        }
    }

    public void onStarted(boolean offloadingEnabled, boolean isEndedLazyMediaSource) {
    }

    @Override
    public void handleMessage(int what, Object object) {
    }

    public final ExoPlaybackException createRendererException(Exception exception, Format format, boolean isRecoverable, int rendererErrorType) {
        // This value is reported when format is null, when a support check is already running, or
        // when getFormatSupport throws an ExoPlaybackException.
        int formatSupportResult = 4;

        if (format != null && !checkingFormatSupport) {
            checkingFormatSupport = true;

            try {
                int formatSupport = getFormatSupport(format);
                // Keeps only the low three bits, so 132 becomes 4.
                formatSupportResult = formatSupport & 7;
            } catch (Exception caught) {
                // Subclasses may throw ExoPlaybackException without declaring it
                if (!(caught instanceof ExoPlaybackException)) {
                    throw caught;
                }
            } finally {
                // Clearing the guard here, even after a throw, lets later exceptions check format
                // support again.
                checkingFormatSupport = false;
            }
        }

        String name = getName();
        int rendererIndex = index;
        MediaPeriodId periodId = mediaPeriodId;

        return new ExoPlaybackException(1, exception, rendererErrorType, name, rendererIndex, format, format == null ? 4 : formatSupportResult, periodId, isRecoverable);
    }

    public void onEnabled() {

    }

    public long getDurationUs(long positionUs, long realtimeUs) {
        // Returns 1,000,000 when state is 1 and the renderer is ready or has read to the end,
        // otherwise 10,000. With the default isReady returning true, this depends only on state.
        return state == 1 && (isReady() || hasReadStreamToEnd()) ? 1000000L : 10000L;
    }

    public MediaClockSource getMediaClock() {
        return null;
    }

    public String getName() {
        return "CameraMotionRenderer";
    }

    public final boolean hasStreamEnded() {
        return readingPositionUs == Long.MIN_VALUE;
    }

    public boolean hasReadStreamToEnd() {
        return hasStreamEnded();
    }

    public boolean isReady() {
        return true;
    }

    public void onStopped() {
    }

    public void onReset() {
    }

    public void onRelease() {
    }

    public void onStreamStopped() {
    }

    public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) {

    }

    public void onPause() {
    }

    public final int readSource(CacheConfig lastOptionalValue, InputSampleBuffer decoderInputBuffer, int readFlags) {
        // When bit 1 of readFlags is set, data is still returned but readingPositionUs is left
        // where it was.
        boolean peek = (readFlags & 1) != 0;
        SampleStream stream = this.stream;
        stream.getClass();
        int result = stream.readData(lastOptionalValue, decoderInputBuffer, readFlags);

        // A -4 result whose buffer carries flag 4 marks the end: readingPositionUs becomes
        // Long.MIN_VALUE unless peeking. The caller gets -4 only if streamIsFinal is set,
        // otherwise -3.
        if (result == -4) {
            if (decoderInputBuffer.hasFlag(4)) {
                if (!peek) {
                    readingPositionUs = Long.MIN_VALUE;
                }

                if (streamIsFinal) {
                    return -4;
                }

                return -3;
            }

            // Moves the sample time into playback time. For example, 500,000 with an offset of
            // 1,000,000 becomes 1,500,000, and the reading position keeps the larger of the old
            // and new values.
            long timeUs = decoderInputBuffer.timeUs + streamOffsetUs;
            decoderInputBuffer.timeUs = timeUs;

            if (!peek) {
                readingPositionUs = Math.max(readingPositionUs, timeUs);
            }

        } else if (result == -5) {
            // On -5 the holder carries a Format. A subsample offset other than the Long.MAX_VALUE
            // marker is shifted by streamOffsetUs, and a rebuilt Format replaces the held one.
            Format format = (Format) lastOptionalValue.value;

            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;

            if (subsampleOffsetUs != Long.MAX_VALUE) {
                FormatBuilder buildUpon = format.buildUpon();
                buildUpon.subsampleOffsetUs = subsampleOffsetUs + streamOffsetUs;
                lastOptionalValue.value = new Format(buildUpon);
            }
        }

        return result;
    }

    public abstract void onDisabled();

    public abstract void onPositionReset(long positionUs, boolean joining, boolean sampleStreamIsResetToKeyFrame);

    public abstract void render(long positionUs, long elapsedRealtimeUs);

}
