/*
 * Defines five fixed option lists, each with three FeedbackOptions made by createOption, and two
 * composables that display them. showOption renders one clickable, tagged row for an option and
 * runs its callback when tapped. showOptions wraps a column of such rows in a shadowed, bordered
 * card with a divider between rows. It wires each row's tap to pass that option to its callback.
 * Both compute changed bits, run the body only when the composer's check passes, and finally hand
 * a lambda holding their arguments to the scope returned by r().
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LessonPersonalizationKt {
    public static final List feedbackOptions;
    public static final List challengeOptions;
    public static final List speedOptions;
    public static final List slowerSpeedOptions;
    public static final List normalSpeedOptions;

    static {
        // Each list holds three options with ids 1, 2 and 3, an emoji and a label. showOption
        // builds its test tags from these ids.
        feedbackOptions = IndexOverflowHelper.listOf(new FeedbackOption[]{createOption(1, "\ud83d\ude80", "Ich hätte gern mehr Feedback"), createOption(2, "\ud83d\udc4c", "Die Menge an Feedback war genau richtig fjdvhb"), createOption(3, "\ud83d\ude4f", "Ich hätte gern weniger Feedback")});
        challengeOptions = IndexOverflowHelper.listOf(new FeedbackOption[]{createOption(1, "\ud83d\ude80", "I'd like more of a challenge"), createOption(2, "\ud83d\udc4c", "The level was just right"), createOption(3, "\ud83d\ude4f", "I'd like it to be a bit easier")});
        speedOptions = IndexOverflowHelper.listOf(new FeedbackOption[]{createOption(1, "\ud83d\udc07", "Make it faster"), createOption(2, "\ud83d\udc4c", "The speed is great"), createOption(3, "\ud83d\udc22", "Make it slower")});
        slowerSpeedOptions = IndexOverflowHelper.listOf(new FeedbackOption[]{createOption(1, "\ud83d\udc4c", "The speed is great"), createOption(2, "\ud83d\udc22", "Make it a little slower"), createOption(3, "\ud83d\udc0c", "Make it much slower")});
        normalSpeedOptions = IndexOverflowHelper.listOf(new FeedbackOption[]{createOption(1, "\u26a1\ufe0f", "Make it normal speaking speed"), createOption(2, "\ud83d\udc07", "Make it slightly faster"), createOption(3, "\ud83d\udc4c", "The speed is great")});
    }

    public static final FeedbackOption createOption(int i, String str, String str2) {
        // The second field is built by StringUtils3.withPrefix from the id and the text
        // "preview-".
        return new FeedbackOption(i, StringUtils3.withPrefix(i, "preview-"), str, str2);
    }

    public static final void showOption(final FeedbackOption feedbackOption, final Function0 function0, Modifier2 modifier2, ou1 composer, final int i) {
        Modifier2 modifierC;
        pq3 composerImpl2 = (pq3) composer;
        composerImpl2.b0(226732897);
        // Packs the changed bits: 4 or 2 from f on the option, 32 or 16 from h on the callback,
        // the caller's bits i, and always 384. The body runs when Q is true, given bit 0 and
        // whether (i3 & 147) != 146. Example with i 0: both checks false give 402, and 402 & 147 =
        // 146, so the second argument is false. With f true the bits are 404, and 404 & 147 = 144,
        // so it is true.
        int i3 = (composerImpl2.f(feedbackOption) ? 4 : 2) | i | (composerImpl2.h(function0) ? 32 : 16) | 384;
        if (composerImpl2.Q(i3 & 1, (i3 & 147) != 146)) {
            // Example: id 2 gives "lessonPersonalization.option.2".
            String tag = "lessonPersonalization.option." + feedbackOption.id;
            SelectableGroup selectableGroup = SelectableGroup.INSTANCE;
            Modifier2 modifierE = ModifierExtensions.fillWidth(TestTagKt.testTag(selectableGroup, tag), 1.0f);
            // The semantics lambda is created only when N() returns ComposerEmpty.EMPTY, and is
            // then given to j0. Otherwise the returned object is used again.
            Object objN = composerImpl2.N();
            if (objN == ComposerEmpty.EMPTY) {
                objN = new SemanticsLambda((byte) 16);
                composerImpl2.j0(objN);
            }
            // The row fills the width and is clickable with an accent ripple at 0.7 alpha that
            // calls function0. It is padded by 5 and 16 and renders its content from ScreenLambda2
            // over the option.
            PainterResolver.row(AppHelpers.paddingHV(ClickableModifiers.clickable(SemanticsModifiers.semantics(modifierE, true, (Function1) objN), null, RippleFactory.create(0.0f, 2, ColorValue2.withAlpha(ColorConstants.accent, 0.7f, 0.0f, 0.0f, 0.0f, 14), true), false, null, new RoleValue(0), function0, 12), 5.0f, 16.0f), AlignmentHolder.rowAlignment, ComposableLambdaKt.rememberComposableLambda(72407115, true, new ScreenLambda2(feedbackOption, (byte) 21), composerImpl2, 54), composerImpl2, 3120, 4);
            // The restart lambda below receives SelectableGroup.INSTANCE when the body ran and the
            // caller's modifier when it was skipped.
            modifierC = selectableGroup;
        } else {
            composerImpl2.T();
            modifierC = modifier2;
        }
        // When r() returns a scope object, its d field gets a lambda holding this call's option,
        // callback, modifier and bits.
        dt7 recomposeScopeR = composerImpl2.r();
        if (recomposeScopeR != null) {
            recomposeScopeR.d = new ComposeScreenLambda(feedbackOption, function0, false, modifierC, i, (byte) 10);
        }
    }

    /**
     * Uses the same bit and restart scheme as showOption, with the list and callback in place of
     * the option and callback.
     */
    public static final void showOptions(final int i, ou1 composer, Modifier2 modifier2, List list, Function1 function1) {
        Modifier2 modifierC;
        // getClass on each argument throws NullPointerException up front if that argument is null.
        list.getClass();
        function1.getClass();
        pq3 composerImpl2 = (pq3) composer;
        composerImpl2.b0(1983145745);
        int i3 = (composerImpl2.h(list) ? 4 : 2) | i | (composerImpl2.h(function1) ? 32 : 16) | 384;
        if (composerImpl2.Q(i3 & 1, (i3 & 147) != 146)) {
            // One shape built from the values 25, 25, 0, 25 is shared by shadow, border,
            // background and clip, so all follow the same outline.
            CardShape cardShapeOfOrZero = CornerRadiusUtils.ofOrZero(25.0f, 25.0f, 0.0f, 25.0f, 4);
            SelectableGroup selectableGroup = SelectableGroup.INSTANCE;
            Modifier2 modifierFull = ModifierExtensions.fillWidth(selectableGroup, 1.0f);
            long shadowColor = ColorValue2.withAlpha(ColorConstants.shadow, 0.12f, 0.0f, 0.0f, 0.0f, 14);
            // shadow offset packed into one long: x = 0 in the high bits, y = 1 in the low bits
            long offsetX = Float.floatToRawIntBits(0.0f);
            int offsetY = Float.floatToRawIntBits(1.0f);
            // Example: x 0 gives zero high bits and y 1.0 gives 0x3F800000 low bits, packing to
            // 0x000000003F800000. The mask stops a negative low int from filling the high bits
            // with sign bits.
            bl8 cardShadow = new bl8(shadowColor, offsetY & 0xffffffffL | offsetX << 32);
            // Modifiers apply in this order on the card shape: full width, shadow, a 1-unit accent
            // border, the surface background, then clip.
            Modifier2 modifierR = AppUtils2.clip(AppUtils4.background(SdkUiHelpers.border(modifierFull.then(new CardShadowModifier(cardShapeOfOrZero, cardShadow)), 1.0f, ColorConstants.accent, cardShapeOfOrZero), ColorConstants.surface, cardShapeOfOrZero), cardShapeOfOrZero);
            // Emits an outer box with the box alignment, then an inner full-width column. Both go
            // through the same sequence of node calls and share function0 and function2.
            IntrinsicMeasurePolicy intrinsicMeasurePolicyC = BoxComposables.measurePolicy(AlignmentHolder.boxAlignment, false);
            int i4 = Long.hashCode(composerImpl2.T);
            z67 compositionContextL = composerImpl2.l();
            Modifier2 modifierC2 = androidx.compose.ui.b.c(composerImpl2, modifierR);
            ku1.N.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            composerImpl2.d0();
            if (composerImpl2.S) {
                composerImpl2.k(function0);
            } else {
                composerImpl2.m0();
            }
            ComposeNodeUpdater.update(composerImpl2, intrinsicMeasurePolicyC, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.update(composerImpl2, compositionContextL, androidx.compose.ui.node.d.e);
            Function2 function2 = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.updateKey(composerImpl2, Integer.valueOf(i4), function2);
            ComposeNodeUpdater.init(composerImpl2, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.update(composerImpl2, modifierC2, androidx.compose.ui.node.d.d);
            modifierC = selectableGroup;
            // The column's modifier starts from SelectableGroup.INSTANCE, the value modifierC now
            // holds.
            Modifier2 modifierE = ModifierExtensions.fillWidth(modifierC, 1.0f);
            HorizontalBias horizontalAlignment = AlignmentHolder.columnAlignment;
            yq1 columnMeasurePolicyRememberPair = PairMemo.rememberPair(ArrangementConstants.columnArrangement, horizontalAlignment, composerImpl2, 48);
            int i5 = Long.hashCode(composerImpl2.T);
            z67 compositionContextL2 = composerImpl2.l();
            Modifier2 modifierC3 = androidx.compose.ui.b.c(composerImpl2, modifierE);
            composerImpl2.d0();
            if (composerImpl2.S) {
                composerImpl2.k(function0);
            } else {
                composerImpl2.m0();
            }
            ComposeNodeUpdater.update(composerImpl2, columnMeasurePolicyRememberPair, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.update(composerImpl2, compositionContextL2, androidx.compose.ui.node.d.e);
            MiscUtils.bindTwoComposables(i5, composerImpl2, function2, composerImpl2, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.update(composerImpl2, modifierC3, androidx.compose.ui.node.d.d);
            composerImpl2.Z(1078565295);
            int i6 = 0;
            // i6 is the option's position. A negative value means the int counter overflowed, and
            // IndexOverflowHelper.throwIndexOverflow is called.
            for (Object obj : list) {
                int i7 = i6 + 1;
                if (i6 < 0) {
                    IndexOverflowHelper.throwIndexOverflow();
                    throw null;
                }
                FeedbackOption feedbackOption = (FeedbackOption) obj;
                // A 1-unit divider line goes before every option but the first, so three options
                // get two dividers.
                if (i6 > 0) {
                    composerImpl2.Z(169381641);
                    ComposeUiHelper.drawBorderLine(null, 1.0f, ColorConstants.divider, composerImpl2, 48, 1);
                    composerImpl2.p(false);
                } else {
                    composerImpl2.Z(169561348);
                    composerImpl2.p(false);
                }
                boolean z = true;
                // A new CallbackLambda over function1 and the option is made when the callback
                // bits in i3 equal 32, when f on the option is true, or when N() returns
                // ComposerEmpty.EMPTY. Otherwise the stored object is reused.
                boolean z2 = ((i3 & 112) == 32) | composerImpl2.f(feedbackOption);
                Object objN = composerImpl2.N();
                if (!z2) {
                    if (objN != ComposerEmpty.EMPTY) {
                        z = false;
                    }
                }
                if (z) {
                    objN = new CallbackLambda(function1, feedbackOption, (byte) 5);
                    composerImpl2.j0(objN);
                }
                // Each row gets a null modifier and zero bits, and its tap runs the lambda built
                // over function1 and this option.
                showOption(feedbackOption, (Function0) objN, null, composerImpl2, 0);
                i6 = i7;
            }
            StringUtils2.closeGroups(composerImpl2, false, true, true);
        } else {
            modifierC = modifier2;
            composerImpl2.T();
        }
        dt7 recomposeScopeR = composerImpl2.r();
        if (recomposeScopeR != null) {
            recomposeScopeR.d = new OptionsRestartLambda(list, function1, modifierC, i);
        }
    }
}
