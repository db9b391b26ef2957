/*
 * Bundles thirty different composable calls into one Function2 whose invoke replays a call with
 * arguments saved at construction. A constructor fixes a kind byte, up to three object arguments
 * and one int. invoke receives the composer and a boxed Integer, switches on the kind, and casts
 * the saved objects to the types that branch expects. It then makes the call and returns
 * Unit.INSTANCE. Most branches pass the saved int, with its lowest bit set, through
 * ComposeUtils2.updateChangedFlags as the flags argument. Two branches draw their content inline
 * instead of delegating.
 */
package unnamed;

import java.util.List;

import com.rentavo.presentation.features.chat.views.ChatComposablesKt;
import com.rentavo.presentation.ui.screens.lessons.articles.ArticlesWithCategories;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Instances never change after construction. Whatever creates one must store objects whose runtime
 * types match the casts in the branch its kind selects, or invoke fails with ClassCastException.
 */
public final class ComposeLambda4 implements Function2 {
    /**
     * Chosen at construction. It must agree with the types stored in p0, p1 and p2, because invoke
     * casts them without checking.
     */
    public final byte kind;
    /**
     * First saved argument. Its type depends on kind and is fixed only by the cast in the matching
     * branch.
     */
    public final Object p0;
    public final Object p1;
    /**
     * Third saved argument. In kinds 7, 17 and 28 it is the content lambda, and the other saved
     * objects are passed on uncast.
     */
    public final Object p2;
    /**
     * Usually the caller's flags, passed on after setting bit 0. In kinds 9, 16 and 25 it is an
     * ordinary int argument of the callee. In kind 23 it is handed to SavedWordsComposable, and in
     * kind 24 it is the base of the digit delay.
     */
    public final int p3;

