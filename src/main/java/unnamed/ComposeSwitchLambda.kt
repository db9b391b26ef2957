/*
 * Renders one of thirteen composable bodies from a single TripleArgFunction. invoke switches on
 * caseIndex, casts the three captured values to the types that body needs, and takes the composer
 * from p2 and the change bits from p3; only cases 7 and 8 also read p1, as a ConstraintsScope.
 * Every body first asks composer.shouldExecute whether to emit, and calls skipToGroupEnd when it
 * does not. The bodies that emit text lists or layout nodes open replace groups and reusable nodes
 * and close them with end calls in the order written. Callbacks handed to child composables are
 * kept in the composer's remembered slots so the same instance survives recompositions.
 */
package unnamed

import android.os.Build
import androidx.compose.ui.unit.LayoutDirection
import com.rentavo.app.R
import com.rentavo.presentation.features.chat.ChatFragment
import com.rentavo.presentation.features.chat.views.ChatComposables
import com.rentavo.presentation.features.personalization.views.PersonalizationView
import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.PronunciationFeedbackType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallComposable

// Content lambdas of several composables share this class; caseIndex selects the body that runs.
class ComposeSwitchLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val caseIndex: Byte,
) : TripleArgFunction {
    /**
     * invoke returns Unit on every path, so callers get no result from it. Each capture is cast
     * with a plain `as`, so a caseIndex paired with captures of other types throws
     * ClassCastException on entry to that case. Generic casts such as List<FeedbackFrequencyItem>
     * check only the List part at runtime, so a wrong element type fails later, inside the loop.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Each remember step below treats a remembered value identical (===) to this object as
        // "nothing stored yet" and then builds and stores a fresh one. Every other remembered
        // value is reused as is.
        val empty = ComposerSlots.empty
        val baseModifier = BaseModifier.INSTANCE
        // caseIndex is a Byte widened to Int. Values 0 to 11 have their own branch, and every
        // other byte value, including the negatives, runs the else branch.
        when (caseIndex.toInt()) {
            0 -> {
                val fragment = firstCapture as ChatFragment
                val showMicroWin = secondCapture as ReadableState
                val microWinAnim = thirdCapture as ReadableState
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                // The second argument is false only when bit 0x10 is set and bit 0x01 is clear.
                // For example, changed = 16 gives 16 and 0x11 = 16, so false; changed = 17 gives
                // 17, and changed = 0 gives 0, so true in both cases. If shouldExecute returns
                // false, nothing is emitted and the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // showMicroWin is read inside the executing branch, and its Boolean decides
                    // which of the two replace groups below is opened.
                    if (showMicroWin.value as Boolean) {
                        // The two branches use different group keys (1425190212 and 1425634194),
                        // which keeps the animation's slots apart from the empty branch when
                        // showMicroWin flips.
                        composer.startReplaceGroup(1425190212)
                        val anim = microWinAnim.value as MicroWinAnim
                        // changedInstance compares the current fragment with the one recorded last
                        // time. Together with the empty check below, this rebuilds the
                        // ChatFragmentLambda only on a new fragment or on the first pass.
                        val fragmentChanged = composer.changedInstance(fragment)
                        var onFinished = composer.rememberedValue()
                        if (fragmentChanged || onFinished === empty) {
                            onFinished = ChatFragmentLambda(fragment, 9.toByte())
                            composer.updateRememberedValue(onFinished)
                        }
                        // MicroWinChatAnimation gets the remembered callback, so between fragment
                        // changes it receives the same Function0 instance on each recomposition.
                        ChatComposables.MicroWinChatAnimation(anim, onFinished as Function0<*>, composer, 0)
                        composer.end(false)
                    } else {
                        // The false branch still opens and closes a group with its own key, so the
                        // composer sees a group here in both outcomes.
                        composer.startReplaceGroup(1425634194)
                        composer.end(false)
                    }
                } else {
                    // Reached when shouldExecute declines, for example when changed = 16.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val onEvent = firstCapture as Function1<*, *>
                val primaryState = secondCapture as ReadableState
                val secondaryState = thirdCapture as ReadableState
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The value consumed here through the composer is provided back under the same
                    // key. Content inside therefore sees the LayoutDirection that is current at
                    // this point.
                    val layoutDirectionLocal = androidx.compose.ui.platform.o.n
                    // The content passed to provide is a CapturedContentLambda (byte 4) holding
                    // onEvent and both states, wrapped by ComposableLambdas.remember under key
                    // -358325089. The trailing 56 is passed as the change flags.
                    LocalProviders.provide(
                        layoutDirectionLocal.provides(composer.consume(layoutDirectionLocal) as LayoutDirection),
                        ComposableLambdas.remember(
                            -358325089,
                            CapturedContentLambda(onEvent, primaryState, secondaryState, 4.toByte()),
                            composer,
                        ),
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // options are emitted in list order. An empty list yields a column with no option
                // rows, and the title and bottom spacer are still shown.
                val options = firstCapture as List<FeedbackFrequencyItem>
                val selectedOption = secondCapture as ReadableState
                val onOptionSelected = thirdCapture as Function1<*, *>
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The title is padded by 24, 5, 24 and 0 and tagged
                    // "feedbackFrequencyView.title.text". It uses the typography consumed from
                    // TypographyLocals.typography.
                    val title = StringResources.stringResource(composer, R.string.str_onboarding_feedback_frequency_title)
                    val titleStyle = (composer.consume(TypographyLocals.typography) as AppTypography).bigPrimaryLightNormalUrbanistText
                    val titleModifier = TestTags.testTag(baseModifier, "feedbackFrequencyView.title.text")
                    Texts.text(
                        title, LayoutHelpers.padding(titleModifier, 24.0f, 5.0f, 24.0f, 0.0f, 8), 0L, null, 0L, null, null, 0L,
                        TextAlignment(5), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130044,
                    )
                    // The column modifier is built by spacerThenFillWidth with 24 and 1.0 fill,
                    // then paddingSymmetric with 24.
                    val columnModifier = LayoutHelpers.paddingSymmetric(
                        24.0f, ComposeOutlines.spacerThenFillWidth(baseModifier, 24.0f, composer, baseModifier, 1.0f), 0.0f, 2,
                    )
                    // Options are spaced 12 apart and centred horizontally.
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(
                        SpacedArrangement(12.0f, true, AlignmentLambda(25.toByte())), Alignments.centerHorizontally, composer, 6,
                    )
                    // The key hash, the local map and the materialized modifier are captured
                    // before the node is started, and then applied to it through the NodeUpdater
                    // calls below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, columnModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    // On the inserting pass a new node is created from constructor; on later
                    // passes useNode takes the existing one. The setters that follow run on both
                    // paths, so a reused node still gets the current measure policy, local map,
                    // key hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                    NodeUpdater.setInt(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.applyUpdate(composer, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    // The loop runs inside its own replace group, so the option rows' slots are
                    // grouped under key 559535018.
                    composer.startReplaceGroup(559535018)
                    for (option in options) {
                        // Each option gets the same selectedOption state and onOptionSelected
                        // callback, so the option composable itself decides which row shows as
                        // selected.
                        FeedbackFrequencyViews.FeedbackFrequencyOption(option, selectedOption, onOptionSelected, composer, 0)
                    }
                    // end(false) closes the replace group and end(true) closes the node started
                    // above. This order has to match the order in which they were opened.
                    composer.end(false)
                    composer.end(true)
                    // This 100-high spacer comes after end(true), so it sits below the column
                    // rather than inside it.
                    Spacers.spacer(composer, Sizes.height(baseModifier, 100.0f))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val fixData = firstCapture as GrammarFeedbackUi
                val onFixFeedbackClicked = secondCapture as MutableValue
                val openPracticeScreen = thirdCapture as Function1<*, *>
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // When fixedText is null the fix message is skipped, and an empty group with a
                    // separate key stands in its place.
                    if (fixData.fixedText != null) {
                        composer.startReplaceGroup(1411319410)
                        val fixedText = fixData.fixedText
                        // The click callback is remembered against openPracticeScreen. A new
                        // FeedbackActionLambda (byte 17) is built only when that callback changes
                        // or on the first pass.
                        val callbackChanged = composer.changed(openPracticeScreen)
                        var onClick = composer.rememberedValue()
                        if (callbackChanged || onClick === empty) {
                            onClick = FeedbackActionLambda(openPracticeScreen, 17.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        // onFixFeedbackClicked is passed through as the MutableValue it was cast
                        // to, together with the remembered click callback.
                        LayoutHelpers.renderFixMessage(fixedText, onFixFeedbackClicked, onClick as Function0<*>, null, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1411659604)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val items = firstCapture as List<SelectedVoice>
                // selectedItem may be null; in that case no option compares identical below and
                // none shows as selected.
                val selectedItem = secondCapture as SelectedVoice?
                val onItemSelected = thirdCapture as Function1<*, *>
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val title = StringResources.stringResource(composer, R.string.onboarding_choose_voice)
                    val titleStyle = (composer.consume(TypographyLocals.typography) as AppTypography).bigPrimaryLightNormalUrbanistText
                    // The title is tagged "avatarConfig.voice.title.text" and passed change flags
                    // 48.
                    Texts.text(
                        title, TestTags.testTag(baseModifier, "avatarConfig.voice.title.text"), 0L, null, 0L, null, null, 0L,
                        TextAlignment(5), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130044,
                    )
                    // The column is laid out like case 2's list, with options 12 apart and
                    // centred, but without the extra symmetric padding.
                    val columnModifier = ComposeOutlines.spacerThenFillWidth(baseModifier, 24.0f, composer, baseModifier, 1.0f)
                    val horizontalAlignment = Alignments.centerHorizontally
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(
                        SpacedArrangement(12.0f, true, AlignmentLambda(25.toByte())), horizontalAlignment, composer, 54,
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, columnModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                    NodeUpdater.setInt(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.applyUpdate(composer, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    // The per-item loop sits in a replace group with key -975515845. Each item's
                    // remember steps take slots in list order.
                    composer.startReplaceGroup(-975515845)
                    for (selectableItem in items) {
                        val label = selectableItem.label
                        // Selection uses reference identity (===), so only the very instance held
                        // in selectedItem is marked, not an equal copy.
                        val isSelected = selectableItem === selectedItem
                        // For an item whose key is k, the tag reads
                        // "avatarConfig.voice.option.k.button".
                        val optionModifier = TestTags.testTag(baseModifier, "avatarConfig.voice.option." + selectableItem.key + ".button")
                        // A new interaction source is requested only when the slot still holds
                        // empty; otherwise the remembered one is reused.
                        var interactionSource = composer.rememberedValue()
                        if (interactionSource === empty) {
                            interactionSource = InteractionSources.create(composer)
                        }
                        // `or` on Booleans evaluates both sides, so both changed(onItemSelected)
                        // and changedInt(ordinal) run on every pass, whatever the first result.
                        val itemChanged = composer.changed(onItemSelected) or composer.changedInt(selectableItem.ordinal)
                        var onClick = composer.rememberedValue()
                        if (itemChanged || onClick === empty) {
                            // The click callback captures both onItemSelected and this item (byte
                            // 24). Rebuilding it when the ordinal changes keeps a recycled slot
                            // from firing for a previous item.
                            onClick = OptionClickLambda(onItemSelected, selectableItem, 24.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        // The first argument is null here, unlike the dialect list in case 6 that
                        // passes a flag. The clickable wraps the remembered interaction source and
                        // click callback.
                        SelectableItems.SelectableItem(
                            null, label, isSelected,
                            Clickables.clickable(optionModifier, interactionSource as MutableInteractions, null, false, null, null, onClick as Function0<*>, 28),
                            composer, 6,
                        )
                    }
                    // end(false) closes the loop's replace group and end(true) closes the column
                    // node.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val items = firstCapture as List<SpeakingSpeed>
                // selectedItem is cast to a non-null type, so a null capture makes this cast
                // throw. Case 4 accepts null instead.
                val selectedItem = secondCapture as SpeakingSpeed
                val onItemSelected = thirdCapture as Function1<*, *>
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val title = StringResources.stringResource(composer, R.string.onboarding_choose_speaking_speed)
                    val titleStyle = (composer.consume(TypographyLocals.typography) as AppTypography).bigPrimaryLightNormalUrbanistText
                    // The title is tagged "avatarConfig.speed.title.text". The layout otherwise
                    // matches case 4.
                    Texts.text(
                        title, TestTags.testTag(baseModifier, "avatarConfig.speed.title.text"), 0L, null, 0L, null, null, 0L,
                        TextAlignment(5), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130044,
                    )
                    val columnModifier = ComposeOutlines.spacerThenFillWidth(baseModifier, 24.0f, composer, baseModifier, 1.0f)
                    val horizontalAlignment = Alignments.centerHorizontally
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(
                        SpacedArrangement(12.0f, true, AlignmentLambda(25.toByte())), horizontalAlignment, composer, 54,
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, columnModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                    NodeUpdater.setInt(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.applyUpdate(composer, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    // The loop group key -1952792714 keeps this list's slots apart from the voice
                    // and dialect lists.
                    composer.startReplaceGroup(-1952792714)
                    for (selectableItem in items) {
                        val label = selectableItem.label
                        val isSelected = selectableItem === selectedItem
                        // key() is called as a function here, while case 4 reads key as a
                        // property. For a key k the tag is "avatarConfig.speed.option.k.button".
                        val optionModifier = TestTags.testTag(baseModifier, "avatarConfig.speed.option." + selectableItem.key() + ".button")
                        var interactionSource = composer.rememberedValue()
                        if (interactionSource === empty) {
                            interactionSource = InteractionSources.create(composer)
                        }
                        // Both change checks always run, for the same reason as in case 4.
                        val itemChanged = composer.changed(onItemSelected) or composer.changedInt(selectableItem.ordinal)
                        var onClick = composer.rememberedValue()
                        if (itemChanged || onClick === empty) {
                            // The callback carries byte 26, which differs from the voice (24) and
                            // dialect (25) lists.
                            onClick = OptionClickLambda(onItemSelected, selectableItem, 26.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        SelectableItems.SelectableItem(
                            null, label, isSelected,
                            Clickables.clickable(optionModifier, interactionSource as MutableInteractions, null, false, null, null, onClick as Function0<*>, 28),
                            composer, 6,
                        )
                    }
                    // Closes the loop group, then the column node, in the reverse of the order
                    // they were opened.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val items = firstCapture as List<EnglishType>
                // As in case 5, the selected value is non-null by cast.
                val selectedItem = secondCapture as EnglishType
                val onItemSelected = thirdCapture as Function1<*, *>
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val title = StringResources.stringResource(composer, R.string.onboarding_choose_dialect)
                    val titleStyle = (composer.consume(TypographyLocals.typography) as AppTypography).bigPrimaryLightNormalUrbanistText
                    // The title is tagged "avatarConfig.dialect.title.text".
                    Texts.text(
                        title, TestTags.testTag(baseModifier, "avatarConfig.dialect.title.text"), 0L, null, 0L, null, null, 0L,
                        TextAlignment(5), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130044,
                    )
                    val columnModifier = ComposeOutlines.spacerThenFillWidth(baseModifier, 24.0f, composer, baseModifier, 1.0f)
                    val horizontalAlignment = Alignments.centerHorizontally
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(
                        SpacedArrangement(12.0f, true, AlignmentLambda(25.toByte())), horizontalAlignment, composer, 54,
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, columnModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                    NodeUpdater.setInt(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.applyUpdate(composer, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    // The loop group key 1615387709 is distinct from the other two option lists.
                    composer.startReplaceGroup(1615387709)
                    for (selectableItem in items) {
                        // Dialect rows also show a flag, which is passed as the first
                        // SelectableItem argument.
                        val flag = selectableItem.flag
                        val label = selectableItem.label
                        val isSelected = selectableItem === selectedItem
                        // For a key k the tag reads "avatarConfig.dialect.option.k.button".
                        val optionModifier = TestTags.testTag(baseModifier, "avatarConfig.dialect.option." + selectableItem.key + ".button")
                        var interactionSource = composer.rememberedValue()
                        if (interactionSource === empty) {
                            interactionSource = InteractionSources.create(composer)
                        }
                        // Both checks always run; a change in either rebuilds the click callback
                        // below.
                        val itemChanged = composer.changed(onItemSelected) or composer.changedInt(selectableItem.ordinal)
                        var onClick = composer.rememberedValue()
                        if (itemChanged || onClick === empty) {
                            // Byte 25 selects the dialect variant of OptionClickLambda.
                            onClick = OptionClickLambda(onItemSelected, selectableItem, 25.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        // Change flags are 0 here, where cases 4 and 5 pass 6.
                        SelectableItems.SelectableItem(
                            flag, label, isSelected,
                            Clickables.clickable(optionModifier, interactionSource as MutableInteractions, null, false, null, null, onClick as Function0<*>, 28),
                            composer, 0,
                        )
                    }
                    // Closes the loop group and then the column node.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val paywallState = firstCapture as PaywallUiState
                val subState = secondCapture as PaywallSubscriptionState
                val onUiEvent = thirdCapture as Function1<*, *>
                // p1 is used only in this case and case 8, where it supplies the maximum height.
                val constraints = p1 as ConstraintsScope
                val composer = p2 as UiComposerImpl
                var changed = p3 as Int
                // When neither bit 0x2 nor 0x4 is set, the composer is asked whether constraints
                // changed: 4 is OR-ed in if it did, 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(constraints)) 4 else 2
                }
                // Example: changed = 16 with unchanged constraints becomes 18, and 18 and 0x13 =
                // 18 gives false, so the body is skipped. changed = 0 with changed constraints
                // becomes 4, giving true.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val insetViews = WindowInsetsCache.views
                    val insets = androidx.datastore.preferences.protobuf.n.a(composer).f
                    // The bottom inset is converted to Dp through the DensityScope consumed here,
                    // and 56 is added to it.
                    val bottomBarHeight = (composer.consume(androidx.compose.ui.platform.o.h) as DensityScope)
                        .toDp(insets.currentInsets().bottom) + 56.0f
                    // Example: maxHeight 600 and a 24 inset give 600 − (24 + 56) = 520. A
                    // maxHeight of 70 gives −10, which the check below turns into 0.
                    val available = constraints.maxHeight() - bottomBarHeight
                    // The list height never goes below zero.
                    var maxListHeight = DpValue(available)
                    val zero = DpValue(0.0f)
                    if (maxListHeight.compareTo(zero) < 0) {
                        maxListHeight = zero
                    }
                    // The outer column fills the whole size and stacks its children from the top.
                    val columnModifier = Sizes.fillMaxSize(baseModifier, 1.0f)
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.centerHorizontally, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, columnModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d.f
                    NodeUpdater.set(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.d.e
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    NodeUpdater.setInt(composer, keyHash, setKeyHash)
                    val applyKeyHash = androidx.compose.ui.node.d.h_2
                    NodeUpdater.applyUpdate(composer, applyKeyHash)
                    val setModifier = androidx.compose.ui.node.d.d
                    NodeUpdater.set(composer, materialized, setModifier)
                    // The box takes weight 1.0 with the flag true, plus ModifierLambda 7, so it
                    // gets the column's remaining height after the bottom section.
                    val boxModifier = ComposableUtils.applyModifier(WeightModifier(1.0f, true), ModifierLambda(7.toByte()))
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocalMap = composer.currentLocalMap()
                    val boxMaterialized = androidx.compose.ui.b.c(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, boxLocalMap, setLocalMap)
                    // The key hash is handled by ComposeOutlines.applyKeyHash, which receives the
                    // same setter and apply values that the column used with setInt and
                    // applyUpdate.
                    ComposeOutlines.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeUpdater.set(composer, boxMaterialized, setModifier)
                    // The paywall content fills the box's width and gets 1.0 and 41.0 along with
                    // both states and onUiEvent.
                    PaywallComposable.PaywallContent(
                        subState, paywallState, onUiEvent, 1.0f, 41.0f,
                        Sizes.fillMaxWidth(baseModifier, 1.0f), composer, 224256,
                    )
                    // Closes the box node. The bottom section that follows is a sibling in the
                    // column, not a child of the box.
                    composer.end(true)
                    // The bottom section's height is capped by maxListHeight, so it shrinks to 0
                    // rather than going negative when the constraints are too small.
                    PaywallSections.bottomSection(
                        Sizes.heightIn(0.0f, Sizes.fillMaxWidth(baseModifier, 1.0f), maxListHeight.value, 1),
                        paywallState, subState.offers, subState.selectedOffer, onUiEvent, subState.purchaseState, composer, 0,
                    )
                    // Closes the outer column started above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val form = firstCapture as ParentConsentForm
                val onFormChange = secondCapture as Function1<*, *>
                val focusHandler = thirdCapture as FocusHandler
                val constraints = p1 as ConstraintsScope
                val composer = p2 as UiComposerImpl
                var changed = p3 as Int
                // Same constraint check as case 7: 4 if constraints changed, 2 if not, applied
                // only when the bits under mask 6 are both clear.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(constraints)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val maxHeight = constraints.maxHeight()
                    // The content scrolls vertically over the full width, with its scroll state
                    // remembered through the composer.
                    val scrollModifier = Scrolling.verticalScroll(
                        Sizes.fillMaxWidth(baseModifier, 1.0f), Scrolling.rememberScrollState(composer), 14,
                    )
                    val insetHeight = InsetDefaults.height
                    // The scroll modifier is wrapped in heightIn with maxHeight from constraints,
                    // then padded symmetrically by 24.
                    val contentModifier = LayoutHelpers.paddingSymmetric(
                        24.0f,
                        Sizes.heightIn(
                            maxHeight,
                            if (Build.VERSION.SDK_INT >= 30) {
                                // On API level 30 and above the scroll modifier is extended with
                                // ModifierLambda 16; on older levels it is used unchanged.
                                androidx.compose.ui.b.a(scrollModifier, androidx.compose.ui.platform.r.a, ModifierLambda(16.toByte()))
                            } else {
                                scrollModifier
                            },
                            0.0f, 2,
                        ),
                        0.0f, 2,
                    )
                    val horizontalAlignment = Alignments.centerHorizontally
                    val topArrangement = Arrangements.top
                    // The outer column stacks the header row, texts, spacers and fields box from
                    // the top, centred horizontally.
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, horizontalAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, contentModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d.f
                    NodeUpdater.set(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.d.e
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    NodeUpdater.setInt(composer, keyHash, setKeyHash)
                    val applyKeyHash = androidx.compose.ui.node.d.h_2
                    NodeUpdater.applyUpdate(composer, applyKeyHash)
                    val setModifier = androidx.compose.ui.node.d.d
                    NodeUpdater.set(composer, materialized, setModifier)
                    // The header row holds the icon, a 4-wide spacer and the title, centred
                    // vertically.
                    val rowModifier = ComposeOutlines.spacerThenFillWidth(baseModifier, 24.0f, composer, baseModifier, 1.0f)
                    val verticalAlignment = Alignments.centerVertically
                    val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = androidx.compose.ui.b.c(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                    ComposeOutlines.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    // The protection icon is drawn with a null content description.
                    Images.image(
                        Painters.painterResource(R.drawable.ic_protection, composer, 0),
                        null, null, null, 0.0f, null, composer, 56, 124,
                    )
                    Spacers.spacer(composer, Sizes.width(baseModifier, 4.0f))
                    val title = StringResources.stringResource(composer, R.string.str_parental_consent_title)
                    val typographyLocal = TypographyLocals.typography
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).bigPrimaryLightNormalUrbanistText
                    Texts.text(
                        title, TestTags.testTag(baseModifier, "parentConsentView.title.text"), 0L, null, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131068,
                    )
                    // endNodeThenSpacer receives true and 8.0 along with the composer. No separate
                    // end(true) for the row appears before the description text.
                    ComposeOutlines.endNodeThenSpacer(composer, true, baseModifier, 8.0f, composer)
                    // The description uses regularBodyText from the same typography local as the
                    // title.
                    Texts.text(
                        StringResources.stringResource(composer, R.string.str_parental_control_description), null, 0L, null,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as AppTypography).regularBodyText, composer, 0, 0, 131070,
                    )
                    Spacers.spacer(composer, Sizes.height(baseModifier, 24.0f))
                    // This weight 1 spacer and the one after the fields box have equal weights, so
                    // they split whatever column height is left equally above and below the
                    // fields.
                    Spacers.spacer(composer, Weights.weight(baseModifier, 1.0f))
                    // The fields box fills the width, has the surface colour with 8-radius rounded
                    // corners, and 20 padding on all sides.
                    val fieldsModifier = LayoutHelpers.paddingAll(
                        Backgrounds.background(Sizes.fillMaxWidth(baseModifier, 1.0f), AppColors.surface, Shapes.rounded(8.0f)),
                        20.0f,
                    )
                    val fieldsPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, horizontalAlignment, composer, 0)
                    val fieldsKeyHash = composer.compoundKeyHash.hashCode()
                    val fieldsLocalMap = composer.currentLocalMap()
                    val fieldsMaterialized = androidx.compose.ui.b.c(composer, fieldsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, fieldsPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, fieldsLocalMap, setLocalMap)
                    ComposeOutlines.applyKeyHash(fieldsKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeUpdater.set(composer, fieldsMaterialized, setModifier)
                    val parentName = form.parentName
                    // composer.changed(onFormChange) is called once for each of the three
                    // callbacks, because each remember step checks against its own slot.
                    val nameCallbackChanged = composer.changed(onFormChange)
                    var onNameChange = composer.rememberedValue()
                    if (nameCallbackChanged || onNameChange === empty) {
                        // ForwardingLambda byte 2 wraps onFormChange for the name field. Bytes 3
                        // and 4 below do the same for relation and email.
                        onNameChange = ForwardingLambda(onFormChange, 2.toByte())
                        composer.updateRememberedValue(onNameChange)
                    }
                    // The name field gets its label and hint resources and the shared
                    // focusHandler, and no keyboard config.
                    ConsentFields.textField(
                        R.string.str_parent_name, parentName, onNameChange as Function1<*, *>, focusHandler,
                        R.string.onboarding_enter_name_hint, null, composer, 24576, 64,
                    )
                    Spacers.spacer(composer, Sizes.height(baseModifier, 20.0f))
                    val relation = form.relation
                    val relationCallbackChanged = composer.changed(onFormChange)
                    var onRelationChange = composer.rememberedValue()
                    if (relationCallbackChanged || onRelationChange === empty) {
                        onRelationChange = ForwardingLambda(onFormChange, 3.toByte())
                        composer.updateRememberedValue(onRelationChange)
                    }
                    // The relation field offers form.relationOptions and reports the choice
                    // through the remembered callback.
                    ConsentFields.selectionField(relation, onRelationChange as Function1<*, *>, form.relationOptions, composer, 0)
                    Spacers.spacer(composer, Sizes.height(baseModifier, 20.0f))
                    val parentEmail = form.parentEmail
                    // The email field alone gets a KeyboardConfig, built from 6 and 122.
                    val emailKeyboard = KeyboardConfig(6, 122)
                    val emailCallbackChanged = composer.changed(onFormChange)
                    var onEmailChange = composer.rememberedValue()
                    if (emailCallbackChanged || onEmailChange === empty) {
                        onEmailChange = ForwardingLambda(onFormChange, 4.toByte())
                        composer.updateRememberedValue(onEmailChange)
                    }
                    ConsentFields.textField(
                        R.string.str_parent_email, parentEmail, onEmailChange as Function1<*, *>, focusHandler,
                        R.string.authorization_email_hint, emailKeyboard, composer, 1597440, 0,
                    )
                    // Closes the fields box node. The trailing weight spacer and the end(true)
                    // after it close out the outer column.
                    composer.end(true)
                    Spacers.spacer(composer, Weights.weight(baseModifier, 1.0f))
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val onLayout = firstCapture as Function1<*, *>
                val viewModel = secondCapture as PersonalizationViewModel
                val onAction = thirdCapture as Function1<*, *>
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The layout callback is remembered against onLayout and wrapped as
                    // ForwardingLambda byte 5.
                    val callbackChanged = composer.changed(onLayout)
                    var layoutCallback = composer.rememberedValue()
                    if (callbackChanged || layoutCallback === empty) {
                        layoutCallback = ForwardingLambda(onLayout, 5.toByte())
                        composer.updateRememberedValue(layoutCallback)
                    }
                    // The box reports layout changes through the remembered callback, then hosts
                    // the personalization content.
                    val boxModifier = OptionViews.onLayoutChanged(baseModifier, layoutCallback as Function1<*, *>)
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, boxModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                    NodeUpdater.setInt(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.applyUpdate(composer, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    PersonalizationView.PersonalizationContent(viewModel, onAction, composer, 0)
                    // Closes the box node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A fixed 12-high spacer sits above the conversation panel. The panel takes
                    // all three captures cast in place.
                    Spacers.spacer(composer, Sizes.height(baseModifier, 12.0f))
                    ComposableUtils.ConversationPanel(
                        firstCapture as List<*>, secondCapture as Function1<*, *>, thirdCapture as Function0<*>, composer, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                val thisItem = firstCapture as PronunciationFeedbackType
                val selectedItem = secondCapture as PronunciationFeedbackType?
                val onItemSelected = thirdCapture as Function1<*, *>
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Selection is decided by identity: a null selectedItem, or an equal but
                    // distinct instance, leaves this option unselected.
                    OptionViews.renderPronunciationOption(null, thisItem, thisItem === selectedItem, onItemSelected, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any caseIndex not listed above ends up here, so these casts apply to every byte
                // outside 0 to 11.
                val isFeedbackOpened = firstCapture as MutableValue
                val practiceState = secondCapture as PronunciationPracticeState
                val openPracticeScreen = thirdCapture as Function1<*, *>
                val composer = p2 as UiComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val data = practiceState.data
                    // The expandable shows the words and the sentences before and after, plus a
                    // loading flag. The listening flag is true only when listenClipState equals
                    // PlayState(null) by ==.
                    ComponentButtons.WordFeedbackExpandable(
                        isFeedbackOpened,
                        data.words,
                        null,
                        data.sentenceBefore,
                        data.sentenceAfter,
                        practiceState.isPracticeLoading,
                        practiceState.listenClipState == PlayState(null),
                        openPracticeScreen,
                        null,
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every case, including skipped ones, ends here and returns Unit.
        return Unit
    }
}
