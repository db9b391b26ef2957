package unnamed;

/**
 * Receives sample data together with its timestamp.
 */
public interface SampleConsumer {

    /**
     * Called once per sample, with timeUs the sample time and data its bytes.
     */
    void consumeSample(long timeUs, i17 data);
}