    /**
     * composerArg is the Composer and changedArg a boxed Integer. Every branch casts and
     * dereferences changedArg, so null or a non-Integer throws. Only kinds 23 and 24 read its
     * bits.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.kind;
        int i = this.p3;
        Object arg2 = this.p2;
        Object arg1 = this.p1;
        Object arg0 = this.p0;
        switch (b) {
            case 0:
                SelectionOffsetSource selectionOffsetSource = (SelectionOffsetSource) arg0;
                ModifierKey modifierKey = (ModifierKey) arg1;
                androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) arg2;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AsyncResultBase.SelectionArea(selectionOffsetSource, modifierKey, content, composer, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.lazy.b lazyScope = (androidx.compose.foundation.lazy.b) arg0;
                Function1 function1 = (Function1) arg1;
                String str = (String) arg2;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArticlesWithCategories.TrackSwipeAnalytics(lazyScope, function1, str, composer2, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier2 modifier2 = (Modifier2) arg0;
                androidx.compose.runtime.g runtimeState = (androidx.compose.runtime.g) arg1;
                androidx.compose.runtime.internal.a content2 = (androidx.compose.runtime.internal.a) arg2;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ChatUiHelpers.ContextMenuProvider(modifier2, runtimeState, content2, composer3, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.material3.v tooltipState = (androidx.compose.material3.v) arg0;
                MutableState mutableState = (MutableState) arg1;
                androidx.compose.runtime.internal.a content5 = (androidx.compose.runtime.internal.a) arg2;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                UiHelpers.RichTooltip(tooltipState, mutableState, content5, composer4, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 4:
                BusinessPlan businessPlan = (BusinessPlan) arg0;
                Function1 function12 = (Function1) arg1;
                Modifier2 modifier = (Modifier2) arg2;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ReaderLines.BusinessPlanItem(businessPlan, function12, modifier, composer5, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 5:
                List list = (List) arg0;
                ProfileImageOption profileImageOption = (ProfileImageOption) arg1;
                Function1 function13 = (Function1) arg2;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CornerTreatments.ProfileImageOptions(list, profileImageOption, function13, composer6, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 6:
                CoachmarkAnimState coachmarkAnimState = (CoachmarkAnimState) arg0;
                CoachmarkPosition coachmarkPosition = (CoachmarkPosition) arg1;
                Function0 function0 = (Function0) arg2;
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChatComposablesKt.CoachmarkChatAnimation(coachmarkAnimState, coachmarkPosition, function0, composer7, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.internal.a content4 = (androidx.compose.runtime.internal.a) arg2;
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the other branches, bit 0 is set after updateChangedFlags rather than
                // before. The content lambda receives p0 and p1 as its first two arguments.
                content4.invoke(arg0, arg1, composer8, ComposeUtils2.updateChangedFlags(i) | 1);
                return Unit.INSTANCE;
            case 8:
                DataHolder dataHolder = (DataHolder) arg0;
                Modifier2 modifier3 = (Modifier2) arg1;
                androidx.compose.runtime.internal.a content3 = (androidx.compose.runtime.internal.a) arg2;
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DataHolderComposables.DataHolderContent(dataHolder, modifier3, content3, composer9, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 9:
                Modifier2 modifier4 = (Modifier2) arg0;
                Function1 function14 = (Function1) arg1;
                SelectionColors selectionColors = (SelectionColors) arg2;
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Flags come from the constant 7. p3 is not a flags value here; it travels as f's
                // second argument.
                int updateChangedFlags = ComposeUtils2.updateChangedFlags(7);
                androidx.compose.material3.g.f(modifier4, this.p3, function14, selectionColors, composer10, updateChangedFlags);
                return Unit.INSTANCE;
            case 10:
                BottomSheetModel bottomSheetModel = (BottomSheetModel) arg0;
                SheetMetrics sheetMetrics = (SheetMetrics) arg1;
                Function0 function02 = (Function0) arg2;
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeHelpers2.BottomSheetLayout(bottomSheetModel, sheetMetrics, function02, composer11, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 11:
                InputFieldState inputFieldState = (InputFieldState) arg0;
                Modifier2 modifier5 = (Modifier2) arg1;
                Function1 function15 = (Function1) arg2;
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Assertions.InputField(inputFieldState, modifier5, function15, composer12, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 12:
                ImageSource imageSource = (ImageSource) arg0;
                MutableState mutableState2 = (MutableState) arg1;
                Modifier2 modifier6 = (Modifier2) arg2;
                Composer composer13 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppUtils3.ImageWithState(imageSource, mutableState2, modifier6, composer13, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 13:
                MutableState mutableState3 = (MutableState) arg0;
                String str2 = (String) arg1;
                Modifier2 modifier7 = (Modifier2) arg2;
                Composer composer14 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppHelpers.StateLabel(mutableState3, str2, modifier7, composer14, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 14:
                LessonTakeawayDisplayData lessonTakeawayDisplayData = (LessonTakeawayDisplayData) arg0;
                String str3 = (String) arg1;
                Function1 function16 = (Function1) arg2;
                Composer composer15 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposeHelpers3.TakeawayCardAnimated(lessonTakeawayDisplayData, str3, function16, composer15, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 15:
                StudentLeagueInfoUi studentLeagueInfoUi = (StudentLeagueInfoUi) arg0;
                Function0 function03 = (Function0) arg1;
                Function0 function04 = (Function0) arg2;
                Composer composer16 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposeHelpers3.LeagueInfoCard(studentLeagueInfoUi, function03, function04, composer16, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 16:
                LazyItemProvider lazyItemProvider = (LazyItemProvider) arg0;
                Composer composer17 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Flags come from the constant 1. p3 sits between the item from p1 and the extra
                // value from p2 in the LazyItem call.
                int updateChangedFlags2 = ComposeUtils2.updateChangedFlags(1);
                ComposeHelpers.LazyItem(lazyItemProvider, this.p1, this.p3, this.p2, composer17, updateChangedFlags2);
                return Unit.INSTANCE;
            case 17:
                KeyedContentHost keyedContentHost = (KeyedContentHost) arg0;
                androidx.compose.runtime.internal.a content6 = (androidx.compose.runtime.internal.a) arg2;
                Composer composer18 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Content receives p1 uncast, so any object is accepted for it.
                keyedContentHost.Content(arg1, content6, composer18, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 18:
                StateHolder6 stateHolder6 = (StateHolder6) arg0;
                Function1 function17 = (Function1) arg1;
                String str4 = (String) arg2;
                Composer composer19 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Argument order differs from the other branches: flags and composer come first,
                // then the state, the string from p2 and the callback from p1.
                AlertDialog2.DialogContent(ComposeUtils2.updateChangedFlags(i | 1), composer19, stateHolder6, str4, function17);
                return Unit.INSTANCE;
            case 19:
                LifecycleHost lifecycleHost = (LifecycleHost) arg0;
                ObserverConfig observerConfig = (ObserverConfig) arg1;
                Function1 function18 = (Function1) arg2;
                Composer composer20 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LifecycleEffectKt.bindLifecycleObserver(lifecycleHost, observerConfig, function18, composer20, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 20:
                StudentLeagueInfoUi studentLeagueInfoUi2 = (StudentLeagueInfoUi) arg0;
                String str5 = (String) arg1;
                Function0 onCloseClicked = (Function0) arg2;
                Composer composer21 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CornerTreatments.LeagueInfoHeader(studentLeagueInfoUi2, str5, onCloseClicked, composer21, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 21:
                String str6 = (String) arg0;
                Function1 function19 = (Function1) arg1;
                Modifier2 modifier8 = (Modifier2) arg2;
                Composer composer22 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PaywallComponentsKt.TopBar(str6, function19, modifier8, composer22, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 22:
                PaywallUiState paywallUiState = (PaywallUiState) arg0;
                PaywallScreenUiState paywallScreenUiState = (PaywallScreenUiState) arg1;
                Function1 function110 = (Function1) arg2;
                Composer composer23 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallComponentsKt.BottomSheetContent(paywallUiState, paywallScreenUiState, function110, composer23, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 23:
                Shape shape = (Shape) arg0;
                String str7 = (String) arg1;
                Function1 function111 = (Function1) arg2;
                Composer composer24 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The low two bits decide z2, and bit 0 is passed to Q together with it. For
                // changed = 2, z2 is false and bit 0 is 0. For changed = 3 or 0, z2 is true.
                boolean z2 = (intValue & 3) != 2;
                int i2 = intValue & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer24;
                // When Q returns true the field is drawn; otherwise T is called and nothing else
                // happens in this branch.
                if (composerImpl2.Q(i2, z2)) {
                    // The field fills the width with a border of InputFieldDefaults.borderWidth in
                    // the Shape from p0. Its text style is inputText from the typography read
                    // through TypographyLocals.localTypography. Its remembered lambda is built
                    // from the text, p3 and the change callback.
                    TextFields.OutlinedField(str7, function111, AppUtils4.border(SizeModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0f), InputFieldDefaults.borderWidth, shape), false, ((AppTypography) composerImpl2.j(TypographyLocals.localTypography)).inputText, null, null, true, 0, 0, null, null, null, new InputPadding(InputFieldDefaults.contentPadding), ComposableLambdaKt.rememberComposableLambda(-38594679, true, new SavedWordsComposable(str7, i, function111), composerImpl2, 54), composerImpl2, 100663296, 196608, 16088);
                } else {
                    composerImpl2.T();
                }
                return Unit.INSTANCE;
            case 24:
                Modifier2 modifier9 = (Modifier2) arg0;
                Iterable iterable = (List) arg1;
                MutableState mutableState4 = (MutableState) arg2;
                Composer composer26 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                boolean z3 = (intValue2 & 3) != 2;
                int i3 = intValue2 & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer26;
                // The same flag test as the previous branch decides between drawing the row and
                // calling T.
                if (composerImpl.Q(i3, z3)) {
                    // The node uses the default arrangement and alignment. Its measure policy,
                    // local map, hash of composerImpl.T and materialized modifier are stored
                    // through ComposeNodeUpdater in that order, before any child is emitted.
                    LayoutMeasurePolicy measurePolicy = PairRemember.measurePolicy(ArrangementConstants.defaultArrangement, AlignmentHolder.defaultAlignment, composerImpl, 0);
                    int hash = Long.hashCode(composerImpl.T);
                    CompositionLocalMap localMap = composerImpl.l();
                    Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, modifier9);
                    UiNodeFactory.companion.getClass();
                    Function0 function05 = androidx.compose.ui.node.d.b;
                    composerImpl.d0();
                    // S chooses between calling k with the node factory and calling m0. Both paths
                    // continue to the same updates.
                    if (composerImpl.S) {
                        composerImpl.k(function05);
                    } else {
                        composerImpl.m0();
                    }
                    ComposeNodeUpdater.update(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.update(composerImpl, localMap, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.updateHash(composerImpl, hash, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.applyUpdate(composerImpl, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.update(composerImpl, materialized, androidx.compose.ui.node.d.d);
                    composerImpl.Z(912128518);
                    // i4 is the position in the character list. It only goes negative if the count
                    // passes Integer.MAX_VALUE, and that case throws through IndexOverflowHelper
                    // instead of drawing.
                    int i4 = 0;
                    for (Object next : iterable) {
                        int i5 = i4 + 1;
                        if (i4 >= 0) {
                            Character ch = (Character) next;
                            char charValue = ch.charValue();
                            // A colon is drawn as fixed bold text and never animates. It still
                            // uses up an index, so the digits after it keep their list positions
                            // for the delay and the comparison.
                            if (charValue == ':') {
                                composerImpl.Z(1384934684);
                                TextKt.b(":", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.a(((AppTypography) composerImpl.j(TypographyLocals.localTypography)).interDefaultPrimaryLightBoldText, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, 16711679), composerImpl, 6, 0, 131070);
                                composerImpl.p(false);
                            } else {
                                composerImpl.Z(1385272491);
                                // The previous characters come from the MutableState in p2. A
                                // position beyond the end of that list compares the character with
                                // itself, so a newly added digit gets delay 0.
                                List previousDigits = (List) mutableState4.getValue();
                                // digits that changed animate with a delay growing towards the start
                                int i6;
                                if (((Character) (i4 < 0 || i4 >= previousDigits.size() ? ch : previousDigits.get(i4))).charValue() != charValue) {
                                    // With p3 = 5, a changed digit at index 1 waits (5 - 1) * 70 =
                                    // 280, and one at index 4 waits 70.
                                    i6 = (i - i4) * 70;
                                } else {
                                    i6 = 0;
                                }
                                // A new AnimationLambda holding the delay and tag 5 is stored with
                                // j0 only when d reports the delay as changed or N returns
                                // ComposerEmpty.empty. Otherwise the object from N is reused.
                                boolean changed = composerImpl.d(i6);
                                Object cached = composerImpl.N();
                                if (changed || cached == ComposerEmpty.empty) {
                                    cached = new AnimationLambda(i6, (byte) 5);
                                    composerImpl.j0(cached);
                                }
                                // Each digit is handed to the animation with its own character as
                                // the target, the label countdownDigit and the shared digit
                                // content from PainterResolver.
                                androidx.compose.animation.a.b(ch, null, (Function1) cached, null, "countdownDigit", null, PainterResolver.digitContent, composerImpl, 1597440, 42);
                                composerImpl.p(false);
                            }
                            i4 = i5;
                        } else {
                            IndexOverflowHelper.throwIndexOverflow();
                            throw null;
                        }
                    }
                    // Each Z inside the loop is matched by one p(false) on the same path. The
                    // loop's group is closed here, and p(true) then ends the node opened above. An
                    // exit between these calls would leave them unbalanced.
                    composerImpl.p(false);
                    composerImpl.p(true);
                } else {
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            case 25:
                androidx.compose.foundation.pager.d pagerState = (androidx.compose.foundation.pager.d) arg0;
                List list2 = (List) arg1;
                Modifier2 modifier10 = (Modifier2) arg2;
                Composer composer27 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Flags come from the constant 1. p3 is the fourth argument of pendingRequest
                // rather than flags.
                int updateChangedFlags3 = ComposeUtils2.updateChangedFlags(1);
                SdkUiHelpers.pendingRequest(pagerState, list2, modifier10, this.p3, composer27, updateChangedFlags3);
                return Unit.INSTANCE;
            case 26:
                String str8 = (String) arg0;
                Function0 function06 = (Function0) arg1;
                Function1 function112 = (Function1) arg2;
                Composer composer28 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                UiHelpers2.TextPrompt(str8, function06, function112, composer28, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 27:
                Function0 function07 = (Function0) arg0;
                Modifier2 modifier11 = (Modifier2) arg1;
                ContentStyle contentStyle = (ContentStyle) arg2;
                Composer composer29 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ClickableComposables.ClickableContent(function07, modifier11, contentStyle, composer29, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 28:
                StateContentHost stateContentHost = (StateContentHost) arg0;
                androidx.compose.runtime.internal.a content8 = (androidx.compose.runtime.internal.a) arg2;
                Composer composer30 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                stateContentHost.Content(arg1, content8, composer30, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            // Reached for kind 29 and for every other byte outside 0 to 28, including negative
            // values.
            default:
                StateHolder6 stateHolder62 = (StateHolder6) arg0;
                HeaderScrollState headerScrollState = (HeaderScrollState) arg1;
                Function1 function113 = (Function1) arg2;
                Composer composer31 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppHelpers.animatedHeader(stateHolder62, headerScrollState, function113, composer31, ComposeUtils2.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 22 stores the paywall state, screen state, callback and the caller's flags.
     */
    public ComposeLambda4(PaywallUiState paywallUiState, PaywallScreenUiState paywallScreenUiState, Function1 function1, int i) {
        this.kind = (byte) 22;
        this.p0 = paywallUiState;
        this.p1 = paywallScreenUiState;
        this.p2 = function1;
        this.p3 = i;
    }

