/*
 * Composable content lambda. When the composer decides to run it, it wraps a SwitchingTextLambda
 * built from text, timeMillis and showIcon via rememberComposableLambda and passes that, with
 * onClick and enabled, to a material3 call; otherwise it skips the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableTextContent implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final String text;
    public final long timeMillis;
    public final boolean showIcon;

    public ComposableTextContent(Function0 onClick, boolean enabled, String text, long timeMillis, boolean showIcon) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.text = text;
        this.timeMillis = timeMillis;
        this.showIcon = showIcon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Reads the low two bits of the changed mask: for example, 2 gives changed false and flags
        // 0, while 3 gives changed true and flags 1; shouldExecute decides from both.
        boolean changed = (intValue & 3) != 2;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, changed)) {
            androidx.compose.runtime.internal.a content = ComposableLambdaKt.rememberComposableLambda(-1856921235, true, new SwitchingTextLambda(this.text, this.timeMillis, this.showIcon), composerImpl, 54);
            androidx.compose.material3.c.d(this.onClick, null, this.enabled, null, null, null, content, composerImpl, 805306368, 506);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
