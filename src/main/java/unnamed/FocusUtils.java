/*
 * Bridges between integer focus-direction codes, wrapped as FocusDirectionValue, and Android View
 * focus handling. It measures a view's focused rectangle relative to another view's window
 * position and converts direction codes in both directions. It also asks a view, or a descendant
 * found by FocusFinder, to take focus. toViewDirection produces the ints that requestFocusInView
 * hands to View.requestFocus and FocusFinder; when it returns null, the request becomes an
 * undirected one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusUtils {
    /**
     * Both scratch buffers are static, so one instance of each is reused by every call of
     * focusedBoundsRelativeTo instead of being allocated.
     */
    public static final int[] tmpLocation = new int[2];
    public static final Rect tmpRect = new Rect();

    // Focused rectangle of the view, relative to the other view's window position.
    public static final Offset2 focusedBoundsRelativeTo(View view, View view1) {
        int[] tmpLocation = FocusUtils.tmpLocation;
        // getLocationInWindow overwrites tmpLocation, so view's x and y are copied out before
        // view1 is measured.
        view.getLocationInWindow(tmpLocation);
        int x = tmpLocation[0];
        int y = tmpLocation[1];
        view1.getLocationInWindow(tmpLocation);
        int otherX = tmpLocation[0];
        float top = y - tmpLocation[1];
        Rect tmpRect = FocusUtils.tmpRect;
        view.getFocusedRect(tmpRect);
        // Take view at (100, 200), view1 at (40, 50) and a focused rect from (5, 10) to (35, 30).
        // The offsets are then 60 and 150, giving left 65, top 160, right 95 and bottom 180.
        float left = (float) (x - otherX) + tmpRect.left;
        float rectTop = tmpRect.top + top;
        float right = tmpRect.width() + left;
        float bottom = top + tmpRect.top + tmpRect.height();
        return new Offset2(left, rectTop, right, bottom);
    }

    /**
     * A null direction, which is what toViewDirection returns for unmapped codes, means a plain
     * requestFocus() with no bounds.
     */
    public static final boolean requestFocusInView(View view, Integer androidFocusDirection, Rect globalBounds4) {
        if (androidFocusDirection == null) {
            return view.requestFocus();
        }
        if (!(view instanceof ViewGroup)) {
            return view.requestFocus(androidFocusDirection.intValue(), globalBounds4);
        }
        ViewGroup group = (ViewGroup) view;
        // A group that is already focused reports success without moving focus. A focusable group
        // whose descendants hold no focus takes focus itself.
        if (group.isFocused()) {
            return true;
        }
        if (group.isFocusable() && !group.hasFocus()) {
            return group.requestFocus(androidFocusDirection.intValue(), globalBounds4);
        }
        // Views of type c get the directed request with the bounds directly, before any
        // FocusFinder search.
        if (view instanceof androidx.compose.ui.platform.c) {
            return ((androidx.compose.ui.platform.c) view).requestFocus(androidFocusDirection.intValue(), globalBounds4);
        }
        // With bounds, FocusFinder searches from that rectangle; if it finds nothing, the group
        // itself is asked with the same direction and bounds.
        if (globalBounds4 != null) {
            View next = FocusFinder.getInstance().findNextFocusFromRect(group, globalBounds4, androidFocusDirection);
            if (next != null) {
                return next.requestFocus(androidFocusDirection.intValue(), globalBounds4);
            }
            return group.requestFocus(androidFocusDirection.intValue(), globalBounds4);
        }
        // Without bounds, the search starts from the focused descendant, or from null when the
        // group holds no focus. The requests below carry the direction but no rectangle.
        View focus = group.hasFocus() ? group.findFocus() : null;
        View next = FocusFinder.getInstance().findNextFocus(group, focus, androidFocusDirection);
        if (next != null) {
            return next.requestFocus(androidFocusDirection.intValue());
        }
        return view.requestFocus(androidFocusDirection.intValue());
    }

    /**
     * Maps codes 1 to 6 onto the direction ints that View and FocusFinder take. Codes 1 and 2 swap
     * to 2 and 1, and any other code gives null.
     */
    public static final Integer toViewDirection(int direction) {
        if (direction == 5) {
            return 33;
        }
        if (direction == 6) {
            return 130;
        }
        if (direction == 3) {
            return 17;
        }
        if (direction == 4) {
            return 66;
        }
        if (direction == 1) {
            return 2;
        }
        if (direction == 2) {
            return 1;
        }
        return null;
    }

    /**
     * Reverses toViewDirection: 17 gives FocusDirectionValue(3), and toViewDirection(3) gives 17
     * again. Unrecognised ints give null.
     */
    public static final FocusDirectionValue fromViewDirection(int direction) {
        FocusDirectionValue value = null;
        switch (direction) {
            case 1: {
                value = new FocusDirectionValue(2);
                break;
            }
            case 2: {
                value = new FocusDirectionValue(1);
                break;
            }
            case 17: {
                value = new FocusDirectionValue(3);
                break;
            }
            case 33: {
                value = new FocusDirectionValue(5);
                break;
            }
            case 66: {
                value = new FocusDirectionValue(4);
                break;
            }
            case 130: {
                value = new FocusDirectionValue(6);
            }
        }
        return value;
    }
}
