/*
 * Wraps a ViewModelStore given at construction and returns that same instance on every
 * getViewModelStore call.
 */
package unnamed;

public final class ViewModelStoreHolder implements StoreOwner {
    public final ViewModelStore viewModelStore;

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    public ViewModelStoreHolder(ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
    }
}
