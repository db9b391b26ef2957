/*
 * Deferred Compose call that reruns one of two composables with captured arguments. Selector 0
 * draws the challenges chip with its width and click callback, and any other selector renders
 * through PainterResolver with the captured state holder. Both set bit 1 on the stored changed
 * flags before updateChangedFlags. The Integer argument is only unboxed.
 */
package unnamed;

import com.rentavo.presentation.ui.composeviews.chip.ChallengesChipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final byte selector;
    public final float width;
    /**
     * Holds a Function0 for selector 0 and a StateHolder6 otherwise. The cast in invoke depends on
     * which constructor built the instance.
     */
    public final Object onClick;
    public final int changed;

    public ChipLambda(StateHolder6 stateHolder, float f, int i) {
        this.selector = 1;
        this.onClick = stateHolder;
        this.width = f;
        this.changed = i;
    }

    public ChipLambda(float f, int i, Function0 function0) {
        this.selector = 0;
        this.width = f;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposeUtils2.updateChangedFlags(this.changed | 1);
                ChallengesChipKt.challengesChip(this.width, (Function0) this.onClick, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposeUtils2.updateChangedFlags(this.changed | 1);
                PainterResolver.render((StateHolder6) this.onClick, this.width, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
