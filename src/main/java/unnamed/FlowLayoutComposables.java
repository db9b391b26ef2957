/*
 * Two restartable Compose functions for a flow layout. flowLayout records which arguments changed
 * and fills the horizontal arrangement, vertical arrangement and alignment from defaults when bits
 * 2, 4 and 8 of changed1 are set. It then hands off to flowLayoutContent with
 * OverflowState.Default. flowLayoutContent remembers an overflow state, a FlowLayoutPolicy, a
 * one-entry content list and a MultiContentPolicyAdapter, each rebuilt only when its inputs'
 * change bits call for it. It then emits a layout node and runs the content inside it. Both
 * functions end by installing a restart block that replays the call.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutOverflow$OverflowType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class FlowLayoutComposables {
    public static final void flowLayout(final Modifier2 modifier, Tint horizontalArrangement, Spacing verticalArrangement, CrossAlignment alignment, int maxLines, int maxRows, androidx.compose.runtime.internal.a separator, ComposerHandle composer, int changed, int changed1) {
        int changed2;
        Tint horizontalArrangement2;
        Spacing verticalArrangement2;
        CrossAlignment alignment2;
        RuntimeComposer q = (RuntimeComposer) composer;
        q.startRestartGroup(-1303174015);
        // Each parameter owns a slot of the change word, shifted by 3 per parameter; the
        // modifier's slot mask is 6. When the caller left a slot undetermined, the composer
        // compares the value, setting 4 if it differs and 2 if it matches.
        if ((changed & 6) == 0) {
            changed2 = changed | (q.changed(modifier) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        int useDefaultHorizontal = changed1 & 2;
        // A defaulted parameter gets both bits of its slot, here 48. That value includes the 16
        // "same" bit, so a default never forces execution.
        if (useDefaultHorizontal != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= q.changed(horizontalArrangement) ? 32 : 16;
        }
        int useDefaultVertical = changed1 & 4;
        if (useDefaultVertical != 0) {
            changed2 |= 384;
        } else if ((changed & 384) == 0) {
            changed2 |= q.changed(verticalArrangement) ? 256 : 128;
        }
        int useDefaultAlignment = changed1 & 8;
        if (useDefaultAlignment != 0) {
            changed2 |= 3072;
        } else if ((changed & 3072) == 0) {
            changed2 |= q.changed(alignment) ? 2048 : 1024;
        }
        // 221184 is 24576 + 196608, which sets both bits of slots 4 and 5, so maxLines and maxRows
        // are never compared here.
        int dirty = changed2 | 221184;
        // 599187 selects bit 0 plus the "same" bit of slots 0 to 6, and the body runs unless every
        // one of those bits except bit 0 is set. For example, an unchanged modifier (2), three
        // defaults (48, 384, 3072) and 221184 still need 524288 from the caller's word to skip.
        if (q.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            if (useDefaultHorizontal != 0) {
                horizontalArrangement2 = ArrangementConstants.defaultHorizontal;
            } else {
                horizontalArrangement2 = horizontalArrangement;
            }
            if (useDefaultVertical != 0) {
                verticalArrangement2 = ArrangementConstants.defaultVertical;
            } else {
                verticalArrangement2 = verticalArrangement;
            }
            if (useDefaultAlignment != 0) {
                alignment2 = AlignmentHolder.defaultAlignment;
            } else {
                alignment2 = alignment;
            }
            // The forwarded word keeps slots 0 to 3 as computed and marks slot 6 (overflow) static
            // with 1572864. 12804096, which is 12582912 + 221184, marks slots 4, 5 and 7 (the
            // separator) the same way.
            flowLayoutContent(modifier, horizontalArrangement2, verticalArrangement2, alignment2, OverflowState.Default, separator, q, (dirty & 14) | 1572864 | (dirty & 112) | (dirty & 896) | (dirty & 7168) | 12804096);
            // Overwriting the arguments makes the restart block below replay with
            // Integer.MAX_VALUE, the same constant flowLayoutContent compares in slots 4 and 5.
            maxLines = Integer.MAX_VALUE;
            maxRows = Integer.MAX_VALUE;
        } else {
            q.skipToGroupEnd();
            horizontalArrangement2 = horizontalArrangement;
            verticalArrangement2 = verticalArrangement;
            alignment2 = alignment;
        }
        RestartScope endRestartGroup = q.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures the resolved arrangements and alignment together with the
            // caller's original changed and changed1.
            endRestartGroup.block = new FlowLayoutWithOverflowUpdate(modifier, horizontalArrangement2, verticalArrangement2, alignment2, maxLines, maxRows, separator, changed, changed1);
        }
    }

    public static final void flowLayoutContent(final Modifier2 modifier, Tint horizontalArrangement, Spacing verticalArrangement, CrossAlignment alignment, OverflowState overflow, androidx.compose.runtime.internal.a separator, ComposerHandle composer, int changed) {
        int dirty;
        RuntimeComposer q = (RuntimeComposer) composer;
        q.startRestartGroup(-1956591841);
        if ((changed & 6) == 0) {
            dirty = (q.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= q.changed(horizontalArrangement) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= q.changed(verticalArrangement) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= q.changed(alignment) ? 2048 : 1024;
        }
        // Slots 4 and 5 compare the constant Integer.MAX_VALUE rather than a parameter.
        if ((changed & 24576) == 0) {
            dirty |= q.changed(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= q.changed(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= q.changed(overflow) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            // The separator slot uses changedInstance, which compares by identity, instead of
            // changed.
            dirty |= q.changedInstance(separator) ? 8388608 : 4194304;
        }
        // 4793491 is the flowLayout mask plus slot 7's "same" bit, 4194304.
        if (q.shouldExecute(dirty & 1, (dirty & 4793491) != 4793490)) {
            // 3670016 covers slot 6 and the bit above it. overflowChanged holds only when exactly
            // the "differs" bit 1048576 is set.
            int overflowBits = dirty & 3670016;
            boolean overflowChanged = overflowBits == 1048576;
            Object remembered = q.rememberedValue();
            EmptyMarker empty = ComposerEmpty.value;
            // A new OverflowLayoutState is made on first composition, while the stored slot still
            // holds the empty marker, or when overflow changed. overflow itself is only
            // null-checked through getClass.
            if (overflowChanged || remembered == empty) {
                overflow.getClass();
                FlowLayoutOverflow$OverflowType type = FlowLayoutOverflow$OverflowType.Clip;
                remembered = new OverflowLayoutState();
                q.updateRememberedValue(remembered);
            }
            OverflowLayoutState overflowState = (OverflowLayoutState) remembered;
            // Shifting by 3 moves slot 1 under mask 14, so the tests below read the horizontal
            // arrangement, vertical arrangement, alignment and the two constant slots. A slot is
            // compared only when undetermined: 0 gives 0^6 = 6 > 4, so changed is called. "Same"
            // (2) gives 4, which is not > 4, so the result is false. "Differs" (4) is caught by (x
            // & 6) == 4.
            int dirtyShifted = dirty >> 3;
            boolean arrangementChanged = ((dirtyShifted & 14 ^ 6) > 4 && q.changed(horizontalArrangement) || (dirtyShifted & 6) == 4)
                    | ((dirtyShifted & 112 ^ 48) > 32 && q.changed(verticalArrangement) || (dirtyShifted & 48) == 32)
                    | ((dirtyShifted & 896 ^ 384) > 256 && q.changed(alignment) || (dirtyShifted & 384) == 256)
                    | ((dirtyShifted & 7168 ^ 3072) > 2048 && q.changed(Integer.MAX_VALUE) || (dirtyShifted & 3072) == 2048);
            boolean changed3 = ((57344 & dirtyShifted ^ 24576) > 16384 && q.changed(Integer.MAX_VALUE) || (dirtyShifted & 24576) == 16384)
                    | arrangementChanged
                    | q.changed(overflowState);
            Object it = q.rememberedValue();
            // The policy holds both arrangements, their spacings, the alignment wrapped in
            // VerticalCrossAlignment and the remembered overflow state; changed3 folds in all of
            // these inputs.
            if (changed3 || it == empty) {
                float f = horizontalArrangement.getSpacing();
                VerticalCrossAlignment crossAxisAlignment = new VerticalCrossAlignment(alignment);
                float f2 = verticalArrangement.getSpacing();
                it = new FlowLayoutPolicy(horizontalArrangement, verticalArrangement, f, crossAxisAlignment, f2, overflowState);
                q.updateRememberedValue(it);
            }
            FlowLayoutPolicy policy = (FlowLayoutPolicy) it;
            // The content list is rebuilt when the overflow, the separator or the max-rows bits change.
            boolean contentChanged = (overflowBits == 1048576) | ((dirty & 29360128) == 8388608) | ((dirty & 458752) == 131072);
            Object obj3 = q.rememberedValue();
            if (contentChanged || obj3 == empty) {
                // The list holds a single entry, which wraps the separator in
                // OverflowContentLambda with kind 1.
                ArrayList content = new ArrayList<>();
                obj3 = content;
                OverflowContentLambda separatorBlock = new OverflowContentLambda(separator, (byte) 1);
                content.add(new androidx.compose.runtime.internal.a(true, -1192950673, separatorBlock));
                overflow.getClass();
                FlowLayoutOverflow$OverflowType type = FlowLayoutOverflow$OverflowType.Clip;
                q.updateRememberedValue(obj3);
            }
            androidx.compose.runtime.internal.a layoutContent = androidx.compose.ui.layout.e.d((List) obj3);
            boolean policyChanged = q.changed(policy);
            Object it2 = q.rememberedValue();
            // The adapter is rebuilt when changed reports that the policy differs from the stored
            // one.
            if (policyChanged || it2 == empty) {
                it2 = new MultiContentPolicyAdapter(policy);
                q.updateRememberedValue(it2);
            }
            NodeMeasurePolicy measurePolicy = (NodeMeasurePolicy) it2;
            int hashCode = Long.hashCode(q.compoundKeyHash);
            LocalValuesMap compositionLocalMap = q.currentCompositionLocalMap();
            Modifier2 modifier2 = androidx.compose.ui.b.c(q, modifier);
            UiNodeHolder.companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            q.startNode();
            if (q.inserting) {
                q.createNode(factory);
            } else {
                q.useNode();
            }
            // The measure policy, composition-local map, compound key hash and processed modifier
            // are set on the node through the node.d setters before the content runs inside it.
            ComposeNodeUpdater.set(q, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(q, compositionLocalMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.set(q, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.update(q, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(q, modifier2, androidx.compose.ui.node.d.d);
            ComposableInvoker.invokeContent(0, layoutContent, q, true);
        } else {
            q.skipToGroupEnd();
        }
        RestartScope endRestartGroup = q.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new FlowLayoutContentUpdate(modifier, horizontalArrangement, verticalArrangement, alignment, overflow, separator, changed);
        }
    }
}
