/*
 * Presenter contract whose defaults report not loading, not interactive and enabled;
 * implementations must still supply listener attachment.
 */
package unnamed;

public interface ScreenPresenter extends BaseInterface {

    default boolean isLoading() {
        return false;
    }

    default boolean isInteractive() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }

    void attachListener(PresentationListener presentationListener);
}
