/*
 * Forwards every DelegatingProvider call to whatever getDelegate returns. It asks for the delegate
 * afresh on each call, so a subclass can swap it at any time; only apply can be overridden.
 */
package unnamed;

public abstract class DelegatingWrapper implements DelegatingProvider {
    public abstract DelegatingProvider getDelegate();

    @Override
    public final Theme getTheme() {
        return getDelegate().getTheme();
    }

    @Override
    public void apply(Status2 context) {
        getDelegate().apply(context);
    }

    @Override
    public final Attributes getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override
    public final Runnable createRunnable(CallbackHolder listener) {
        return getDelegate().createRunnable(listener);
    }

    /**
     * Builds the text from ComposeHelpers.simpleClassName and adds the current delegate under the
     * label delegate.
     */
    @Override
    public final String toString() {
        MultiRoleHolder2 toStringHelper = ComposeHelpers.simpleClassName(this);
        toStringHelper.addValue(getDelegate(), "delegate");
        return toStringHelper.toString();
    }
}
