/*
 * Registers and unregisters ValueConsumer callbacks for configuration-change notifications.
 */
package unnamed;

public interface ConfigurationChangeRegistry {
    void addOnConfigurationChangedListener(ValueConsumer configurationChangedCallback);

    void removeOnConfigurationChangedListener(ValueConsumer configurationChangedCallback);
}
