/*
 * Runs one of eighteen behaviours behind a single three-argument invoke, chosen by the byte tag
 * fixed at construction, with the two captured objects as inputs. Most branches draw Jetpack
 * Compose UI from those objects and the scope, composer and int flags passed in. Branches 8 and 16
 * return a Modifier instead. Branch 10 picks a float target from a velocity and two candidate
 * values. Branch 14 puts a Typeface span on a Spannable. Calls share no state of their own:
 * anything kept between calls lives in the composer or in objects the fields refer to.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;
import com.rentavo.presentation.features.chat.ChatFragment;
import com.rentavo.presentation.features.chat.views.ChatComposablesKt;
import com.rentavo.presentation.features.streak.reached_goal.ReachedStreakGoalScreenKt;
import com.rentavo.presentation.ui.screens.home.stories.StoryCompletionViews;
import com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof.TimeGoalSocialProofData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each branch casts first, second and the three invoke arguments to its own types, so an instance
 * built with a tag whose branch expects other types fails with ClassCastException at the first
 * call, not at construction.
 */
public final class LambdaDispatch implements TriFunction {
    /**
     * Values 0 to 16 each select their own case; every other value, 17 included, falls through to
     * the default branch, which expects TimeGoalSocialProofData and a List.
     */
    public final byte tag;
    /**
     * Meaning depends on tag: for example the pager state in case 10, the Spannable in case 14,
     * and the article list in case 6.
     */
    public final Object first;
    /**
     * Paired with first by tag: for example the LayoutDirection in case 10, the DispatchingLambda
     * that supplies the font context in case 14, and the role-play list in case 6.
     */
    public final Object second;

