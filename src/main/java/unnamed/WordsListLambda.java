/*
 * Constraint-aware content lambda that splits the maximum width evenly among a list of WeekStats
 * and emits one WordCountCard per entry. The cards sit inside a full-width node laid out with
 * SpaceEvenly and centre alignment. It first records whether the scope changed, then applies the
 * composer skip check, and wraps the cards in a replaceable group nested inside the node.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WordsListLambda implements InvokeFunction3 {
    public final float itemSpacing;
    public final List words;

    public WordsListLambda(float itemSpacing, List words) {
        this.words = words;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        ConstraintsScope constraintsScope = (ConstraintsScope)receiver;
        UiComposer composer = (UiComposer)composerArg;
        int changed = (Integer)changedArg;
        constraintsScope.getClass();
        // When neither bit of 6 is set, the composer is asked whether the scope changed, and bit 4
        // or 2 is recorded. Example: changed 0 becomes 2, and 2 & 0x13 = 2, which is not 18, so
        // shouldRender is true; changed 18 skips the query and gives false.
        if ((changed & 6) == 0) {
            changed |= ((UiComposerImpl)composer).changed(constraintsScope) ? 4 : 2;
        }
        boolean shouldRender = (changed & 0x13) != 18;
        int force = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl)composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            float maxWidth = constraintsScope.getMaxWidth();
            List words = this.words;
            // Example: maxWidth 300 with three words gives 300 / 3 - 10 = 90 per card. An empty
            // list divides by zero in float and gives infinity, but then no card is emitted.
            float itemWidth = maxWidth / words.size() - 10.0f;
            Modifier2 fillModifier = ModifierExtensions.fillWidthFraction(ModifierCompanion.INSTANCE, 1.0f);
            VerticalAlignment center = AlignmentHolder.Center;
            BoxMeasurePolicy boxMeasurePolicy = PairRemember.rememberPair(ArrangementConstants.SpaceEvenly, center, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            LocalValueMap localValueMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, fillModifier);
            UiNodeDescriptor.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, boxMeasurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, localValueMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setInt(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.setDefault(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d.d);
            composerImpl.startReplaceableGroup(1413643166);
            Iterator iterator = words.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to WeekStats, so an element of any other type throws
                // ClassCastException.
                ArticleUiKt.WordCountCard((WeekStats)iterator.next(), itemWidth, this.itemSpacing, composerImpl, 3072);
            }
            // Closes the replaceable group first and then the node, in the reverse of the order
            // they were opened.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            return Unit.INSTANCE;
        }
        composerImpl.skipCurrentGroup();
        return Unit.INSTANCE;
    }
}
