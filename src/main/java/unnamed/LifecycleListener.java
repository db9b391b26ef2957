/*
 * Contract with three lifecycle notifications: start, stop and release.
 */
package unnamed;

public interface LifecycleListener {

    void onStart();

    void onStop();

    void onRelease();
}
