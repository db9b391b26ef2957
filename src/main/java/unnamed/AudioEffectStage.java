package unnamed;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A stage that processes audio buffers.
 */
public interface AudioEffectStage {

    /**
     * An empty, direct {@link ByteBuffer}.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /**
     * Configures the stage for the given input format and returns the resulting format.
     *
     * @throws AudioProcessor$UnhandledAudioFormatException if the format can't be handled
     */
    AudioStreamFormat configure(AudioStreamFormat inputAudioFormat)
            throws AudioProcessor$UnhandledAudioFormatException;

    boolean isActive();

    /**
     * Returns the duration after processing; by default the input duration unchanged.
     */
    default long getDurationAfterProcessorApplied(long durationUs) {
        // A stage that changes playback length must override this; otherwise callers see the input
        // duration.
        return durationUs;
    }

    void queueInput(ByteBuffer inputBuffer);

    /**
     * Signals that no more input follows; output may still be pending after this call.
     */
    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void reset();

    void setListener(AudioStageListener listener);
}
