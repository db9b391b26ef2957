/*
 * Component base whose destroy calls checkInitialized on its ComponentContext owner's
 * ViewModelRetainer, then releases that retainer.
 */
package unnamed;

public abstract class ViewModelHost extends BaseComponent {
    @Override
    public final void destroy() {
        ViewModelRetainer retainer = ((ComponentContext) this.owner).viewModelRetainer;
        ComponentContext.checkInitialized(retainer);
        retainer.release();
    }

    public ViewModelHost(ComponentContext cc) {
        super(cc);
    }
}
