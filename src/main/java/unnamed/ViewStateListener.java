/*
 * A listener for view state codes, whose attach and detach hooks do nothing by default.
 */
package unnamed;

import android.view.View;

public abstract class ViewStateListener {
    public abstract void onViewState(View view, int state);

    public void onViewAttached(View view) {
    }

    public void onViewDetached(View view) {
    }
}
