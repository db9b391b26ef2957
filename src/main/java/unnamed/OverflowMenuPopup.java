/*
 * A menu popup tied to the presenter passed in, with menuType chosen by the constructor used. Type
 * 0 wraps a submenu and type 1 wraps a full menu with end gravity. Both constructors take
 * presenterCallback from the presenter's x field and hand it to the popup when one exists.
 * onDismiss resets presenter fields according to menuType before the base dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.rentavo.app.R;

public final class OverflowMenuPopup extends MenuPopupController {
    public final byte menuType;
    public final androidx.appcompat.widget.b menuPresenter;

    public OverflowMenuPopup(androidx.appcompat.widget.b bVar, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.menuType = 0;
        this.menuPresenter = bVar;
        // Unless bit 32 is set in the submenu item's flags, the popup anchors to the presenter's j
        // view, falling back to h when j is null.
        if ((subMenu.item.flags & 32) != 32) {
            View view2 = bVar.j;
            this.anchorView = view2 == null ? (View) bVar.h : view2;
        }
        this.presenterCallback = bVar.x;
        // presenterCallback must be a ViewModelProvider, or this cast throws ClassCastException.
        ViewModelProvider viewModelProvider = (ViewModelProvider) this.presenterCallback;
        MenuPopupView popupView = this.popup;
        if (popupView != null) {
            popupView.setCallback(viewModelProvider);
        }
    }

    @Override // unnamed.MenuPopupController
    public final void onDismiss() {
        byte b = this.menuType;
        androidx.appcompat.widget.b bVar = this.menuPresenter;
        switch (b) {
            case 0:
                // Type 0 dismissal clears u and zeroes y on the presenter before the base
                // dismissal runs.
                bVar.u = null;
                bVar.y = 0;
                super.onDismiss();
                return;
            default:
                // Type 1 dismissal closes the presenter's menu with true when it is set, then
                // clears t.
                MenuModel menu = bVar.c;
                if (menu != null) {
                    menu.close(true);
                }
                bVar.t = null;
                super.onDismiss();
                return;
        }
    }

    public OverflowMenuPopup(androidx.appcompat.widget.b bVar, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.menuType = 1;
        this.menuPresenter = bVar;
        // 8388613 is Android's Gravity.END.
        this.gravity = 8388613;
        this.presenterCallback = bVar.x;
        ViewModelProvider viewModelProvider = (ViewModelProvider) this.presenterCallback;
        MenuPopupView popupView = this.popup;
        if (popupView != null) {
            popupView.setCallback(viewModelProvider);
        }
    }
}
