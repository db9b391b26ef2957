/*
 * Lays out a bar chart inside a BoxWithConstraints scope. A Canvas strip of the style's height is
 * drawn at the bottom center. A box holding the header content sits at the bottom start shifted 12
 * left, and a box holding the footer content sits at the bottom end shifted 12 right. One box per
 * entry of values is then placed along the bottom at that fraction of the width from scope.c().
 * The canvas draw lambda is kept in the composer and rebuilt only when the style or spacing checks
 * report a change.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.CanvasKt;

public final class BarChartContent implements InvokeFunction3 {
    public final BarChartStyle layout;
    public final float spacing;
    /**
     * Each element is read as a Number and used as a fraction of the width, so 0 places its box at
     * the start and 1 at the full width, both less 12.
     */
    public final ArrayList values;
    public final androidx.compose.runtime.internal.a header;
    public final Function2 footer;
    /**
     * Called once per element of values with its zero-based index boxed as an Integer, then the
     * composer, then 0.
     */
    public final androidx.compose.runtime.internal.a itemContent;

    public BarChartContent(BarChartStyle layoutStyle, float spacing, ArrayList values, androidx.compose.runtime.internal.a header, Function2 footer, androidx.compose.runtime.internal.a itemContent) {
        this.layout = layoutStyle;
        this.spacing = spacing;
        this.values = values;
        this.header = header;
        this.footer = footer;
        this.itemContent = itemContent;
    }

    @Override public final Object invoke(Object o, Object o1, Object o2) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) o;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        BoxAlignment startAlignment = AlignmentHolder.topStart;
        BoxAlignment bottomAlignment = AlignmentHolder.bottomStart;
        Integer zero = 0;
        scope.getClass();
        // When neither bit of mask 6 is set, the result of impl.f(scope) is folded in as 4 if true
        // or 2 if false.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).f(scope) ? 4 : 2;
        }
        // False only when the 0x13 bits equal exactly 18: changed 18 gives false, while 2 or 19
        // give true.
        boolean needsLayout = (changed & 0x13) != 18;
        int defaultBit = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.Q(defaultBit, needsLayout)) {
            float totalWidth = scope.c();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 fullWidth = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F);
            BarChartStyle style = this.layout;
            Modifier2 chartModifier = scope.align(ModifierExtensions.height(fullWidth, style.height), AlignmentHolder.bottomCenter);
            boolean styleChanged = impl.f(style);
            float spacing = this.spacing;
            boolean changedAny = styleChanged | impl.c(spacing);
            // The lambda is replaced when impl.f(style) or impl.c(spacing) returns true, or when
            // impl.N() yields the ComposerEmpty marker; impl.j0 stores it so the next call can
            // reuse it.
            Object cachedValue = impl.N();
            if (changedAny || cachedValue == ComposerEmpty.INSTANCE) {
                cachedValue = new ModifierLambda(style, spacing, (byte) 1);
                impl.j0(cachedValue);
            }
            CanvasKt.Canvas(chartModifier, (Function1) cachedValue, impl, 0);
            Modifier2 paddedModifier = UiUtils.offset(-12.0F, scope.align(modifierCompanion, bottomAlignment), 0.0F, 2);
            IntrinsicMeasurePolicy rootPolicy = BoxComposables.boxMeasurePolicy(startAlignment, false);
            int compositionKey = Long.hashCode(impl.T);
            CompositionLocalMap locals = impl.l();
            Modifier2 rootModifier = androidx.compose.ui.b.c(impl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = androidx.compose.ui.node.d.b;
            // Every box block runs impl.d0(), node creation or impl.m0(), the five property
            // updates, its content, then impl.p(true), in that order; the footer and item blocks
            // repeat it.
            impl.d0();
            if (impl.S) {
                impl.k(nodeConstructor);
            } else {
                impl.m0();
            }
            ComposeNodeUpdater.set(impl, rootPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(impl, locals, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(impl, compositionKey, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.applyUpdate(impl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(impl, rootModifier, androidx.compose.ui.node.d.d);
            this.header.invoke(impl, zero);
            impl.p(true);
            Modifier2 headerModifier = UiUtils.offset(12.0F, scope.align(modifierCompanion, AlignmentHolder.bottomEnd), 0.0F, 2);
            IntrinsicMeasurePolicy headerPolicy = BoxComposables.boxMeasurePolicy(startAlignment, false);
            int compositionKey1 = Long.hashCode(impl.T);
            CompositionLocalMap locals1 = impl.l();
            Modifier2 headerRootModifier = androidx.compose.ui.b.c(impl, headerModifier);
            impl.d0();
            if (impl.S) {
                impl.k(nodeConstructor);
            } else {
                impl.m0();
            }
            ComposeNodeUpdater.set(impl, headerPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(impl, locals1, androidx.compose.ui.node.d.e);
            MiscUtils.updateCompositeKeyHash(compositionKey1, impl, androidx.compose.ui.node.d.g, impl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(impl, headerRootModifier, androidx.compose.ui.node.d.d);
            // Footer content runs in the box aligned to the bottom end with a +12 x offset.
            this.footer.invoke(impl, zero);
            impl.p(true);
            int index = 0;
            for (Object item : this.values) {
                int nextIndex = index + 1;
                // index goes negative only when the counter wraps past Integer.MAX_VALUE, and that
                // case is handed to IndexOverflowHelper.throwIndexOverflow.
                if (index < 0) {
                    IndexOverflowHelper.throwIndexOverflow();
                    throw null;
                }
                // For example, value 0.5 with width 300 gives 138, and value 0 gives -12, the same
                // offset as the header box.
                float width = ((Number) item).floatValue() * totalWidth - 12.0F;
                Modifier2 valueModifier = UiUtils.offset(width, scope.align(modifierCompanion, bottomAlignment), 0.0F, 2);
                IntrinsicMeasurePolicy valuePolicy = BoxComposables.boxMeasurePolicy(startAlignment, false);
                int compositionKey2 = Long.hashCode(impl.T);
                CompositionLocalMap locals2 = impl.l();
                Modifier2 valueRootModifier = androidx.compose.ui.b.c(impl, valueModifier);
                ComposeUiNode.Companion.getClass();
                Function0 valueNodeConstructor = androidx.compose.ui.node.d.b;
                impl.d0();
                if (impl.S) {
                    impl.k(valueNodeConstructor);
                } else {
                    impl.m0();
                }
                ComposeNodeUpdater.set(impl, valuePolicy, androidx.compose.ui.node.d.f);
                ComposeNodeUpdater.set(impl, locals2, androidx.compose.ui.node.d.e);
                ComposeNodeUpdater.setCompositeKeyHash(impl, compositionKey2, androidx.compose.ui.node.d.g);
                ComposeNodeUpdater.applyUpdate(impl, androidx.compose.ui.node.d.h_2);
                ComposeNodeUpdater.set(impl, valueRootModifier, androidx.compose.ui.node.d.d);
                Integer boxedIndex = index;
                this.itemContent.invoke(boxedIndex, impl, zero);
                impl.p(true);
                index = nextIndex;
            }
        } else {
            // When impl.Q returns false, neither the canvas nor any box is emitted in this call.
            impl.T();
        }
        return Unit.INSTANCE;
    }
}
