/*
 * Composable callback that draws ScenarioContent with the visibility, size and style captured at
 * construction, each time it is invoked with a Composer.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.RolePlayScenarioComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RolePlayScenarioContent implements Function2 {
    public final boolean isVisible;
    public final float width;
    public final float height;
    public final byte style;

    public RolePlayScenarioContent(boolean isVisible, float width, float height, int style, int changed) {
        this.isVisible = isVisible;
        this.width = width;
        this.height = height;
        // Only the low 8 bits of style are kept, so 300 would become 44; the changed argument is
        // not stored.
        this.style = (byte) style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed value is only null-checked; fixed flags from
        // updateChangedFlags(433) are passed on instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = ComposeFlags.updateChangedFlags(433);
        RolePlayScenarioComponentsKt.ScenarioContent(this.isVisible, this.width, this.height, this.style, composer, flags);
        return Unit.INSTANCE;
    }
}
