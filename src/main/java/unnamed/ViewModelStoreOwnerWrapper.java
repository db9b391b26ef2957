/*
 * Exposes a fixed ViewModelStore through StoreOwner; the getter returns exactly the instance given
 * to the constructor, null included.
 */
package unnamed;

public final class ViewModelStoreOwnerWrapper implements StoreOwner
{
	public final ViewModelStore store;

	public ViewModelStoreOwnerWrapper(ViewModelStore store)
	{
		this.store = store;
	}

	@Override
	public final ViewModelStore getViewModelStore()
	{
		ViewModelStore store = this.store;
		return store;
	}
}
