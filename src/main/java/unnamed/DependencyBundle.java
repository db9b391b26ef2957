package unnamed;

/**
 * Five dependencies of the chat view model handed over as one value, by position: the provider
 * that fills it (ProviderFactory5 kinds 0 and 3, which name it ChatDependencies) decides what each
 * slot holds, and the view model reads the slots in that order (kind 0: the replay cache, the
 * avatar prompt builder, analytics, the chat config, the replay store; kind 3: the hands-free use
 * case, the device info, the app's data store, analytics, the chat config).
 */
public final class DependencyBundle {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
