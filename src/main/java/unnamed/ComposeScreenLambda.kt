/*
 * Implements a two-argument function whose invoke picks one of fifteen bodies (cases 0 to 13 plus
 * a fallback) by caseIndex, so one class can serve as many different captured lambdas. The three
 * captured values sit in capturedB, capturedC and capturedD, and each branch casts them to the
 * types its target needs. Most branches forward them, plus the composer taken from the first
 * argument, to a single composable. Case 2 instead does arithmetic on a float delta and a FloatRef
 * accumulator. Cases 5, 12 and 13 read changed flags from the second argument and either emit
 * their UI, opening and filling layout nodes themselves, or skip the group.
 */
package unnamed

import com.rentavo.app.R
import com.rentavo.presentation.features.streak.calendar.StreakCalendarViewKt
import com.rentavo.presentation.ui.composeviews.text.MarkdownTextBuilder
import com.rentavo.presentation.ui.screens.home.stories.StoryComposables
import com.rentavo.presentation.ui.screens.onboarding.welcome.WelcomeComposablesKt
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial.TrialScreenKt
import kotlin.jvm.internal.Ref
import kotlinx.datetime.YearMonth

/**
 * caseIndex is fixed at construction and decides how invoke reads the three captured fields. The
 * same field means different things in different cases: capturedB is a click callback in case 1
 * but a ScrollScopeHolder in case 2.
 */
