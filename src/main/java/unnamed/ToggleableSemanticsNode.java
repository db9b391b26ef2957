/*
 * Modifier node that answers ScreenPresenter queries from its own fields. isInteractive returns
 * enabled, isLoading returns checked, and attachListener passes the scope to onCheckedChange.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleableSemanticsNode extends ModifierNode implements ScreenPresenter {
    /**
     * checked and onCheckedChange are mutable, so updating them changes later answers without a
     * new node; enabled is fixed.
     */
    public boolean checked;
    public final boolean enabled;
    public Function1 onCheckedChange;

    public ToggleableSemanticsNode(boolean checked, boolean enabled, Function1 onCheckedChange) {
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
    }

    @Override // unnamed.ScreenPresenter
    public final boolean isInteractive() {
        return this.enabled;
    }

    @Override // unnamed.ScreenPresenter
    public final boolean isLoading() {
        return this.checked;
    }

    @Override // unnamed.ScreenPresenter
    public final void attachListener(ConstrainScope constrainScope) {
        this.onCheckedChange.invoke(constrainScope);
    }
}
