/*
 * Swaps visibility when a transition ends: it unregisters itself, sets the view to GONE (8) and
 * each listed view to VISIBLE (0). On start it removes and re-adds itself. Cancel, pause and
 * resume do nothing, so they change no visibility.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewVisibilityListener implements TransitionObserver {
    public final View view;
    public final ArrayList viewsToShow;

    public ViewVisibilityListener(View view, ArrayList viewsToShow) {
        this.view = view;
        this.viewsToShow = viewsToShow;
    }

    @Override
    public final void onTransitionCancel() {
    }

    @Override
    public final void onTransitionEnd(ViewTransition transition) {
        transition.removeListener(this);
        this.view.setVisibility(8);
        ArrayList views = this.viewsToShow;
        int size = views.size();
        for (int i = 0; i < size; i++) {
            ((View) views.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void onTransitionPause(ViewTransition transition) {
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionStart(ViewTransition transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }
}
