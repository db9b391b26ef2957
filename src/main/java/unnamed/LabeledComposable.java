/*
 * Renders a Surface with the given Modifier; the Surface's content is a remembered lambda wrapping
 * a LabeledComposableBody built from the stored label. Calls follow the Compose changed-flags
 * protocol: the third argument carries flag bits, the modifier's change state is added to them,
 * and the body is skipped when the composer allows. Kind 0 uses body kind 1, and other kinds use
 * body kind 2 with a different lambda key.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LabeledComposable implements InvokeFunction3 {
    public final byte kind;
    public final String label;

    public LabeledComposable(String str, byte b) {
        this.kind = b;
        this.label = str;
    }

    @Override // unnamed.InvokeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        String str = this.label;
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        switch (b) {
            case 0:
                // When bits 2 and 4 are both clear, the composer is asked. Bit 8 chooses
                // changedInstance over changed, and the answer adds 4 for changed or 2 for
                // unchanged.
                if ((i & 6) == 0) {
                    i |= ((i & 8) == 0 ? ((ComposerImpl) composer).changed(modifier) : ((ComposerImpl) composer).changedInstance(modifier)) ? 4 : 2;
                }
                boolean needsExecution = true;
                // Example: i = 16 with an unchanged modifier becomes 18, and 18 & 19 == 18, so
                // needsExecution is cleared.
                if ((i & 19) == 18) {
                    needsExecution = false;
                }
                int i2 = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i2, needsExecution)) {
                    SurfaceComposables.Surface(modifier, null, 0.0f, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(1905952188, true, new LabeledComposableBody(str, (byte) 1), composerImpl, 54), composerImpl, (i & 14) | 805306368);
                } else {
                    // On the skip path, skipToGroupEnd moves the composer past this group's stored
                    // content.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Same steps as kind 0; only the lambda key and the body kind differ.
                if ((i & 6) == 0) {
                    i |= ((i & 8) == 0 ? ((ComposerImpl) composer).changed(modifier) : ((ComposerImpl) composer).changedInstance(modifier)) ? 4 : 2;
                }
                boolean needsExecution2 = true;
                if ((i & 19) == 18) {
                    needsExecution2 = false;
                }
                int i3 = i & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.shouldExecute(i3, needsExecution2)) {
                    SurfaceComposables.Surface(modifier, null, 0.0f, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(-999924215, true, new LabeledComposableBody(str, (byte) 2), composerImpl2, 54), composerImpl2, (i & 14) | 805306368);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
