/*
 * A two-argument function whose kind byte picks one of three behaviours, each reading the shared
 * state and threshold fields. Kind 0 draws a separator for a Modifier2. Kind 1 builds bottom sheet
 * anchor offsets from a measured anchor and the available height, and chooses the SheetValue to
 * settle on. Any other kind draws the paywall top image from a PaywallUiState, but only when the
 * composer says the body must run. The first constructor always produces kind 0; the second takes
 * the kind as an argument.
 */
package unnamed;

import androidx.compose.material3.SheetValue;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetOffsetCalculator implements Function2 {

    /**
     * Picks the branch in invoke and so also the type state is cast to; a state of the wrong type
     * for its kind throws ClassCastException.
     */
    public final byte kind;
    public final Object state;
    /**
     * In kind 0 this is passed to drawSeparator, in kind 1 it is the distance of the partial
     * anchor above the maximum height, and otherwise it goes to TopImage.
     */
    public final float threshold;

    /**
     * Always builds a kind 0 instance that holds the given Modifier2 and float.
     */
    public SheetOffsetCalculator(Modifier2 dpRes, float f, int flags) {
        this.kind = 0;
        this.state = dpRes;
        this.threshold = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        float threshold = this.threshold;
        Object state = this.state;
        switch (kind) {
            case 0: {
                Modifier2 dpRes = (Modifier2) state;
                Composer composer = (Composer) obj;
                AppHelpers.drawSeparator(threshold, ComposeUtils2.separatorWidth(1), composer, dpRes);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.material3.r sheetState = (androidx.compose.material3.r) state;
                MeasuredAnchor measuredAnchor = (MeasuredAnchor) obj;
                float maxHeightPx = PackedSizeInfo.maxHeight(((PackedSizeInfo) obj2).value);
                // lower 32 bits of the packed size hold the sheet height
                float sheetHeightPx = (int) (measuredAnchor.packedSize & 0xffffffffL);
                // LinkedHashMap keeps the anchors in insertion order: PartiallyExpanded, then
                // Expanded, then Hidden.
                Map newAnchors = new LinkedHashMap<>();

                // Offsets are measured down from the top. For example, with a maximum height of
                // 2000 and a threshold of 300, PartiallyExpanded sits at 1700. This anchor is left
                // out when the state's a flag is set.
                if (!sheetState.a) {
                    newAnchors.put(
                            SheetValue.PartiallyExpanded,
                            maxHeightPx - threshold
                    );
                }
                // With a sheet height of 1200, Expanded sits at 800; a sheet height of 2500 clamps
                // it to 0. When the sheet height equals the threshold, there is no Expanded
                // anchor.
                if (sheetHeightPx != threshold) {
                    newAnchors.put(
                            SheetValue.Expanded,
                            Math.max(maxHeightPx - sheetHeightPx, 0f)
                    );
                }
                // Hidden sits at the full maximum height, 2000 in the example above, unless the
                // state's c flag is set.
                if (!sheetState.c) {
                    newAnchors.put(SheetValue.Hidden, maxHeightPx);
                }
                AnchorOffsets newAnchorsObj = new AnchorOffsets(newAnchors);

                // The current value picks the target. Hidden (ordinal 0) stays Hidden in both
                // branches. Expanded prefers Expanded, then PartiallyExpanded, then Hidden, and
                // PartiallyExpanded prefers PartiallyExpanded, then Expanded, then Hidden. If none
                // of the preferred anchors exists, the current value is kept.
                SheetValue currentValue = (SheetValue) sheetState.e.h.getValue();
                int ordinal = currentValue.ordinal();
                SheetValue newTarget;
                switch (ordinal) {
                    case 0: {
                        if (newAnchors.containsKey(SheetValue.Hidden)) {
                            newTarget = SheetValue.Hidden;
                        } else {
                            newTarget = currentValue;
                        }
                        break;
                    }
                    case 1: {
                        if (newAnchors.containsKey(SheetValue.Expanded)) {
                            newTarget = SheetValue.Expanded;
                        } else if (newAnchors.containsKey(SheetValue.PartiallyExpanded)) {
                            newTarget = SheetValue.PartiallyExpanded;
                        } else if (newAnchors.containsKey(SheetValue.Hidden)) {
                            newTarget = SheetValue.Hidden;
                        } else {
                            newTarget = currentValue;
                        }
                        break;
                    }
                    case 2: {
                        if (newAnchors.containsKey(SheetValue.PartiallyExpanded)) {
                            newTarget = SheetValue.PartiallyExpanded;
                        } else if (newAnchors.containsKey(SheetValue.Expanded)) {
                            newTarget = SheetValue.Expanded;
                        } else if (newAnchors.containsKey(SheetValue.Hidden)) {
                            newTarget = SheetValue.Hidden;
                        } else {
                            newTarget = currentValue;
                        }
                        break;
                    }
                    default: {
                        // An ordinal outside 0 to 2 is reported as unreachable; null is returned
                        // only if that call returns normally.
                        ErrorReporter.unreachable();
                        return null;
                    }
                }

                return new Pair<>(newAnchorsObj, newTarget);
            }
            default: {
                PaywallUiState uiState = (PaywallUiState) state;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // A value of 2 in the low two bits means the inputs are unchanged and not forced,
                // so the body may be skipped. Bit 0 is passed to shouldExecute as the force flag.
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                    com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallComponentsKt.TopImage(
                            uiState.topImageType, uiState.avatarVisemesHolder, uiState.paywallVideoVariant,
                            uiState.videoSession, this.threshold, null, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SheetOffsetCalculator(Object state, float threshold, byte kind) {
        this.kind = kind;
        this.state = state;
        this.threshold = threshold;
    }
}
