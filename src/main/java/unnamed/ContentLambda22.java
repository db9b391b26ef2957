/*
 * Captures the arguments of one renderAnimatedSuggestions call so the same call can be replayed
 * later with only a composer.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda22 implements Function2 {
    public final boolean $animateRemoval;
    public final List $fixedModels;
    public final Function1 $onModelSelected;
    public final float $paddingDp;
    public final int $$changed;

    public ContentLambda22(boolean animateRemoval, List fixedModels, float paddingDp, Function1 onModelSelected, int changed) {
        this.$animateRemoval = animateRemoval;
        this.$fixedModels = fixedModels;
        this.$paddingDp = paddingDp;
        this.$onModelSelected = onModelSelected;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ou1 composerArg = (ou1) composer;
        ((Integer) changed).intValue();
        // The invocation's own change value is ignored. The captured $$changed is used with bit 0
        // forced on (0x10 becomes 0x11) and then passed through updateChangedFlags.
        int updatedFlags = ComposeUtils2.updateChangedFlags(this.$$changed | 1);
        ConsoleActionsKt.renderAnimatedSuggestions(this.$animateRemoval, this.$fixedModels, this.$paddingDp, this.$onModelSelected, composerArg, updatedFlags);
        return Unit.INSTANCE;
    }
}
