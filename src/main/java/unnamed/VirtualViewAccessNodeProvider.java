/*
 * Accessibility node provider that forwards node creation, focus lookup and actions to a
 * virtual-view helper. Each node returned is a new AccessibilityNodeInfo obtained as a copy of the
 * helper's node info.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class VirtualViewAccessNodeProvider extends NodeProviderBase {
    public final VirtualViewHelper host;

    public VirtualViewAccessNodeProvider(VirtualViewHelper helper) {
        this.host = helper;
    }

    @Override
    public final NodeInfoWrapper createAccessibilityNodeInfo(int i) {
        AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain(this.host.obtainAccessibilityNodeInfo(i).info);
        return new NodeInfoWrapper(nodeInfo);
    }

    @Override
    public final NodeInfoWrapper findFocus(int i) {
        int i2;
        VirtualViewHelper helper = this.host;
        // Focus type 2 is FOCUS_ACCESSIBILITY; any other value reads the keyboard-focused id.
        if (i == 2) {
            i2 = helper.mAccessibilityFocusedVirtualViewId;
        } else {
            i2 = helper.mKeyboardFocusedVirtualViewId;
        }
        // Integer.MIN_VALUE means no virtual view holds that focus, so null is returned.
        if (i2 == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(i2);
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.host.performAction(i, i2, bundle);
    }
}
