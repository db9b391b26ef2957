/*
 * Fills in the accessibility node for one layout node hosted inside a Compose view. It may hide
 * the node, links it to its nearest qualifying ancestor as parent, and sets traversal-before and
 * traversal-after targets. Ids come from the layout nodes' b values. Each traversal target
 * resolves to a real Android view when one is registered for the id, and otherwise to a virtual
 * child of parentView.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ComposeAccessibilityDelegate extends ViewAccessibilityDelegate {
    public final androidx.compose.ui.platform.c parentView;
    public final androidx.compose.ui.node.h layoutNode;
    public final androidx.compose.ui.platform.c view;

    public ComposeAccessibilityDelegate(androidx.compose.ui.platform.c view, androidx.compose.ui.node.h layoutNode, androidx.compose.ui.platform.c parentView) {
        this.view = view;
        this.layoutNode = layoutNode;
        this.parentView = parentView;
    }

    @Override // unnamed.ViewAccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        AccessibilityNodeInfo accessibilityNodeInfo = info.nodeInfo;
        androidx.compose.ui.platform.c ownerView = this.view;
        androidx.compose.ui.platform.e delegate = ownerView.z;
        // When m() on the owner's z returns true, the node is reported as not visible to the user.
        if (delegate.m()) {
            accessibilityNodeInfo.setVisibleToUser(false);
        }
        androidx.compose.ui.node.h layoutNode = this.layoutNode;
        androidx.compose.ui.node.h parent = layoutNode.u();
        // Walk up to the nearest ancestor that carries semantics.
        while (true) {
            if (parent == null) {
                parent = null;
                break;
            } else if (parent.F.c(8)) {
                break;
            } else {
                parent = parent.u();
            }
        }
        Integer parentSemanticsId = parent != null ? parent.b : null;
        // The root's id and a missing ancestor both become -1, which makes parentView itself the
        // parent in setParent; an ancestor id of 5 under root id 1 stays 5.
        if (parentSemanticsId != null) {
            int rootId = ownerView.getSemanticsOwner().a().f;
            if (parentSemanticsId.intValue() == rootId) {
                parentSemanticsId = -1;
            }
        } else {
            parentSemanticsId = -1;
        }
        int parentId = info.parentVirtualId = parentSemanticsId;
        androidx.compose.ui.platform.c parentView = this.parentView;
        accessibilityNodeInfo.setParent(parentView, parentId);
        int semanticsId = layoutNode.b;
        // The delegate's y and z map this node's id to a traversal target, with -1 meaning there
        // is none.
        int beforeId = delegate.y.b(semanticsId);
        if (beforeId != -1) {
            // An interop Android view registered for the id is preferred, because it can be
            // referenced directly as a View.
            androidx.compose.ui.viewinterop.c beforeView = MutexFactory.viewForSemanticsId(ownerView.getAndroidViewsHandler$ui(), beforeId);
            if (beforeView != null) {
                accessibilityNodeInfo.setTraversalBefore(beforeView);
            } else {
                accessibilityNodeInfo.setTraversalBefore(parentView, beforeId);
            }
            ownerView.f(semanticsId, accessibilityNodeInfo, delegate.A);
        }
        int afterId = delegate.z.b(semanticsId);
        if (afterId != -1) {
            androidx.compose.ui.viewinterop.c afterView = MutexFactory.viewForSemanticsId(ownerView.getAndroidViewsHandler$ui(), afterId);
            if (afterView != null) {
                accessibilityNodeInfo.setTraversalAfter(afterView);
            } else {
                accessibilityNodeInfo.setTraversalAfter(parentView, afterId);
            }
            ownerView.f(semanticsId, accessibilityNodeInfo, delegate.B);
        }
    }
}
