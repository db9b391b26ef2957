/*
 * Interface for logging Bundle events, writing indexed frames and samples, and the start, stop,
 * flush and shutdown calls.
 */
package unnamed;

import android.os.Bundle;

public interface EventSink {
    void logEvent(Bundle bundle);

    void writeFrame(int index, Frame frame, long time, int flags);

    void writeSample(int index, int offset, int length, long time);

    void stop();

    void flush();

    void shutdown();

    void start();
}