    /**
     * Stores both objects in argument order; callers must pass them in the order their tag's
     * branch reads them.
     */
    public LambdaDispatch(Object obj, Object obj2, byte b) {
        this.tag = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Same fields, but the Function1 goes to second and the object to first. This matches branches
     * such as 3, 13 and 15, which read the callback from second.
     */
    public LambdaDispatch(Function1 function1, Object obj, byte b) {
        this.tag = b;
        this.second = function1;
        this.first = obj;
    }

    /**
     * Fixes tag 0, whose branch reads the feedback state from first and the callback from second.
     */
    public LambdaDispatch(ChatFeedbackUiState chatFeedbackUiState, Function1 function1) {
        this.tag = (byte) 0;
        this.first = chatFeedbackUiState;
        this.second = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The fields are copied to locals once, and the constants below are set up before the
        // switch so every branch can use them.
        byte tag = this.tag;
        // Each remembered-value step compares the result of N() with this sentinel. A match means
        // nothing has been stored yet, so a new value is built and passed to j0.
        EmptySentinel empty = ComposerEmpty.value;
        // ORed into the flags when f(scope) returns false; the other outcome ORs in 4.
        int unchanged = 2;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Only read by case 12, where it stands for the true outcome of the flag test.
        boolean enabled = true;
        Object second = this.second;
        Object first = this.first;
        // Stays 0 except in case 10, which sets it to 1 or 2 for fast flings. Case 14 reads it as
        // its default font style, so there the default is always 0.
        int mode = 0;
        switch (tag) {
            case 0: {
                ChatFeedbackUiState chatFeedbackUiState = (ChatFeedbackUiState) first;
                Function1 function1 = (Function1) second;
                BoxScope boxScope = (BoxScope) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                boxScope.getClass();
                // When bits 1 and 2 (mask 6) are both clear, the flags are filled from
                // f(boxScope): 4 if it returns true, otherwise 2. When either bit is already set,
                // the incoming flags are kept unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).f(boxScope) ? 4 : unchanged;
                }
                // Mask 0x13 keeps bits 0, 1 and 4. For example, flags 18 give 18, so shouldRun is
                // false; 19 gives 19, so true; 22 also masks to 18, so false. Q receives bit 0 and
                // this boolean, and its result chooses between drawing the content and calling T.
                boolean shouldRun = (intValue & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.Q(intValue & 1, shouldRun)) {
                    // The sheet content receives the stored state, the callback and a padding
                    // modifier built from the box scope.
                    ChatFeedbackSheet.Content(chatFeedbackUiState, function1, AppHelpers.paddingModifier(companion, boxScope), composerImpl, 0);
                } else {
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ChatScreenStateUi chatScreenStateUi = (ChatScreenStateUi) first;
                Function1 function12 = (Function1) second;
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                columnScope.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).f(columnScope) ? 4 : unchanged;
                }
                boolean shouldRun = (intValue & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.Q(intValue & 1, shouldRun)) {
                    // Modifiers apply from the inside out: full width, then the header background
                    // colour and shape, then the column alignment through columnScope.a, and
                    // finally DescriptorFactory.decorate around the result.
                    ChatComposablesKt.ChatToolbarState(chatScreenStateUi, function12,
                            DescriptorFactory.decorate(columnScope.a(BackgroundModifiers.background(ModifierExtensions.fillMaxWidth(companion, 1.0f), ColorConstants.headerBackground, Shapes.headerShape), AlignmentHolder.toolbarAlignment)), composerImpl, 0);
                } else {
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ChatInputFocus chatInputFocus = (ChatInputFocus) first;
                ChatFragment chatFragment = (ChatFragment) second;
                ColumnScope columnScope2 = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                columnScope2.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).f(columnScope2) ? 4 : unchanged;
                }
                boolean shouldRun = (intValue & 0x13) != 18;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.Q(intValue & 1, shouldRun)) {
                    androidx.compose.ui.graphics.painter.a painter = PainterResolver.load(R.drawable.ic_open_in_full, composerImpl2, 0);
                    // Padding of 16 wraps a fixed size of 32, and the column scope then aligns the
                    // button.
                    Modifier modifierA = columnScope2.a(ModifierExtensions.size(AppHelpers.padding(companion, 16.0f), 32.0f), AlignmentHolder.expandButtonAlignment);
                    long j = ColorConstants.buttonBackground;
                    long j2 = ColorConstants.iconTint;
                    ColorValue2 colorValue2 = new ColorValue2(j);
                    // The non-short-circuit | makes both h calls run on every pass, even when the
                    // first already reports a change.
                    boolean inputsChanged = composerImpl2.h(chatInputFocus) | composerImpl2.h(chatFragment);
                    Object onClick = composerImpl2.N();
                    if (inputsChanged || onClick == empty) {
                        // A new click action, tag 23 over the focus holder and fragment, is built
                        // only when an input changed or nothing was stored. It is handed to j0 so
                        // later passes with the same inputs reuse the stored instance.
                        onClick = new TaskRunner(chatInputFocus, chatFragment, (byte) 23);
                        composerImpl2.j0(onClick);
                    }
                    ViewUtils2.PainterButton(painter, modifierA, colorValue2, j2, (Function0) onClick, composerImpl2, 8, 0);
                } else {
                    composerImpl2.T();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 function13 = (Function1) second;
                DataHolder dataHolder = (DataHolder) first;
                DividerFactory scope = (DividerFactory) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // This branch never inspects the scope argument, so it skips the mask-6 fill. Mask
                // 0x11 keeps bits 0 and 4: flags 16 give shouldRun false, while 17 or 0 give true.
                boolean shouldRun = (intValue & 0x11) != 16;
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                if (composerImpl3.Q(intValue & 1, shouldRun)) {
                    Object remembered = composerImpl3.N();
                    // The host is created once and stored; later passes reuse the same instance
                    // from N().
                    if (remembered == empty) {
                        remembered = new ComposableContentHost();
                        composerImpl3.j0(remembered);
                    }
                    ComposableContentHost composableContentHost = (ComposableContentHost) remembered;
                    // Clearing first means that contents added by function13 in an earlier pass do
                    // not pile up. The host then holds only what this pass adds before
                    // renderContents draws it with dataHolder.
                    composableContentHost.contents.clear();
                    function13.invoke(composableContentHost);
                    composableContentHost.renderContents(dataHolder, composerImpl3, 0);
                } else {
                    composerImpl3.T();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                StreakData streakData = (StreakData) first;
                Theme theme = (Theme) second;
                TwoAnchorHolder scope = (TwoAnchorHolder) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                scope.getClass();
                boolean shouldRun = (intValue & 0x11) != 16;
                ComposerImpl composerImpl4 = (ComposerImpl) composer;
                if (composerImpl4.Q(intValue & 1, shouldRun)) {
                    ModifierHelpers.spacer(composerImpl4, ModifierExtensions.height(companion, 19.0f));
                    Modifier modifierL = ModifierExtensions.size(companion, 180.0f);
                    // Streaks of 2 to 14 days inclusive pick the streak_flame_23 animation with
                    // labels flame2 and flame3. Any other count picks streak_flame_45 with flame4
                    // and flame5. For example, 7 days gives the first set, while 1 or 15 days give
                    // the second.
                    int streakDays = streakData.streakDays;
                    int animationRes;
                    if (2 <= streakDays && streakDays < 15) {
                        // Each getClass call on theme throws NullPointerException when theme is
                        // null, before any resource is chosen.
                        theme.getClass();
                        animationRes = R.raw.streak_flame_23;
                    } else {
                        theme.getClass();
                        animationRes = R.raw.streak_flame_45;
                    }
                    String primaryLabel;
                    if (2 <= streakDays && streakDays < 15) {
                        theme.getClass();
                        primaryLabel = "flame2";
                    } else {
                        theme.getClass();
                        primaryLabel = "flame4";
                    }
                    String secondaryLabel;
                    if (2 <= streakDays && streakDays < 15) {
                        theme.getClass();
                        secondaryLabel = "flame3";
                    } else {
                        theme.getClass();
                        secondaryLabel = "flame5";
                    }
                    // Draws the chosen animation at size 180, between spacers of 19 above and 24
                    // below.
                    RiveComposablesKt.RiveLabeledComposable(animationRes, primaryLabel, secondaryLabel, modifierL, null, composerImpl4, 3072, 16);
                    ModifierHelpers.spacer(composerImpl4, ModifierExtensions.size(companion, 24.0f));
                    String title = streakData.title;
                    TextStyle titleStyle = theme.titleStyle;
                    // The title and subtitle come from streakData and are styled by the matching
                    // Theme fields, with a 4-unit gap between them.
                    Text.render(title, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, titleStyle, composerImpl4, 0, 0, 130046);
                    ModifierHelpers.spacer(composerImpl4, ModifierExtensions.height(companion, 4.0f));
                    String subtitle = streakData.subtitle;
                    TextStyle subtitleStyle = theme.subtitleStyle;
                    Text.render(subtitle, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, subtitleStyle, composerImpl4, 0, 0, 130046);
                    ModifierHelpers.spacer(composerImpl4, ModifierExtensions.height(companion, 24.0f));
                    // The week row receives both the whole streakData and its weekDays list, and
                    // is followed by a final 24-unit gap.
                    AppUtils5.WeekStreakRow(streakData, theme, streakData.weekDays, composerImpl4, 0);
                    ModifierHelpers.spacer(composerImpl4, ModifierExtensions.height(companion, 24.0f));
                } else {
                    composerImpl4.T();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                StoryDayData storyDayData = (StoryDayData) first;
                // The day count is read once and used twice: as the large number text and as the
                // format argument of the description.
                int dayCount = storyDayData.dayCount;
                StateHolder6 stateHolder6 = (StateHolder6) second;
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                columnScope.getClass();
                boolean shouldRun = (intValue & 0x11) != 16;
                ComposerImpl composerImpl5 = (ComposerImpl) composer;
                if (composerImpl5.Q(intValue & 1, shouldRun)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier modifierD = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0f);
                    HorizontalBias horizontalBias = AlignmentHolder.storyColumnAlignment;
                    // Opens a column node that fills the available size; it stays open until
                    // p(true) at the end of this branch.
                    ColumnLayoutPolicy columnPolicy = PairMemo.columnPolicy(ArrangementConstants.columnArrangement, horizontalBias, composerImpl5, 48);
                    int iHashCode = Long.hashCode(composerImpl5.T);
                    CompositionLocalValues localValues = composerImpl5.l();
                    Modifier modifierC = androidx.compose.ui.b.c(composerImpl5, modifierD);
                    LayoutNodeFactory.companion.getClass();
                    Function0 function02 = androidx.compose.ui.node.d.b;
                    // Node set-up runs in a fixed order: d0; then k(function02) when S is true,
                    // otherwise m0; then the layout policy, the locals, the key hash, the init
                    // function and finally the modifier. The row below and the three nodes in case
                    // 9 repeat this order.
                    composerImpl5.d0();
                    if (composerImpl5.S) {
                        composerImpl5.k(function02);
                    } else {
                        composerImpl5.m0();
                    }
                    Function2 setPolicy = androidx.compose.ui.node.d.f;
                    ComposeNodeUpdater.set(composerImpl5, columnPolicy, setPolicy);
                    Function2 setLocals = androidx.compose.ui.node.d.e;
                    ComposeNodeUpdater.set(composerImpl5, localValues, setLocals);
                    Integer hashKey = iHashCode;
                    Function2 setHash = androidx.compose.ui.node.d.g;
                    ComposeNodeUpdater.setKeyHash(composerImpl5, hashKey, setHash);
                    Function1 onInit = androidx.compose.ui.node.d.h_2;
                    ComposeNodeUpdater.runInit(composerImpl5, onInit);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposeNodeUpdater.set(composerImpl5, modifierC, setModifier);
                    // The count is drawn in the display style with size 120 and line height 144,
                    // in the colour taken from the colour scheme local.
                    String string2 = String.valueOf(dayCount);
                    ProvidableLocal typographyLocal = CodecHolder.typography;
                    TextStyle displayStyle = ((CustomTypography) composerImpl5.j(typographyLocal)).display;
                    long fontSize = ViewUtils2.intToTextUnit(120);
                    long lineHeight = ViewUtils2.intToTextUnit(144);
                    CustomColorScheme colorScheme = (CustomColorScheme) composerImpl5.j(ColorSchemeLocal.colors);
                    Object[] formatArgs = new Object[1];
                    // Builds a copy of the display style with the colour, size, weight
                    // FontWeight.k and line height given here; the final int is the mask passed
                    // with those arguments.
                    TextStyle textStyle = TextStyle.a(displayStyle, colorScheme.textColor, fontSize, FontWeight.k, null, null, 0L, null, null, 0, 0, lineHeight, null, 16646136);
                    Text.render(string2, AppHelpers.paddingOrDefault(modifierCompanion, 16.0f, 23.0f, 16.0f, 0.0f, 8), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl5, 0, 0, 131068);
                    String title = StringResources_androidKt.stringResource(R.string.story_day_streak_title, composerImpl5, 0);
                    // Headline style copied with size 32 and line height 38.4; the title is then
                    // offset by -15 vertically inside horizontal padding of 16.
                    TextStyle titleStyle = TextStyle.a(((CustomTypography) composerImpl5.j(typographyLocal)).headline, 0L, ViewUtils2.intToTextUnit(32), null, null, null, 0L, null, null, 0, 0, ViewUtils2.doubleToTextUnit(38.4d), null, 16646141);
                    Text.render(title, UiUtils.offset(0.0f, AppHelpers.paddingHVOrDefault(16.0f, modifierCompanion, 0.0f, 2), -15.0f, 1), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl5, 48, 0, 131068);
                    // The array is filled only here, just before the description lookup, so the
                    // string resource receives dayCount as its only format argument. For example,
                    // 7 days gives the arguments [7].
                    formatArgs[0] = dayCount;
                    String description = StringResources_androidKt.stringResource(R.string.story_day_streak_description, formatArgs, composerImpl5, 0);
                    TextStyle descriptionStyle = TextStyle.a(((CustomTypography) composerImpl5.j(typographyLocal)).body, 0L, ViewUtils2.intToTextUnit(22), null, null, null, 0L, null, null, 0, 0, ViewUtils2.doubleToTextUnit(29.7d), null, 16646141);
                    Text.render(description, AppHelpers.paddingHVOrDefault(32.0f, modifierCompanion, 0.0f, 2), 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, descriptionStyle, composerImpl5, 48, 0, 130044);
                    // This spacer and the one after the string content both get weight 1.0 from
                    // DividerFactory.weight.
                    ModifierHelpers.spacer(composerImpl5, DividerFactory.weight(modifierCompanion, 1.0f));
                    // The state value is cast to String, so it must hold a String (or null)
                    // whenever this branch runs.
                    DescriptorFactory.StringContent((String) stateHolder6.getValue(), ModifierExtensions.fillMaxSize(ModifierExtensions.size(modifierCompanion, 180.0f), 1.0f), composerImpl5, 1573296, 4024);
                    ModifierHelpers.spacer(composerImpl5, DividerFactory.weight(modifierCompanion, 1.0f));
                    Modifier rowModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f);
                    VerticalBias verticalBias = AlignmentHolder.rowVerticalAlignment;
                    // Opens a full-width row holding the star icon, a 5-unit gap and the star
                    // count.
                    RowLayoutPolicy rowPolicy = PairRemember.rowPolicy(ArrangementConstants.storyRowArrangement, verticalBias, composerImpl5, 54);
                    int iHashCode2 = Long.hashCode(composerImpl5.T);
                    CompositionLocalValues localValues2 = composerImpl5.l();
                    Modifier modifierC2 = androidx.compose.ui.b.c(composerImpl5, rowModifier);
                    composerImpl5.d0();
                    if (composerImpl5.S) {
                        composerImpl5.k(function02);
                    } else {
                        composerImpl5.m0();
                    }
                    ComposeNodeUpdater.set(composerImpl5, rowPolicy, setPolicy);
                    ComposeNodeUpdater.set(composerImpl5, localValues2, setLocals);
                    // One combined helper does the key-hash and init steps that the column above
                    // runs as two separate calls.
                    ComposeInline.setKeyHashAndInit(iHashCode2, composerImpl5, setHash, composerImpl5, onInit);
                    ComposeNodeUpdater.set(composerImpl5, modifierC2, setModifier);
                    AsyncResultBase.image(PainterResolver.load(R.drawable.ic_star, composerImpl5, 0), ModifierExtensions.size(modifierCompanion, 32.0f), null, null, 0.0f, null, composerImpl5, 440, 120);
                    ModifierHelpers.spacer(composerImpl5, ModifierExtensions.width(modifierCompanion, 5.0f));
                    Text.render(String.valueOf(storyDayData.starCount), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.a(((CustomTypography) composerImpl5.j(typographyLocal)).titleBold, ColorConstants.starCountColor, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214), composerImpl5, 0, 0, 131070);
                    // closes the row and adds the spacing below it
                    ComposeInline.endNodeAndSpace(composerImpl5, true, modifierCompanion, 15.0f, composerImpl5);
                    // The week row comes after the star row has been closed, with 15 of top
                    // padding and 24 of bottom padding.
                    WeekdayStreakUi.WeekStreakRow(storyDayData.weekDays, AppHelpers.paddingOrDefault(modifierCompanion, 0.0f, 15.0f, 0.0f, 24.0f, 5), composerImpl5, 48);
                    // Closes the column opened at the start of this branch; the row was already
                    // closed by endNodeAndSpace.
                    composerImpl5.p(true);
                } else {
                    composerImpl5.T();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                List articles = (List) first;
                List rolePlays = (List) second;
                TwoAnchorHolder scope = (TwoAnchorHolder) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                scope.getClass();
                boolean shouldRun = (intValue & 0x11) != 16;
                ComposerImpl composerImpl6 = (ComposerImpl) composer;
                if (composerImpl6.Q(intValue & 1, shouldRun)) {
                    // Draws in a fixed vertical order: title, then the articles subtitle and row,
                    // then the role-plays subtitle and row, separated by gaps of 27, 16, 24 and 16
                    // after the first gap of 12.
                    ModifierHelpers.spacer(composerImpl6, ModifierExtensions.height(companion, 12.0f));
                    SurfaceModifiers.SocialProofTitle(composerImpl6, 0);
                    ModifierHelpers.spacer(composerImpl6, ModifierExtensions.height(companion, 27.0f));
                    SurfaceModifiers.Subtitle(R.string.interests_social_proof_subtitle_articles, composerImpl6, 0);
                    ModifierHelpers.spacer(composerImpl6, ModifierExtensions.height(companion, 16.0f));
                    SurfaceModifiers.ArticlesRow(articles, composerImpl6, 48);
                    ModifierHelpers.spacer(composerImpl6, ModifierExtensions.height(companion, 24.0f));
                    SurfaceModifiers.Subtitle(R.string.interests_social_proof_subtitle_role_plays, composerImpl6, 0);
                    ModifierHelpers.spacer(composerImpl6, ModifierExtensions.height(companion, 16.0f));
                    SurfaceModifiers.RolePlaysRow(rolePlays, composerImpl6, 48);
                } else {
                    composerImpl6.T();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                MutableState mutableState = (MutableState) first;
                Function0 function03 = (Function0) second;
                ColumnScope columnScope3 = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                columnScope3.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).f(columnScope3) ? 4 : unchanged;
                }
                boolean shouldRun = (intValue & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.Q(intValue & 1, shouldRun)) {
                    // The confetti is sized to 250 and aligned in the column; the mutable state
                    // and the callback go to playConfettiAnimation unchanged.
                    StoryCompletionViews.playConfettiAnimation(0, composerImpl, ModifierExtensions.size(columnScope3.a(companion, AlignmentHolder.confettiAlignment), 250.0f), mutableState, function03);
                } else {
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                StateHolder6 stateHolder62 = (StateHolder6) first;
                OutlineShape outlineShape = (OutlineShape) second;
                Modifier modifier = (Modifier) p0;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                modifier.getClass();
                ComposerImpl composerImpl7 = (ComposerImpl) composer;
                // Z is called with this fixed key and p(false) is called right before returning.
                // The pair wraps the one modifier computation, and this branch calls no other
                // composer methods.
                composerImpl7.Z(1642725830);
                // The shadow is 5 while the state value is false and 0 while it is true; a null
                // value throws on unboxing.
                Modifier shadowModifier = DispatcherUtils.shadow(modifier, !((Boolean) stateHolder62.getValue()).booleanValue() ? 5.0f : 0.0f, outlineShape, 0L, 28);
                composerImpl7.p(false);
                return shadowModifier;
            }
            case 9: {
                String str = (String) first;
                String str2 = (String) second;
                FontScope fontScope = (FontScope) p0;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                fontScope.getClass();
                // Unlike most branches this one never calls Q, so it always builds its nodes. It
                // opens an outer column, a row inside it, and a column inside the row; all three
                // are closed by endNodes at the end.
                HorizontalBias columnAlignment = AlignmentHolder.flagColumnAlignment;
                ArrangementSpec columnArrangement = ArrangementConstants.columnArrangement;
                ColumnLayoutPolicy columnPolicy = PairMemo.columnPolicy(columnArrangement, columnAlignment, composer2, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                int iHashCode3 = Long.hashCode(composerImpl.T);
                CompositionLocalValues localValues3 = composerImpl.l();
                Modifier modifierC3 = androidx.compose.ui.b.c(composer2, companion);
                LayoutNodeFactory.companion.getClass();
                Function0 function04 = androidx.compose.ui.node.d.b;
                ComposerImpl nodeComposer = (ComposerImpl) composer2;
                nodeComposer.d0();
                if (nodeComposer.S) {
                    nodeComposer.k(function04);
                } else {
                    nodeComposer.m0();
                }
                Function2 setPolicy = androidx.compose.ui.node.d.f;
                ComposeNodeUpdater.set(composer2, columnPolicy, setPolicy);
                Function2 setLocals = androidx.compose.ui.node.d.e;
                ComposeNodeUpdater.set(composer2, localValues3, setLocals);
                Integer hashKey = iHashCode3;
                Function2 setHash = androidx.compose.ui.node.d.g;
                ComposeNodeUpdater.setKeyHash(composer2, hashKey, setHash);
                Function1 onInit = androidx.compose.ui.node.d.h_2;
                ComposeNodeUpdater.runInit(composer2, onInit);
                Function2 setModifier = androidx.compose.ui.node.d.d;
                ComposeNodeUpdater.set(composer2, modifierC3, setModifier);
                // The 18-unit spacer sits in the outer column above the row.
                ModifierHelpers.spacer(composer2, ModifierExtensions.height(companion, 18.0f));
                Modifier rowModifier = ModifierExtensions.fillMaxWidth(companion, 1.0f);
                VerticalBias verticalBias = AlignmentHolder.rowVerticalAlignment;
                RowLayoutPolicy rowPolicy = PairRemember.rowPolicy(ArrangementConstants.flagRowArrangement, verticalBias, composer2, 54);
                int iHashCode4 = Long.hashCode(nodeComposer.T);
                CompositionLocalValues localValues4 = nodeComposer.l();
                Modifier modifierC4 = androidx.compose.ui.b.c(composer2, rowModifier);
                nodeComposer.d0();
                if (nodeComposer.S) {
                    nodeComposer.k(function04);
                } else {
                    nodeComposer.m0();
                }
                ComposeNodeUpdater.set(composer2, rowPolicy, setPolicy);
                ComposeNodeUpdater.set(composer2, localValues4, setLocals);
                ComposeNodeUpdater.setKeyHash(composer2, iHashCode4, setHash);
                ComposeNodeUpdater.runInit(composer2, onInit);
                ComposeNodeUpdater.set(composer2, modifierC4, setModifier);
                // The flag icon has size 48 and is rotated by -25 degrees, with a 12-unit gap
                // before the text column.
                AsyncResultBase.image(PainterResolver.load(R.drawable.ic_streak_flag, composer2, 0), RotateKt.rotate(ModifierExtensions.size(companion, 48.0f), -25.0f), null, null, 0.0f, null, composer2, 56, 120);
                ModifierHelpers.spacer(composer2, ModifierExtensions.width(companion, 12.0f));
                // The inner column reuses the arrangement and alignment of the outer one, but is
                // built with flags 48 instead of 0.
                ColumnLayoutPolicy columnPolicy2 = PairMemo.columnPolicy(columnArrangement, columnAlignment, composer2, 48);
                int iHashCode5 = Long.hashCode(nodeComposer.T);
                CompositionLocalValues localValues5 = nodeComposer.l();
                Modifier modifierC5 = androidx.compose.ui.b.c(composer2, companion);
                nodeComposer.d0();
                if (nodeComposer.S) {
                    nodeComposer.k(function04);
                } else {
                    nodeComposer.m0();
                }
                ComposeNodeUpdater.set(composer2, columnPolicy2, setPolicy);
                ComposeNodeUpdater.set(composer2, localValues5, setLocals);
                ComposeNodeUpdater.setKeyHash(composer2, iHashCode5, setHash);
                ComposeNodeUpdater.runInit(composer2, onInit);
                ComposeNodeUpdater.set(composer2, modifierC5, setModifier);
                ProvidableLocal typographyLocal = CodecHolder.typography;
                TextStyle titleStyle = ((CustomTypography) nodeComposer.j(typographyLocal)).cardTitle;
                // The first string is drawn in the card title style and the second in the card
                // subtitle style, with 4 units between them.
                Text.render(str, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(5), 0L, 0, false, 0, 0, titleStyle, composer2, 0, 0, 130046);
                ModifierHelpers.spacer(composer2, ModifierExtensions.height(companion, 4.0f));
                TextStyle subtitleStyle = ((CustomTypography) nodeComposer.j(typographyLocal)).cardSubtitle;
                Text.render(str2, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(5), 0L, 0, false, 0, 0, subtitleStyle, composer2, 0, 0, 130046);
                // The three true arguments close the inner column, the row and the outer column
                // opened in this branch.
                StringUtils2.endNodes(nodeComposer, true, true, true);
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.foundation.pager.d dVar = (androidx.compose.foundation.pager.d) first;
                LayoutDirection layoutDirection = (LayoutDirection) second;
                // The arguments here are three Floats: a fling velocity and two candidate targets.
                // The branch returns one of the two candidates, or 0.
                float velocity = (Float) p0;
                float lowerTarget = (Float) p1;
                float upperTarget = (Float) p2;
                // The direction comes from isScrollingForward. It is inverted when the pager's
                // orientation is not Vertical and the layout direction is not Ltr, for example a
                // horizontal pager in a right-to-left layout.
                boolean forward = UiFunctions.isScrollingForward(dVar, velocity);
                if (dVar.l().e != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                    if (!forward) {
                        forward = true;
                    } else {
                        forward = false;
                    }
                }
                int pageSize = dVar.l().b;
                float pageOffset;
                // A page size of 0 gives offset 0 instead of a division by zero.
                if (pageSize == 0) {
                    pageOffset = 0.0f;
                } else {
                    pageOffset = UiFunctions.currentOffset(dVar) / pageSize;
                }
                // Truncation toward zero keeps the sign. For example, an offset of 1700 with page
                // size 1000 gives 1.7 and fraction 0.7, while -1.7 gives -0.7; later checks use
                // the absolute value.
                float fraction = pageOffset - (int) pageOffset;
                Density density = dVar.n;
                // 0: slow fling, 1: positive velocity, 2: negative velocity
                if (!(Math.abs(velocity) < density.n0(400.0f))) {
                    if (velocity > 0.0f) {
                        mode = 1;
                    } else {
                        mode = 2;
                    }
                }
                if (mode == 0) {
                    // Slow case past the halfway point: the upper target wins only when moving
                    // forward. For example, with a fraction of 0.7 and forward true, the result is
                    // upperTarget; with forward false, it is lowerTarget.
                    if (Math.abs(fraction) > 0.5f) {
                        if (forward) {
                            lowerTarget = upperTarget;
                        }
                    } else {
                        float fAbs = Math.abs(pageOffset);
                        Density density2 = dVar.n;
                        UnitScaleProvider unitScaleProvider = ScrollStateUtils.Companion;
                        // At or under half a page: if the absolute offset reaches
                        // |min(density.n0(56), n()/2) / n()|, the upper target is taken when
                        // forward is false. Otherwise the target with the smaller absolute value
                        // wins, and ties go to upperTarget.
                        if (fAbs >= Math.abs(Math.min(density2.n0(56.0f), dVar.n() / 2.0f) / dVar.n()) ? !forward
                                : !(Math.abs(lowerTarget) < Math.abs(upperTarget))) {
                            lowerTarget = upperTarget;
                        }
                    }
                } else if (mode != 1) {
                    // Mode 2 keeps lowerTarget unchanged; any mode other than 0, 1 or 2 would give
                    // 0.
                    if (mode != 2) {
                        lowerTarget = 0.0f;
                    }
                } else {
                    // A positive fast fling always returns upperTarget, whatever the direction
                    // flags say.
                    lowerTarget = upperTarget;
                }
                // The float is autoboxed to Float to satisfy the Object return type.
                return lowerTarget;
            }
            case 11: {
                ReachedStreakGoalScreenState reachedStreakGoalScreenState = (ReachedStreakGoalScreenState) first;
                Theme2 theme2 = (Theme2) second;
                TwoAnchorHolder scope = (TwoAnchorHolder) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                scope.getClass();
                // Same gating as case 4, with a goal animation drawn in place of the flame and
                // StreakInfo drawn in place of the week row.
                boolean shouldRun = (intValue & 0x11) != 16;
                int skipFlag = 1 & intValue;
                ComposerImpl composerImpl8 = (ComposerImpl) composer;
                if (composerImpl8.Q(skipFlag, shouldRun)) {
                    ModifierHelpers.spacer(composerImpl8, ModifierExtensions.height(companion, 19.0f));
                    // The animation is played at size 180 under the "streakGoalReached" label.
                    RiveComposablesKt.RiveAnimation(R.raw.streak_goal, "streakGoalReached", ModifierExtensions.size(companion, 180.0f), null, composerImpl8, 432, 24);
                    ModifierHelpers.spacer(composerImpl8, ModifierExtensions.size(companion, 24.0f));
                    String title = reachedStreakGoalScreenState.title;
                    TextStyle titleStyle = theme2.titleStyle;
                    Text.render(title, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, titleStyle, composerImpl8, 0, 0, 130046);
                    ModifierHelpers.spacer(composerImpl8, ModifierExtensions.height(companion, 4.0f));
                    String subtitle = reachedStreakGoalScreenState.subtitle;
                    TextStyle subtitleStyle = theme2.subtitleStyle;
                    Text.render(subtitle, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, subtitleStyle, composerImpl8, 0, 0, 130046);
                    ModifierHelpers.spacer(composerImpl8, ModifierExtensions.height(companion, 24.0f));
                    ReachedStreakGoalScreenKt.StreakInfo(theme2, reachedStreakGoalScreenState, composerImpl8, 0);
                    ModifierHelpers.spacer(composerImpl8, ModifierExtensions.height(companion, 24.0f));
                } else {
                    composerImpl8.T();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                StateHolder6 stateHolder63 = (StateHolder6) first;
                Function1 function14 = (Function1) second;
                BoxScope boxScope2 = (BoxScope) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                boxScope2.getClass();
                if ((intValue & 6) == 0) {
                    // Same flag fill as case 0, with the literal 2 in place of the shared local.
                    intValue |= ((ComposerImpl) composer).f(boxScope2) ? 4 : 2;
                }
                boolean shouldRun = (intValue & 0x13) == 18 ? false : enabled;
                int skipFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.Q(skipFlag, shouldRun)) {
                    // Shifting left by 3 and masking with 0x70 moves flag bits 1 to 3 into bits 4
                    // to 6. For example, flags 4 become 32, and flags 6 become 48.
                    AppHelpers.animatedHeader(stateHolder63, boxScope2, function14, composerImpl, intValue << 3 & 0x70);
                } else {
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Function1 function15 = (Function1) second;
                EditProfileButton editProfileButton = (EditProfileButton) first;
                TwoAnchorHolder scope = (TwoAnchorHolder) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                scope.getClass();
                boolean shouldRun = (intValue & 0x11) != 16;
                int skipFlag = 1 & intValue;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.Q(skipFlag, shouldRun)) {
                    // The row receives the callback before the button data, and a vertical spacer
                    // follows it.
                    AbstractValueEncoder.EditProfileRow(function15, editProfileButton, composerImpl, 0);
                    AppHelpers.verticalSpacer(composerImpl, 0);
                } else {
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Spannable spannable = (Spannable) first;
                DispatchingLambda dispatchingLambda = (DispatchingLambda) second;
                SpanStyleSpec spanStyleSpec = (SpanStyleSpec) p0;
                int iIntValue = (Integer) p1;
                int iIntValue2 = (Integer) p2;
                // The three arguments are the span style and the start and end offsets of the text
                // it covers.
                FontFamilySpec fontFamily = spanStyleSpec.fontFamily;
                FontWeight weight = spanStyleSpec.fontWeight;
                // Missing values fall back to defaults: weight FontWeight.f, style 0 (the shared
                // mode local), and synthesis 65535.
                FontWeight fontWeight = weight == null ? FontWeight.f : weight;
                FontStyleValue fontStyle = spanStyleSpec.fontStyle;
                int style = fontStyle != null ? fontStyle.value : mode;
                FontSynthesisValue fontSynthesis = spanStyleSpec.fontSynthesis;
                int synthesis = fontSynthesis != null ? fontSynthesis.value : 65535;
                FontSpanContext fontSpanContext = (FontSpanContext) dispatchingLambda.target;
                // Resolution goes through the font context held in the DispatchingLambda's target,
                // which must be a FontSpanContext whose resolver is a FontLoaderImpl.
                TypefaceResult typefaceResult = ((FontLoaderImpl) fontSpanContext.fontResolver).resolve(fontFamily, fontWeight, style, synthesis);
                Typeface typeface;
                if (!(typefaceResult instanceof ResolvedTypeface)) {
                    FilterConfig previous = fontSpanContext.resolvedChain;
                    // For a result that is not a ResolvedTypeface, a new FilterConfig links this
                    // result to the previous chain and is stored back in resolvedChain, so each
                    // such resolution extends the chain. Its value is then used as the typeface.
                    Object value = (fontSpanContext.resolvedChain = new FilterConfig(typefaceResult, previous)).value;
                    // getClass throws NullPointerException when the resolved value is null, so a
                    // null never reaches the span.
                    value.getClass();
                    typeface = (Typeface) value;
                } else {
                    Object value = ((ResolvedTypeface) typefaceResult).value;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range does not take this typeface.
                spannable.setSpan(new TypefaceOrFeatureSpan(typeface, (byte) 1), iIntValue, iIntValue2, 33);
                return Unit.INSTANCE;
            }
            case 15: {
                SupportButton supportButton = (SupportButton) first;
                Function1 function16 = (Function1) second;
                TwoAnchorHolder scope = (TwoAnchorHolder) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                scope.getClass();
                boolean shouldRun = (intValue & 0x11) != 16;
                int skipFlag = 1 & intValue;
                ComposerImpl composerImpl9 = (ComposerImpl) composer;
                if (composerImpl9.Q(skipFlag, shouldRun)) {
                    // Both f calls always run because | does not short-circuit. The click action,
                    // tag 0 over the callback and the button, is rebuilt only when either changes
                    // or nothing is stored yet.
                    boolean inputsChanged = composerImpl9.f(function16) | composerImpl9.f(supportButton);
                    Object onClick = composerImpl9.N();
                    if (inputsChanged || onClick == empty) {
                        onClick = new TaskDispatcher2(function16, supportButton, (byte) 0);
                        composerImpl9.j0(onClick);
                    }
                    // The row uses the remembered click action and is followed by a divider.
                    AppUtils2.IconLabelRow(supportButton, null, (Function0) onClick, composerImpl9, 0);
                    AppUtils2.Divider(composerImpl9, 0);
                } else {
                    composerImpl9.T();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ReadyState2 readyState2 = (ReadyState2) first;
                SubchannelPicker subchannelPicker = (SubchannelPicker) second;
                Modifier modifier2 = (Modifier) p0;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ComposerImpl composerImpl10 = (ComposerImpl) composer;
                // As in case 8, Z with a fixed key and p(false) wrap the whole computation, and
                // the branch returns a Modifier, not Unit.
                composerImpl10.Z(-102778667);
                Object scopeValue = composerImpl10.N();
                if (scopeValue == empty) {
                    // The coroutine scope is created once, with EmptyCoroutineContext, and reused
                    // on later passes.
                    scopeValue = ComposeUtils2.createScope(EmptyCoroutineContext.INSTANCE, composerImpl10);
                    composerImpl10.j0(scopeValue);
                }
                CompositionScope compositionScope = (CompositionScope) scopeValue;
                Object stateValue = composerImpl10.N();
                if (stateValue == empty) {
                    // The value from l.g(null) is stored once. The effect and the gesture handler
                    // below share it as mutableState2.
                    stateValue = androidx.compose.runtime.l.g(null);
                    composerImpl10.j0(stateValue);
                }
                MutableState mutableState2 = (MutableState) stateValue;
                // Wraps the current ready state on every pass, and the handler below is checked
                // against it for changes.
                MutableState readyStateHolder = androidx.compose.runtime.l.j(readyState2, composerImpl10);
                boolean pickerChanged = composerImpl10.f(subchannelPicker);
                Object effect = composerImpl10.N();
                // The effect object, tag 18 over the shared state and the picker, is rebuilt only
                // when the picker changes; disposableEffect is keyed on the same picker.
                if (pickerChanged || effect == empty) {
                    effect = new LambdaDispatcher2(mutableState2, subchannelPicker, (byte) 18);
                    composerImpl10.j0(effect);
                }
                ComposeUtils2.disposableEffect(subchannelPicker, (Function1) effect, composerImpl10);
                // The handler is rebuilt when the scope, the picker or the ready-state holder
                // changes, so it never holds an outdated picker or state holder.
                boolean handlerInputsChanged = composerImpl10.h(compositionScope) | composerImpl10.f(subchannelPicker) | composerImpl10.f(readyStateHolder);
                Object handler = composerImpl10.N();
                if (handlerInputsChanged || handler == empty) {
                    handler = new androidx.compose.foundation.text.f(compositionScope, mutableState2, subchannelPicker, readyStateHolder);
                    composerImpl10.j0(handler);
                }
                // The pointer input is keyed on the picker and uses the remembered handler; this
                // modifier is the branch's result.
                Modifier gestureModifier = DragGestureModifier.pointerInput(companion, subchannelPicker, (PointerInputEventHandler) handler);
                composerImpl10.p(false);
                return gestureModifier;
            }
            default: {
                TimeGoalSocialProofData timeGoalSocialProofData = (TimeGoalSocialProofData) first;
                List stats = (List) second;
                TwoAnchorHolder scope = (TwoAnchorHolder) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                scope.getClass();
                // Same 0x11 gating as the other scope branches, so flags 16 skip drawing.
                boolean shouldRun = (intValue & 0x11) != 16;
                int skipFlag = 1 & intValue;
                ComposerImpl composerImpl11 = (ComposerImpl) composer;
                if (composerImpl11.Q(skipFlag, shouldRun)) {
                    ModifierHelpers.spacer(composerImpl11, ModifierExtensions.height(companion, 12.0f));
                    // The commitment header comes first, then the title and subtitle loaded from
                    // the resource ids in the data object.
                    AsyncResultBase.sectionHeader(R.string.str_commitment_set, 0, 2, composerImpl11, null);
                    String title = StringResources_androidKt.stringResource(timeGoalSocialProofData.titleRes, composerImpl11, 0);
                    ProvidableLocal typographyLocal = CodecHolder.typography;
                    TextStyle titleStyle = ((CustomTypography) composerImpl11.j(typographyLocal)).sectionTitle;
                    Text.render(title, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(5), 0L, 0, false, 0, 0, titleStyle, composerImpl11, 0, 0, 130046);
                    ModifierHelpers.spacer(composerImpl11, ModifierExtensions.height(companion, 7.0f));
                    String subtitle = StringResources_androidKt.stringResource(timeGoalSocialProofData.subtitleRes, composerImpl11, 0);
                    TextStyle subtitleStyle = ((CustomTypography) composerImpl11.j(typographyLocal)).sectionSubtitle;
                    Text.render(subtitle, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(5), 0L, 0, false, 0, 0, subtitleStyle, composerImpl11, 0, 0, 130046);
                    // The goal label is built from the str_goal_set resource with the value 40; it
                    // is drawn bold and carries the test tag shown.
                    String strComposeLabel = StringBuildUtilsKt.composeLabel(40.0f, R.string.str_goal_set, composerImpl11, composerImpl11, companion);
                    TextStyle textStyle2 = ((CustomTypography) composerImpl11.j(typographyLocal)).titleBold;
                    Text.render(strComposeLabel, TestTagKt.testTag(companion, "speakingGoalSocialProofView.title.text"), 0L, null, 0L, null, null, 0L, new ImeActionValue(5), 0L, 0, false, 0, 0, textStyle2, composerImpl11, 48, 0, 130044);
                    ModifierHelpers.spacer(composerImpl11, ModifierExtensions.height(companion, 30.0f));
                    // The diagram image is scaled to full width using the shared image scale.
                    AsyncResultBase.image(PainterResolver.load(R.drawable.ic_diagram, composerImpl11, 0), ModifierExtensions.fillMaxWidth(companion, 1.0f), null, SharedDefaults.imageScale, 0.0f, null, composerImpl11, 25016, 104);
                    ModifierHelpers.spacer(composerImpl11, ModifierExtensions.height(companion, 5.0f));
                    // The stats list is drawn with the layout direction forced to Ltr, through a
                    // remembered composable lambda with a fixed key that wraps ItemsLambda tag 8
                    // over the stats.
                    UiFunctions.ProvideLocals(androidx.compose.ui.platform.o.n.a(LayoutDirection.Ltr),
                            ComposableLambdaKt.rememberComposableLambda(1970938178, true, new ItemsLambda(stats, (byte) 8), composerImpl11, 54), composerImpl11, 56);
                } else {
                    composerImpl11.T();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
