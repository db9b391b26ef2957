/*
 * Composable body for a clickable box that is built in one of two shapes, depending on the
 * captured packed size. If the composer allows it, the whole group is skipped. Otherwise, a
 * specified size emits a layout node with a vertically centred row policy wrapping the content,
 * and an unspecified size draws the content directly on the caller's modifier. Both shapes
 * remember a BoxClickAction bound to the captured state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedBoxLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean z = false;
        // z is true unless the two low flag bits equal 2. For intValue 6 (binary 110) the low bits
        // are 2, so z stays false and shouldRun also receives 6 & 1, which is 0.
        if ((intValue & 3) != 2) {
            z = true;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldRun(intValue & 1, z)) {
            long j = this.size;
            boolean z2 = this.expanded;
            Modifier2 modifier2 = this.modifier;
            SelectionOffsetSource state = this.state;
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // A packed pair of NaN values marks an unspecified size.
            if (j != 9205357640488583168L) {
                composerImpl.startGroup(3458246);
                ArrangementSpec arrangement = z2 ? UiUtils2.expandedArrangement : UiUtils2.collapsedArrangement;
                // Width and height both come from the same packed long and are applied to the
                // caller's modifier. This branch uses that modifier only for the node, while the
                // inner content receives the empty companion modifier.
                Modifier2 sized = SizeModifiers.sizeIn(modifier2, DpSizes.width(j), DpSizes.height(j), 0.0F, 0.0F, 12);
                RowMeasurePolicy policy = RowPolicies.create(arrangement, Alignments.centerVertically, composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                LocalsMap locals = composerImpl.currentLocals();
                Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, sized);
                UiNodes.companion.getClass();
                Function0 factory = androidx.compose.ui.node.d.b;
                // startNode must come before createNode or useNode and before the Updaters calls
                // that write the policy, locals, key hash and modifier. end(true) closes this node
                // and end(false) closes the group opened above.
                composerImpl.startNode();
                // A node is built from the factory only while inserting; on recomposition the
                // existing node is reused and updated.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updaters.set(composerImpl, policy, androidx.compose.ui.node.d.f);
                Updaters.set(composerImpl, locals, androidx.compose.ui.node.d.e);
                Updaters.set(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                Updaters.update(composerImpl, androidx.compose.ui.node.d.h_2);
                Updaters.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
                // The action is rebuilt when the state instance changed or nothing is stored yet
                // (the EMPTY marker). Otherwise the remembered one is reused, so the callback
                // keeps its identity across recompositions.
                boolean changed = composerImpl.changedInstance(state);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new BoxClickAction(state, (byte) 0);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                AnimatedBoxContent.draw(6, composerImpl, ModifierCompanion.INSTANCE, onClick, z2);
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                // No node is emitted here, so only the group needs closing, and the action is
                // created with tag 1 instead of 0.
                composerImpl.startGroup(4389176);
                boolean changed = composerImpl.changedInstance(state);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new BoxClickAction(state, (byte) 1);
                    composerImpl.updateRememberedValue(remembered);
                }
                AnimatedBoxContent.draw(0, composerImpl, modifier2, (Function0) remembered, z2);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipGroup();
        }
        return Unit.INSTANCE;
    }

    public final long size;
    public final boolean expanded;
    public final Modifier2 modifier;
    public final SelectionOffsetSource state;

    public AnimatedBoxLambda(long j,boolean z, Modifier2 modifier2, SelectionOffsetSource selectionOffsetSource) {
        this.size = j;
        this.expanded = z;
        this.modifier = modifier2;
        this.state = selectionOffsetSource;
    }
}
