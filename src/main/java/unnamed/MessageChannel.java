/*
 * Contract for a channel with start and stop, sending, flushing, a listener and a readiness check.
 */
package unnamed;

public interface MessageChannel {

    void flush();

    void send(ChannelMessage messageEvent);

    void setListener(ChannelListener listener);

    void start();

    void stop();

    boolean isReady();

}
