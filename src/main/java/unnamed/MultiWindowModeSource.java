/*
 * Lets callers register and unregister listeners for multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeSource {
    void addOnMultiWindowModeChangedListener(ValueConsumer valueConsumer);

    void removeOnMultiWindowModeChangedListener(ValueConsumer valueConsumer);
}
