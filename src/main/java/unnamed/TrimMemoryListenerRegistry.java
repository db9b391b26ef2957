/*
 * Contract for adding and removing trim-memory listeners, each a ValueConsumer.
 */
package unnamed;

public interface TrimMemoryListenerRegistry{
    void addOnTrimMemoryListener(ValueConsumer onTrimMemoryListener);
    void removeOnTrimMemoryListener(ValueConsumer onTrimMemoryListener);
}
