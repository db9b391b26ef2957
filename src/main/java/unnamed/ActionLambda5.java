/*
 * Composable content lambda whose kind byte picks one of two paths, and both end by invoking
 * content with the composer and 0. For kind 0 the receiver is cast to FontScope and content runs
 * on every call. For any other kind the receiver must be a ColumnContentScope, and the changed
 * bits decide whether content runs or the current group is skipped.
 */
package unnamed;

import kotlin.Unit;

public final class ActionLambda5 implements InvokeFunction3 {
    public final byte kind;
    public final androidx.compose.runtime.internal.a content;

    public ActionLambda5(androidx.compose.runtime.internal.a content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        androidx.compose.runtime.internal.a content = this.content;
        switch (kind) {
            case 0: {
                FontScope fontScope = (FontScope)receiver;
                UiComposer composer = (UiComposer)composerArg;
                ((Integer)changedArg).getClass();
                // getClass is called here only so that a null receiver fails with
                // NullPointerException before content runs.
                fontScope.getClass();
                content.invoke(composer, 0);
                return Unit.INSTANCE;
            }
        }
        ColumnContentScope columnScope = (ColumnContentScope)receiver;
        UiComposer composer = (UiComposer)composerArg;
        int changed = (Integer)changedArg;
        columnScope.getClass();
        // Example: changed 16 masks to 16 and gives false, while 17 and 0 both give true; the low
        // bit goes separately to shouldExecute as force.
        boolean shouldRender = (changed & 0x11) != 16;
        int force = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl)composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            content.invoke(composerImpl, 0);
            return Unit.INSTANCE;
        }
        composerImpl.skipCurrentGroup();
        return Unit.INSTANCE;
    }
}
