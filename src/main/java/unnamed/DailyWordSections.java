/*
 * Draws the daily-word parts of a screen with Jetpack Compose: showDailyWordCard unwraps a
 * challenge into its daily word and hands it to a shadowed container, and the content block nests
 * a title, a row of labels from showLabelList and showLabel, and a left-to-right section. Every
 * function follows one protocol: it opens a group with a fixed key, packs three-bit change slots
 * per argument into an int, runs T() instead of its body when Q says so, and finally stores a
 * lambda with the same arguments in the recompose scope. Layout nodes are emitted through a fixed
 * sequence of composer and updater calls, so their order and the matching group closes must be
 * kept.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeContentUi;
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState;
import com.rentavo.presentation.ui.screens.home.takeaways.GeneralTakeawayCardsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DailyWordSections {
    /**
     * Draws a full-width column whose first part holds the ic_task_alt icon, a 5.0f gap and the
     * str_daily_word_used text, both tinted darkGreen, followed by ModifierHelpers.h fed with i2
     * and i; i3 carries the caller's bits and is merged into the flags unchanged.
     */
    public static final void showUsedBanner(int i, int i2, int i3, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1691036953);
        // Each int gets a three-bit slot: slot 0 for i (4 when composerImpl.d(i) is true, else 2)
        // and slot 1 for i2 (32 or 16).
        int iUpdateChangedFlags = (composerImpl.d(i) ? 4 : 2) | i3 | (composerImpl.d(i2) ? 32 : 16);
        // 19 masks bits 0, 1 and 4, and the result equals 18 only when bits 1 and 4 are set and
        // bit 0 is clear, e.g. both d checks false giving 2 | 16 = 18; only in that case is the
        // second argument to Q false, and when Q returns false T() runs instead of the body.
        if (composerImpl.Q(iUpdateChangedFlags & 1, (iUpdateChangedFlags & 19) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            Modifier2 modifierD0 = AppHelpers.d0(20.0f, ModifierExtensions.e(modifierCompanion, 1.0f), 0.0f, 2);
            HorizontalAlignment alignment = AlignmentConstants.t;
            ColumnMeasurePolicy columnMeasurePolicyA = PairMemo.a(ArrangementConstants.e, alignment, composerImpl, 54);
            int iHashCode = Long.hashCode(composerImpl.T);
            CompositionContext compositionContextL = composerImpl.l();
            Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, modifierD0);
            ComposeUiNode.N.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            // S chooses between creating the node through the factory function0 (k) and m0; in
            // both branches the updater calls that follow write the measure policy, the
            // composition context, the hash of T and the modifier into that node, in that order.
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, columnMeasurePolicyA, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.e(composerImpl, compositionContextL, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.c(composerImpl, Integer.valueOf(iHashCode), androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.d(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.e(composerImpl, modifier2C, androidx.compose.ui.node.d.d);
            Modifier2 modifierE = ModifierExtensions.e(modifierCompanion, 1.0f);
            // The inner full-width node holding the icon, gap and text is set up with the same
            // node sequence as the column.
            BoxMeasurePolicy boxMeasurePolicyA = PairRemember.a(ArrangementConstants.a, AlignmentConstants.r, composerImpl, 54);
            int iHashCode2 = Long.hashCode(composerImpl.T);
            CompositionContext compositionContextL2 = composerImpl.l();
            Modifier2 modifier2C2 = androidx.compose.ui.b.c(composerImpl, modifierE);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, boxMeasurePolicyA, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.e(composerImpl, compositionContextL2, androidx.compose.ui.node.d.e);
            ArithmeticHelper.x(iHashCode2, composerImpl, androidx.compose.ui.node.d.g, composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.e(composerImpl, modifier2C2, androidx.compose.ui.node.d.d);
            androidx.compose.ui.graphics.painter.a painter = PainterResources.R(R.drawable.ic_task_alt, composerImpl, 0);
            long darkGreen = ColorConstants.J0;
            IconComponents.b(painter, null, null, darkGreen, composerImpl, 56, 4);
            ModifierHelpers.m(composerImpl, ModifierExtensions.p(modifierCompanion, 5.0f));
            // The semi-bold primary style read from CustomTypography through CodecHolder.CODEC is
            // copied via TextStyle.a with only the colour replaced by darkGreen, so icon and text
            // share one tint.
            Text.b(ViewUtils2.O(composerImpl, R.string.str_daily_word_used), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.a(((CustomTypography) composerImpl.j(CodecHolder.CODEC)).interDefaultSemiBoldPrimaryText, darkGreen, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            ArithmeticHelper.y(composerImpl, true, modifierCompanion, 10.0f, composerImpl);
            // Flags are remapped for the swapped argument order: (flags >> 3) & 14 moves i2's slot
            // into slot 0 and (flags << 3) & 112 moves i's slot into slot 1, so i2 marked 32
            // becomes 4 and i marked 4 becomes 32.
            ModifierHelpers.h(i2, i, (iUpdateChangedFlags >> 3) & 14 | (iUpdateChangedFlags << 3) & 112, composerImpl, null);
            ArithmeticHelper.A(modifierCompanion, 20.0f, composerImpl, true);
        } else {
            composerImpl.T();
        }
        // r() may return null, hence the check; storing a lambda with the same three arguments in
        // d lets the scope call this function again on its own.
        RecomposeScope recomposeScopeR = composerImpl.r();
        if (recomposeScopeR != null) {
            recomposeScopeR.d = new ScreenLambda(i, i2, i3, (byte) 2);
        }
    }

    /**
     * Renders a challenge as a card inside GeneralTakeawayCardsKt.ShadowedContainer, passing z and
     * modifier through and building the card body from the daily word, the challenge and onClick
     * in a remembered composable lambda.
     */
    public static final void showDailyWordCard(LessonChallengeUiState challenge, boolean z, Modifier2 modifier, Function0 onClick, Composer composer, int i) {
        challenge.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1413556389);
        int iUpdateChangedFlags;
        // A nonzero caller slot, e.g. i & 6, means the caller already supplied that argument's
        // bits, so the composer check is skipped and the caller's bits are kept; the same holds
        // for masks 48, 384 and 3072.
        if ((i & 6) == 0) {
            iUpdateChangedFlags = (composerImpl.f(challenge) ? 4 : 2) | i;
        } else {
            iUpdateChangedFlags = i;
        }
        if ((i & 48) == 0) {
            iUpdateChangedFlags |= composerImpl.g(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iUpdateChangedFlags |= composerImpl.f(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iUpdateChangedFlags |= composerImpl.h(onClick) ? 2048 : 1024;
        }
        // 1171 is 1 + 2 + 16 + 128 + 1024, bit 0 plus the low bit of each of the four slots; it
        // equals 1170 only when every slot carries its 2, 16, 128 or 1024 value and bit 0 is
        // clear.
        if (composerImpl.Q(iUpdateChangedFlags & 1, (iUpdateChangedFlags & 1171) != 1170)) {
            LessonChallengeContentUi content = challenge.h;
            LessonChallengeContentUi.DailyWord word = content instanceof LessonChallengeContentUi.DailyWord ? (LessonChallengeContentUi.DailyWord) content : null;
            DailyWordUiState dailyWord;
            // Nothing is drawn unless the challenge content carries a daily word
            if (word == null || (dailyWord = word.word) == null) {
                // The early return still registers a recompose lambda (tag 0) so this function can
                // run again, e.g. after the challenge changes; the normal end uses the tag 1
                // lambda instead.
                RecomposeScope recomposeScope = composerImpl.r();
                if (recomposeScope != null) {
                    recomposeScope.d = new DailyWordCardLambda(challenge, z, modifier, onClick, i, (byte) 0);
                }
                return;
            }
            // Flags for ShadowedContainer: z's slot (flags & 112) stays in slot 1, (flags >> 6) &
            // 14 moves modifier's slot 2 to slot 0, e.g. 256 becomes 4, and 3456 (384 + 3072)
            // fills slots 2 and 3 for the 0.0f and lambda arguments.
            GeneralTakeawayCardsKt.ShadowedContainer(modifier, z, 0.0f, ComposableLambdaKt.rememberComposableLambda(1926969003, true, new ComposableLambda3(dailyWord, challenge, onClick, (byte) 8), composerImpl, 54), composerImpl, (iUpdateChangedFlags & 112) | 3456 | ((iUpdateChangedFlags >> 6) & 14), 0);
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScopeR = composerImpl.r();
        if (recomposeScopeR != null) {
            recomposeScopeR.d = new DailyWordCardLambda(challenge, z, modifier, onClick, i, (byte) 1);
        }
    }

    /**
     * Shows word.e as highlighted text followed by texts f, g and h, with f and h in style o1 and
     * g in f1, separated by 8.0f spacers and closed by a 20.0f spacer.
     */
    public static final void showDailyWordDetails(DailyWordUiState word, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1015655634);
        int iUpdateChangedFlags = i | (composerImpl.f(word) ? 4 : 2);
        if (composerImpl.Q(iUpdateChangedFlags & 1, (iUpdateChangedFlags & 3) != 2)) {
            String str = word.e;
            // Both highlight styles are copied from typography w1 and x1 with the font size set to
            // 14 via TextUnitHelpers.intToTextUnit, so they differ only in what w1 and x1
            // otherwise supply.
            ChatUiHelpers.HighlightedText(str, SpanStyleSpec.a(((CustomTypography) composerImpl.j(CodecHolder.CODEC)).w1, 0L, TextUnitHelpers.intToTextUnit(14), null, null, null, 65533), SpanStyleSpec.a(((CustomTypography) composerImpl.j(CodecHolder.CODEC)).x1, 0L, TextUnitHelpers.intToTextUnit(14), null, null, null, 65533), composerImpl, 0, 0);
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            ModifierHelpers.m(composerImpl, ModifierExtensions.f(modifierCompanion, 8.0f));
            Text.b(word.f, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).o1, composerImpl, 0, 0, 131070);
            ModifierHelpers.m(composerImpl, ModifierExtensions.f(modifierCompanion, 8.0f));
            Text.b(word.g, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).f1, composerImpl, 0, 0, 131070);
            ModifierHelpers.m(composerImpl, ModifierExtensions.f(modifierCompanion, 8.0f));
            Text.b(word.h, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).o1, composerImpl, 0, 0, 131070);
            ModifierHelpers.m(composerImpl, ModifierExtensions.f(modifierCompanion, 20.0f));
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScopeR = composerImpl.r();
        if (recomposeScopeR != null) {
            recomposeScopeR.d = new ScreenLambda2(word, i, (byte) 24);
        }
    }

    /**
     * Lays out a padded full-width column: a header with the str_daily_word title and the labels
     * from dailyWordUiState.c, then the rest of the content in a composable lambda built from
     * dailyWordUiState, str and onClick.
     */
    public static final void showDailyWordContent(Modifier2 modifier2, DailyWordUiState dailyWordUiState, String str, Function0 onClick, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1957481160);
        // Unlike showDailyWordCard, every slot is computed here whatever bits i already holds;
        // with four slots the 1171/1170 check below means the same as there.
        int iUpdateChangedFlags = i | (composerImpl.f(modifier2) ? 4 : 2) | (composerImpl.f(dailyWordUiState) ? 32 : 16) | (composerImpl.f(str) ? 256 : 128) | (composerImpl.h(onClick) ? 2048 : 1024);
        if (composerImpl.Q(iUpdateChangedFlags & 1, (iUpdateChangedFlags & 1171) != 1170)) {
            Modifier2 modifierD0 = AppHelpers.d0(20.0f, ModifierExtensions.e(modifier2, 1.0f), 0.0f, 2);
            ColumnMeasurePolicy columnMeasurePolicyA = PairMemo.a(ArrangementConstants.c, AlignmentConstants.t, composerImpl, 54);
            int iHashCode = Long.hashCode(composerImpl.T);
            CompositionContext compositionContextL = composerImpl.l();
            Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, modifierD0);
            ComposeUiNode.N.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, columnMeasurePolicyA, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.e(composerImpl, compositionContextL, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.c(composerImpl, Integer.valueOf(iHashCode), androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.d(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.e(composerImpl, modifier2C, androidx.compose.ui.node.d.d);
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            Modifier2 modifier2E = ArithmeticHelper.e(modifierCompanion, 20.0f, composerImpl, modifierCompanion, 1.0f);
            BoxMeasurePolicy boxMeasurePolicyA = PairRemember.a(ArrangementConstants.g, AlignmentConstants.r, composerImpl, 54);
            int iHashCode2 = Long.hashCode(composerImpl.T);
            CompositionContext compositionContextL2 = composerImpl.l();
            Modifier2 modifier2C2 = androidx.compose.ui.b.c(composerImpl, modifier2E);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, boxMeasurePolicyA, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.e(composerImpl, compositionContextL2, androidx.compose.ui.node.d.e);
            ArithmeticHelper.x(iHashCode2, composerImpl, androidx.compose.ui.node.d.g, composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.e(composerImpl, modifier2C2, androidx.compose.ui.node.d.d);
            Text.b(ViewUtils2.O(composerImpl, R.string.str_daily_word), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).interDefaultSemiBoldPrimaryText, composerImpl, 0, 0, 131070);
            // An empty list still creates the label container; showLabelList just emits no labels
            // into it.
            List list = dailyWordUiState.c;
            showLabelList(list, composerImpl, 0);
            ArithmeticHelper.y(composerImpl, true, modifierCompanion, 4.0f, composerImpl);
            // The content lambda runs under a composition local set to LayoutDirection.Ltr, so its
            // layout is left to right whatever direction the surrounding tree uses.
            CompositionLocalProvider.b(androidx.compose.ui.platform.o.n.a(LayoutDirection.Ltr), ComposableLambdaKt.rememberComposableLambda(1123357506, true, new ComposableLambda3(dailyWordUiState, str, onClick, (byte) 9), composerImpl, 54), composerImpl, 56);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScopeR = composerImpl.r();
        if (recomposeScopeR != null) {
            recomposeScopeR.d = new ComposableLambda4(modifier2, dailyWordUiState, str, onClick, i, (byte) 7);
        }
    }

    /**
     * Shows the str_use_in_todays_lesson text formatted with str, with parts wrapped in ** markers
     * highlighted, then a 10.0f spacer and ModifierHelpers.h fed with i2 and i.
     */
    public static final void showUseInLessonText(String str, int i, int i2, Composer composer, int i3) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(972613421);
        int iUpdateChangedFlags = i3 | (composerImpl.f(str) ? 4 : 2) | (composerImpl.d(i) ? 32 : 16) | (composerImpl.d(i2) ? 256 : 128);
        if (composerImpl.Q(iUpdateChangedFlags & 1, (iUpdateChangedFlags & 147) != 146)) {
            CustomTypography customTypography = (CustomTypography) composerImpl.j(CodecHolder.CODEC);
            AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedStringBuilder();
            // Splitting on "**" lets the marker count decide the styling, e.g. "Try **apple** now"
            // gives ["Try ", "apple", " now"] and only index 1 is highlighted; an unpaired marker
            // leaves everything after it highlighted to the end.
            Iterator it = StringsKt.U(ViewUtils2.N(R.string.str_use_in_todays_lesson, new Object[]{str}, composerImpl), new String[]{"**"}, 0, 6).iterator();
            int i4 = 0;
            // Every odd segment lies between "**" markers and gets the highlight style
            while (it.hasNext()) {
                Object next = it.next();
                int i5 = i4 + 1;
                // A negative index means the counter wrapped past Integer.MAX_VALUE;
                // IndexOverflowHelper.o() is called before throwing.
                if (i4 < 0) {
                    IndexOverflowHelper.o();
                    throw null;
                }
                String str2 = (String) next;
                if (i4 % 2 == 1) {
                    // h pushes the highlight style O1.a and returns its index; d pops back to that
                    // index on both the normal and the throwing path, so the style never spreads
                    // to later segments.
                    int iH = annotatedStringBuilder.h(customTypography.O1.a);
                    try {
                        annotatedStringBuilder.b(str2);
                        annotatedStringBuilder.d(iH);
                    } catch (Throwable th) {
                        annotatedStringBuilder.d(iH);
                        throw th;
                    }
                } else {
                    annotatedStringBuilder.b(str2);
                }
                i4 = i5;
            }
            // i() turns the builder into the annotated text drawn below with base style o1.
            AnnotatedText annotatedTextI = annotatedStringBuilder.i();
            Modifier2 modifierD0 = AppHelpers.d0(20.0f, ModifierExtensions.e(ModifierCompanion.a, 1.0f), 0.0f, 2);
            ColumnMeasurePolicy columnMeasurePolicyA = PairMemo.a(ArrangementConstants.c, AlignmentConstants.t, composerImpl, 0);
            int iHashCode = Long.hashCode(composerImpl.T);
            CompositionContext compositionContextL = composerImpl.l();
            Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, modifierD0);
            ComposeUiNode.N.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, columnMeasurePolicyA, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.e(composerImpl, compositionContextL, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.c(composerImpl, Integer.valueOf(iHashCode), androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.d(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.e(composerImpl, modifier2C, androidx.compose.ui.node.d.d);
            Text.c(annotatedTextI, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, customTypography.o1, composerImpl, 0, 0, 262142);
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            ModifierHelpers.m(composerImpl, ModifierExtensions.f(modifierCompanion, 10.0f));
            // Remapped for the swapped order: (flags >> 6) & 14 moves i2's slot 2 to slot 0 and
            // flags & 112 keeps i in slot 1, e.g. i2 marked 256 becomes 4.
            ModifierHelpers.h(i2, i, (iUpdateChangedFlags >> 6) & 14 | iUpdateChangedFlags & 112, composerImpl, null);
            ArithmeticHelper.A(modifierCompanion, 20.0f, composerImpl, true);
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScopeR = composerImpl.r();
        if (recomposeScopeR != null) {
            recomposeScopeR.d = new UseInLessonLambda(str, i, i2, i3);
        }
    }

    /**
     * Passes str to MiscUtilsHolder.b with the placeholder painter from ComposeUiHelper.C, inside
     * a full-width shape whose top corners are rounded by 25.0f and bottom corners are square.
     */
    public static final void showRoundedImage(String str, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1356398876);
        int iF = (composerImpl.f(str) ? 4 : 2) | i;
        if (composerImpl.Q(iF & 1, (iF & 3) != 2)) {
            androidx.compose.ui.graphics.painter.a placeholder = ComposeUiHelper.C(null, composerImpl, 3);
            // (iF & 14) forwards str's slot as slot 0, and 4144 adds fixed bits for the other
            // arguments.
            MiscUtilsHolder.b(str, null, AppUtils2.q(ModifierExtensions.c(ModifierExtensions.e(ModifierCompanion.a, 1.0f), 0.3f), CornerRadiusUtils.c(25.0f, 25.0f, 0.0f, 0.0f, 12)), placeholder, null, null, null, null, null, SharedDefaults.defaultValueA, composerImpl, (iF & 14) | 4144, 6, 64496);
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScopeR = composerImpl.r();
        if (recomposeScopeR != null) {
            recomposeScopeR.d = new ActionLambda3(str, i, (byte) 10);
        }
    }

    /**
     * Draws one label: str in typography M1 on a ColorConstants.r background with uniform 16.5f
     * corner radius, inside a box sized through ModifierExtensions.p 26.0f and f 20.0f.
     */
    public static final void showLabel(String str, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(399065486);
        int iF = (composerImpl.f(str) ? 4 : 2) | i;
        if (composerImpl.Q(iF & 1, (iF & 3) != 2)) {
            Modifier2 modifierS = AppUtils4.s(ModifierExtensions.f(ModifierExtensions.p(ModifierCompanion.a, 26.0f), 20.0f), ColorConstants.r, CornerRadiusUtils.uniform(16.5f));
            VerticalAlignment alignment = AlignmentConstants.r;
            BoxMeasurePolicy boxMeasurePolicyA = PairRemember.a(ArrangementConstants.e, alignment, composerImpl, 54);
            int iHashCode = Long.hashCode(composerImpl.T);
            CompositionContext compositionContextL = composerImpl.l();
            Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, modifierS);
            ComposeUiNode.N.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, boxMeasurePolicyA, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.e(composerImpl, compositionContextL, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.c(composerImpl, Integer.valueOf(iHashCode), androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.d(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.e(composerImpl, modifier2C, androidx.compose.ui.node.d.d);
            Text.b(str, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).M1, composerImpl, iF & 14, 0, 131070);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScopeR = composerImpl.r();
        if (recomposeScopeR != null) {
            recomposeScopeR.d = new ActionLambda3(str, i, (byte) 9);
        }
    }

    /**
     * Places one showLabel per string of list, in iteration order, in a container spaced 8.0f
     * apart; duplicates are drawn twice and an empty list leaves the container empty. Each label
     * gets flags 0, so its own check decides.
     */
    public static final void showLabelList(List list, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(119362392);
        int iH = (composerImpl.h(list) ? 4 : 2) | i;
        if (composerImpl.Q(iH & 1, (iH & 3) != 2)) {
            BoxMeasurePolicy boxMeasurePolicyA = PairRemember.a(new SpacedAlignedArrangement(8.0f, true, new ErrorReporter((byte) 25)), AlignmentConstants.q, composerImpl, 6);
            int iHashCode = Long.hashCode(composerImpl.T);
            CompositionContext compositionContextL = composerImpl.l();
            Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, ModifierCompanion.a);
            ComposeUiNode.N.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, boxMeasurePolicyA, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.e(composerImpl, compositionContextL, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.c(composerImpl, Integer.valueOf(iHashCode), androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.d(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.e(composerImpl, modifier2C, androidx.compose.ui.node.d.d);
            // Z opens a group around the variable-length loop and p(false) closes it before
            // p(true) closes the container node; dropping either close would unbalance the
            // composer's groups.
            composerImpl.Z(1561969920);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                showLabel((String) it.next(), composerImpl, 0);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScopeR = composerImpl.r();
        if (recomposeScopeR != null) {
            recomposeScopeR.d = new LabelListLambda(list, i, (byte) 4);
        }
    }
}
