package unnamed;

/**
 * Exposes an output state and a flow, volume control, and start, stop and release steps.
 */
public interface VideoSession {
    OutputState getOutput();

    kotlinx.coroutines.flow.t getFlow();

    void setVolume(float volume);

    void start();

    void stop();

    void release();
}