class ComposeScreenLambda private constructor(
    val caseIndex: Byte,
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds case 5, the top bar: capturedB and capturedD are the two callbacks handed to TopBar,
     * and capturedC is the HeaderAction.
     */
    constructor(capturedB: Function0<Unit>, capturedC: HeaderAction, capturedD: Function0<Unit>) : this(5, capturedB, capturedC, capturedD)

    /**
     * Stores first in capturedC, second in capturedD and third in capturedB, so the third argument
     * ends up in the B slot.
     */
    constructor(caseIndex: Byte, index: Int, first: Any?, second: Any?, third: Any?) : this(caseIndex, third, first, second)

    /**
     * Maps first to capturedC, second to capturedB and third to capturedD; unlike the other
     * overloads, the second argument lands in capturedB, not the third.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, third: Any?, index: Int, caseIndex: Byte) : this(caseIndex, second, first, third)

    /**
     * Uses the same slot order as the five-argument overload: first to C, second to D, third to B,
     * with caseIndex given last.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Byte) : this(caseIndex, third, first, second)

    // caseIndex selects which composable the captured values are passed to.
    override fun invoke(first: Any?, second: Any?) {
        // first is the composer in every branch except case 2, which reads it as a Float delta;
        // the cast to Composer happens inside each branch, so case 2 never performs it.
        val composer = first
        // These three values are read on every call whatever the case, but only cases 12 and 13
        // use them: defaultArgs for their rows, verticalArrangement for the outer container, and
        // companionModifier as the base of most modifiers.
        val defaultArgs = ArrangementConstants.start
        val verticalArrangement = ArrangementConstants.top
        val companionModifier = ModifierCompanion.instance

        // A branch whose casts do not match the captured values fails with ClassCastException only
        // when invoke runs, not at construction, so the constructor used and the case index must
        // agree. Any caseIndex outside 0 to 13 falls through to the welcome branch.
        when (caseIndex) {
            // Forwarding branches like this one pass updateChangedFlags(1), while cases 6 and 7
            // pass 385, so the value is chosen per target.
            0.toByte() -> ComposeUtils2.BaseOptionList(capturedC as List<Any?>, capturedD as (Any?) -> Unit, capturedB as () -> Unit, composer as Composer, ComposeUtils2.updateChangedFlags(1))
            1.toByte() -> StoryComposables.StoryContent(capturedC as StoryModel, capturedB as () -> Unit, capturedD as () -> Unit, composer as Composer, ComposeUtils2.updateChangedFlags(1))
            2.toByte() -> {
                val state = capturedC as Ref.FloatRef
                val state2 = capturedD as androidx.compose.foundation.gestures.s
                val state3 = capturedB as ScrollScopeHolder
                val delta = first as Float
                // state.element holds what earlier calls already applied, so only the remainder
                // delta - state.element goes through state2: with element 10 and delta 25, the
                // remainder is 15.
                val snappedPosition = state2.h(state2.d(delta - state.element))
                val step = state3.scrollingLogic
                val diff = step.k
                // The converted remainder is passed, with step.k and the literal 1, to step.c on
                // the holder's scrollingLogic, and the result is run through state2.g and then
                // state2.d.
                val newPosition = state2.d(state2.g(step.c(diff, snappedPosition, 1)))

                // Adding the result keeps the accumulator in step: if the chain returns the full
                // 15, element becomes 25, and a repeated call with delta 25 sends a remainder of
                // 0.
                state.element += newPosition
            }
            3.toByte() -> {
                ComposeScreenHelpers.DualActionContent(capturedC as ContentState, capturedB as () -> Unit, capturedD as () -> Unit, composer as Composer, ComposeUtils2.updateChangedFlags(1))
            }
            4.toByte() -> {
                ComposeScreenHelpers.TimedQuestionContent(capturedC as QuestionState, capturedB as QuestionState, capturedD as (Any?) -> Unit, composer as Composer, ComposeUtils2.updateChangedFlags(1))
            }
            5.toByte() -> {
                val function0 = capturedB as () -> Unit
                val wa = capturedC as HeaderAction
                val label = capturedD as () -> Unit
                val composer2 = composer as Composer
                val flags = (second as Int)
                // changedFlag is false only when the low two bits equal 2, for example with flags
                // 2 or 6; flags 0, 1 or 3 give true. Bit 0 is passed to shouldExecute separately.
                val changedFlag = (flags and 3) != 2

                // When shouldExecute returns false, the top bar is not re-emitted and the composer
                // jumps to the end of the group, keeping what was emitted before.
                if ((composer2 as ComposerImpl).shouldExecute(flags and 1, changedFlag)) {
                    // Only the title is resolved here, from R.string.settings_title through the
                    // composer; the two callbacks and the HeaderAction come straight from the
                    // captured slots.
                    ComponentButtons.TopBar(function0, null, ReaderLines.stringResource(composer2, R.string.settings_title), null, 0L, wa, label, composer2, 0, 90)
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            6.toByte() -> {
                Subject_SortKt.TriangleLegend(capturedC as TriangleLegendTextSettings, capturedD as UiValue, capturedB as Modifier2, composer as Composer, ComposeUtils2.updateChangedFlags(385))
            }
            7.toByte() -> {
                StreakCalendarViewKt.MonthGrid(capturedC as YearMonth, capturedB as StreakCalendarState, capturedD as (YearMonth?) -> Unit, composer as Composer, ComposeUtils2.updateChangedFlags(385))
            }
            8.toByte() -> {
                AppUtils2.IconLabelRow(capturedC as SupportButton, capturedD as Modifier2, capturedB as () -> Unit, composer as Composer, ComposeUtils2.updateChangedFlags(1))
            }
            9.toByte() -> {
                AppUtils2.HeaderActionButton(capturedC as HeaderAction, capturedD as Modifier2, capturedB as () -> Unit, composer as Composer, ComposeUtils2.updateChangedFlags(1))
            }
            10.toByte() -> {
                LessonPersonalizationKt.FeedbackOptionItem(capturedC as FeedbackOption, capturedB as () -> Unit, capturedD as Modifier2, composer as Composer, ComposeUtils2.updateChangedFlags(1))
            }
            11.toByte() -> {
                TrialScreenKt.TrialContent(capturedC as SyncState, capturedB as EventFlow, capturedD as (Any?) -> Unit, composer as Composer, ComposeUtils2.updateChangedFlags(1))
            }
            12.toByte() -> {
                // Case 12 draws a vocabulary card. In order, it emits a 48-unit circular icon box,
                // the entry's word, a row holding a 2-unit vertical bar beside the markdown
                // definition, a headline string and the markdown example.
                val entry = capturedC as VocabularyEntry
                // density turns the int held in mutableState into the height of the vertical bar.
                val density = capturedD as Density2
                val mutableState = capturedB as IntStateHolder
                val composer2 = composer as Composer
                val flags = (second as Int)
                val changedFlag = (flags and 3) != 2

                if ((composer2 as ComposerImpl).shouldExecute(flags and 1, changedFlag)) {
                    // Outer container: a full-width modifier passed through widthIn with 360, plus
                    // a measure policy remembered from the top arrangement and start alignment.
                    val modifier = ModifierExtensions.widthIn(360.0f, ModifierExtensions.fillMaxWidth(ModifierCompanion.instance, 1.0f), 0.0f, 2)
                    val params = PairMemo.rememberPair(verticalArrangement, AlignmentHolder.start, composer2, 0)
                    // The key hash, the current composition locals and the modifier resolved
                    // against the composer are gathered before the node opens, then written into
                    // it below.
                    val hashCode = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
                    val compositionLocalMap = composer2.currentCompositionLocalMap()
                    val modifierCombined = androidx.compose.ui.b.c(composer2, modifier)
                    ComposeUiNode.companion.javaClass
                    val kFunction0 = androidx.compose.ui.node.d.b
                    // Opens a reusable node. While inserting, a fresh node is built from
                    // kFunction0; otherwise the node already at this position is reused and only
                    // updated by the set calls that follow.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(kFunction0)
                    } else {
                        composer2.useNode()
                    }
                    // Every node in this file is updated in the same order: measure policy,
                    // composition locals, key hash through setIfNew, the applyUpdate step, then
                    // the resolved modifier.
                    val setMeasurePolicy = androidx.compose.ui.node.d.f
                    ComposeNodeUpdater.set(composer2, params, setMeasurePolicy)
                    val setCompositionLocalMap = androidx.compose.ui.node.d.e
                    ComposeNodeUpdater.set(composer2, compositionLocalMap, setCompositionLocalMap)
                    val integer = hashCode
                    val setParamsUpdate = androidx.compose.ui.node.d.g
                    ComposeNodeUpdater.setIfNew(composer2, integer, setParamsUpdate)
                    val setModifierUpdate = androidx.compose.ui.node.d.h_2
                    ComposeNodeUpdater.applyUpdate(composer2, setModifierUpdate)
                    val setOnDispose = androidx.compose.ui.node.d.d
                    ComposeNodeUpdater.set(composer2, modifierCombined, setOnDispose)

                    // A 48-unit circle in the icon background colour holds the loupe icon, which
                    // the box policy below centres.
                    val boxModifier = BackgroundModifiers.background(
                        ModifierExtensions.size(companionModifier, 48.0f),
                        ColorConstants.iconBackground,
                        CornerRadiusUtils.circle
                    )
                    val boxParams = BoxComposables.boxMeasurePolicy(AlignmentHolder.center, false)
                    val hashCode1 = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
                    val compositionLocalMap1 = composer2.currentCompositionLocalMap()
                    val modifierCombined1 = androidx.compose.ui.b.c(composer2, boxModifier)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(kFunction0)
                    } else {
                        composer2.useNode()
                    }
                    ComposeNodeUpdater.set(composer2, boxParams, setMeasurePolicy)
                    ComposeNodeUpdater.set(composer2, compositionLocalMap1, setCompositionLocalMap)
                    // setKeyHash takes the place of the separate setIfNew and applyUpdate calls
                    // used for the outer node and receives the same two updaters.
                    MiscUtils.setKeyHash(hashCode1, composer2, setParamsUpdate, composer2, setModifierUpdate)
                    ComposeNodeUpdater.set(composer2, modifierCombined1, setOnDispose)

                    val painter = PainterResolver.painterResource(R.drawable.ic_loupe, composer2, 0)
                    // The icon gets no content description (null) and is tinted with iconTint.
                    IconComposables.Icon(painter, null, null, ColorConstants.iconTint, composer2, 56, 4)

                    // This call, the later 16-unit one and the final end(true) are the only
                    // closing calls in this branch, against three startReusableNode calls. Adding
                    // or removing a node means adjusting them in step.
                    MiscUtils.endNodeWithSpacer(composer2, true, companionModifier, 8.0f, composer2)

                    val text = entry.word
                    val textStyle = ComposeScreenHelpers.typography(composer2).headline
                    Text.plainText(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 131070)

                    // Receives the 6.0f gap and a 1.0f fill fraction; its result becomes the
                    // modifier of the definition row opened next.
                    val modifier2 = MiscUtils.spacerThenFillWidth(companionModifier, 6.0f, composer2, companionModifier, 1.0f)
                    val arrangement = defaultArgs
                    val arrangementBottom = AlignmentHolder.centerVertically
                    // The row policy comes from defaultArgs and vertical centring, with 54 passed
                    // as its changed value.
                    val params2 = PairRemember.rowMeasurePolicy(arrangement, arrangementBottom, composer2, 54)
                    val hashCode2 = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
                    val compositionLocalMap2 = composer2.currentCompositionLocalMap()
                    val modifierCombined2 = androidx.compose.ui.b.c(composer2, modifier2)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(kFunction0)
                    } else {
                        composer2.useNode()
                    }
                    ComposeNodeUpdater.set(composer2, params2, setMeasurePolicy)
                    ComposeNodeUpdater.set(composer2, compositionLocalMap2, setCompositionLocalMap)
                    MiscUtils.setKeyHash(hashCode2, composer2, setParamsUpdate, composer2, setModifierUpdate)
                    ComposeNodeUpdater.set(composer2, modifierCombined2, setOnDispose)

                    // Vertical line as tall as the measured definition text.
                    val lineModifier = ModifierExtensions.width(ModifierExtensions.height(companionModifier, density.toDp((mutableState as SnapshotIntState).getIntValue())), 2.0f)
                    val lineColor = ColorConstants.divider
                    // A 2-unit-wide rounded bar in the divider colour. Its height is read from
                    // mutableState during composition, so the bar resizes whenever that int
                    // changes.
                    BoxComposables.Box(BackgroundModifiers.background(lineModifier, lineColor, CornerRadiusUtils.rounded(2.0f)), composer2, 0)

                    ModifierHelpers.Spacer(composer2, ModifierExtensions.width(companionModifier, 8.0f))

                    val definitionStyle = ComposeScreenHelpers.typography(composer2).accentSpan
                    val definitionHighlightStyle = ComposeScreenHelpers.typography(composer2).accentBoldSpan
                    // The definition markdown becomes annotated text using two span styles from
                    // the typography, accentSpan and accentBoldSpan, shown in bodyLarge.
                    val definitionText = MarkdownTextBuilder.build(entry.definition, definitionStyle, definitionHighlightStyle)
                    val textStyle2 = ComposeScreenHelpers.typography(composer2).bodyLarge
                    val definitionModifier = ModifierExtensions.wrapContentHeight(companionModifier, 3)
                    val onTextLayoutCallback = mutableState
                    val nextAction = composer2
                    // Remembered without keys: a new StateUpdateLambda over mutableState is built
                    // only while the slot still holds the empty marker. Every later recomposition
                    // reuses that instance, which is passed to annotatedText as its Function1
                    // callback.
                    var cacheKey = nextAction.rememberedValue()
                    if (cacheKey == ComposerEmpty.marker) {
                        val onTextLayout = StateUpdateLambda(onTextLayoutCallback, 6)
                        nextAction.updateRememberedValue(onTextLayout)
                        cacheKey = onTextLayout
                    }
                    Text.annotatedText(definitionText, definitionModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, cacheKey as Function1<Any?, Unit>, textStyle2, composer2, 48, 12582912, 131068)

                    MiscUtils.endNodeWithSpacer(composer2, true, companionModifier, 16.0f, composer2)
                    // The second section shows a headline from R.string.str_improved_vocabulary in
                    // the secondary text colour, a 6-unit gap, then the entry's example as
                    // markdown with the highlight spans in bodyMedium.
                    val headlineText = ReaderLines.stringResource(composer2, R.string.str_improved_vocabulary)
                    val headlineColor = ColorConstants.secondaryText
                    val headlineStyle = ComposeScreenHelpers.typography(composer2).headline
                    // headlineModifier is the headline style copied with the secondaryText colour
                    // and is passed where plainText takes its style.
                    val headlineModifier = TextStyle.copyWith(headlineStyle, headlineColor, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214)
                    Text.plainText(headlineText, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headlineModifier, composer2, 0, 0, 131070)

                    ModifierHelpers.Spacer(composer2, ModifierExtensions.height(companionModifier, 6.0f))

                    val improvedText = entry.example
                    val improvedStyle = ComposeScreenHelpers.typography(composer2).highlightSpan
                    val improvedHighlightStyle = ComposeScreenHelpers.typography(composer2).highlightBoldSpan
                    val improvedModifier = MarkdownTextBuilder.build(improvedText, improvedStyle, improvedHighlightStyle)
                    val improvedTextStyle = ComposeScreenHelpers.typography(composer2).bodyMedium
                    Text.annotatedText(improvedModifier, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, improvedTextStyle, composer2, 0, 0, 262142)

                    composer2.end(true)
                } else {
                    // A skipped pass leaves the previously emitted card in place.
                    composer2.skipToGroupEnd()
                }
            }
            13.toByte() -> {
                // Case 13 renders a phrasal-verb section: a 48-unit circle with the cards-star
                // icon, the section title, then one full-width entry per item, each with its text
                // and two icon buttons.
                val section = capturedC as PhrasalVerbSection
                val onNavigate = capturedD as (ItemData) -> Unit
                val onAddToPractice = capturedB as (ItemData) -> Unit
                val composer2 = composer as Composer
                val flags = (second as Int)
                val changedFlag = (flags and 3) != 2
                val composer3 = composer2 as ComposerImpl

                if (composer3.shouldExecute(flags and 1, changedFlag)) {
                    // The outer container and node setup match case 12; only the icon, the title
                    // and the contents of the items container differ.
                    val modifier = ModifierExtensions.widthIn(360.0f, ModifierExtensions.fillMaxWidth(companionModifier, 1.0f), 0.0f, 2)
                    val params = PairMemo.rememberPair(verticalArrangement, AlignmentHolder.start, composer2, 0)
                    val hashCode = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
                    val compositionLocalMap = composer2.currentCompositionLocalMap()
                    val modifierCombined = androidx.compose.ui.b.c(composer2, modifier)
                    ComposeUiNode.companion.javaClass
                    val kFunction0 = androidx.compose.ui.node.d.b
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(kFunction0)
                    } else {
                        composer2.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d.f
                    ComposeNodeUpdater.set(composer2, params, setMeasurePolicy)
                    val setCompositionLocalMap = androidx.compose.ui.node.d.e
                    ComposeNodeUpdater.set(composer2, compositionLocalMap, setCompositionLocalMap)
                    val integer = hashCode
                    val setParamsUpdate = androidx.compose.ui.node.d.g
                    ComposeNodeUpdater.setIfNew(composer2, integer, setParamsUpdate)
                    val setModifierUpdate = androidx.compose.ui.node.d.h_2
                    ComposeNodeUpdater.applyUpdate(composer2, setModifierUpdate)
                    val setOnDispose = androidx.compose.ui.node.d.d
                    ComposeNodeUpdater.set(composer2, modifierCombined, setOnDispose)

                    val boxModifier = BackgroundModifiers.background(
                        ModifierExtensions.size(companionModifier, 48.0f),
                        ColorConstants.iconBackground,
                        CornerRadiusUtils.circle
                    )
                    val boxParams = BoxComposables.boxMeasurePolicy(AlignmentHolder.center, false)
                    val hashCode1 = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
                    val compositionLocalMap1 = composer2.currentCompositionLocalMap()
                    val modifierCombined1 = androidx.compose.ui.b.c(composer2, boxModifier)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(kFunction0)
                    } else {
                        composer2.useNode()
                    }
                    ComposeNodeUpdater.set(composer2, boxParams, setMeasurePolicy)
                    ComposeNodeUpdater.set(composer2, compositionLocalMap1, setCompositionLocalMap)
                    MiscUtils.setKeyHash(hashCode1, composer2, setParamsUpdate, composer2, setModifierUpdate)
                    ComposeNodeUpdater.set(composer2, modifierCombined1, setOnDispose)

                    val painter = PainterResolver.painterResource(R.drawable.ic_cards_star, composer2, 0)
                    IconComposables.Icon(painter, null, null, ColorConstants.iconTint, composer2, 56, 4)

                    MiscUtils.endNodeWithSpacer(composer2, true, companionModifier, 8.0f, composer2)

                    val text = section.title
                    // Typography is read here straight from the composition local and cast to
                    // CustomTypography, so a provided value of another type fails at this cast.
                    val textStyle = (composer2.consume(CodecHolder.localTypography) as CustomTypography).headline
                    Text.plainText(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 131070)

                    val modifier2 = MiscUtils.spacerThenFillWidth(companionModifier, 10.0f, composer2, companionModifier, 1.0f)
                    // The items container uses an 8-unit spaced arrangement with start alignment,
                    // so consecutive items sit 8 units apart.
                    val arrangement = SpacedAlignedArrangement(8.0f, true, ErrorReporter(25.toByte()))
                    val arrangementBottom = AlignmentHolder.start
                    val params2 = PairMemo.rememberPair(arrangement, arrangementBottom, composer2, 54)
                    val hashCode2 = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
                    val compositionLocalMap2 = composer2.currentCompositionLocalMap()
                    val modifierCombined2 = androidx.compose.ui.b.c(composer2, modifier2)
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(kFunction0)
                    } else {
                        composer2.useNode()
                    }
                    ComposeNodeUpdater.set(composer2, params2, setMeasurePolicy)
                    ComposeNodeUpdater.set(composer2, compositionLocalMap2, setCompositionLocalMap)
                    MiscUtils.setKeyHash(hashCode2, composer2, setParamsUpdate, composer2, setModifierUpdate)
                    ComposeNodeUpdater.set(composer2, modifierCombined2, setOnDispose)

                    // Wraps the variable-length item loop in a replaceable group with a fixed key,
                    // so the item count can change between recompositions without shifting the
                    // content around it.
                    composer2.startReplaceGroup(-651192947)
                    // items must be an ArrayList at runtime; any other list type fails this cast
                    // before a single item is drawn.
                    val itemDataList = section.items as ArrayList<ItemData>
                    for (itemData in itemDataList) {
                        // Each item is a full-width box with a topStart policy. Its text is
                        // aligned centerStart and its button row centerEnd inside the same box.
                        val itemModifier = ModifierExtensions.fillMaxWidth(companionModifier, 1.0f)
                        val itemParams = BoxComposables.boxMeasurePolicy(AlignmentHolder.topStart, false)
                        val hashCode3 = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
                        val compositionLocalMap3 = composer2.currentCompositionLocalMap()
                        val modifierCombined3 = androidx.compose.ui.b.c(composer2, itemModifier)
                        ComposeUiNode.companion.javaClass
                        val kFunction1 = androidx.compose.ui.node.d.b
                        composer2.startReusableNode()
                        if (composer2.inserting) {
                            composer2.createNode(kFunction1)
                        } else {
                            composer2.useNode()
                        }
                        val setMeasurePolicy3 = androidx.compose.ui.node.d.f
                        ComposeNodeUpdater.set(composer2, itemParams, setMeasurePolicy3)
                        val setCompositionLocalMap3 = androidx.compose.ui.node.d.e
                        ComposeNodeUpdater.set(composer2, compositionLocalMap3, setCompositionLocalMap3)
                        val integer3 = hashCode3
                        val setParamsUpdate3 = androidx.compose.ui.node.d.g
                        ComposeNodeUpdater.setIfNew(composer2, integer3, setParamsUpdate3)
                        val setModifierUpdate3 = androidx.compose.ui.node.d.h_2
                        ComposeNodeUpdater.applyUpdate(composer2, setModifierUpdate3)
                        val setOnDispose3 = androidx.compose.ui.node.d.d
                        ComposeNodeUpdater.set(composer2, modifierCombined3, setOnDispose3)

                        val address = itemData.text
                        val addressStyle = (composer2.consume(CodecHolder.localTypography) as CustomTypography).bodySmall
                        // bodySmall copied with a semi-bold font weight, used for the item's text.
                        val style = TextStyle.copyWith(addressStyle, 0L, 0L, FontWeight.semiBold, null, null, 0L, null, null, 0, 0, 0L, null, 16777211)
                        val addressModifier = PaddingModifiers.paddingDefault(ModifierExtensions.wrapContentWidth(ModifierCompanion.instance, null, 3), 0.0f, 0.0f, 70.0f, 0.0f, 11)
                        val addressAlignment = AlignmentHolder.centerStart
                        val textModifier = ClipModifiers.instance.align(addressModifier, addressAlignment)
                        Text.plainText(address, textModifier, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer2, 0, 0, 131068)

                        val bottomNavModifier = ModifierExtensions.wrapContentWidth(ModifierCompanion.instance, null, 3)
                        val bottomNavArrangement = AlignmentHolder.centerEnd
                        val navModifierAligned = ClipModifiers.instance.align(bottomNavModifier, bottomNavArrangement)
                        val navParams = PairRemember.rowMeasurePolicy(defaultArgs, AlignmentHolder.centerVertically, composer2, 48)
                        val hashCode4 = java.lang.Long.hashCode(composer2.compositeKeyHashCode)
                        val compositionLocalMap4 = composer2.currentCompositionLocalMap()
                        val modifierCombined4 = androidx.compose.ui.b.c(composer2, navModifierAligned)
                        composer2.startReusableNode()
                        if (composer2.inserting) {
                            composer2.createNode(kFunction1)
                        } else {
                            composer2.useNode()
                        }
                        ComposeNodeUpdater.set(composer2, navParams, setMeasurePolicy3)
                        ComposeNodeUpdater.set(composer2, compositionLocalMap4, setCompositionLocalMap3)
                        MiscUtils.setKeyHash(hashCode4, composer2, setParamsUpdate3, composer2, setModifierUpdate3)
                        ComposeNodeUpdater.set(composer2, modifierCombined4, setOnDispose3)

                        val mutableState = itemData.bookmarked
                        // The bookmarked state is read during composition, so the icon follows it:
                        // true gives ic_bookmark_fill_12 and false gives ic_bookmark_12; a
                        // non-Boolean value fails the cast.
                        val isBookmarked = mutableState.getValue() as Boolean
                        val bookmarkIcon = if (isBookmarked) R.drawable.ic_bookmark_fill_12 else R.drawable.ic_bookmark_12
                        val iconTint = ColorConstants.iconTint
                        val backgroundColor = ColorConstants.buttonBackground
                        val containerColor = ColorValue2(backgroundColor)
                        val onBookmarkClick = onNavigate
                        val itemDataParam = itemData
                        val composerForCache = composer2
                        // Using or instead of || makes both change checks run on every pass, so
                        // each records its current argument. The lambda is rebuilt on first
                        // composition or when onNavigate or the item changes.
                        val changedForCache = composerForCache.changedInstance(onBookmarkClick) or composerForCache.changed(itemDataParam)
                        var newLambda = composerForCache.rememberedValue()
                        if (changedForCache || newLambda == ComposerEmpty.marker) {
                            // The bookmark lambda pairs onNavigate with this item and case 0; the
                            // speaker button below pairs onAddToPractice with case 1.
                            val bookmarkLambda = ItemActionLambda(onBookmarkClick, itemDataParam, 0.toByte())
                            composerForCache.updateRememberedValue(bookmarkLambda)
                            newLambda = bookmarkLambda
                        }
                        // Both buttons get the same 24.0f and 5.0f values, the same tint and the
                        // buttonBackground colour, wrapped in a fresh ColorValue2 for each.
                        ViewUtils2.IconButton(bookmarkIcon, 24.0f, iconTint, containerColor, 5.0f, newLambda as () -> Unit, null, null, false, composer2, 24624, 448)

                        ModifierHelpers.Spacer(composer2, ModifierExtensions.width(companionModifier, 12.0f))

                        val containerColor2 = ColorValue2(backgroundColor)
                        val onSpeakerClick = onAddToPractice
                        val itemDataParam2 = itemData
                        val composerForCache2 = composer2
                        val changedForCache2 = composerForCache2.changedInstance(onSpeakerClick) or composerForCache2.changed(itemDataParam2)
                        var newLambda2 = composerForCache2.rememberedValue()
                        if (changedForCache2 || newLambda2 == ComposerEmpty.marker) {
                            val speakerLambda = ItemActionLambda(onSpeakerClick, itemDataParam2, 1.toByte())
                            composerForCache2.updateRememberedValue(speakerLambda)
                            newLambda2 = speakerLambda
                        }
                        ViewUtils2.IconButton(R.drawable.ic_speaker_12, 24.0f, iconTint, containerColor2, 5.0f, newLambda2 as () -> Unit, null, null, false, composer2, 24624, 448)

                        // These two end(true) calls close the button row and then the item box
                        // opened in this iteration, innermost first.
                        composer2.end(true)
                        composer2.end(true)
                    }
                    // Runs once after the loop, so it also executes when the section has no items.
                    StringUtils2.endGroups(composer2, false, true, true)
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            else -> WelcomeComposablesKt.WelcomeContent(capturedC as VideoSession, capturedB as WelcomeUiState, capturedD as (Any?) -> Unit, composer as Composer, ComposeUtils2.updateChangedFlags(1))
        }
    }
}
