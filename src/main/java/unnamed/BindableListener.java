/*
 * Listener contract extending ListenerBase with a bind step that takes a ProfileSource.
 */
package unnamed;

public interface BindableListener extends ListenerBase {
    void bind(ProfileSource source);
}
