package unnamed;

/**
 * The daily-word chat screen's component as its view model's factory receives it
 * (DependencyFactory #3's second input): the factory reads the view model's inputs off the held
 * component.
 */
public final class DailyWordComponentHolder {
    public final ChatDailyWordComponent component;

    public DailyWordComponentHolder(ChatDailyWordComponent component) {
        this.component = component;
    }
}
