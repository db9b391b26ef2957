/*
 * Implements one two-argument function object whose behavior is fixed at construction by the
 * variant byte, with two captured values that invoke casts back to concrete types. Most branches
 * are composable bodies that read p1 as the composer and p2 as changed bits. Those branches either
 * forward to a named composable or emit layout nodes, text and buttons directly, and skip their
 * work when the composer reports nothing changed. Variants 5 and 17 accumulate scroll deltas in a
 * shared FloatRef, variant 9 reacts to player event bits, and variant 26 fills a text context menu
 * from a cached classification. The constructors only assign the three fields, and nothing in the
 * class reassigns them.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import com.rentavo.app.R
import com.rentavo.presentation.features.personalization.views.PersonalizationViews
import com.rentavo.presentation.features.streak.reached_goal.ReachedGoalViews
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import com.rentavo.presentation.ui.composeviews.text.TextComposables
import com.rentavo.presentation.ui.core.BaseFragment
import com.rentavo.presentation.ui.screens.authorization.sso.SsoViews
import com.rentavo.presentation.ui.screens.home.stories.StoryViews
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayFragment
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordFragment
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordViewModel
import com.rentavo.presentation.ui.screens.onboarding.agelooraunavailable.OnboardingAgeRentavoUnavailableFragment
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans.PlanViews
import kotlin.jvm.internal.Ref

/**
 * Shared two-argument lambda; [variant] selects which body runs and
 * [capturedA] / [capturedB] hold the values it captured.
 */
class ComposeLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 through 28 each have their own branch, and any other
     * value falls into the final branch, which expects capturedA to be a PlanOptionsModel.
     */
    @JvmField
    val variant: Byte

    /**
     * First captured value, whose required type depends on variant. A mismatch is not detected
     * here; it surfaces only as a ClassCastException when invoke runs that branch.
     */
    @JvmField
    val capturedA: Any?

    @JvmField
    val capturedB: Any?

    constructor(planScreen: PlanScreenModel, onPlanSelected: Function1<*, *>) {
        // Always builds branch 28, which renders planScreen.options and passes onPlanSelected
        // through as the selection callback.
        variant = 28
        capturedA = planScreen
        capturedB = onPlanSelected
    }

    /**
     * Takes the variant explicitly so one call site can build any branch. The caller must pass
     * first and second in the types that branch casts them to.
     */
    constructor(variant: Byte, flags: Int, first: Any?, second: Any?) {
        this.variant = variant
        capturedA = first
        capturedB = second
    }

    /**
     * Always builds branch 8: the practice-word input, whose text field is given this focus
     * requester.
     */
    constructor(fragment: PracticeWordFragment, focusRequester: FocusRequesterRef) {
        variant = 8
        capturedA = fragment
        capturedB = focusRequester
    }

    /**
     * Same assignment as the four-argument form, but the variant comes last. Argument order still
     * matters because first becomes capturedA.
     */
    constructor(first: Any?, second: Any?, variant: Byte) {
        this.variant = variant
        capturedA = first
        capturedB = second
    }

    /**
     * Dispatches on variant and always returns Unit. In composable branches, p2 is an Int of
     * changed bits: bit 0 and whether the low two bits differ from 2 are passed to shouldRun. For
     * example, changed = 2 passes 0 and false, while 3 passes 1 and true. When shouldRun says no,
     * skipGroup keeps the previous output. Forwarding branches ignore p2 and pass
     * ChangedFlags.update(n) to the callee instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel compared by identity with rememberedValue. A slot still holding it has never
        // been written, so the branch builds its callback and stores it; later passes reuse the
        // stored object.
        val empty = ComposerDefaults.EMPTY
        // Base modifier from which every branch starts its size, padding and background chains.
        val modifier = BaseModifier.INSTANCE
        when (variant.toInt()) {
            // The plain string wins over the styled text. When both are null, only an empty group
            // is emitted.
            0 -> {
                val label = capturedA as String?
                val styledLabel = capturedB as StyledText?
                val composer = p1 as ComposerBackend
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (label != null) {
                        // Each of the three outcomes opens a group with its own key, so switching
                        // between plain, styled and empty output is seen by the composer as a
                        // different group, not the same one.
                        composer.startGroup(350030663)
                        TextViews.text(label, SizeModifiers.fillWidth(modifier, 1.0f), 0L, null, 0L, null, null, 0L,
                            TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 48, 0, 261116)
                        composer.endGroup(false)
                    } else if (styledLabel != null) {
                        composer.startGroup(350264062)
                        TextViews.annotatedText(styledLabel, SizeModifiers.fillWidth(modifier, 1.0f), 0L, 0L, 0L,
                            TextAlignment(3), 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 523260)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(350446125)
                        composer.endGroup(false)
                    }
                } else {
                    // Taken when shouldRun returns false, so none of the label output is rebuilt
                    // on this pass.
                    composer.skipGroup()
                }
                return Unit
            }
            // Forwards the two callbacks unchanged and passes ChangedFlags.update(1) as the
            // callee's changed bits; p2 is not read.
            1 -> {
                val onChange = capturedA as Function1<Any?, Unit>
                val onClose = capturedB as Function0<Unit>
                val composer = p1 as ComposerApi
                CommonViews.CallbackContent(onChange, onClose, composer, ChangedFlags.update(1))
                return Unit
            }
            // Fills the whole space with a container whose content lambda wraps inputState.
            2 -> {
                val surface = capturedA as SurfaceSpec
                val inputState = capturedB as TextInputState
                val composer = p1 as ComposerBackend
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = SizeModifiers.fillSize(modifier, 1.0f)
                    val background = ColorPalette.defaultColor
                    // The content lambda is stored only while the slot still holds the sentinel.
                    // Later passes reuse the first lambda built, whatever inputState this object
                    // now holds.
                    var content = composer.rememberedValue()
                    if (content === empty) {
                        content = ValueCallback(inputState, 0.toByte())
                        composer.updateRememberedValue(content)
                    }
                    BasicViews.container(surface, fillModifier, background, false, null, null, null,
                        content as Function2<Any?, Any?, Unit>, composer, 12582960)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Builds the streak card: a centered column on a rounded primary background holding a
            // flag image, a title, the day-count text with highlighted parts, and a button wired
            // to onContinue.
            3 -> {
                val streakDays = capturedA as Int?
                val onContinue = capturedB as Function0<Unit>
                val composer = p1 as ComposerBackend
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The card modifier chain is wrapContent, then full width, then a background
                    // in the accent color with a rounded shape of 25, then symmetric padding of 43
                    // and 33.
                    val cardModifier = SizeModifiers.fillWidth(SizeModifiers.wrapContent(modifier, 3), 1.0f)
                    val accent = AppColors.primary
                    val paddedModifier = PaddingModifiers.symmetricPadding(
                        UiKit.background(cardModifier, accent, RoundedShapes.rounded(25.0f)), 43.0f, 33.0f)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.centered, Alignments.centerHorizontally,
                        composer, 54)
                    // Key hash, locals and the materialized modifier are computed before startNode
                    // and handed to the node right after it is created or reused.
                    val keyHash = composer.groupKeyHash.hashCode()
                    val locals = composer.localsMap()
                    val materialized = androidx.compose.ui.b.c(composer, paddedModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    // startNode must be followed by exactly one of createNode, when the composer
                    // is inserting, or useNode, when it is recomposing. The node stays open until
                    // the endGroup(true) after the button.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These five updater calls run in the same order after the first startNode
                    // here and in branch 12; new nodes should keep that order.
                    NodeUpdater.set(composer, columnPolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    NodeUpdater.setKeyHash(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.applyDeferred(composer, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    BasicViews.image(Painters.painterOf(R.drawable.ic_streak_flag, composer, 0),
                        SizeModifiers.squareSize(modifier, 80.0f), null, null, 0.0f, null, composer, 440, 120)
                    val title = LayoutHelpers.spacedString(21.0f, R.string.str_next_streak_milestone, composer,
                        composer, modifier)
                    val themeKey = ThemeKeys.theme
                    val titleStyle = (composer.consume(themeKey) as ThemeStyles).headlineStyle
                    TextViews.text(title, null, 0L, null, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                        titleStyle, composer, 0, 0, 130046)
                    Spacers.space(composer, SizeModifiers.fixedHeight(modifier, 8.0f))
                    // The formatted day-count string goes through markupRegex. Group 1 of the
                    // match becomes the first highlighted part and group 2 the second.
                    val markupRegex = TextPatterns.markupRegex
                    val match: MatchResult?
                    if (streakDays == null) {
                        composer.startGroup(1629301762)
                        composer.endGroup(false)
                        match = null
                    } else {
                        composer.startGroup(1629301763)
                        match = markupRegex.find(
                            Strings.stringWithArgs(R.string.str_mark_day_streak, arrayOf<Any?>(streakDays.toInt()),
                                composer))
                        composer.endGroup(false)
                    }
                    val baseStyle = (composer.consume(themeKey) as ThemeStyles).baseSpanStyle
                    val firstHighlight = (composer.consume(themeKey) as ThemeStyles).highlightPrimary
                    val secondHighlight = (composer.consume(themeKey) as ThemeStyles).highlightSecondary
                    // If streakDays is null, or the regex finds no match, both parts end up as "".
                    // If only group 2 is missing, just the second part is "", and the first keeps
                    // its matched text.
                    var firstPart: String? = match?.groups?.get(1)?.value
                    val emptyText = ""
                    if (firstPart == null) {
                        firstPart = ""
                    }
                    var secondPart: String? = null
                    if (match != null) {
                        val secondGroup = match.groups[2]
                        if (secondGroup != null) {
                            secondPart = secondGroup.value
                        }
                    }
                    TextViews.annotatedText(
                        TextComposables.highlighted(baseStyle, firstHighlight, secondHighlight, firstPart,
                            secondPart ?: emptyText), null,
                        0L, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 523262)
                    val buttonLabel = LayoutHelpers.spacedString(20.0f, R.string.str_lets_go, composer, composer,
                        modifier)
                    val buttonTextColor = AppColors.onPrimary
                    val buttonStyle = (composer.consume(themeKey) as ThemeStyles).buttonStyle
                    // The button reuses the card's accent color, has a fixed height of 56 and
                    // takes onContinue as its action.
                    Controls.primaryButton(buttonLabel, accent, false, false, SizeModifiers.fixedHeight(modifier, 56.0f),
                        null, 0L, buttonTextColor, onContinue, buttonStyle, null, 0L, 0L, 0L, null, composer, 28032, 0,
                        31840)
                    // endGroup(true) closes the column node opened by startNode above.
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Hands the captured state to the onboarding fragment's ComposeContentView with
            // ChangedFlags.update(1).
            4 -> {
                val fragment = capturedA as OnboardingAgeRentavoUnavailableFragment
                val state = capturedB as AgeGateModel
                val composer = p1 as ComposerApi
                fragment.ComposeContentView(state, composer, ChangedFlags.update(1))
                return Unit
            }
            // Drag step: consumed holds the total already scrolled, and p1 is the new absolute
            // position. Only the difference is sent to scrollBy, and only the amount it returns is
            // added back. Example: consumed 10 and value 25 give delta 15. If scrollBy returns 12,
            // consumed becomes 22, and the next call sends the remaining 3 plus any new movement.
            5 -> {
                val consumed = capturedA as Ref.FloatRef
                val dragHandler = capturedB as DragHandler
                val value = p1 as Float
                val delta = value - consumed.element
                val applied = dragHandler.scrollScope.scrollBy(delta)
                consumed.element += applied
                return Unit
            }
            // Confirm-date button, enabled only while selectedDate() is non-null.
            6 -> {
                val dobState = capturedA as DateOfBirthState
                val onConfirm = capturedB as Function1<Any?, Unit>
                val composer = p1 as ComposerBackend
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val taggedModifier = TestTags.tagged(modifier, "parentConsentView.confirmDob.button")
                    val enabled = dobState.selectedDate() != null
                    // The non-short-circuit or makes both changed checks run on every pass, so the
                    // composer sees the same sequence of checks each time. The click callback is
                    // rebuilt when either value changed or the slot is still empty.
                    val invalid = composer.changed(dobState) or composer.changed(onConfirm)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = PairedCallback(dobState, onConfirm, 7.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    androidx.compose.material3.c.d(onClick as Function0<Unit>, taggedModifier, enabled, null, null,
                        null, UiKit.buttonLabel, composer, 805306416, 504)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Forwards the option and its row modifier with ChangedFlags.update(49).
            7 -> {
                val option = capturedA as PersonalizationOption
                val rowModifier = capturedB as UiModifier
                val composer = p1 as ComposerApi
                PersonalizationViews.OptionRow(option, rowModifier, composer, ChangedFlags.update(49))
                return Unit
            }
            // Practice-word screen: a text input bound to the view model's input state and the
            // captured focus requester, then a weighted spacer, then a two-part notice shown only
            // while the view model's notification flag is true.
            8 -> {
                // The fragment is held as BaseFragment, so viewModel is cast to
                // PracticeWordViewModel at each read; any other view model type throws
                // ClassCastException here.
                val fragment: BaseFragment = capturedA as PracticeWordFragment
                val focusRequester = capturedB as FocusRequesterRef
                val composer = p1 as ComposerBackend
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val defaultOptions = KeyboardConfig.defaults
                    val keyboardOptions = KeyboardConfig.withDefaults(126)
                    val themeKey = ThemeKeys.theme
                    val inputStyle = (composer.consume(themeKey) as ThemeStyles).inputStyle
                    val placeholderStyle = (composer.consume(themeKey) as ThemeStyles).placeholderStyle
                    val viewModel = fragment.viewModel
                    val inputState = (viewModel as PracticeWordViewModel).input
                    val root = BaseModifier.INSTANCE
                    // The input's side padding is applied first, and the focus requester is
                    // attached on top of the padded modifier.
                    val inputModifier = InputHelpers.withFocusRequester(
                        PaddingModifiers.sidePadding(root, 40.0f, 20.0f, 40.0f, 0.0f, 8), focusRequester)
                    // changedInstance compares the fragment by instance. The value-change callback
                    // is rebuilt only for a different fragment object or an empty slot.
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onValueChange = composer.rememberedValue()
                    if (fragmentChanged || onValueChange === empty) {
                        onValueChange = FragmentCallback(fragment, 6.toByte())
                        composer.updateRememberedValue(onValueChange)
                    }
                    Controls.textInput(inputStyle, placeholderStyle, R.string.str_empty, false, inputState,
                        onValueChange as Function1<Any?, Unit>, inputModifier, keyboardOptions, false, false, 0, null,
                        0L, 0L, null, null, null, composer, 3072, 0, 130816)
                    // A spacer with weight 1 takes the space left between the input and whatever
                    // follows it in the column.
                    Spacers.space(composer, ColumnScopeModifiers.weight(root, 1.0f))
                    val currentViewModel = fragment.viewModel
                    // The flag is read on every run through its observable value. A true value
                    // emits the notice under one group key, and false emits an empty group under
                    // another.
                    if ((currentViewModel as PracticeWordViewModel).notificationVisible.let {
                            (it as ObservableState).value as Boolean
                        }) {
                        composer.startGroup(-1533538004)
                        // Both highlight slots get emphasisHighlight. The first part ends with a
                        // newline, so the two notification strings render on separate lines.
                        val notice = TextComposables.highlighted(
                            (composer.consume(themeKey) as ThemeStyles).baseSpanStyle,
                            (composer.consume(themeKey) as ThemeStyles).emphasisHighlight,
                            (composer.consume(themeKey) as ThemeStyles).emphasisHighlight,
                            StringJoins.concat(Strings.stringOf(composer, R.string.str_word_notification_p1), "\n"),
                            Strings.stringOf(composer, R.string.str_word_notification_p2))
                        val centerAlignment = Alignments.centerHorizontally
                        TextViews.annotatedText(notice,
                            PaddingModifiers.sidePadding(HorizontalAlignModifier(centerAlignment), 0.0f, 0.0f, 0.0f,
                                30.0f, 7), 0L, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, null, composer,
                            0, 0, 523260)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-1532650040)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Player event handler: p1 is the player that raised the events, and p2 carries the
            // event bits. Bits 25, 26 and 2 are each tested independently, so one call can run all
            // three blocks.
            9 -> {
                val presentationState = capturedA as androidx.media3.ui.compose.state.a
                val player = capturedB as PlayerHandle
                val eventPlayer = p1 as PlayerHandle
                val events = p2 as PlayerEvents
                val flags = events.flags
                // For bit 25, the value returned for the captured player is written into the
                // observable state held by presentationState. This happens only if the event
                // player's video size is not UNKNOWN and its playbackState() is not 1.
                if (flags.bits.get(25)) {
                    eventPlayer.checkThread()
                    if (eventPlayer.videoSize != VideoDimensions.UNKNOWN && eventPlayer.playbackState() != 1) {
                        val size = androidx.media3.ui.compose.state.a.a(player)
                        (presentationState.a as ObservableState).value = size
                    }
                }
                if (flags.bits.get(26)) {
                    presentationState.d(false)
                }
                // For bit 2, the stored period uid is either replaced or cleared, or kept when it
                // still points at the current media item. Every path except that last case ends by
                // calling b with the captured player.
                if (flags.bits.get(2)) {
                    val timeline: MediaTimeline
                    // If command 17 is not available, MediaTimeline.EMPTY is used, which takes the
                    // clearing path below.
                    if (player.isCommandAvailable(17)) {
                        timeline = player.currentTimeline()
                    } else {
                        timeline = MediaTimeline.EMPTY
                    }
                    if (timeline.isEmpty()) {
                        presentationState.c_2 = null
                        presentationState.b(player)
                    } else {
                        // One MediaPeriod object is reused as the output of both getPeriod
                        // lookups.
                        val period = MediaPeriod()
                        // When command 30 is available and the current tracks contain at least one
                        // group, the stored uid becomes the uid of the current period, looked up
                        // with the true flag.
                        if (player.isCommandAvailable(30) && !player.currentTracks().groups.isEmpty()) {
                            presentationState.c_2 = timeline.getPeriod(player.currentPeriodIndex(), period, true).uid
                            presentationState.b(player)
                        } else {
                            val lastPeriodUid = presentationState.c_2
                            if (lastPeriodUid != null) {
                                val periodIndex = timeline.indexOfPeriod(lastPeriodUid)
                                // An index of -1 means the stored uid is no longer in the
                                // timeline, so it is cleared. If it is still present but its
                                // window index differs from currentMediaItemIndex(), it is cleared
                                // as well.
                                if (periodIndex != -1) {
                                    val windowIndex = timeline.getPeriod(periodIndex, period, false).windowIndex
                                    if (player.currentMediaItemIndex() != windowIndex) {
                                        presentationState.c_2 = null
                                        presentationState.b(player)
                                    }
                                } else {
                                    presentationState.c_2 = null
                                    presentationState.b(player)
                                }
                            } else {
                                // No uid was stored yet, so nothing is cleared, but b is still
                                // called with the player.
                                presentationState.b(player)
                            }
                        }
                    }
                }
                return Unit
            }
            // Forwards the header and its modifier with ChangedFlags.update(49).
            10 -> {
                val header = capturedA as PronunciationFeedbackUi.HeaderUi
                val headerModifier = capturedB as UiModifier
                val composer = p1 as ComposerApi
                FeedbackHeaderViews.HeaderContent(header, headerModifier, composer, ChangedFlags.update(49))
                return Unit
            }
            // Forwards one pair and the click callback with ChangedFlags.update(1).
            11 -> {
                val pair = capturedA as MinimalPair
                val onPairClick = capturedB as Function1<Any?, Unit>
                val composer = p1 as ComposerApi
                MinimalPairViews.PairCard(pair, onPairClick, composer, ChangedFlags.update(1))
                return Unit
            }
            // Minimal-pair section: a column with full width constrained by 360, holding a 48
            // circular star badge, the group title, a description in the secondary text color, and
            // a centered column of pair cards.
            12 -> {
                val pairGroup = capturedA as MinimalPairGroup
                val onPairClick = capturedB as Function1<Any?, Unit>
                val composer = p1 as ComposerBackend
                val changed = p2 as Int
                val skipBit = changed and 1
                if (composer.shouldRun(skipBit, (changed and 3) != 2)) {
                    val columnModifier = SizeModifiers.constrainWidth(360.0f, SizeModifiers.fillWidth(modifier, 1.0f),
                        0.0f, 2)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.start, Alignments.startHorizontally,
                        composer, 0)
                    val keyHash = composer.groupKeyHash.hashCode()
                    val locals = composer.localsMap()
                    val materialized = androidx.compose.ui.b.c(composer, columnModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The setters are kept in locals so the badge and card-column nodes below
                    // reuse the same ones the outer column used.
                    val setPolicy = androidx.compose.ui.node.d.f
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.d.e
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    NodeUpdater.setKeyHash(composer, keyHash, setKeyHash)
                    val applyDeferred = androidx.compose.ui.node.d.h_2
                    NodeUpdater.applyDeferred(composer, applyDeferred)
                    val setModifier = androidx.compose.ui.node.d.d
                    NodeUpdater.set(composer, materialized, setModifier)
                    val badgeModifier = UiKit.background(SizeModifiers.squareSize(modifier, 48.0f),
                        AppColors.badgeBackground, RoundedShapes.circle)
                    // The badge is a box node that centers its icon. It is opened inside the outer
                    // column before the title text.
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                    val badgeKeyHash = composer.groupKeyHash.hashCode()
                    val badgeLocals = composer.localsMap()
                    val badgeMaterialized = androidx.compose.ui.b.c(composer, badgeModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setPolicy)
                    NodeUpdater.set(composer, badgeLocals, setLocals)
                    // For the nested nodes, one setHashAndApply call receives the key hash with
                    // both the key-hash and deferred-apply setters, which the outer node passed
                    // through two separate calls.
                    LayoutShortcuts.setHashAndApply(badgeKeyHash, composer, setKeyHash, composer, applyDeferred)
                    NodeUpdater.set(composer, badgeMaterialized, setModifier)
                    IconViews.icon(Painters.painterOf(R.drawable.ic_cards_star, composer, 0), null, null,
                        AppColors.primary, composer, 56, 4)
                    LayoutShortcuts.closeAndSpace(composer, true, modifier, 8.0f, composer)
                    val title = pairGroup.title
                    val themeKey = ThemeKeys.theme
                    TextViews.text(title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(themeKey) as ThemeStyles).titleStyle, composer, 0, 0, 131070)
                    // The description style is bodyStyle copied with secondaryText as its color;
                    // every other copyWith argument is passed as 0L or null.
                    TextViews.text(
                        LayoutHelpers.spacedString(8.0f, R.string.minimal_pairs_description, composer, composer,
                            modifier), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copyWith((composer.consume(themeKey) as ThemeStyles).bodyStyle,
                            AppColors.secondaryText, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214),
                        composer, 0, 0, 131070)
                    val rowModifier = LayoutShortcuts.spaceThenFill(modifier, 12.0f, composer, modifier, 1.0f)
                    val centerAlignment = Alignments.centerHorizontally
                    // The cards are laid out with 8 between them and centered horizontally.
                    val rowPolicy = ColumnPolicies.columnPolicy(
                        SpacedArrangement(8.0f, true, AlignmentCallback(25.toByte())), centerAlignment, composer, 54)
                    val rowKeyHash = composer.groupKeyHash.hashCode()
                    val rowLocals = composer.localsMap()
                    val rowMaterialized = androidx.compose.ui.b.c(composer, rowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    LayoutShortcuts.setHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyDeferred)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    // The loop runs inside its own group. An empty pairs list leaves only that
                    // group, with no cards.
                    composer.startGroup(1950919140)
                    val iterator = pairGroup.pairs.iterator()
                    while (iterator.hasNext()) {
                        // Each element is cast to MinimalPair, so pairs must contain only that
                        // type. Every card receives the same onPairClick.
                        MinimalPairViews.PairCard(iterator.next() as MinimalPair, onPairClick, composer, 0)
                    }
                    GroupEnds.close(composer, false, true, true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Forwards the item and its click callback with ChangedFlags.update(1).
            13 -> {
                val item = capturedA as FeedbackItemModel
                val onItemClick = capturedB as Function1<Any?, Unit>
                val composer = p1 as ComposerApi
                FeedbackItemViews.ItemContent(item, onItemClick, composer, ChangedFlags.update(1))
                return Unit
            }
            // Forwards the goal model and its actions to ReachedGoalViews with
            // ChangedFlags.update(1).
            14 -> {
                val goal = capturedA as GoalModel
                val actions = capturedB as GoalActions
                val composer = p1 as ComposerApi
                ReachedGoalViews.ReachedGoalContent(goal, actions, composer, ChangedFlags.update(1))
                return Unit
            }
            // The captured list is passed as List<*>; element types are left to ListContent.
            15 -> {
                val items = capturedA as List<*>
                val onItemClick = capturedB as Function1<Any?, Unit>
                val composer = p1 as ComposerApi
                CommonViews.ListContent(items, onItemClick, composer, ChangedFlags.update(1))
                return Unit
            }
            // Forwards the story id and model with ChangedFlags.update(49).
            16 -> {
                val storyId = capturedA as String
                val story = capturedB as StoryModel
                val composer = p1 as ComposerApi
                StoryViews.StoryPage(storyId, story, composer, ChangedFlags.update(49))
                return Unit
            }
            // Same accumulation idea as branch 5, but the stored total is the previous total plus
            // what consume returns. Example: previous 4 and value 10 give consume(6). If that
            // returns 5, consumed becomes 9.
            17 -> {
                val consumed = capturedA as Ref.FloatRef
                val consumer = capturedB as ScrollConsumer
                val value = p1 as Float
                val previous = consumed.element
                consumed.element = consumer.consume(value - previous) + previous
                return Unit
            }
            18 -> {
                val onSelect = capturedA as Function1<Any?, Unit>
                val sheet = capturedB as SheetModel
                val composer = p1 as ComposerApi
                SheetViews.SheetContent(onSelect, sheet, composer, ChangedFlags.update(1))
                return Unit
            }
            // Text is emitted only for a non-empty label. An empty string emits just an empty
            // group under its own key.
            19 -> {
                val label = capturedA as String
                val style = capturedB as TextStyleSpec
                val composer = p1 as ComposerBackend
                val changed = p2 as Int
                val skipBit = changed and 1
                if (composer.shouldRun(skipBit, (changed and 3) != 2)) {
                    if (label.length > 0) {
                        composer.startGroup(1405439907)
                        TextViews.text(label, null, 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style,
                            composer, 0, 24960, 110590)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(1405631580)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Forwards the wrapper modifier and content lambda with ChangedFlags.update(49).
            20 -> {
                val wrapperModifier = capturedA as UiModifier
                val content = capturedB as androidx.compose.runtime.internal.a
                val composer = p1 as ComposerApi
                UiKit.ContentWrapper(wrapperModifier, content, composer, ChangedFlags.update(49))
                return Unit
            }
            21 -> {
                val streak = capturedA as StreakModel
                val onClick = capturedB as Function0<Unit>
                val composer = p1 as ComposerApi
                StreakViews.StreakBanner(streak, onClick, composer, ChangedFlags.update(1))
                return Unit
            }
            22 -> {
                val sso = capturedA as SsoModel
                val onProviderClick = capturedB as Function1<Any?, Unit>
                val composer = p1 as ComposerApi
                SsoViews.SsoContent(sso, onProviderClick, composer, ChangedFlags.update(1))
                return Unit
            }
            // Runs the action row with no second argument and passes 0 as its changed bits, once
            // this branch's own skip check passes.
            23 -> {
                val item = capturedA as ActionItem
                val onClick = capturedB as Function0<Unit>
                val composer = p1 as ComposerBackend
                val changed = p2 as Int
                val skipBit = changed and 1
                if (composer.shouldRun(skipBit, (changed and 3) != 2)) {
                    InputHelpers.ActionRow(item, null, onClick, composer, 0)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            // Forwards the takeaway state with ChangedFlags.update(9), unlike the 1 or 49 used by
            // the other forwarding branches.
            24 -> {
                val fragment = capturedA as TakeawayFragment
                val state = capturedB as TakeawayModel
                val composer = p1 as ComposerApi
                fragment.ComposeContentView(state, composer, ChangedFlags.update(9))
                return Unit
            }
            // Asks the captured host to draw the drawable with ChangedFlags.update(49).
            25 -> {
                val host = capturedA as DrawableHost
                val drawable = capturedB as Drawable
                val composer = p1 as ComposerApi
                host.DrawableContent(drawable, composer, ChangedFlags.update(49))
                return Unit
            }
            // Builds the text context menu: p1 is the menu being filled, and p2 is the Android
            // context. Classification entries are used only when selected text, a mapped range and
            // a classifier of the expected type are all present. Otherwise, only the default items
            // are added. addDefaults runs whenever both text and range are non-null.
            26 -> {
                val selectionManager = capturedA as androidx.compose.foundation.text.selection.f
                val menuHost = capturedB as MenuHost
                val menu = p1 as ContextMenuBuilder
                val context = p2 as Context
                val editable = selectionManager.i()
                val selectedText = selectionManager.l()
                val text: String?
                if (selectedText != null) {
                    text = selectedText.text
                } else {
                    text = null
                }
                val rawRange = selectionManager.w
                val range: TextRangeValue?
                if (rawRange != null) {
                    // packed holds one offset in the high 32 bits and the other in the low 32
                    // bits. For example, (3L shl 32) or 7 unpacks to offsets 3 and 7 before each
                    // is mapped.
                    val packed = rawRange.packed
                    val mapper = selectionManager.b_2
                    // Map both ends of the selection through the offset mapping and repack them.
                    val mappedRange = RangePacking.pack(mapper.mapOffset((packed shr 32).toInt()),
                        mapper.mapOffset((packed and 0xffffffffL).toInt()))
                    range = TextRangeValue(mappedRange)
                } else {
                    range = null
                }
                val classifier = selectionManager.j
                val defaultItems = androidx.compose.foundation.text.selection.h(selectionManager, menuHost, context)
                val localKey = SelectionLocals.key
                if (text != null && range != null && classifier != null
                    && classifier is androidx.compose.foundation.text.selection.a) {
                    val rangeValue = range.packed
                    val actionHost = classifier.h
                    val mutex = classifier.e
                    var classification: TextClassification? = null
                    // The cache is read only if tryLock succeeds at once. If the mutex is held
                    // elsewhere, classification stays null and the menu gets the default items
                    // without waiting.
                    if (mutex.tryLock()) {
                        val cached = (classifier.g as ObservableState).value as CachedClassification?
                        classification = if (cached != null && TextRangeValue.sameRange(rangeValue, cached.range)
                            && text == cached.text) cached.classification else null
                        mutex.f(null)
                    }
                    if (classification == null) {
                        defaultItems.invoke(menu)
                    } else {
                        // With at least one action, an entry for index 0 goes first. With no
                        // actions, an entry with index -1 is added only if there is an icon or
                        // non-empty label, and also an intent or click listener.
                        if (!classification.actions.isEmpty()) {
                            val item = ClassificationMenuItem(actionHost, classification, 0)
                            menu.entries.add(item)
                        } else if ((classification.icon != null
                                || !TextUtils.isEmpty(classification.label)) && (classification.intent
                                != null || classification.onClickListener != null)) {
                            val item = ClassificationMenuItem(actionHost, classification, -1)
                            menu.entries.add(item)
                        }
                        defaultItems.invoke(menu)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // Index 0 was already added before the default items, so this loop adds
                        // entries from index 1 onward after them. For example, 3 actions give
                        // entry 0, then the defaults, then entries 1 and 2.
                        for (index in 0 until size) {
                            val action = actions[index]
                            if (index > 0) {
                                val item = ClassificationMenuItem(actionHost, classification, index)
                                menu.entries.add(item)
                            }
                        }
                    }
                    // Runs after the classification entries on this path as well, using the packed
                    // range that was mapped through the offset mapping above.
                    TextMenuItems.addDefaults(menu, context, editable, text, range.packed)
                } else {
                    // Fallback when the classifier is missing or of another type: default items
                    // first, then the extra defaults if text and range exist.
                    defaultItems.invoke(menu)
                    if (text != null && range != null) {
                        TextMenuItems.addDefaults(menu, context, editable, text, range.packed)
                    }
                }
                return Unit
            }
            // Forwards the rich text model and its layout with ChangedFlags.update(49).
            27 -> {
                val model = capturedA as RichTextModel
                val layout = capturedB as RichTextLayout
                val composer = p1 as ComposerApi
                TextComposables.RichText(model, layout, composer, ChangedFlags.update(49))
                return Unit
            }
            // Unlike the final branch, this one reads options from the captured screen model,
            // applies the skip check itself and passes 0 to PlanOptions.
            28 -> {
                val planScreen = capturedA as PlanScreenModel
                val onPlanSelected = capturedB as Function1<Any?, Unit>
                val composer = p1 as ComposerBackend
                val changed = p2 as Int
                val skipBit = changed and 1
                if (composer.shouldRun(skipBit, (changed and 3) != 2)) {
                    PlanViews.PlanOptions(planScreen.options, onPlanSelected, composer, 0)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            else -> {
                // Reached for variant 29 and above, and for any negative byte value. It forwards
                // ready-made options with ChangedFlags.update(1).
                val options = capturedA as PlanOptionsModel
                val onPlanSelected = capturedB as Function1<Any?, Unit>
                val composer = p1 as ComposerApi
                PlanViews.PlanOptions(options, onPlanSelected, composer, ChangedFlags.update(1))
                return Unit
            }
        }
    }
}
