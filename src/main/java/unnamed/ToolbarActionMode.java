/*
 * Implements an action mode that shows its title, subtitle and custom view on an
 * ActionBarContextView and reports lifecycle and menu events to a callback. The context,
 * contextView, callback and menu fields are set from outside and must be in place before any
 * method that uses them runs. finish notifies the callback of destruction only once. Menu
 * selections go to the callback's primary handler. A menu mode change re-prepares the menu, then
 * calls the context view's presenter if it has one.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends BaseActionMode implements MenuCallback {
    public Context context;
    public ActionBarContextView contextView;
    public ActionModeCallback callback;
    public boolean finished;
    public WeakReference customViewRef;
    public ActionMenu menu;

    @Override
    public final void finish() {
        // The finished flag makes finish idempotent, so onActionModeDestroyed fires at most once
        // per instance.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onActionModeDestroyed(this);
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View)weakReference.get();
        }
        return null;
    }

    @Override
    public final ActionMenu getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ThemedMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem menuItem) {
        // The callback's primary object must be an ActionItemHandler, or this cast throws
        // ClassCastException.
        return ((ActionItemHandler)this.callback.primary).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void invalidate() {
        this.callback.onActionModePrepared(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.s;
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Only a weak reference is kept, so getCustomView can return null once nothing else holds
        // the view. Passing null clears the reference.
        WeakReference weakReference = null;
        if (view != null) {
            weakReference = new WeakReference(view);
        }
        this.customViewRef = weakReference;
    }

    @Override
    public final void setSubtitleRes(int resId) {
        // The resource is resolved with the context field, not with the context view's own context
        // that getMenuInflater uses.
        setSubtitle(context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleRes(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        contextView.setTitle(charSequence);
    }

    @Override
    public final void onMenuModeChange(ActionMenu actionMenu) {
        invalidate();
        androidx.appcompat.widget.b presenter = contextView.d;
        if (presenter != null) {
            presenter.n();
        }
    }

    @Override
    public final void setTitleOptionalHint(boolean titleOptional) {
        titleOptionalHint = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }
}
