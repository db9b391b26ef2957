package unnamed;

/**
 * DEFAULT is assigned before DispatcherSetup is initialized, because static initializers run in
 * source order.
 */
public abstract class SdkDefaults {
    public static final AppDispatcher DEFAULT = AppDispatcher.defaultDispatcher;

    static {
        // Reading the field triggers DispatcherSetup's class initialization.
        int ignored = DispatcherSetup.marker;
    }
}
