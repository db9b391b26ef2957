/*
 * Function2 taking a Composer and an Integer that re-invokes one of two composable functions with
 * the captured selection state, content and change flags. Variant 0 calls renderSelectionToolbar,
 * and any other variant calls watchFeature.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextSelectionContentInvoker implements Function2 {
    public final byte variant;
    public final androidx.compose.foundation.text.selection.f selectionState;
    public final androidx.compose.runtime.internal.a content;
    public final int changed;

    public TextSelectionContentInvoker(androidx.compose.foundation.text.selection.f selectionState, androidx.compose.runtime.internal.a content, int changed, byte variant) {
        this.variant = variant;
        this.selectionState = selectionState;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        int changed = this.changed;
        androidx.compose.runtime.internal.a content = this.content;
        androidx.compose.foundation.text.selection.f selectionState = this.selectionState;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                // changed | 1 sets the lowest bit before updateChangedFlags converts the flags for
                // the call.
                ComposeScreenHelpers.renderSelectionToolbar(selectionState, content, composer, ComposeUtils2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                CornerTreatments.watchFeature(selectionState, content, composer, ComposeUtils2.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
