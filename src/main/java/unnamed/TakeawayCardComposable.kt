/*
 * Builds a takeaway card through a composer: a width-limited outer box holds a content column and
 * a bottom-center action bar. The class is a two-argument function. A caller passes the composer
 * and an Int flag word, and kind picks between a SimpleTakeaway layout and a DetailedTakeaway
 * layout that share the same node skeleton. Every node begun here goes through the same cycle:
 * beginNode, insert-or-reuse, then updates for measure policy, locals, key, apply callback and
 * modifier, until a later end(true) closes it. Click handlers are CardAction or DetailAction
 * objects kept in remembered slots and rebuilt only when their callback or the state changes. The
 * action bar shows a Spinner or the shared feedback buttons, depending on showLoader.
 */
package unnamed

import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.text.FeedbackTextViews
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayTypeUi
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayViews
import com.rentavo.presentation.ui.screens.home.takeaways.vocabulary.VocabularyViews
import androidx.compose.ui.draw.alpha

/**
 * Holds everything one card needs. kind must agree with the runtime type of takeawayState, because
 * kind 0 casts it to SimpleTakeaway and every other value casts it to DetailedTakeaway, so a
 * mismatch ends in ClassCastException. onSelect goes to the text views and, in the detailed
 * branch, its value is also read as a TakeawayUiState. progressState and onDismiss are passed
 * straight to the feedback buttons.
 */
