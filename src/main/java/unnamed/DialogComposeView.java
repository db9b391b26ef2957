/*
 * Hosts Compose content for a dialog window and exposes that window through DialogWindowProvider.
 * The content lambda is kept in a mutable state, and the composition method reads it from there
 * each time it runs. After the group closes, the returned scope is given a SwitchingLambda built
 * from this view and the caller's flags.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

import kotlin.jvm.functions.Function2;

public final class DialogComposeView extends androidx.compose.ui.platform.a implements DialogWindowProvider {
    public final MutableState contentState;
    /**
     * Returned as-is by getShouldCreateCompositionOnAttachedToWindow; it starts false and nothing
     * shown here sets it.
     */
    public boolean shouldCreateCompositionOnAttach;
    public final Window window;

    public DialogComposeView(Context context, Window window) {
        super(context, null);
        this.window = window;
        // Holds the default content from ComposeViewDefaults until another lambda is stored.
        this.contentState = androidx.compose.runtime.l.g(ComposeViewDefaults.content);
    }

    @Override
    public final void a(Composer composer, int i) {
        Composer activeComposer = composer;
        ComposerImpl composerImpl = (ComposerImpl) activeComposer;
        composerImpl.startRestartGroup(576708319);
        // ORs 4 or 2, depending on composerImpl.h(this), into the caller's flags before deciding
        // whether to run the content or skip.
        int flags = (composerImpl.h(this) ? 4 : 2) | i;
        if (composerImpl.Q(flags & 1, (flags & 3) != 2)) {
            ((Function2) ((SnapshotStateImpl) this.contentState).getValue()).invoke(activeComposer, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.d = new SwitchingLambda(this, i, (byte) 27);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateCompositionOnAttach;
    }

    @Override
    public final Window getWindow() {
        return this.window;
    }
}
