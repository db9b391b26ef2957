/*
 * Holds an ordered, snapshot-observable list of composable content items and renders them in
 * order. addContent wraps a content lambda, the host and optional extras into one composable
 * lambda and appends it; renderContents invokes every stored item with the same DataHolder.
 * Because contents is a SnapshotStateList read during composition, adding an item makes
 * renderContents recompose.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentHost {
    public final SnapshotStateList contents = new SnapshotStateList();

    public static void addContent(ComposableContentHost composableContentHost, Function2 content, androidx.compose.runtime.internal.a lambda, Function0 callback, int mask) {
        // Bit 8 of the mask means the optional lambda was not supplied.
        androidx.compose.runtime.internal.a optionalLambda = (mask & 8) != 0 ? null : lambda;
        // Each item is a composable lambda around a GrammarFeedbackContent that keeps the host,
        // the content, the optional lambda and the callback.
        composableContentHost.contents.add(new androidx.compose.runtime.internal.a(true, -1789283891, new GrammarFeedbackContent(content, composableContentHost, optionalLambda, callback)));
    }

    public final void renderContents(DataHolder dataHolder, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-798501095);
        // Flags combine the caller's bits with 4 or 2 for a changed or unchanged dataHolder and 32
        // or 16 for a changed or unchanged host.
        int flags = (composerImpl.changed(dataHolder) ? 4 : 2) | i | (composerImpl.changed(this) ? 32 : 16);
        if (composerImpl.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            int size = this.contents.size();
            // The size is read once and items are invoked by index, each receiving flags & 0xe.
            for (int i2 = 0; i2 < size; i2++) {
                ((ComposableContentLambda) this.contents.get(i2)).invoke(dataHolder, composerImpl, flags & 0xe);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ComposeLambda((byte) 7, i, this, dataHolder);
        }
    }
}