class TakeawayCardComposable(
    val takeawayState: TakeawayItem,
    val onSelect: ObservableValue,
    val onClick: (Any?) -> Unit,
    val label: String,
    val onPositive: (Any?) -> Unit,
    val showLoader: Boolean,
    val onAccept: (Any?) -> Unit,
    val onNegative: (Any?) -> Unit,
    val onDismiss: () -> Unit,
    val progressState: ObservableValue,
    val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a UiComposerImpl and p2 an Int flag word, or the casts below throw. The method
     * returns Unit whether it composed the card or told the composer to skip.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // These values are read once per call and shared by both branches: the column arrangement,
        // the box scope used for align, and the empty modifier that every modifier chain below
        // starts from.
        val columnArrangement = Arrangements.columnTop
        val boxScope = BoxAligner.INSTANCE
        val modifier = EmptyModifier.INSTANCE
        // Compared by identity (===) with rememberedSlot() results; a slot equal to this object
        // holds nothing yet, so the code builds a value and stores it.
        val emptySlot = RememberSlots.EMPTY
        // Kind 0 lays out a SimpleTakeaway card, any other kind a DetailedTakeaway card.
        when (kind.toInt()) {
            0 -> {
                // The state and argument casts all run before any composer call, so a wrong type
                // fails before anything is emitted.
                val state = takeawayState as SimpleTakeaway
                val composerArg = p1 as UiComposer
                val flags = p2 as Int
                // Only the low two bits of flags matter here, and hasChanges is false just when
                // they equal 2. For example, flags 6 (binary 110) gives 6 and 3 = 2, so false,
                // while flags 3 or 0 give true.
                val hasChanges = (flags and 3) != 2
                val composer = composerArg as UiComposerImpl
                // shouldCompose gets the lowest flag bit and hasChanges, and its result chooses
                // between emitting the whole card and the skipRemaining call in the else branch.
                if (composer.shouldCompose(flags and 1, hasChanges)) {
                    // The card's chain starts from the empty modifier, fills the full width, then
                    // passes through limitWidth with 360; the result is the outer box's modifier.
                    val cardModifier = SizeModifiers.limitWidth(360.0f, SizeModifiers.fillWidth(modifier, 1.0f), 0.0f, 2)
                    val topCenter = Alignments.topCenter
                    val boxPolicy = BoxLayout.measurePolicy(topCenter, false)
                    // Long.hashCode folds the 64-bit composite key into an Int by XOR of its upper
                    // and lower halves. For example, key 0x1_0000_0002 gives 1 xor 2 = 3. Every
                    // node key in this method is folded the same way.
                    val boxKey = java.lang.Long.hashCode(composer.compositeKey)
                    val boxLocals = composer.currentLocals()
                    val boxModifier = androidx.compose.ui.b.c(composer, cardModifier)
                    // createNode and the four setters fetched in this block are reused by every
                    // later node in the branch.
                    val createNode = androidx.compose.ui.node.d.b
                    // A new node is inserted only while isInserting is true; otherwise the
                    // existing node is reused, and only the updates that follow touch it.
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    val setPolicy = androidx.compose.ui.node.d.f
                    // These updates come after beginNode and the insert-or-reuse step because they
                    // apply to the node just begun. The order is policy, locals, key, apply
                    // callback, modifier, and every later node repeats it.
                    NodeUpdater.update(composer, boxPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.d.e
                    NodeUpdater.update(composer, boxLocals, setLocals)
                    val setKey = androidx.compose.ui.node.d.g
                    NodeUpdater.updateKey(composer, boxKey, setKey)
                    val applyCallback = androidx.compose.ui.node.d.h_2
                    NodeUpdater.applyCallback(composer, applyCallback)
                    val setModifier = androidx.compose.ui.node.d.d
                    NodeUpdater.update(composer, boxModifier, setModifier)
                    // The content column fills the width, goes through wrapSize and a padding call
                    // that carries 86.0f, and is aligned top-center in the outer box. The action
                    // bar is later aligned bottom-center in the same box.
                    val columnModifier = boxScope.align(
                        PaddingModifiers.pad(SizeModifiers.wrapSize(SizeModifiers.fillWidth(modifier, 1.0f), 3), 0.0f, 0.0f, 0.0f, 86.0f, 7),
                        topCenter
                    )
                    // The column uses the columnTop arrangement and start alignment. It is the
                    // parent of the icon box, title, feedback text and actions row until the third
                    // of the three end(true) calls after the result text.
                    val columnPolicy = ColumnLayout.measurePolicy(columnArrangement, Alignments.start, composer, 0)
                    val columnKey = java.lang.Long.hashCode(composer.compositeKey)
                    val columnLocals = composer.currentLocals()
                    val columnNodeModifier = androidx.compose.ui.b.c(composer, columnModifier)
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.update(composer, columnPolicy, setPolicy)
                    NodeUpdater.update(composer, columnLocals, setLocals)
                    // updateKeyAndApply bundles the key update and the apply callback that the
                    // outer box issued as two separate calls.
                    ComposeHelpers.updateKeyAndApply(columnKey, composer, setKey, composer, applyCallback)
                    NodeUpdater.update(composer, columnNodeModifier, setModifier)
                    // A box of size 48 with iconBackground drawn in a circle shape; its
                    // center-aligned policy places the practice icon in the middle.
                    val iconBoxModifier = Backgrounds.background(SizeModifiers.size(modifier, 48.0f), AppColors.iconBackground, RoundShapes.circle)
                    val iconBoxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val iconBoxKey = java.lang.Long.hashCode(composer.compositeKey)
                    val iconBoxLocals = composer.currentLocals()
                    val iconBoxNodeModifier = androidx.compose.ui.b.c(composer, iconBoxModifier)
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.update(composer, iconBoxPolicy, setPolicy)
                    NodeUpdater.update(composer, iconBoxLocals, setLocals)
                    ComposeHelpers.updateKeyAndApply(iconBoxKey, composer, setKey, composer, applyCallback)
                    NodeUpdater.update(composer, iconBoxNodeModifier, setModifier)
                    IconView.icon(SharedComposables.painter(R.drawable.ic_practice_icon, composer, 0), null, null, AppColors.iconTint, composer, 56, 4)
                    // closeAndSpace gets true and 8.0f right after the icon. The end(true) calls
                    // later in this branch cover only the five other nodes, so this call is where
                    // the icon box is left before the title.
                    ComposeHelpers.closeAndSpace(composer, true, modifier, 8.0f, composer)
                    val title = state.title
                    val feedback = state.feedback
                    // Styles come from the TypographySet read through composer.consume at each
                    // use: titleStyle for the title here and resultStyle for the feedback line.
                    val typography = AppTypography.LOCAL
                    Texts.label(
                        title,
                        null,
                        0L, null,
                        0L, null, null,
                        0L, null,
                        0L,
                        0, false,
                        0, 0, (composer.consume(typography) as TypographySet).titleStyle, composer, 0, 0, 131070
                    )
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0f))
                    FeedbackTextViews.feedbackText(onSelect, state.text, state.feedback, 0, composer, 0)
                    // spaceThenFillWidth is handed 18.0f and a fill of 1.0f; its result is the
                    // actions row's modifier. That row spaces its children with rowSpaced and
                    // centers them vertically.
                    val actionsModifier = ComposeHelpers.spaceThenFillWidth(modifier, 18.0f, composer, modifier, 1.0f)
                    val centerVertically = Alignments.centerVertically
                    val actionsPolicy = RowLayout.measurePolicy(
                        Arrangements.rowSpaced,
                        centerVertically,
                        composer, 54
                    )
                    val actionsKey = java.lang.Long.hashCode(composer.compositeKey)
                    val actionsLocals = composer.currentLocals()
                    val actionsNodeModifier = androidx.compose.ui.b.c(composer, actionsModifier)
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.update(composer, actionsPolicy, setPolicy)
                    NodeUpdater.update(composer, actionsLocals, setLocals)
                    ComposeHelpers.updateKeyAndApply(actionsKey, composer, setKey, composer, applyCallback)
                    NodeUpdater.update(composer, actionsNodeModifier, setModifier)
                    // The inner buttons row uses the plain modifier and rowStart, so its buttons
                    // sit side by side from the start.
                    val buttonsPolicy = RowLayout.measurePolicy(Arrangements.rowStart, centerVertically, composer, 48)
                    val buttonsKey = java.lang.Long.hashCode(composer.compositeKey)
                    val buttonsLocals = composer.currentLocals()
                    val buttonsNodeModifier = androidx.compose.ui.b.c(composer, modifier)
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.update(composer, buttonsPolicy, setPolicy)
                    NodeUpdater.update(composer, buttonsLocals, setLocals)
                    ComposeHelpers.updateKeyAndApply(buttonsKey, composer, setKey, composer, applyCallback)
                    NodeUpdater.update(composer, buttonsNodeModifier, setModifier)
                    // `or` evaluates both isChanged calls every time, unlike `||`, so the composer
                    // gets the same sequence of checks on each pass whichever value changed.
                    val clickChanged = composer.isChanged(onClick) or composer.isChanged(state)
                    // The click action is rebuilt only when onClick or state changed or the slot
                    // is still empty; otherwise the stored CardAction is handed to the button
                    // again. Example: a pass caused only by showLoader flipping reuses the stored
                    // action, since showLoader is not checked here.
                    var clickAction = composer.rememberedSlot()
                    if (clickChanged || clickAction === emptySlot) {
                        clickAction = CardAction(onClick, state, 0.toByte())
                        composer.storeRemembered(clickAction)
                    }
                    // The first button gets a null modifier and no label, and runs the remembered
                    // click action.
                    RoundButton.render(null, false, false, null, null, null, 0L, clickAction as () -> Unit, 0.0f, null, composer, 0, 895)
                    // The target is 1.0f once state.answer is non-null and 0.0f before. The value
                    // read from this call, which is given a 700 tween spec, becomes the alpha of
                    // the labelled button below. The button therefore keeps its place in the row
                    // even while fully transparent.
                    val answerAlpha = androidx.compose.animation.core.b.b(
                        if (state.answer != null) 1.0f else 0.0f,
                        AnimationSpecs.tween(700, 0, null, 6), null, null, composer, 48, 28
                    )
                    // Same scheme keyed on feedback. With feedback null, the result text below is
                    // drawn at alpha 0 but is still emitted.
                    val feedbackAlpha = androidx.compose.animation.core.b.b(
                        if (feedback != null) 1.0f else 0.0f,
                        AnimationSpecs.tween(700, 0, null, 6), null, null, composer, 48, 28
                    )
                    Spacers.spacer(composer, SizeModifiers.width(modifier, 14.0f))
                    val answerModifier = modifier.alpha((answerAlpha.value as Number).toFloat())
                    // Here state is checked before onPositive, the reverse order of the other
                    // actions; this CardAction takes only these two values.
                    val positiveChanged = composer.isChanged(state) or composer.isChanged(onPositive)
                    var positiveAction = composer.rememberedSlot()
                    if (positiveChanged || positiveAction === emptySlot) {
                        positiveAction = CardAction(state, onPositive)
                        composer.storeRemembered(positiveAction)
                    }
                    val onPositiveClick = positiveAction as () -> Unit
                    RoundButton.render(answerModifier, false, false, label, null, null, 0L, onPositiveClick, 0.0f, null, composer, 0, 886)
                    Spacers.spacer(composer, SizeModifiers.width(modifier, 14.0f))
                    // A null feedback gives an empty string here and a null color below, which
                    // falls through to neutral.
                    val feedbackText = feedback?.text ?: ""
                    val resultStyle = (composer.consume(typography) as TypographySet).resultStyle
                    // Color names are matched exactly and case-sensitively: "green", "red" and
                    // "orange" map to their AppColors. Anything else, for example "Green" or
                    // "blue", and a null feedback use neutral.
                    val feedbackColor = when (feedback?.color) {
                        "green" -> AppColors.green
                        "red" -> AppColors.red
                        "orange" -> AppColors.orange
                        else -> AppColors.neutral
                    }
                    // StyleSpec.copy keeps resultStyle and swaps in feedbackColor; the remaining
                    // arguments are left empty.
                    val feedbackStyle = StyleSpec.copy(
                        resultStyle,
                        feedbackColor, 0L,
                        null, null, null,
                        0L, null,
                        null, 0, 0,
                        0L, null,
                        16777214
                    )
                    // The line is emitted even with empty text, and its visibility follows the
                    // feedbackAlpha value.
                    Texts.label(
                        feedbackText,
                        modifier.alpha((feedbackAlpha.value as Number).toFloat()), 0L, null,
                        0L, null, null,
                        0L, null,
                        0L,
                        0, false,
                        0, 0, feedbackStyle, composer, 0, 0,
                        131068
                    )
                    // These three end(true) calls close nodes in nesting order. The first closes
                    // the buttons row, so the word list lands in the actions row beside it. The
                    // second closes the actions row, and the third closes the column.
                    composer.end(true)
                    VocabularyViews.wordList(0, composer, null, state.words)
                    composer.end(true)
                    composer.end(true)
                    // The action bar is the outer box's second child, aligned bottom-center, so it
                    // is stacked in the box rather than placed after the column.
                    val barModifier = boxScope.align(modifier, Alignments.bottomCenter)
                    val barPolicy = BoxLayout.measurePolicy(topCenter, false)
                    val barKey = java.lang.Long.hashCode(composer.compositeKey)
                    val barLocals = composer.currentLocals()
                    val barNodeModifier = androidx.compose.ui.b.c(composer, barModifier)
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.update(composer, barPolicy, setPolicy)
                    NodeUpdater.update(composer, barLocals, setLocals)
                    ComposeHelpers.updateKeyAndApply(barKey, composer, setKey, composer, applyCallback)
                    NodeUpdater.update(composer, barNodeModifier, setModifier)
                    // Each branch sits in its own group with a distinct key and closes with
                    // end(false). The remembered toggle and actions of the buttons branch are thus
                    // kept apart from the spinner branch when showLoader flips.
                    if (showLoader) {
                        composer.beginGroup(825146117)
                        // While loading, only a Spinner in the progress color with 4.0f is shown,
                        // and no button actions are built.
                        Spinner.draw(null, AppColors.progress, 4.0f, 0L, 0, 0.0f, composer, 384, 57)
                        composer.end(false)
                    } else {
                        composer.beginGroup(825381221)
                        // The toggle is created only when its slot is empty and is never rebuilt,
                        // since no input is checked. The same stored object is returned on later
                        // passes through this group.
                        var toggle = composer.rememberedSlot()
                        if (toggle === emptySlot) {
                            toggle = androidx.compose.runtime.l.g(false)
                            composer.storeRemembered(toggle)
                        }
                        val toggleState = toggle as MutableValue
                        val buttonColor = AppColors.buttonColor
                        val acceptChanged = composer.isChanged(onAccept) or composer.isChanged(state)
                        var acceptAction = composer.rememberedSlot()
                        if (acceptChanged || acceptAction === emptySlot) {
                            // CardAction gets onAccept, the state and 2, unlike the 0 used for the
                            // click action and the 3 used for the negative action.
                            acceptAction = CardAction(onAccept, state, 2.toByte())
                            composer.storeRemembered(acceptAction)
                        }
                        val onAcceptClick = acceptAction as () -> Unit
                        val negativeChanged = composer.isChanged(onNegative) or composer.isChanged(state)
                        var negativeAction = composer.rememberedSlot()
                        if (negativeChanged || negativeAction === emptySlot) {
                            negativeAction = CardAction(onNegative, state, 3.toByte())
                            composer.storeRemembered(negativeAction)
                        }
                        // feedbackButtons gets the accept and negative actions, onDismiss
                        // unwrapped, 56.0f, buttonColor, the remembered toggle and progressState.
                        SharedComposables.feedbackButtons(onAcceptClick, negativeAction as () -> Unit, onDismiss, null, null, 56.0f, 0.0f, buttonColor, 0, 0, 0, null, toggleState, progressState, false, null, null, null, composer, 196608, 384, 249688)
                        composer.end(false)
                    }
                    // The last two end(true) calls close the action bar box and then the outer
                    // card box, balancing the six nodes begun in this branch.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // When shouldCompose is false the composer is told to skip the rest, so none
                    // of the nodes or groups above are opened or closed on this pass.
                    composer.skipRemaining()
                }
                return Unit
            }
            else -> {
                // Follows the kind 0 skeleton but adds a subtitle, a sentence view with
                // corrections and highlights, and an optional grammar flow. Its buttons row is
                // weighted, and a fixed result string replaces the feedback text.
                val state = takeawayState as DetailedTakeaway
                val composerArg = p1 as UiComposer
                val flags = p2 as Int
                val hasChanges = (flags and 3) != 2
                val skipFlag = flags and 1
                val composer = composerArg as UiComposerImpl
                if (composer.shouldCompose(skipFlag, hasChanges)) {
                    val cardModifier = SizeModifiers.limitWidth(360.0f, SizeModifiers.fillWidth(modifier, 1.0f), 0.0f, 2)
                    val topCenter = Alignments.topCenter
                    val boxPolicy = BoxLayout.measurePolicy(topCenter, false)
                    val boxKey = java.lang.Long.hashCode(composer.compositeKey)
                    val boxLocals = composer.currentLocals()
                    val boxModifier = androidx.compose.ui.b.c(composer, cardModifier)
                    val createNode = androidx.compose.ui.node.d.b
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    val setPolicy = androidx.compose.ui.node.d.f
                    NodeUpdater.update(composer, boxPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.d.e
                    NodeUpdater.update(composer, boxLocals, setLocals)
                    val setKey = androidx.compose.ui.node.d.g
                    NodeUpdater.updateKey(composer, boxKey, setKey)
                    val applyCallback = androidx.compose.ui.node.d.h_2
                    NodeUpdater.applyCallback(composer, applyCallback)
                    val setModifier = androidx.compose.ui.node.d.d
                    NodeUpdater.update(composer, boxModifier, setModifier)
                    val columnModifier = boxScope.align(
                        PaddingModifiers.pad(SizeModifiers.wrapSize(SizeModifiers.fillWidth(modifier, 1.0f), 3), 0.0f, 0.0f, 0.0f, 86.0f, 7),
                        topCenter
                    )
                    val columnPolicy = ColumnLayout.measurePolicy(columnArrangement, Alignments.start, composer, 0)
                    val columnKey = java.lang.Long.hashCode(composer.compositeKey)
                    val columnLocals = composer.currentLocals()
                    val columnNodeModifier = androidx.compose.ui.b.c(composer, columnModifier)
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.update(composer, columnPolicy, setPolicy)
                    NodeUpdater.update(composer, columnLocals, setLocals)
                    ComposeHelpers.updateKeyAndApply(columnKey, composer, setKey, composer, applyCallback)
                    NodeUpdater.update(composer, columnNodeModifier, setModifier)
                    val iconBoxModifier = Backgrounds.background(SizeModifiers.size(modifier, 48.0f), AppColors.iconBackground, RoundShapes.circle)
                    val iconBoxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val iconBoxKey = java.lang.Long.hashCode(composer.compositeKey)
                    val iconBoxLocals = composer.currentLocals()
                    val iconBoxNodeModifier = androidx.compose.ui.b.c(composer, iconBoxModifier)
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.update(composer, iconBoxPolicy, setPolicy)
                    NodeUpdater.update(composer, iconBoxLocals, setLocals)
                    ComposeHelpers.updateKeyAndApply(iconBoxKey, composer, setKey, composer, applyCallback)
                    NodeUpdater.update(composer, iconBoxNodeModifier, setModifier)
                    IconView.icon(SharedComposables.painter(R.drawable.ic_practice_icon, composer, 0), null, null, AppColors.iconTint, composer, 56, 4)
                    ComposeHelpers.closeAndSpace(composer, true, modifier, 8.0f, composer)
                    val title = state.title
                    val feedback = state.feedback
                    val typography = AppTypography.LOCAL
                    Texts.label(
                        title,
                        null,
                        0L, null,
                        0L, null, null,
                        0L, null,
                        0L,
                        0, false,
                        0, 0, (composer.consume(typography) as TypographySet).titleStyle, composer, 0, 0, 131070
                    )
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0f))
                    // The subtitle uses bodyStyle with FontWeights.strong swapped in through
                    // StyleSpec.copy.
                    Texts.label(
                        state.subtitle,
                        null,
                        0L, null,
                        0L, null, null,
                        0L, null,
                        0L,
                        0, false,
                        0, 0, StyleSpec.copy(
                            (composer.consume(typography) as TypographySet).bodyStyle,
                            0L, 0L,
                            FontWeights.strong, null,
                            null, 0L,
                            null,
                            null, 0, 0,
                            0L, null,
                            16777211
                        ), composer, 0, 0,
                        131070
                    )
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0f))
                    val text = state.text
                    val correctedText = state.correctedText
                    val highlights = state.highlights
                    val sentenceFeedback = state.feedback
                    // The sentence view gets onSelect with the original text, the corrected text,
                    // the highlights and the feedback; the null and zero arguments after them are
                    // left unset.
                    TakeawayViews.sentence(
                        onSelect,
                        text,
                        correctedText,
                        highlights,
                        sentenceFeedback,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        composer, 12582912
                    )
                    // onSelect's current value must be a TakeawayUiState or the cast throws. Only
                    // the Grammar type adds a flow of items built by a ComposeBlock holding state.
                    if ((onSelect.value as TakeawayUiState).type == TakeawayTypeUi.Grammar) {
                        // spaceAndStartGroup takes 12.0f and a group key; the end(false) after the
                        // flow closes that group.
                        ComposeHelpers.spaceAndStartGroup(12.0f, -1904271069, composer, composer, modifier)
                        // The flow fills the width and gets two arrangements built the same way
                        // with 8.0f spacing. Its content comes from rememberLambda with a fixed
                        // key.
                        FlowLayout.flow(
                            SizeModifiers.fillWidth(modifier, 1.0f),
                            SpacedArrangement(8.0f, true, AlignmentFunction(25.toByte())),
                            SpacedArrangement(8.0f, true, AlignmentFunction(25.toByte())),
                            null, 0, 0,
                            LambdaFactory.rememberLambda(-52445014, ComposeBlock(state, 24.toByte()), composer),
                            composer, 1573302, 56
                        )
                        composer.end(false)
                    } else {
                        // The non-Grammar case still opens and closes an empty group under its own
                        // key. Both outcomes thus leave a group here, and the slots read later
                        // stay aligned when the type changes.
                        composer.beginGroup(-1903789608)
                        composer.end(false)
                    }
                    // The spacing before the actions row is 16.0f here, against 18.0f in kind 0,
                    // and both rows below use rowStart instead of rowSpaced.
                    val actionsModifier = ComposeHelpers.spaceThenFillWidth(modifier, 16.0f, composer, modifier, 1.0f)
                    val centerVertically = Alignments.centerVertically
                    val rowStart = Arrangements.rowStart
                    val actionsPolicy = RowLayout.measurePolicy(
                        rowStart,
                        centerVertically,
                        composer, 48
                    )
                    val actionsKey = java.lang.Long.hashCode(composer.compositeKey)
                    val actionsLocals = composer.currentLocals()
                    val actionsNodeModifier = androidx.compose.ui.b.c(composer, actionsModifier)
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.update(composer, actionsPolicy, setPolicy)
                    NodeUpdater.update(composer, actionsLocals, setLocals)
                    ComposeHelpers.updateKeyAndApply(actionsKey, composer, setKey, composer, applyCallback)
                    NodeUpdater.update(composer, actionsNodeModifier, setModifier)
                    // Unlike kind 0, where the buttons row gets the plain modifier, here it gets
                    // RowWeight(1.0f, true).
                    val weightModifier = RowWeight(1.0f, true)
                    val buttonsPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48)
                    val buttonsKey = java.lang.Long.hashCode(composer.compositeKey)
                    val buttonsLocals = composer.currentLocals()
                    val buttonsNodeModifier = androidx.compose.ui.b.c(composer, weightModifier)
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.update(composer, buttonsPolicy, setPolicy)
                    NodeUpdater.update(composer, buttonsLocals, setLocals)
                    ComposeHelpers.updateKeyAndApply(buttonsKey, composer, setKey, composer, applyCallback)
                    NodeUpdater.update(composer, buttonsNodeModifier, setModifier)
                    val clickChanged = composer.isChanged(onClick) or composer.isChanged(state)
                    var clickAction = composer.rememberedSlot()
                    if (clickChanged || clickAction === emptySlot) {
                        // DetailAction gets onClick, the state and 3; the accept and negative
                        // actions below use 1 and 2.
                        clickAction = DetailAction(onClick, state, 3.toByte())
                        composer.storeRemembered(clickAction)
                    }
                    RoundButton.render(null, false, false, null, null, null, 0L, clickAction as () -> Unit, 0.0f, null, composer, 0, 895)
                    val answerAlpha = androidx.compose.animation.core.b.b(
                        if (state.answer != null) 1.0f else 0.0f,
                        AnimationSpecs.tween(700, 0, null, 6), null, null, composer, 48, 28
                    )
                    val feedbackTarget = if (feedback != null) 1.0f else 0.0f
                    val feedbackAlpha = androidx.compose.animation.core.b.b(feedbackTarget, AnimationSpecs.tween(700, 0, null, 6), null, null, composer, 48, 28)
                    Spacers.spacer(composer, SizeModifiers.width(modifier, 14.0f))
                    val answerModifier = modifier.alpha((answerAlpha.value as Number).toFloat())
                    val positiveChanged = composer.isChanged(state) or composer.isChanged(onPositive)
                    var positiveAction = composer.rememberedSlot()
                    if (positiveChanged || positiveAction === emptySlot) {
                        positiveAction = DetailAction(state, onPositive)
                        composer.storeRemembered(positiveAction)
                    }
                    val onPositiveClick = positiveAction as () -> Unit
                    RoundButton.render(answerModifier, false, false, label, null, null, 0L, onPositiveClick, 0.0f, null, composer, 0, 886)
                    Spacers.spacer(composer, SizeModifiers.width(modifier, 14.0f))
                    // perfect is 1 only when feedback exists and its text is exactly "Perfect!".
                    // For example, "perfect!" or a null feedback give 0. The value picks both the
                    // string and the color below.
                    val perfect = if (feedback != null && feedback.text == "Perfect!") 1 else 0
                    // With perfect 1 the label reads str_10_min_social_proof_title in green;
                    // otherwise it reads str_try_again in neutral. With feedback null the
                    // try-again text is still composed, but its alpha target is 0.
                    val resultText = UiUtils.string(
                        composer,
                        if (perfect != 0) R.string.str_10_min_social_proof_title else R.string.str_try_again
                    )
                    val resultStyle = StyleSpec.copy(
                        (composer.consume(typography) as TypographySet).resultStyle,
                        if (perfect != 0) AppColors.green else AppColors.neutral, 0L,
                        null, null, null,
                        0L, null,
                        null, 0, 0,
                        0L, null,
                        16777214
                    )
                    // This label fills the width before alpha is applied, unlike kind 0's feedback
                    // line, which uses the bare modifier.
                    Texts.label(
                        resultText,
                        SizeModifiers.fillWidth(
                                modifier,
                                1.0f
                            ).alpha((feedbackAlpha.value as Number).toFloat()), 0L, null,
                        0L, null, null,
                        0L, null,
                        0L,
                        0, false,
                        0, 0, resultStyle, composer, 0, 0,
                        131068
                    )
                    // As in kind 0, these three end(true) calls close the buttons row, then the
                    // actions row holding the word list, then the column.
                    composer.end(true)
                    VocabularyViews.wordList(0, composer, null, state.words)
                    composer.end(true)
                    composer.end(true)
                    val barModifier = boxScope.align(modifier, Alignments.bottomCenter)
                    val barPolicy = BoxLayout.measurePolicy(topCenter, false)
                    val barKey = java.lang.Long.hashCode(composer.compositeKey)
                    val barLocals = composer.currentLocals()
                    val barNodeModifier = androidx.compose.ui.b.c(composer, barModifier)
                    composer.beginNode()
                    if (composer.isInserting) {
                        composer.insertNode(createNode)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.update(composer, barPolicy, setPolicy)
                    NodeUpdater.update(composer, barLocals, setLocals)
                    ComposeHelpers.updateKeyAndApply(barKey, composer, setKey, composer, applyCallback)
                    NodeUpdater.update(composer, barNodeModifier, setModifier)
                    // The group keys differ from kind 0's but play the same role: they keep the
                    // spinner branch and the button branch in separate groups.
                    if (showLoader) {
                        composer.beginGroup(-1690006496)
                        Spinner.draw(null, AppColors.progress, 4.0f, 0L, 0, 0.0f, composer, 384, 57)
                        composer.end(false)
                    } else {
                        composer.beginGroup(-1689771392)
                        // The toggle is created once, when the slot is empty, exactly as in kind
                        // 0.
                        var toggle = composer.rememberedSlot()
                        if (toggle === emptySlot) {
                            toggle = androidx.compose.runtime.l.g(false)
                            composer.storeRemembered(toggle)
                        }
                        val toggleState = toggle as MutableValue
                        val buttonColor = AppColors.buttonColor
                        val acceptChanged = composer.isChanged(onAccept) or composer.isChanged(state)
                        var acceptAction = composer.rememberedSlot()
                        if (acceptChanged || acceptAction === emptySlot) {
                            acceptAction = DetailAction(onAccept, state, 1.toByte())
                            composer.storeRemembered(acceptAction)
                        }
                        val onAcceptClick = acceptAction as () -> Unit
                        val negativeChanged = composer.isChanged(onNegative) or composer.isChanged(state)
                        var negativeAction = composer.rememberedSlot()
                        if (negativeChanged || negativeAction === emptySlot) {
                            negativeAction = DetailAction(onNegative, state, 2.toByte())
                            composer.storeRemembered(negativeAction)
                        }
                        // Same feedbackButtons call as kind 0; only the DetailAction wrappers
                        // differ.
                        SharedComposables.feedbackButtons(onAcceptClick, negativeAction as () -> Unit, onDismiss, null, null, 56.0f, 0.0f, buttonColor, 0, 0, 0, null, toggleState, progressState, false, null, null, null, composer, 196608, 384, 249688)
                        composer.end(false)
                    }
                    // These close the action bar box and then the outer card box.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipRemaining()
                }
                return Unit
            }
        }
    }

}
