package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes an output state (the playback progress) and a flow (the playback events), volume control, and start, stop and release steps.
 */
public interface VideoSession {
    StateFlow<PlaybackProgress> getOutput();

    StateFlow<PlaybackEvent> getFlow();

    void setVolume(float volume);

    void start();

    void stop();

    void release();
}
