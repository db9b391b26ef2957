/*
 * Packs up to five captured objects, an int and a kind code, so that one Function2 class can serve
 * as a restartable composable body for many screens. invoke takes a Composer and an Integer and
 * switches on kind. It casts the five slots to the types that kind expects, then either forwards
 * them to another composable or, for kinds 5 and 6, lays out an internal rating popup or a
 * clickable box holding a pager inline. Each constructor fixes which slot holds which value, so a
 * constructor and its case in invoke must agree on slot order and types. Every path returns
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.composeviews.onboardinglistitem.OnboardingListItemKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RecomposableLambda implements Function2 {

    /**
     * Selects the case in invoke; the values 0 to 10 each have their own case, and any other value
     * falls through to the sheet case.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Usually the changed bits, forwarded with bit 0 set. Kind 5 instead treats it as the current
     * star rating, kind 4 passes it as a plain argument, and kind 6 hands it to PageContentLambda.
     */
    public final int flags;

    /**
     * Kind 10: the five arguments reach PaddingUtils.plansContent in this same slot order.
     */
    public RecomposableLambda(PlansUiState2 plansState, Function0 firstAction, Function0 secondAction, Function1 firstCallback, Function1 secondCallback, int flags) {
        this.kind = (byte) 10;
        this.first = plansState;
        this.second = firstAction;
        this.third = secondAction;
        this.fourth = firstCallback;
        this.fifth = secondCallback;
        this.flags = flags;
    }

    /**
     * Kind 5: the rating goes into flags rather than a slot, and the three MutableState values
     * drive the title, the subtitle, the spinner and the submit button.
     */
    public RecomposableLambda(MutableState ratedState, InternalRatingData ratingData, int rating, Function1 onRatingChange, MutableState loadingState, MutableState buttonState) {
        this.kind = (byte) 5;
        this.first = ratedState;
        this.second = ratingData;
        this.flags = rating;
        this.third = onRatingChange;
        this.fourth = loadingState;
        this.fifth = buttonState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These are read once before the switch; only the inline layouts of kinds 5 and 6 use
        // arrangement and empty.
        VerticalArrangement arrangement = Arrangements.top;
        EmptyMarker empty = ComposerEmpty.instance;
        switch (this.kind) {
            case 0: {
                Modifier2 modifier = (Modifier2) this.first;
                coil.compose.a painter = (coil.compose.a) this.second;
                String contentDescription = (String) this.third;
                AlignmentSpec alignment = (AlignmentSpec) this.fourth;
                ScaleMode scale = (ScaleMode) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The forwarding cases only cast the incoming changed Integer; ChangedFlags.update
                // receives the flags captured at construction, with bit 0 forced on.
                AsyncImages.content(modifier, painter, contentDescription, alignment, scale, composer, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                PanelModel model = (PanelModel) this.first;
                PanelOptions options = (PanelOptions) this.second;
                PanelConfig config = (PanelConfig) this.third;
                Function0 firstAction = (Function0) this.fourth;
                Function0 secondAction = (Function0) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PanelViews.panel(model, options, config, firstAction, secondAction, composer, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.internal.a lambda = (androidx.compose.runtime.internal.a) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the first slot is cast; slots two to five go to g as plain Objects, so
                // their types must suit that lambda.
                lambda.g(this.second, this.third, this.fourth, this.fifth, composer, ChangedFlags.update(this.flags) | 1);
                return Unit.INSTANCE;
            }
            case 3: {
                ObservableValue firstValue = (ObservableValue) this.first;
                ObservableValue secondValue = (ObservableValue) this.second;
                ObservableValue thirdValue = (ObservableValue) this.third;
                Function1 firstCallback = (Function1) this.fourth;
                Function1 secondCallback = (Function1) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ValueViews.valueEditor(firstValue, secondValue, thirdValue, firstCallback, secondCallback, composer, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier2 modifier = (Modifier2) this.first;
                Function0 firstAction = (Function0) this.second;
                Function0 secondAction = (Function0) this.third;
                ObservableValue value = (ObservableValue) this.fourth;
                Function0 thirdAction = (Function0) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 4 passes flags as an ordinary argument between value and thirdAction, and
                // gives ChangedFlags.update a constant 1 instead of captured bits.
                PainterImages.actionBar(modifier, firstAction, secondAction, value, this.flags, thirdAction, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState ratedState = (MutableState) this.first;
                InternalRatingData ratingData = (InternalRatingData) this.second;
                Function1 onRatingChange = (Function1) this.third;
                ObservableValue loadingState = (MutableState) this.fourth;
                ObservableValue buttonState = (MutableState) this.fifth;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // needsCompose is false only when the low two bits are exactly 2; changed 2 gives
                // false, while changed 3 or 0 gives true. Together with bit 0 it goes to Q, and
                // when Q returns false the whole popup is skipped through T().
                boolean needsCompose = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.Q(changed & 1, needsCompose)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    // The background uses the primaryShape from the ShapeSet and the surfaceColor
                    // from the ColorSet, each looked up through its own key.
                    Modifier2 containerModifier = SurfaceModifiers.background(SizeKt.e(SizeKt.r(modifierCompanion, 3), 1.0F), ((ShapeSet) composerImpl.j(LocalShapeSet.key)).primaryShape, ((ColorSet) composerImpl.j(LocalColorSet.key)).surfaceColor);
                    HorizontalAlignment horizontal = AlignmentHolder.centeredHorizontally;
                    ColumnMeasurePolicy columnPolicy = PairMemo.columnPolicy(arrangement, horizontal, composerImpl, 48);
                    int keyHash = Long.hashCode(composerImpl.T);
                    LocalValueMap locals = composerImpl.l();
                    Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, containerModifier);
                    ComposeUiNode.N.getClass();
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    // All three containers in this case are set up in the same order: d0; then k
                    // with constructor when S is true, or m0 otherwise; then policy, locals, key
                    // hash, init and modifier. Each of the three d0 calls is matched by a later
                    // p(true), so keep the counts equal when adding or removing a container.
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.m0();
                    }
                    Function2 setPolicy = androidx.compose.ui.node.d.f;
                    ComposeNodeUpdater.set(composerImpl, columnPolicy, setPolicy);
                    Function2 setLocals = androidx.compose.ui.node.d.e;
                    ComposeNodeUpdater.set(composerImpl, locals, setLocals);
                    Function2 setKeyHash = androidx.compose.ui.node.d.g;
                    ComposeNodeUpdater.setKeyHash(composerImpl, Integer.valueOf(keyHash), setKeyHash);
                    Function1 initNode = androidx.compose.ui.node.d.h_2;
                    ComposeNodeUpdater.init(composerImpl, initNode);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
                    // The inner column nests in the outer one and is built with the same set-up
                    // steps.
                    Modifier2 innerModifier = PaddingUtils.paddingHorizontal(20.0F, modifierCompanion, 0.0F, 2);
                    ColumnMeasurePolicy innerPolicy = PairMemo.columnPolicy(arrangement, horizontal, composerImpl, 48);
                    int innerKeyHash = Long.hashCode(composerImpl.T);
                    LocalValueMap innerLocals = composerImpl.l();
                    Modifier2 innerMaterialized = androidx.compose.ui.b.c(composerImpl, innerModifier);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.m0();
                    }
                    ComposeNodeUpdater.set(composerImpl, innerPolicy, setPolicy);
                    ComposeNodeUpdater.set(composerImpl, innerLocals, setLocals);
                    // MiscUtils.applyKeyHash receives the key hash together with setKeyHash and
                    // initNode, the two steps that the outer column calls separately.
                    MiscUtils.applyKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
                    ComposeNodeUpdater.set(composerImpl, innerMaterialized, setModifier);
                    // The header box is aligned to the column's horizontal center. It holds the
                    // user image and the rating frame, both placed with boxScope.align at center.
                    Modifier2 headerModifier = StringBuildUtilsKt.align(horizontal, PaddingUtils.paddingEdges(SizeKt.s(modifierCompanion, 3), 0.0F, 30.0F, 0.0F, 0.0F, 13));
                    LayoutPolicy boxPolicy = BoxComposables.boxPolicy(AlignmentHolder.topStart, false);
                    int boxKeyHash = Long.hashCode(composerImpl.T);
                    LocalValueMap boxLocals = composerImpl.l();
                    Modifier2 boxMaterialized = androidx.compose.ui.b.c(composerImpl, headerModifier);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.m0();
                    }
                    ComposeNodeUpdater.set(composerImpl, boxPolicy, setPolicy);
                    ComposeNodeUpdater.set(composerImpl, boxLocals, setLocals);
                    MiscUtils.applyKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
                    ComposeNodeUpdater.set(composerImpl, boxMaterialized, setModifier);
                    String imageSource = ratingData.imageSource;
                    String displayName = ratingData.displayName;
                    Modifier2 clipped = AppUtils2.clip(modifierCompanion, RoundShapes.circle);
                    BoxAlignment center = AlignmentHolder.center;
                    BoxScopeAligner boxScope = BoxScopeAligner.instance;
                    // The image from ratingData.imageSource is clipped to RoundShapes.circle
                    // before it is aligned and sized.
                    DescriptorFactory.imageFromSource(imageSource, SizeKt.d(SizeKt.l(boxScope.align(clipped, center), 64.0F), 1.0F), composerImpl, 1572912, 4024);
                    PainterImages.image(PainterResolver.painter(R.drawable.ic_frame_rating, composerImpl, 0), SizeKt.m(boxScope.align(modifierCompanion, center), 139.0F, 85.0F), null, null, 0.0F, null, composerImpl, 56, 120);
                    // This matches the header box's d0; the image and the frame are its only
                    // children.
                    composerImpl.p(true);
                    String title;
                    // The title depends only on ratedState: true picks popup_2 and false picks
                    // popup_1, both formatted with displayName. Each branch opens its own Z group
                    // and ends it with p(false).
                    if ((Boolean) ratedState.getValue()) {
                        composerImpl.Z(-229474084);
                        title = ViewUtils2.formattedString(R.string.title_internal_rating_popup_2, new Object[]{displayName}, composerImpl);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Z(-229352068);
                        title = ViewUtils2.formattedString(R.string.title_internal_rating_popup_1, new Object[]{displayName}, composerImpl);
                        composerImpl.p(false);
                    }
                    TypographyLocal typographyLocal = TypographyHolder.local;
                    TextStyleSpec titleStyle = ((TextStyles) composerImpl.j(typographyLocal)).headline;
                    long titleColor = AppColors.textPrimary;
                    TextViews.text(title, PaddingUtils.paddingEdges(modifierCompanion, 0.0F, 20.0F, 0.0F, 0.0F, 13), titleColor, null, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 130040);
                    boolean rated = (Boolean) ratedState.getValue();
                    int rating = this.flags;
                    int groupKey;
                    int subtitleRes;
                    // Subtitle choice, traced: rated with rating 3 picks popup_2, and rated with
                    // rating 5 picks popup_3. Not rated picks popup_1 for any rating, and rated
                    // with a rating above 5 also falls to popup_1. groupKey changes with the
                    // choice and is passed with the resource to stringInGroup.
                    if (rated && rating < 5) {
                        groupKey = -145929558;
                        subtitleRes = R.string.subtitle_internal_rating_popup_2;
                    } else if ((Boolean) ratedState.getValue() && rating == 5) {
                        groupKey = -145925718;
                        subtitleRes = R.string.subtitle_internal_rating_popup_3;
                    } else {
                        groupKey = -145922838;
                        subtitleRes = R.string.subtitle_internal_rating_popup_1;
                    }
                    String subtitle = StringBuildUtilsKt.stringInGroup(composerImpl, groupKey, subtitleRes, composerImpl, false);
                    TextStyleSpec subtitleStyle = ((TextStyles) composerImpl.j(typographyLocal)).body;
                    TextViews.text(subtitle, PaddingUtils.paddingEdges(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, null, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 48, 0, 130044);
                    Modifier2 starsModifier = PaddingUtils.padding(modifierCompanion, 20.0F, 20.0F);
                    // The ValueCallbacks wrapper is rebuilt only when f reports a change in
                    // onRatingChange or N returns the empty marker. A rebuilt wrapper is handed to
                    // j0; otherwise the stored one is reused.
                    boolean callbackChanged = composerImpl.f(onRatingChange);
                    Object ratingCallback = composerImpl.N();
                    if (callbackChanged || ratingCallback == empty) {
                        ratingCallback = new ValueCallbacks(onRatingChange, (byte) 14);
                        composerImpl.j0(ratingCallback);
                    }
                    // rating comes from flags, so it is fixed for this instance; the remembered
                    // ratingCallback is passed alongside it.
                    MediaUtils.ratingStars(starsModifier, rating, null, null, 0L, (Function1) ratingCallback, composerImpl, 48);
                    // While loadingState is true, a progress indicator replaces the submit button;
                    // each branch has its own Z group, closed by p(false).
                    if ((Boolean) loadingState.getValue()) {
                        composerImpl.Z(-228018541);
                        ProgressViews.loading(PaddingUtils.paddingEdges(SizeKt.f(modifierCompanion, 55.0F), 0.0F, 0.0F, 0.0F, 20.0F, 7), 0.0F, 0L, 0L, false, composerImpl, 6, 30);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Z(-227752251);
                        long textColor = AppColors.onPrimary;
                        String submitText = ViewUtils2.string(composerImpl, R.string.submit_btn);
                        long backgroundColor = AppColors.primary;
                        long disabledColor = AppColors.disabled;
                        // buttonState decides whether the button is enabled, and the state itself
                        // is also passed to the button.
                        boolean enabled = (Boolean) buttonState.getValue();
                        Modifier2 buttonModifier = SizeKt.f(PaddingUtils.paddingEdges(modifierCompanion, 0.0F, 0.0F, 0.0F, 20.0F, 7), 55.0F);
                        boolean submitChanged = composerImpl.f(onRatingChange);
                        Object submitAction = composerImpl.N();
                        // This follows the same reuse rule as ratingCallback and is keyed only on
                        // onRatingChange, although StateActions also captures ratedState.
                        if (submitChanged || submitAction == empty) {
                            submitAction = new StateActions(ratedState, onRatingChange);
                            composerImpl.j0(submitAction);
                        }
                        AbstractValueEncoder.button(submitText, backgroundColor, enabled, false, buttonModifier, buttonState, textColor, disabledColor, (Function0) submitAction, null, null, 0L, 0L, 0L, null, composerImpl, 27648, 0, 32256);
                        composerImpl.p(false);
                    }
                    // These two p(true) calls match the inner and outer columns' d0 calls, in that
                    // order.
                    composerImpl.p(true);
                    composerImpl.p(true);
                } else {
                    // When Q returns false, T() is called and no node is emitted.
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 onClick = (Function0) this.first;
                androidx.compose.foundation.pager.d pagerState = (androidx.compose.foundation.pager.d) this.second;
                List pages = (List) this.third;
                Function0 onPageAction = (Function0) this.fourth;
                Function1 onPageSelected = (Function1) this.fifth;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // This is the same skip test as kind 5: a changed value whose low bits equal 2
                // makes needsCompose false.
                boolean needsCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.Q(forceFlag, needsCompose)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    Modifier2 fillModifier = SizeKt.d(modifierCompanion, 1.0F);
                    Object rememberedOuter = composerImpl.N();
                    // The outer box is clickable and calls onClick. Its interaction source is the
                    // value from N, unless that is the empty marker, in which case
                    // newInteractionSource makes one.
                    Modifier2 clickableModifier = ClickableModifiers.clickable(fillModifier, (InteractionTracker) (rememberedOuter == empty ? StringBuildUtilsKt.newInteractionSource(composerImpl) : rememberedOuter), null, false, null, null, onClick, 28);
                    LayoutPolicy boxPolicy = BoxComposables.boxPolicy(AlignmentHolder.center, false);
                    int keyHash = Long.hashCode(composerImpl.T);
                    LocalValueMap locals = composerImpl.l();
                    Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, clickableModifier);
                    ComposeUiNode.N.getClass();
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.m0();
                    }
                    Function2 setPolicy = androidx.compose.ui.node.d.f;
                    ComposeNodeUpdater.set(composerImpl, boxPolicy, setPolicy);
                    Function2 setLocals = androidx.compose.ui.node.d.e;
                    ComposeNodeUpdater.set(composerImpl, locals, setLocals);
                    Function2 setKeyHash = androidx.compose.ui.node.d.g;
                    ComposeNodeUpdater.setKeyHash(composerImpl, Integer.valueOf(keyHash), setKeyHash);
                    Function1 initNode = androidx.compose.ui.node.d.h_2;
                    ComposeNodeUpdater.init(composerImpl, initNode);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
                    Modifier2 contentModifier = SizeKt.c(SizeKt.e(modifierCompanion, 1.0F), 0.78F);
                    Object rememberedSource = composerImpl.N();
                    InteractionTracker interactionSource = (InteractionTracker) (rememberedSource == empty ? StringBuildUtilsKt.newInteractionSource(composerImpl) : rememberedSource);
                    Object noOp = composerImpl.N();
                    // The no-op action is created only when N returns the empty marker and is then
                    // passed to j0, so later passes reuse it.
                    if (noOp == empty) {
                        noOp = new EmptyActions((byte) 3);
                        composerImpl.j0(noOp);
                    }
                    // Consumes clicks on the content so they don't reach the outer click handler
                    Modifier2 blockingModifier = ClickableModifiers.clickable(contentModifier, interactionSource, null, false, null, null, (Function0) noOp, 28);
                    // The column inside the box is built with the same set-up steps as the box;
                    // its d0 is matched by the first of the two p(true) calls at the end.
                    ColumnMeasurePolicy columnPolicy = PairMemo.columnPolicy(arrangement, AlignmentHolder.centeredHorizontally, composerImpl, 48);
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    LocalValueMap columnLocals = composerImpl.l();
                    Modifier2 columnMaterialized = androidx.compose.ui.b.c(composerImpl, blockingModifier);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.m0();
                    }
                    ComposeNodeUpdater.set(composerImpl, columnPolicy, setPolicy);
                    ComposeNodeUpdater.set(composerImpl, columnLocals, setLocals);
                    MiscUtils.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
                    ComposeNodeUpdater.set(composerImpl, columnMaterialized, setModifier);
                    // The pager gets pagerState and a composable lambda that renders the pages
                    // through PageContentLambda, with pages, pagerState, flags and both page
                    // callbacks.
                    AppUtils6.pager(12.0F, 0, 196992, 16344, null, composerImpl, null, SizeKt.e(modifierCompanion, 1.0F).then(new WeightModifier(1.0F, true)), null, null, PaddingUtils.paddingValues(2, 32.0F), null, null, pagerState, ComposableLambdaKt.composableLambda(composerImpl, -1639070974, true, new PageContentLambda(pages, pagerState, this.flags, onPageAction, onPageSelected, (byte) 0)), null, false);
                    ModifierHelpers.spacer(composerImpl, SizeKt.f(modifierCompanion, 20.0F));
                    // The indicator's count is pages.size(), so an empty list gives 0; it is
                    // passed together with a value read from pagerState.d.
                    PagerIndicators.indicator(pages.size(), pagerState.d.c(), 0, composerImpl, null);
                    // Closes the column first and then the box, matching their two d0 calls.
                    composerImpl.p(true);
                    composerImpl.p(true);
                } else {
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ThemeColors colors = (ThemeColors) this.first;
                ThemeShapes shapes = (ThemeShapes) this.second;
                ThemeTypography typography = (ThemeTypography) this.third;
                ThemeExtras extras = (ThemeExtras) this.fourth;
                androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentStyles.apply(colors, shapes, typography, extras, content, composer, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                // The slot order differs from the argument order: label sits in third, detail in
                // second and modifier in first, as the kind 8 constructor stores them.
                String label = (String) this.third;
                String detail = (String) this.second;
                ObservableValue firstValue = (ObservableValue) this.fourth;
                ObservableValue secondValue = (ObservableValue) this.fifth;
                Modifier2 modifier = (Modifier2) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                OnboardingListItemKt.LabelWithDetail(label, detail, firstValue, secondValue, modifier, composer, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.first;
                Function1 callback = (Function1) this.second;
                Function0 firstAction = (Function0) this.third;
                Function0 secondAction = (Function0) this.fourth;
                ListStyle listStyle = (ListStyle) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CloseableUtil.editableList(snapshotStateList, callback, firstAction, secondAction, listStyle, composer, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                PlansUiState2 plansState = (PlansUiState2) this.first;
                Function0 firstAction = (Function0) this.second;
                Function0 secondAction = (Function0) this.third;
                Function1 firstCallback = (Function1) this.fourth;
                Function1 secondCallback = (Function1) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PaddingUtils.plansContent(plansState, firstAction, secondAction, firstCallback, secondCallback, composer, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any kind value without its own case; third and fourth go to
                // AppUtils6.sheet without a cast.
                SheetModel model = (SheetModel) this.first;
                SheetState state = (SheetState) this.second;
                SheetStyle style = (SheetStyle) this.fifth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils6.sheet(model, state, this.third, this.fourth, style, composer, ChangedFlags.update(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 4: thirdAction goes in the fifth slot after value, matching the cast order in invoke.
     */
    public RecomposableLambda(Modifier2 modifier, Function0 firstAction, Function0 secondAction, ObservableValue value, int flags, Function0 thirdAction, int unused) {
        this.kind = (byte) 4;
        this.first = modifier;
        this.second = firstAction;
        this.third = secondAction;
        this.fourth = value;
        this.flags = flags;
        this.fifth = thirdAction;
    }

    /**
     * Generic form for any kind. The caller must place objects whose types match that kind's casts
     * in invoke, or invoke throws ClassCastException.
     */
    public RecomposableLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Kind 8: label goes in the third slot, detail in the second and modifier in the first; invoke
     * reads them back from those same slots.
     */
    public RecomposableLambda(String label, String detail, ObservableValue firstValue, ObservableValue secondValue, Modifier2 modifier, int flags) {
        this.kind = (byte) 8;
        this.third = label;
        this.second = detail;
        this.fourth = firstValue;
        this.fifth = secondValue;
        this.first = modifier;
        this.flags = flags;
    }

    /**
     * Kind 6: invoke casts the second slot to androidx.compose.foundation.pager.d, so pagerState
     * must be of that type at run time, or invoke throws ClassCastException.
     */
    public RecomposableLambda(Function0 onClick, PagerStateBase pagerState, List pages, int flags, Function0 onPageAction, Function1 onPageSelected) {
        this.kind = (byte) 6;
        this.first = onClick;
        this.second = pagerState;
        this.third = pages;
        this.flags = flags;
        this.fourth = onPageAction;
        this.fifth = onPageSelected;
    }
}
