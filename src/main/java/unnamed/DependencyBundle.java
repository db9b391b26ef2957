package unnamed;

/**
 * Five dependencies of the chat view model handed over as one value, by position: the provider
 * that fills it (ProviderFactory5 kinds 0 and 3) decides what each slot holds, and the view model
 * reads the slots in that order (kind 0: AvatarStateManager's chat repository, replay cache,
 * analytics, chat config and replay store; kind 3: HandsFreeStateManager's hands-free use case,
 * device info, app data store, analytics and chat config).
 */
public final class DependencyBundle {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