    public ComposeLambda4(androidx.compose.material3.v tooltipState, MutableState mutableState, androidx.compose.runtime.internal.a content, int i) {
        this.kind = (byte) 3;
        this.p0 = tooltipState;
        this.p1 = mutableState;
        this.p2 = content;
        this.p3 = i;
    }

    /**
     * Kind 24 stores the delay base in p3 and the state holding the previous characters in p2.
     */
    public ComposeLambda4(Modifier2 modifier2, List list, int i, MutableState mutableState) {
        this.kind = (byte) 24;
        this.p0 = modifier2;
        this.p1 = list;
        this.p3 = i;
        this.p2 = mutableState;
    }

    /**
     * Kind 9 keeps the int for f in p3.
     */
    public ComposeLambda4(Modifier2 modifier2, int i, Function1 function1, SelectionColors selectionColors, int i2) {
        this.kind = (byte) 9;
        this.p0 = modifier2;
        this.p3 = i;
        this.p1 = function1;
        this.p2 = selectionColors;
    }

    /**
     * Kind 7 keeps the content lambda in p2 and its two pass-through arguments in p0 and p1.
     */
    public ComposeLambda4(androidx.compose.runtime.internal.a content, Object first, Object second, int i) {
        this.kind = (byte) 7;
        this.p2 = content;
        this.p0 = first;
        this.p1 = second;
        this.p3 = i;
    }

    public ComposeLambda4(androidx.compose.foundation.pager.d pagerState, List list, Modifier2 modifier2, int i, int i2) {
        this.kind = (byte) 25;
        this.p0 = pagerState;
        this.p1 = list;
        this.p2 = modifier2;
        this.p3 = i;
    }

    /**
     * Kind 16 keeps the int for LazyItem in p3, between the item in p1 and the extra value in p2.
     */
    public ComposeLambda4(LazyItemProvider lazyItemProvider, Object item, int i, Object extra, int i2) {
        this.kind = (byte) 16;
        this.p0 = lazyItemProvider;
        this.p1 = item;
        this.p3 = i;
        this.p2 = extra;
    }

    /**
     * General form for the remaining kinds. The caller chooses kind, so the three objects must
     * match that branch's casts, and p3 is normally the flags value.
     */
    public ComposeLambda4(byte kind, int p3, Object p0, Object p1, Object p2) {
        this.kind = kind;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
