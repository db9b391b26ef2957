/*
 * Lets a dropdown react when its list starts scrolling under a finger. It only does so while the
 * popup's input method is needed and the popup has content. It then cancels any queued run of the
 * dropdown's scroll runnable and runs it immediately.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class DropdownScrollListener implements AbsListView.OnScrollListener {
    public final DropdownPopup dropdown;

    public DropdownScrollListener(DropdownPopup dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // The content-view check keeps the runnable from acting on a popup that has no view.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && this.dropdown.popupWindow.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED && this.dropdown.popupWindow.getContentView() != null) {
            dropdown.handler.removeCallbacks(dropdown.scrollRunnable);
            dropdown.scrollRunnable.run();
        }
    }
}
