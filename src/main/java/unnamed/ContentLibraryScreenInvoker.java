/*
 * Captures the arguments of one ContentLibraryUiKt.LessonCoverCard call so it can be run again
 * later as a Function2 taking a Composer and an Integer.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLibraryScreenInvoker implements Function2 {
    public final String text;
    public final String secondaryText;
    public final String tertiaryText;
    public final Function1 onSelect;
    public final boolean enabled;
    public final float firstDimension;
    public final float secondDimension;
    public final Modifier2 modifier;
    public final int changed;
    public final short defaults;

    public ContentLibraryScreenInvoker(String text, String secondaryText, String tertiaryText, Function1 onSelect, boolean enabled, float firstDimension, float secondDimension, Modifier2 modifier, int changed, int defaults) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.modifier = modifier;
        this.changed = changed;
        // Narrowed to short, so only the low 16 bits of defaults are kept.
        this.defaults = (short) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the captured changed mask before passing it through
        // RecomposeFlags.updateChangedFlags; for example, changed 6 becomes 7.
        int i = RecomposeFlags.updateChangedFlags(this.changed | 1);
        ContentLibraryUiKt.LessonCoverCard(this.text, this.secondaryText, this.tertiaryText, this.onSelect, this.enabled, this.firstDimension, this.secondDimension, this.modifier, composer, i, this.defaults);
        return Unit.INSTANCE;
    }
}
