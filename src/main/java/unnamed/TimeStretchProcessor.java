/*
 * Drives a TimeStretcher through the AudioEffectStage lifecycle to change the speed and pitch of
 * PCM audio. configure accepts a format and stages it; setListener acts as the flush step,
 * activating the staged formats and either building a new stretcher or clearing the old one.
 * queueInput feeds bytes in, getOutput drains processed frames, and queueEndOfStream pads and
 * flushes the tail. inputBytes and outputBytes count traffic since the last flush so
 * getDurationAfterProcessorApplied can scale durations by the measured ratio, and reset restores
 * every field to its initial value.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TimeStretchProcessor implements AudioEffectStage {
    /**
     * Set by configure and cleared only by reset; while it is true, every flush builds a fresh
     * TimeStretcher.
     */
    public boolean configured;
    public StreamFormat inputFormat = StreamFormat.NOT_SET;
    public long inputBytes = 0;
    public long outputBytes = 0;
    public boolean inputEnded = false;
    public float speed = 1.0f;
    public float pitch = 1.0f;
    public StreamFormat outputFormat = StreamFormat.NOT_SET;
    public StreamFormat activeInputFormat = StreamFormat.NOT_SET;
    public StreamFormat activeOutputFormat = StreamFormat.NOT_SET;
    public ByteBuffer outputBuffer = AudioEffectStage.EMPTY_BUFFER;
    /**
     * Reusable direct buffer for drained output, reallocated only when a drain needs more capacity
     * than it has.
     */
    public ByteBuffer pendingOutput = this.outputBuffer;
    public TimeStretcher stretcher = null;

    @Override
    public final boolean isEnded() {
        // Ends only after queueEndOfStream, and only once the stretcher holds no output frames;
        // with no stretcher it ends at once.
        if (this.inputEnded) {
            TimeStretcher stretcher = this.stretcher;
            if (stretcher != null) {
                Assertions.checkState(stretcher.outputFrameCount >= 0);
                if ((stretcher.outputFrameCount * stretcher.channelCount) * stretcher.buffer.bytesPerSample() != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final ByteBuffer getOutput() {
        TimeStretcher stretcher = this.stretcher;
        if (stretcher != null) {
            SampleBuffer outputBuffer = stretcher.buffer;
            int channels = stretcher.channelCount;
            int frames = stretcher.outputFrameCount;
            Assertions.checkState(frames >= 0);
            // Example: 100 output frames with 2 channels and 2 bytes per sample give 400 bytes.
            int length = (stretcher.outputFrameCount * channels) * outputBuffer.bytesPerSample();
            if (length > 0) {
                if (this.pendingOutput.capacity() < length) {
                    this.pendingOutput = ByteBuffer.allocateDirect(length).order(ByteOrder.nativeOrder());
                } else {
                    this.pendingOutput.clear();
                }
                ByteBuffer byteBuffer = this.pendingOutput;
                Assertions.checkState(stretcher.outputFrameCount >= 0);
                // pendingOutput holds at least length bytes at this point, so the minimum is
                // outputFrameCount and every pending frame is drained.
                int frameCount = Math.min(byteBuffer.remaining() / (outputBuffer.bytesPerSample() * channels), stretcher.outputFrameCount);
                outputBuffer.drainTo(frameCount, byteBuffer);
                stretcher.outputFrameCount -= frameCount;
                // Moves any frames left after the drain to the front of the backing array; offsets
                // are in samples, meaning frames times channels.
                System.arraycopy(outputBuffer.backingArray(), frameCount * channels, outputBuffer.backingArray(), 0, channels * stretcher.outputFrameCount);
                this.pendingOutput.flip();
                this.outputBytes += length;
                this.outputBuffer = this.pendingOutput;
            }
        }
        // Each drained buffer is handed out once; the next call returns EMPTY_BUFFER unless new
        // frames were drained.
        ByteBuffer byteBuffer2 = this.outputBuffer;
        this.outputBuffer = AudioEffectStage.EMPTY_BUFFER;
        return byteBuffer2;
    }

    @Override
    public final void setListener(StreamDetails details) {
        // While inactive the stretcher is left untouched, but counters and the end flag are still
        // cleared below.
        if (isActive()) {
            this.activeInputFormat = this.inputFormat;
            this.activeOutputFormat = this.outputFormat;
            if (this.configured) {
                StreamFormat format = this.inputFormat;
                // The output sample rate is passed as the target rate; after configure it equals
                // the input rate.
                this.stretcher = new TimeStretcher(format.sampleRate, format.channelCount, this.speed, this.pitch, this.outputFormat.sampleRate, format.encoding == 4);
            } else if (this.stretcher != null) {
                TimeStretcher stretcher = this.stretcher;
                stretcher.inputFrameCount = 0;
                stretcher.outputFrameCount = 0;
                stretcher.pitchFrameCount = 0;
                stretcher.oldRatePosition = 0;
                stretcher.newRatePosition = 0;
                stretcher.remainingInputToCopyFrameCount = 0;
                stretcher.prevPeriod = 0;
                stretcher.accumulatedSpeedAdjustmentError = 0.0d;
                stretcher.buffer.flush();
            }
        }
        this.outputBuffer = AudioEffectStage.EMPTY_BUFFER;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        // An empty buffer changes neither the byte count nor the stretcher.
        if (byteBuffer.hasRemaining()) {
            TimeStretcher stretcher = this.stretcher;
            // Throws NullPointerException when no flush has created a stretcher yet.
            stretcher.getClass();
            int remaining = byteBuffer.remaining();
            this.inputBytes += remaining;
            int bytes = byteBuffer.remaining();
            int channels = stretcher.channelCount;
            SampleBuffer samples = stretcher.buffer;
            // Example: 400 bytes with 2 channels and 2 bytes per sample make 100 frames; readFrom
            // copies all bytes, but only whole frames are counted.
            int frames = bytes / (samples.bytesPerSample() * channels);
            samples.ensureCapacity(frames);
            samples.readFrom(bytes, byteBuffer);
            stretcher.inputFrameCount += frames;
            stretcher.processStreamInput();
        }
    }

    @Override
    public final StreamFormat configure(StreamFormat format) {
        try {
            // Only encodings 2 and 4 are accepted; the output keeps the input rate, channels and
            // encoding, and any other encoding throws the checked UnhandledAudioFormatException
            // through sneakyThrow.
            if (format.encoding == 2 || format.encoding == 4) {
                int sampleRate = format.sampleRate;
                this.inputFormat = format;
                this.outputFormat = new StreamFormat(sampleRate, format.channelCount, format.encoding);
                this.configured = true;
                return this.outputFormat;
            }
            throw new AudioProcessor$UnhandledAudioFormatException(format);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void queueEndOfStream() {
        TimeStretcher stretcher = this.stretcher;
        if (stretcher != null) {
            int inputFrames = stretcher.inputFrameCount;
            float f = stretcher.speed;
            float f2 = stretcher.pitch;
            double rate = stretcher.rate * f2;
            int remainingToCopy = stretcher.remainingInputToCopyFrameCount;
            // Estimated total output: frames not yet copied are scaled by pitch over speed, frames
            // still to copy count as they are, the accumulated error and pitch frames are added,
            // and the sum is divided by rate times pitch and rounded. Example: 1000 input frames,
            // speed 2, pitch 1, rate 1 and all else 0 give 500.
            int expectedOutput = stretcher.outputFrameCount + (int) ((((double) (inputFrames - remainingToCopy)) / (f / f2) + remainingToCopy + stretcher.accumulatedSpeedAdjustmentError + stretcher.pitchFrameCount) / rate + 0.5);
            stretcher.accumulatedSpeedAdjustmentError = 0.0d;
            SampleBuffer samples = stretcher.buffer;
            // pad the input with silence so the remaining frames get processed
            int padding = stretcher.maxRequiredFrames * 2;
            samples.ensureCapacity(padding + inputFrames);
            samples.fillSilence(inputFrames * stretcher.channelCount, padding);
            stretcher.inputFrameCount = padding + stretcher.inputFrameCount;
            stretcher.processStreamInput();
            // Processing the silent padding can yield more frames than the real input warrants, so
            // the count is capped at the estimate.
            if (stretcher.outputFrameCount > expectedOutput) {
                stretcher.outputFrameCount = Math.max(expectedOutput, 0);
            }
            // After this only output frames remain, so isEnded becomes true once getOutput has
            // drained them.
            stretcher.inputFrameCount = 0;
            stretcher.remainingInputToCopyFrameCount = 0;
            stretcher.pitchFrameCount = 0;
        }
        this.inputEnded = true;
    }

    @Override
    public final long getDurationAfterProcessorApplied(long j) {
        // Until 1024 output bytes exist, the duration is estimated from speed alone, e.g. 1000 at
        // speed 2 gives 500. After that, output bytes and input bytes already consumed (received
        // minus still buffered) go to Constants2.scale, each side multiplied by the other format's
        // sample rate when the rates differ.
        if (this.outputBytes >= 1024) {
            long j2 = this.inputBytes;
            TimeStretcher stretcher = this.stretcher;
            stretcher.getClass();
            long size = j2 - ((stretcher.inputFrameCount * stretcher.channelCount) * stretcher.buffer.bytesPerSample());
            int i = this.activeOutputFormat.sampleRate;
            int i2 = this.activeInputFormat.sampleRate;
            long j3 = this.outputBytes;
            if (i == i2) {
                return Constants2.scale(j, j3, size, RoundingMode.DOWN);
            }
            return Constants2.scale(j, j3 * i2, size * i, RoundingMode.DOWN);
        }
        return (long) ((double) j / this.speed);
    }

    @Override
    public final boolean isActive() {
        // Needs a configured output rate other than -1, plus speed or pitch at least 1e-4 away
        // from 1 or differing sample rates; a speed of 1.00005 therefore counts as 1.
        return this.outputFormat.sampleRate != -1 && (!(Math.abs(this.speed - 1.0f) < 1.0E-4f) || !(Math.abs(this.pitch - 1.0f) < 1.0E-4f) || this.outputFormat.sampleRate != this.inputFormat.sampleRate);
    }

    /**
     * Unlike a flush, this drops the stretcher and all formats and restores speed and pitch to 1.
     */
    @Override
    public final void reset() {
        this.speed = 1.0f;
        this.pitch = 1.0f;
        StreamFormat notSet = StreamFormat.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.activeInputFormat = notSet;
        this.activeOutputFormat = notSet;
        this.outputBuffer = AudioEffectStage.EMPTY_BUFFER;
        this.pendingOutput = this.outputBuffer;
        this.configured = false;
        this.stretcher = null;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }

    /**
     * Rethrows without wrapping, so callers see the original exception type, including checked
     * ones.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
