package unnamed;

/**
 * The app component as the chat view model receives it (the chat component's first input): the
 * view model assembles its chat-level component from the app component's providers.
 */
public final class ComponentProviderHolder {
    public final AppComponent app;

    public ComponentProviderHolder(AppComponent app) {
        this.app = app;
    }
}
