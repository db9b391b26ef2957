package unnamed;

/**
 * Decides, frame by frame, when the speaker has finished; reset before each recording.
 */
public interface ResettableGate {
    boolean isEndOfSpeech(int level, boolean isSpeech);

    void reset();
}
