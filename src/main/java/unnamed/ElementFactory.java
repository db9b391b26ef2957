package unnamed;

/**
 * Factory for {@link FactoryElement} instances.
 */
public interface ElementFactory {

    /**
     * Creates an element for the given notifier.
     */
    FactoryElement create(DelayedNotifier releaseCallback);
}
