/*
 * One composable lambda class in which kind selects one of five bodies, while first, second and
 * flag hold that body's captured values. Kinds 0 to 3 draw UI and return Unit: a labelled row
 * ending in a done mark or a progress indicator, a row of story, review and share buttons, a
 * spacer above subscription options, and an error view with claim and upgrade actions. Any other
 * kind returns a scrollable Modifier. Each body remembers values in the composer slot table and
 * recreates them only when their keys change.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;
import com.rentavo.presentation.SubscriptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SwitchingComposeLambda implements TriFunction {
    public final byte kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * Kind 0 row: first is the label, second the optional progress, and flag picks the done or
     * empty icon.
     */
    public SwitchingComposeLambda(String text, Float progress, boolean isChecked) {
        this.kind = 0;
        this.first = text;
        this.second = progress;
        this.flag = isChecked;
    }

    /**
     * Kind 3 error view: flag is passed to ErrorAndLogoutView together with the two click
     * callbacks.
     */
    public SwitchingComposeLambda(Function0 onClaimClick, Function0 onUpgradeClick, boolean isDarkMode) {
        this.kind = 3;
        this.flag = isDarkMode;
        this.first = onClaimClick;
        this.second = onUpgradeClick;
    }

    /**
     * Generic form for any kind; kinds 1, 2 and 4 and above can only be built through this
     * constructor.
     */
    public SwitchingComposeLambda(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedFlags) {
        byte kind = this.kind;
        // A slot still holding AppSessionTracker.EMPTY has never been written, which is how each
        // body tells first composition from a later pass.
        EmptyValue empty = AppSessionTracker.EMPTY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Used only by the default body, as the enabled value when scrolling is allowed.
        boolean enabled = true;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    String text = (String) first;
                    Float progress = (Float) second;
                    FontScope fontScope = (FontScope) receiver;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedFlags).getClass();
                    fontScope.getClass();
                    Modifier2 paddedModifier = Paddings.paddingDefault(Sizes.fillMaxWidth(modifierCompanion, 1.0F), 25.0F, 0.0F, 20.0F, 0.0F, 10);
                    // Kind 0 never checks the changed flags, so this body runs in full on every
                    // invocation.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The click handler has no keys, so it is created once, on first composition,
                    // and reused on every later pass.
                    if (rememberedValue == empty) {
                        rememberedValue = new ActionDispatcher((byte) 9);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Modifier2 clickableModifier = ClickableUtils.onClick(paddedModifier, true, (Function1) rememberedValue);
                    VerticalAlignment alignment = AlignmentHolder.shape;
                    MeasurePolicy2 measurePolicy = CameraFacingFront.rememberRowMeasurePolicy(ArrangementConstants.rowArrangement, alignment, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                    Modifier2 composed = androidx.compose.ui.b.c(composerImpl, clickableModifier);
                    UiNodeHolder.COMPANION.getClass();
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    // Emits the row's layout node. inserting means this position is being composed
                    // for the first time, so a node is created with the constructor; otherwise the
                    // existing node is reused and only updated below.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are applied to the
                    // node before its children are emitted.
                    ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composerImpl, currentCompositionLocalMap, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.applyUpdate(composerImpl, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composerImpl, composed, androidx.compose.ui.node.d.d);
                    TextComponents.text(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TypographyStore) composerImpl.consume(CodecHolder.CODEC)).bigLightBoldUrbanistText, composerImpl, 0,
                            0, 131070);
                    // With no progress, the row ends in a size-24 icon: ic_done when flag is true,
                    // ic_empty otherwise. With progress, it shows the progress indicator instead,
                    // and separate group keys keep the two branches distinct in the slot table.
                    if (progress == null) {
                        composerImpl.startReplaceableGroup(-871826529);
                        ImageComponents.icon(StateHelpers.rememberedValue(flag ? R.drawable.ic_done : R.drawable.ic_empty, composerImpl, 0),
                                Sizes.size(modifierCompanion, 24.0F), null, null, 0.0F, null, composerImpl, 440, 120);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceableGroup(-871816507);
                        com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.StreakSessionKt.progressIndicator(progress, composerImpl, 0);
                        composerImpl.end(false);
                    }
                    // end(true) closes the node opened by startNode, so the text and the trailing
                    // element become its children.
                    composerImpl.end(true);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 onAction = (Function1) first;
                    StoryProgress storyProgress = (StoryProgress) second;
                    int count = storyProgress.count;
                    ButtonRowScope rowScope = (ButtonRowScope) receiver;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedFlags;
                    rowScope.getClass();
                    // shouldRun is false only when bits 0 and 4 of the flags read exactly 16;
                    // flags of 16 give false, while 17 or 0 give true. The force bit is passed to
                    // shouldExecute separately.
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When shouldExecute declines, skipToGroupEnd keeps the output from the
                    // previous pass.
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        String storyLabel = StringResources_androidKt.stringResource(R.string.button_story, composerImpl, 0);
                        Modifier2 storyModifier = Sizes.height(modifierCompanion, 40.0F);
                        // Both handlers are keyed on onAction, so a new callback replaces the
                        // remembered ClickAction and ReviewClickAction rather than leaving the old
                        // one in use.
                        boolean changed = composerImpl.changed(onAction);
                        Object storyClick = composerImpl.rememberedValue();
                        if (changed || storyClick == empty) {
                            storyClick = new ClickAction(onAction, (byte) 29);
                            composerImpl.updateRememberedValue(storyClick);
                        }
                        StoryResources.ActionButton((Function0) storyClick, storyModifier, 0L, 0L, storyLabel, R.drawable.ic_amp_stories, composerImpl, 3126);
                        String reviewLabel = StringResources_androidKt.stringResource(R.string.button_review, composerImpl, 0);
                        Modifier2 reviewModifier = Sizes.height(modifierCompanion, 40.0F);
                        boolean reviewChanged = composerImpl.changed(onAction);
                        Object reviewClick = composerImpl.rememberedValue();
                        if (reviewChanged || reviewClick == empty) {
                            reviewClick = new ReviewClickAction(onAction, (byte) 0);
                            composerImpl.updateRememberedValue(reviewClick);
                        }
                        StoryResources.ActionButton((Function0) reviewClick, reviewModifier, 0L, 0L, reviewLabel, R.drawable.ic_review, composerImpl, 3126);
                        // The share control appears only when flag is true. The empty group in the
                        // else branch keeps the group structure matched when flag flips.
                        if (flag) {
                            composerImpl.startReplaceableGroup(872577465);
                            // A count of 0 gives a plain share button with an empty label; any
                            // other count uses ShopButton with the text from
                            // StringUtils3.withPlus(count, "+").
                            if (count == 0) {
                                composerImpl.startReplaceableGroup(872626972);
                                Modifier2 shareModifier = Sizes.height(modifierCompanion, 40.0F);
                                // Keyed on both onAction and storyProgress, because the share
                                // handler captures both; bytes 2 and 3 select different
                                // ShareClickAction variants in the two branches.
                                boolean shareChanged = composerImpl.changed(onAction) | composerImpl.changed(storyProgress);
                                Object shareClick = composerImpl.rememberedValue();
                                if (shareChanged || shareClick == empty) {
                                    shareClick = new ShareClickAction(onAction, storyProgress, (byte) 2);
                                    composerImpl.updateRememberedValue(shareClick);
                                }
                                StoryResources.ActionButton((Function0) shareClick, shareModifier, 0L, 0L, "", R.drawable.ic_share_icon, composerImpl, 12586038);
                                composerImpl.end(false);
                            } else {
                                composerImpl.startReplaceableGroup(873062739);
                                long textColor = ColorConstants.textColor;
                                String withPlus = StringUtils3.withPlus(count, "+");
                                long badgeColor = ColorConstants.badgeColor;
                                Modifier2 shareModifier = Sizes.height(modifierCompanion, 40.0F);
                                TextStyle2 textStyle = ((TypographyStore) composerImpl.consume(CodecHolder.CODEC)).interDefaultWhiteBoldText;
                                Integer shareIcon = R.drawable.ic_share_icon;
                                boolean shareChanged = composerImpl.changed(onAction) | composerImpl.changed(storyProgress);
                                Object shareClick = composerImpl.rememberedValue();
                                if (shareChanged || shareClick == empty) {
                                    shareClick = new ShareClickAction(onAction, storyProgress, (byte) 3);
                                    composerImpl.updateRememberedValue(shareClick);
                                }
                                StreakDaysView.ShopButton(textColor, false, true, withPlus, badgeColor, shareModifier, shareIcon, null, 0L, R.drawable.ic_diamond, 2, 5,
                                        (Function0) shareClick, textStyle, 0, false, 0, composerImpl, 197040, 24630, 98688);
                                composerImpl.end(false);
                            }
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceableGroup(873980401);
                            composerImpl.end(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function0 onClick = (Function0) first;
                    SubscriptionState subscriptionState = (SubscriptionState) second;
                    TwoAnchorHolder twoAnchorHolder = (TwoAnchorHolder) receiver;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedFlags;
                    twoAnchorHolder.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // A spacer of height 29 sits above the subscription options; onClick, flag
                        // and subscriptionState go to SubscriptionOptions.Show unchanged.
                        VpnOnboardingRootComposeViewKt.Spacer(composerImpl, Sizes.height(modifierCompanion, 29.0F));
                        SubscriptionOptions.Show(onClick, flag, subscriptionState, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Function0 onClaimClick = (Function0) first;
                    Function0 onUpgradeClick = (Function0) second;
                    FontScope fontScope = (FontScope) receiver;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedFlags).getClass();
                    fontScope.getClass();
                    // Kind 3 also never skips: it always calls ErrorAndLogoutView with a padding
                    // of 32, passing flag through.
                    StoryResources.ErrorAndLogoutView(Paddings.padding(modifierCompanion, 32.0F), this.flag, onClaimClick, onUpgradeClick, null, composer, 6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default body builds a scrollable modifier from a ScrollConfig in first
                    // and a ToastManager in second.
                    ScrollConfig scrollConfig = (ScrollConfig) first;
                    ObservableState orientationState = scrollConfig.orientation;
                    ToastManager toastManager = (ToastManager) second;
                    Modifier2 modifier = (Modifier2) receiver;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedFlags).getClass();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-2137546592);
                    // isRtl is 1 when the layout direction composition local is Rtl, and 0
                    // otherwise.
                    int isRtl = composerImpl.consume(androidx.compose.ui.platform.o.n) == LayoutDirection.Rtl ? 1 : 0;
                    // True for vertical orientation or a left-to-right layout; it is false only
                    // for horizontal orientation when isRtl is 1.
                    boolean reverseDirection = (Orientation) ((MutableStateImpl) orientationState).getValue() == Orientation.Vertical || isRtl == 0;
                    // The delta factory is rebuilt whenever scrollConfig changes.
                    boolean changed = composerImpl.changed(scrollConfig);
                    Object deltaFactory = composerImpl.rememberedValue();
                    if (changed || deltaFactory == empty) {
                        deltaFactory = new ActionLambda2(scrollConfig, (byte) 29);
                        composerImpl.updateRememberedValue(deltaFactory);
                    }
                    // latestDelta, not the factory itself, is what DeltaCallback captures below.
                    ObservableState latestDelta = androidx.compose.runtime.l.j((Function1) deltaFactory, composerImpl);
                    Object stateValue = composerImpl.rememberedValue();
                    // The scroll state has no keys and is created once; it reaches the current
                    // delta only through latestDelta.
                    if (stateValue == empty) {
                        DeltaCallback deltaCallback = new DeltaCallback(latestDelta, (byte) 23);
                        androidx.compose.foundation.gestures.d newState = new androidx.compose.foundation.gestures.d(deltaCallback);
                        composerImpl.updateRememberedValue(newState);
                        stateValue = newState;
                    }
                    ScrollableState2 scrollableState = (ScrollableState2) stateValue;
                    // The delegate is rebuilt when either the scroll state or scrollConfig
                    // changes.
                    boolean stateChanged = composerImpl.changed(scrollableState) | composerImpl.changed(scrollConfig);
                    Object delegate = composerImpl.rememberedValue();
                    if (stateChanged || delegate == empty) {
                        delegate = new ScrollableStateDelegate(scrollableState, scrollConfig);
                        composerImpl.updateRememberedValue(delegate);
                    }
                    // Scrolling is enabled only when flag is true and the scroll state's maxValue
                    // is nonzero; with flag true and maxValue 0, it is off.
                    Modifier2 scrollableModifier = androidx.compose.foundation.gestures.o.a((ScrollableStateDelegate) delegate,
                            (Orientation) ((MutableStateImpl) orientationState).getValue(),
                            !flag || scrollConfig.scrollState.maxValue() == 0.0F ? false : enabled, reverseDirection, toastManager);
                    composerImpl.end(false);
                    // Unlike the other kinds, this body returns the Modifier rather than Unit.
                    return scrollableModifier;
                }
        }
    }
}
