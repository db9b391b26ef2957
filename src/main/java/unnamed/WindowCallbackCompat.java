/*
 * Static pass-throughs that call the search-request and action-mode overloads of a Window.Callback
 * and return the callback's result unchanged.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackCompat {
    public static boolean dispatchSearchRequested(final Window.Callback callback, final SearchEvent searchEvent) {
        return callback.onSearchRequested(searchEvent);
    }

    /**
     * type is forwarded as it is to the platform overload that takes an action mode type.
     */
    public static ActionMode dispatchWindowStartingActionMode(final Window.Callback callback, final ActionMode.Callback actionModeCallback, final int type) {
        return callback.onWindowStartingActionMode(actionModeCallback, type);
    }
}
