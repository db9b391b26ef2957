/*
 * Hierarchy listener for a CoordinatorLayout. It forwards child add and remove events to the
 * OnHierarchyChangeListener stored in the layout's q field, when that field is set. On removal it
 * first calls o(2) on the layout, so the forwarded listener runs after that call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public CoordinatorHierarchyListener(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    public final CoordinatorLayout layout;

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.layout.q;
        // If q is null, the add event goes no further.
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout coordinatorLayout = this.layout;
        // Runs even when q is null, and always before the removal is forwarded.
        coordinatorLayout.o(2);
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.q;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
