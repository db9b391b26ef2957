/*
 * Contract to take a listener, activate a requested AudioDevice, and stop.
 */
package unnamed;

public interface AudioRouteController {
    void setListener(com.twilio.audioswitch.a listener);

    boolean activate(AudioDevice requestedDevice);

    void stop();
}
