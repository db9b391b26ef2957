/*
 * Restartable composable body that forwards its eight captured values to
 * AvatarMlComposables.AvatarStreamPanel, so the panel can be called again with the same arguments
 * when its scope recomposes. The first argument is the Composer, the second is ignored, and Unit
 * is returned.
 */
package unnamed;

import com.rentavo.avatar.ml.ui.AvatarMlComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AvatarComposableLambda implements Function2 {
    public final StreamFrames state;
    public final Modifier2 modifier;
    public final long durationMillis;
    /**
     * Stored as a byte, so only the low 8 bits of the int given to the constructor are kept.
     */
    public final byte alignment;
    public final Function0 onAction;
    public final InvokeFunction3 leadingContent;
    public final Function2 trailingContent;
    public final int flags;

    public AvatarComposableLambda(StreamFrames state, Modifier2 modifier, long durationMillis, int alignment, Function0 onAction, InvokeFunction3 leadingContent, Function2 trailingContent, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.alignment = (byte) alignment;
        this.onAction = onAction;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of the captured flags is set before the helper adjusts them, and the
        // result is passed to the panel as its changed mask.
        int changedInstance = ComposeUtils2.updateChangedFlags(this.flags | 1);
        AvatarMlComposables.AvatarStreamPanel(this.state, this.modifier, this.durationMillis, this.alignment, this.onAction, this.leadingContent, this.trailingContent, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
