package unnamed;

/**
 * The chat screen's component as its view model's factory receives it (DependencyFactory #4's
 * second input): the factory reads the chat view model's inputs off the held component.
 */
public final class ChatComponentHolder {
    public final ChatComponent component;

    public ChatComponentHolder(ChatComponent component) {
        this.component = component;
    }
}
