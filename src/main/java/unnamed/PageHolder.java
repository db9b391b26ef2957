/*
 * IndexedHolder subtype that forwards a listener and an int to super.
 */
package unnamed;

public final class PageHolder extends IndexedHolder {
    public PageHolder(LifecycleListener lifecycleListener, int i) {
        super(lifecycleListener, i);
    }
}
