/*
 * Holds the rendering and callback logic for many small screen pieces in a single function object,
 * and picks which one runs from a byte kind. Each branch of invoke casts the captured content and
 * its three arguments to the types it expects. Most branches follow one composer pattern: they
 * merge change bits into the flags, either emit content or call skipToGroupEnd, and open and close
 * replace groups and layout nodes in matched pairs. Three larger layouts are moved into private
 * helpers that invoke calls for kinds 21 to 23. A few kinds are not UI at all: they update text
 * selection, window-inset state, a mutex or a semaphore-typed value.
 */
package unnamed

import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.unit.LayoutDirection
import com.rentavo.app.R
import com.rentavo.avatar.integration.core.impl.render.FramedStreamViewKt
import com.rentavo.presentation.features.streak.StreakScreenViewKt
import com.rentavo.presentation.ui.screens.home.stories.dailywordteaser.DailyWordTeaserComposables
import com.rentavo.presentation.ui.screens.home.stories.eta.EtaComposables
import com.rentavo.presentation.ui.screens.home.stories.vocabularyprogress.VocabularyProgressViewKt
import com.rentavo.presentation.ui.screens.home.takeaways.vocabulary.VocabularyTakeawayCardsKt
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.AnimatedProgressBarKt
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallComponentsKt
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month

/**
 * One function object with three arguments whose behaviour is fixed by kind, so a single class can
 * serve as the lambda for many unrelated call sites; content has to match the type that kind casts
 * it to, or invoke throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda2(
    @JvmField val content: Any?,
    /** Selects which content this lambda renders. */
    @JvmField val kind: Byte
) : TriFunction {

    /**
     * Builds the instance with kind 12, so invoke runs the branch that calls through the captured
     * mutex; the second parameter does not reach the object.
     */
    constructor(mutex: kotlinx.coroutines.sync.a, owner: MutexWaiter) : this(mutex, 12)

    /**
     * Lays out a feedback option as one row: an optional caption-styled title, an 8-wide gap, then
     * the description, with the row no wider than the scope's maxWidth.
     */
    private fun feedbackOptionContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val option = content as FeedbackOption
        val scope = p1 as ConstraintsScope
        val composer = p2 as UiComposerImpl
        var flags = p3 as Int
        // When the caller has not already given the scope's change state in bits 0x6, it is worked
        // out here. For example, flags 0 with an unchanged scope becomes 2, and with a changed
        // scope it becomes 4.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(scope)) 4 else 2)
        }
        // The second argument is false only when bits 0x10 and 0x2 are set and bit 0x1 is clear.
        // For example, flags 18 gives false and the method goes to skipToGroupEnd, while flags 20
        // gives true.
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            val hasTitle = option.title != null
            val maxWidth = scope.maxWidth()
            val root = ModifierRoot.instance
            // Caps the row's width at the incoming maximum instead of filling it, so a short
            // option stays compact.
            val rowModifier = SizeModifiers.widthAtMost(root, maxWidth)
            val verticalAlignment = Alignments.centerVertically
            val rowPolicy = RowMeasure.rowPolicy(Arrangements.start, verticalAlignment, composer, 48)
            val hashCode = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val nodeModifier = androidx.compose.ui.b.c(composer, rowModifier)
            val factory = androidx.compose.ui.node.d.b
            // Standard node sequence: start a reusable node, create it through the factory only
            // while inserting, otherwise reuse the existing one, then set measure policy, locals,
            // key hash and modifier. The node stays open until composer.end(true) closes it after
            // its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setters must run after createNode or useNode, because they apply to the node
            // made current just above.
            NodeUpdater.set(composer, rowPolicy, androidx.compose.ui.node.d.f)
            NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
            NodeUpdater.setHash(composer, hashCode, androidx.compose.ui.node.d.g)
            NodeUpdater.update(composer, androidx.compose.ui.node.d.h_2)
            NodeUpdater.set(composer, nodeModifier, androidx.compose.ui.node.d.d)
            // The two branches use different replace-group keys, so that adding or removing the
            // title swaps groups instead of reusing the other branch's slots.
            if (hasTitle) {
                composer.startReplaceGroup(1822560581)
                val title = option.title
                val titleStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).captionStyle
                // The semantics block is created only on the first composition, when the slot
                // still holds the empty sentinel, and is reused on later passes.
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === ComposerSentinels.empty) {
                    semanticsBlock = SemanticsBlock(17)
                    composer.updateRememberedValue(semanticsBlock)
                }
                TextComposables.text(
                    title, Semantics.semantics(root, semanticsBlock as Function1<Any?, Any?>), 0L, null, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068
                )
                // The gap is emitted only together with a title, so an option without a title
                // starts directly with its description.
                Spacers.spacer(composer, SizeModifiers.width(root, 8.0f))
                composer.end(false)
            } else {
                composer.startReplaceGroup(1822858491)
                composer.end(false)
            }
            // The description is always drawn, whether or not there is a title, and uses alignment
            // 3 with wrap-content sizing.
            val description = option.description
            val bodyStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).bodyStyle
            TextComposables.text(
                description, SizeModifiers.wrapContent(root, null, 3), 0L, null, 0L, null, null, 0L,
                TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130044
            )
            // Closes the row node opened above; it must match the single startReusableNode of this
            // method.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a centered full-width column with the skill tabs, a divider, an explanatory note and
     * closing space.
     */
    private fun skillTabsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val tabs = content as SkillTabs
        val composer = p2 as UiComposerImpl
        val flags = p3 as Int
        // Same skip test as the other content methods, without a changed-scope merge: flags 16
        // skips and flags 17 runs. p1 is never read here.
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val root = ModifierRoot.instance
            val fullWidth = SizeModifiers.fillMaxWidth(root, 1.0f)
            val horizontalCenter = Alignments.horizontalCenter
            val columnPolicy = ColumnMeasure.columnPolicy(Arrangements.center, horizontalCenter, composer, 54)
            val hashCode = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val nodeModifier = androidx.compose.ui.b.c(composer, fullWidth)
            val factory = androidx.compose.ui.node.d.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, androidx.compose.ui.node.d.f)
            NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
            NodeUpdater.setHash(composer, hashCode, androidx.compose.ui.node.d.g)
            NodeUpdater.update(composer, androidx.compose.ui.node.d.h_2)
            NodeUpdater.set(composer, nodeModifier, androidx.compose.ui.node.d.d)
            val typographyLocal = TypographyLocals.localTypography
            // The pronunciation and grammar labels are uppercased with Locale.ROOT so the result
            // does not depend on the device locale's case rules. The fluency label is passed as
            // stored.
            val labels = SkillTabLabels(
                TextStyleSpec.copyOf(
                    (composer.consume(typographyLocal) as AppTypography).tabStyle, Palette.tabTextColor, 0L, null,
                    null, null, 0L, null, null, 0, 0, 0L, null, 16777214
                ),
                StringResources.string(composer, R.string.chat_pronunciation_tab).uppercase(Locale.ROOT),
                StringResources.string(composer, R.string.str_fluency),
                StringResources.string(composer, R.string.chat_grammar_tab).uppercase(Locale.ROOT)
            )
            // The float state starts at 1.0f only on the first composition; after that the same
            // state object is handed to skillTabs, so values written to it survive recomposition.
            var selectedTab = composer.rememberedValue()
            if (selectedTab === ComposerSentinels.empty) {
                selectedTab = androidx.compose.runtime.l.c(1.0f)
                composer.updateRememberedValue(selectedTab)
            }
            // The tabs receive the remembered state object itself, not its current value.
            ComposeExtras.skillTabs(tabs, labels, selectedTab as FloatState, Palette.tabIndicatorColor, null, composer, 24960)
            CommonComposables.divider(PaddingModifiers.paddingSymmetric(0.0f, root, 10.0f, 1), 0.0f, 0L, composer, 6, 6)
            val note = StringResources.string(composer, R.string.str_conversation_skills_are_based_on_daily_lessons_only)
            val noteStyle = (composer.consume(typographyLocal) as AppTypography).noteStyle
            TextComposables.text(
                note, SizeModifiers.fillMaxWidth(root, 1.0f), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0,
                0, noteStyle, composer, 48, 0, 131068
            )
            // The column opened above is not closed by its own end(true) here; this final call
            // receives true as its last argument.
            LayoutNodeHelpers.spacerThenEnd(root, 15.0f, composer, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds the vocabulary-progress story page: a title, an arrow animation, a weighted box with
     * a backdrop and an animated word count, then an info icon and text. Four layout nodes are
     * nested, and each must be closed in reverse order.
     */
    private fun vocabularyProgressContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val progressState = content as VocabularyProgressState
        // The added-word count feeds both the animated text view and the formatted plus-words
        // label further down.
        val arg = progressState.addedWords
        val composer = p2 as UiComposerImpl
        val flags = p3 as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val root = ModifierRoot.instance
            val fillSize = SizeModifiers.fillMaxSize(root, 1.0f)
            val horizontalCenter = Alignments.horizontalCenter
            val top = Arrangements.top
            val columnPolicy = ColumnMeasure.columnPolicy(top, horizontalCenter, composer, 48)
            val hashCode = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val columnModifier = androidx.compose.ui.b.c(composer, fillSize)
            val factory = androidx.compose.ui.node.d.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = androidx.compose.ui.node.d.f
            NodeUpdater.set(composer, columnPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.d.e
            NodeUpdater.set(composer, locals, setLocals)
            val setHash = androidx.compose.ui.node.d.g
            NodeUpdater.setHash(composer, hashCode, setHash)
            val updateNode = androidx.compose.ui.node.d.h_2
            NodeUpdater.update(composer, updateNode)
            val setModifier = androidx.compose.ui.node.d.d
            NodeUpdater.set(composer, columnModifier, setModifier)
            // Title style is the theme title style with size 22, line height 26.4 and the accent
            // text colour, with 60 top padding.
            val title = StringResources.string(composer, R.string.story_vocabulary_progress_title)
            val typographyLocal = TypographyLocals.localTypography
            val titleBase = (composer.consume(typographyLocal) as AppTypography).titleStyle
            val titleSize = TextUnits.sp(22)
            val titleLineHeight = TextUnits.spFraction(26.4)
            val colorsLocal = ColorLocals.localColors
            val titleStyle = TextStyleSpec.copyOf(
                titleBase, (composer.consume(colorsLocal) as AppColors).textAccent, titleSize, null, null, null, 0L,
                null, null, 0, 0, titleLineHeight, null, 16646140
            )
            TextComposables.text(
                title, PaddingModifiers.paddingDefaults(root, 0.0f, 60.0f, 0.0f, 0.0f, 13), 0L, null, 0L, null, null,
                0L, TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130044
            )
            // The arrow animation takes the whole progress state, not only the count.
            VocabularyProgressViewKt.ArrowAnimatedView(progressState, null, composer, 0)
            // The box takes weight 1.0 inside the outer column, so it gets the height the title,
            // arrow, image and info text leave over.
            val weighted = ColumnContext.weight(root, 1.0f)
            val topStart = Alignments.topStart
            val boxPolicy = BoxLayout.boxPolicy(topStart, false)
            val boxHashCode = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentLocals()
            val boxModifier = androidx.compose.ui.b.c(composer, weighted)
            // Reuses the node factory and the setter lambdas kept in locals from the outer column,
            // so every nested node is built the same way.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, setPolicy)
            NodeUpdater.set(composer, boxLocals, setLocals)
            // Sets the key hash and runs the update step in one helper, in the same order as the
            // separate setHash and update calls of the outer node.
            LayoutNodeHelpers.setHashAndUpdate(boxHashCode, composer, setHash, composer, updateNode)
            NodeUpdater.set(composer, boxModifier, setModifier)
            val innerFill = SizeModifiers.fillMaxSize(root, 1.0f)
            val innerPolicy = ColumnMeasure.columnPolicy(top, Alignments.horizontalStart, composer, 0)
            val innerHashCode = composer.compoundKeyHash.hashCode()
            val innerLocals = composer.currentLocals()
            val innerModifier = androidx.compose.ui.b.c(composer, innerFill)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, innerPolicy, setPolicy)
            NodeUpdater.set(composer, innerLocals, setLocals)
            LayoutNodeHelpers.setHashAndUpdate(innerHashCode, composer, setHash, composer, updateNode)
            NodeUpdater.set(composer, innerModifier, setModifier)
            // The weighted spacers 0.7 above the overlay and 1.0 below it share the inner column's
            // free height in a 0.7 to 1 ratio.
            Spacers.spacer(composer, ColumnContext.weight(root, 0.7f))
            val overlayPolicy = BoxLayout.boxPolicy(topStart, false)
            val overlayHashCode = composer.compoundKeyHash.hashCode()
            val overlayLocals = composer.currentLocals()
            val overlayModifier = androidx.compose.ui.b.c(composer, root)
            // Innermost box, with the bare root modifier; both of its children are placed with
            // BoxScope alignment.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, overlayPolicy, setPolicy)
            NodeUpdater.set(composer, overlayLocals, setLocals)
            LayoutNodeHelpers.setHashAndUpdate(overlayHashCode, composer, setHash, composer, updateNode)
            NodeUpdater.set(composer, overlayModifier, setModifier)
            val bannerWidth = SizeModifiers.fillMaxWidth(root, 1.0f)
            val center = Alignments.center
            val boxScope = BoxScopeImpl.instance
            VocabularyProgressViewKt.ProgressBackdrop(boxScope.align(bannerWidth, center), composer, 0)
            // The count is converted to a string before formatting. For example, 12 added words
            // pass "12" as the only format argument.
            val plusWords = StringResources.formatted(
                R.string.story_vocabulary_progress_plus_words, arrayOf<Any?>(arg.toString()), composer
            )
            VocabularyProgressViewKt.TextWordsAnimatedView(
                arg, 0, composer,
                boxScope.align(PaddingModifiers.paddingDefaults(root, 0.0f, 0.0f, 0.0f, 16.0f, 7), Alignments.bottomCenter),
                plusWords
            )
            // Closes the overlay box; the next three ends close the inner column and the weighted
            // box in reverse order of opening.
            composer.end(true)
            // This spacer belongs to the inner column because the overlay box has just been
            // closed.
            Spacers.spacer(composer, ColumnContext.weight(root, 1.0f))
            // Closes the inner column.
            composer.end(true)
            // Closes the weighted box, so the image and info text below are children of the outer
            // column.
            composer.end(true)
            // Info icon with no content description, placed between the weighted box and the info
            // text.
            Images.image(
                ResourcePainters.painter(R.drawable.ic_stories_vocabulary_progress_info, composer, 6), null, null, null,
                composer, 48, 124
            )
            val info = StringResources.string(composer, R.string.story_vocabulary_progress_info)
            val infoBase = (composer.consume(typographyLocal) as AppTypography).titleStyle
            val infoSize = TextUnits.sp(20)
            val infoLineHeight = TextUnits.sp(24)
            val infoStyle = TextStyleSpec.copyOf(
                infoBase, (composer.consume(colorsLocal) as AppColors).textSecondary, infoSize, FontWeights.medium,
                null, null, 0L, null, null, 0, 0, infoLineHeight, null, 16646136
            )
            TextComposables.text(
                info, PaddingModifiers.padding(root, 60.0f, 11.0f, 60.0f, 69.0f), 0L, null, 0L, null, null, 0L,
                TextAlignment(3), 0L, 0, false, 0, 0, infoStyle, composer, 48, 0, 130044
            )
            // Closes the outer column opened at the top of the method.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind. For most branches p2 is the composer and p3 the change flags, while p1
     * is a scope, page, index or value depending on the branch; branches return Unit, a Boolean,
     * insets or a modifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val verticalTop = Arrangements.top
        val empty = ComposerSentinels.empty
        val root = ModifierRoot.instance
        // Only the selection branch and the insets branch read this; it begins true and the
        // selection branch sets it to false on each rejected update.
        var result = true
        val captured = content
        // Kinds 0 to 23 are listed; any other byte value, including negative ones, falls through
        // to the vocabulary-takeaway branch.
        return when (kind.toInt()) {
            // Three achievement groups, each followed by a 50-high spacer, so the last group also
            // has space after it.
            0 -> {
                val state = captured as AchievementsScreenUiState
                val composer = p2 as UiComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    CommonUi.firstAchievementGroup(state.firstGroup, composer, 0)
                    Spacers.spacer(composer, SizeModifiers.height(root, 50.0f))
                    CommonUi.secondAchievementGroup(state.secondGroup, composer, 0)
                    Spacers.spacer(composer, SizeModifiers.height(root, 50.0f))
                    CommonUi.thirdAchievementGroup(state.thirdGroup, composer, 0)
                    Spacers.spacer(composer, SizeModifiers.height(root, 50.0f))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Print screen: spacer, title, then body and footer, then more content under a
            // provided left-to-right layout direction.
            1 -> {
                val s = captured as PrintScreenState
                val composer = p2 as UiComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    Spacers.spacer(composer, SizeModifiers.height(root, 12.0f))
                    PrintComposables.printTitle(s.title, composer, 0)
                    PrintComposables.printBody(s.body, s.footer, 0, composer)
                    // The remembered lambda is keyed by 124484669 and is composed with
                    // LayoutDirection.Ltr provided, so it lays out left to right even under a
                    // right-to-left locale.
                    LocalProviders.provide(
                        androidx.compose.ui.platform.o.n.a(LayoutDirection.Ltr),
                        ComposableLambdas.remember(124484669, ContentLambda(s, 12), composer), composer, 56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Pager page content; the composer is not given flags here, and the row state pairs
            // the page's two values with the current page.
            2 -> {
                val pagerState: androidx.compose.foundation.pager.d = captured as AppPagerState
                val page = p1 as RolePlayPage
                val composer = p2 as UiComposer
                // Reading the current page during composition means the row gets a fresh state
                // whenever the page it is given is rebuilt.
                val currentPage = pagerState.d.c()
                UiUtils.StartRolePlayRow(StartRolePlayRowState(page.first, currentPage, page.second), composer, 0)
                Unit
            }
            // Applies a selection change to an editable text field and returns whether it was
            // accepted. p1 and p2 are start and end offsets, and p3 tells whether a drag is in
            // progress.
            3 -> {
                val controller = captured as TextSelectionHost
                var mappedStart = p1 as Int
                var mappedEnd = p2 as Int
                val dragging = p3 as Boolean
                // Outside a drag, the offsets go through offsetMapping.toOriginal first; during a
                // drag they are used as given.
                if (!dragging) mappedStart = controller.offsetMapping.toOriginal(mappedStart)
                if (!dragging) mappedEnd = controller.offsetMapping.toOriginal(mappedEnd)
                // A non-editable field always returns false and leaves the selection unchanged.
                if (controller.editable) {
                    val selection = controller.fieldValue.selection
                    // The current selection is packed in one Long, start in the high 32 bits and
                    // end in the low 32. For example, 0x0000000500000009 means start 5 and end 9,
                    // and a request for 5 and 9 is treated as no change.
                    if (mappedStart != (selection shr 32).toInt() || mappedEnd != (selection and 0xffffffffL).toInt()) {
                        // Both offsets must fall within 0 and the text length inclusive. For text
                        // of length 10, the offsets 3 and 10 pass and 3 and 11 are rejected.
                        if (minOf(mappedStart, mappedEnd) >= 0 &&
                            maxOf(mappedStart, mappedEnd) <= controller.fieldValue.annotatedText.text.length
                        ) {
                            // A non-empty selection outside a drag takes the first path; a
                            // collapsed cursor or any drag takes the else path, which calls
                            // v(false) and s(HandleState.None).
                            if (!dragging && mappedStart != mappedEnd) {
                                controller.selectionManager.e(true)
                            } else {
                                val manager = controller.selectionManager
                                manager.v(false)
                                manager.s(HandleState.None)
                            }
                            // Sends a new field value with the same annotated text and the new
                            // range, and a null third argument, through the field's change
                            // callback.
                            controller.fieldState.onValueChange.invoke(
                                FieldValue(controller.fieldValue.annotatedText, CommonUi.textRange(mappedStart, mappedEnd), null)
                            )
                        } else {
                            // Out-of-range offsets call the same two manager methods as a
                            // collapsed selection, but return false and send no value.
                            val manager = controller.selectionManager
                            manager.v(false)
                            manager.s(HandleState.None)
                            result = false
                        }
                    } else {
                        // The requested range equals the current one, so nothing is sent and the
                        // result is false.
                        result = false
                    }
                } else {
                    // Result for a field that cannot be edited.
                    result = false
                }
                result
            }
            // Daily-word teaser: a cropped background image and a centered column with the word, a
            // title and a headline, both aligned inside the box scope given as p1.
            4 -> {
                val teaser = captured as DailyWordTeaserState
                val scope = p1 as BoxScopeApi
                val composer = p2 as UiComposerImpl
                var flags = p3 as Int
                // Folds the box scope's change state into the flags, as in the feedback option
                // content, before the skip test.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val background = ResourcePainters.painter(R.drawable.ic_stories_daily_word_teaser_background, composer, 6)
                    val fullWidth = SizeModifiers.fillMaxWidth(root, 1.0f)
                    val center = Alignments.center
                    // The background and the column both use fillMaxWidth with center alignment,
                    // so the text column sits over the middle of the image.
                    Images.image(background, scope.align(fullWidth, center), ContentScales.crop, null, composer, 24624, 104)
                    // Creates a separate aligned modifier for the column instead of reusing the
                    // image's modifier.
                    val columnModifier = scope.align(SizeModifiers.fillMaxWidth(root, 1.0f), center)
                    val columnPolicy = ColumnMeasure.columnPolicy(verticalTop, Alignments.horizontalCenter, composer, 48)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val nodeModifier = androidx.compose.ui.b.c(composer, columnModifier)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    NodeUpdater.setHash(composer, hashCode, androidx.compose.ui.node.d.g)
                    NodeUpdater.update(composer, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composer, nodeModifier, androidx.compose.ui.node.d.d)
                    // The word is drawn first, with 16 horizontal padding, above the title and
                    // headline.
                    DailyWordTeaserComposables.DailyWordTeaserScreen(
                        teaser.word, PaddingModifiers.paddingSymmetric(16.0f, root, 0.0f, 2), composer, 48
                    )
                    val title = StringResources.string(composer, R.string.story_daily_word_teaser_title_1)
                    val typographyLocal = TypographyLocals.localTypography
                    val titleBase = (composer.consume(typographyLocal) as AppTypography).titleStyle
                    val titleSize = TextUnits.sp(22)
                    val titleLineHeight = TextUnits.spFraction(26.4)
                    val colorsLocal = ColorLocals.localColors
                    val titleStyle = TextStyleSpec.copyOf(
                        titleBase, (composer.consume(colorsLocal) as AppColors).textPrimary, titleSize, null, null,
                        null, 0L, null, null, 0, 0, titleLineHeight, null, 16646140
                    )
                    TextComposables.text(
                        title, PaddingModifiers.paddingSymmetric(16.0f, root, 0.0f, 2), 0L, null, 0L, null, null, 0L,
                        TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130044
                    )
                    // The headline is the str_daily_word string joined with "!", in headline style
                    // at size 32 and line height 38.4.
                    val headline = TextJoin.join(StringResources.string(composer, R.string.str_daily_word), "!")
                    val headlineBase = (composer.consume(typographyLocal) as AppTypography).headlineStyle
                    val headlineSize = TextUnits.sp(32)
                    val headlineLineHeight = TextUnits.spFraction(38.4)
                    val headlineStyle = TextStyleSpec.copyOf(
                        headlineBase, (composer.consume(colorsLocal) as AppColors).textPrimary, headlineSize, null,
                        null, null, 0L, null, null, 0, 0, headlineLineHeight, null, 16646140
                    )
                    TextComposables.text(
                        headline, PaddingModifiers.paddingSymmetric(16.0f, root, 0.0f, 2), 0L, null, 0L, null, null,
                        0L, TextAlignment(3), 0L, 0, false, 0, 0, headlineStyle, composer, 48, 0, 130044
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Paywall top image. p1 and p3 are not read, and each path opens and closes its own
            // replace groups.
            5 -> {
                val src = captured as PaywallTopImageSource
                val composer = p2 as UiComposer
                // For Video, a null custom value plays the media with its background; otherwise
                // the custom content gets the background.
                if (src is Video) {
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(1342488193)
                    val background = src.background
                    val custom = src.custom
                    // The nested groups use separate keys, so switching between player and custom
                    // content does not reuse slots.
                    if (custom == null) {
                        impl.startReplaceGroup(1342583828)
                        PaywallComponentsKt.PaywallVideoPlayer(background, src.media, impl, 0)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1342821226)
                        PaywallCustomContent.customTopContent(custom, background, impl, 0)
                        impl.end(false)
                    }
                    impl.end(false)
                } else {
                    // A source that is neither Video nor Image opens and closes an empty group and
                    // returns early.
                    if (src !is Image) {
                        val impl = composer as UiComposerImpl
                        impl.startReplaceGroup(1343673509)
                        impl.end(false)
                        return Unit
                    }
                    // For Image, a null custom value shows the static image with its background
                    // and media.
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(1343114672)
                    val custom = src.custom
                    if (custom == null) {
                        impl.startReplaceGroup(1343210896)
                        PaywallComponentsKt.StaticPaywallImage(src.background, src.media, impl, 0)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1343451549)
                        // Custom content here gets a null background and flag 48, unlike the Video
                        // path, which passes the background and flag 0.
                        PaywallCustomContent.customTopContent(custom, null, impl, 48)
                        impl.end(false)
                    }
                    impl.end(false)
                }
                Unit
            }
            // Time-estimate story: title, description, a sentence that names a month for the given
            // locale, a short divider, and an animated progress area filling the rest of the
            // screen.
            6 -> {
                val locale = captured as Locale
                val composer = p2 as UiComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val modifierRoot = ModifierRoot.instance
                    val fillSize = SizeModifiers.fillMaxSize(modifierRoot, 1.0f)
                    val columnPolicy = ColumnMeasure.columnPolicy(verticalTop, Alignments.horizontalCenter, composer, 48)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val nodeModifier = androidx.compose.ui.b.c(composer, fillSize)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    NodeUpdater.setHash(composer, hashCode, androidx.compose.ui.node.d.g)
                    NodeUpdater.update(composer, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composer, nodeModifier, androidx.compose.ui.node.d.d)
                    val title = StringResources.string(composer, R.string.story_eta_title)
                    val typographyLocal = TypographyLocals.localTypography
                    val titleStyle = TextStyleSpec.copyOf(
                        (composer.consume(typographyLocal) as AppTypography).headlineStyle, 0L, TextUnits.sp(32), null,
                        null, null, 0L, null, null, 0, 0, TextUnits.spFraction(38.4), null, 16646141
                    )
                    TextComposables.text(
                        title, PaddingModifiers.paddingDefaults(modifierRoot, 16.0f, 90.0f, 16.0f, 0.0f, 8), 0L, null,
                        0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130044
                    )
                    val description = StringResources.string(composer, R.string.story_eta_description)
                    val descriptionStyle = TextStyleSpec.copyOf(
                        (composer.consume(typographyLocal) as AppTypography).descriptionStyle, 0L, TextUnits.sp(22),
                        null, null, null, 0L, null, null, 0, 0, TextUnits.spFraction(29.7), null, 16646141
                    )
                    TextComposables.text(
                        description, PaddingModifiers.paddingDefaults(modifierRoot, 32.0f, 20.0f, 32.0f, 0.0f, 8), 0L,
                        null, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, descriptionStyle, composer, 48,
                        0, 130044
                    )
                    // Single-element argument array for the month sentence.
                    val args = arrayOfNulls<Any>(1)
                    // Three months before the current month.
                    val monthIndex = (Calendar.getInstance().get(Calendar.MONTH) + 9) % 12
                    // Calendar.MONTH counts from 0. For example, February gives (1 + 9) % 12 = 10,
                    // which is entry 10 of Month, November; January gives 9, October.
                    val month = Month.entries[monthIndex]
                    // DateFormatSymbols supplies the month name in the captured locale, indexed by
                    // the same ordinal, so 10 gives that locale's name for November.
                    args[0] = DateFormatSymbols.getInstance(locale).months[month.ordinal]
                    val monthDescription = StringResources.formatted(R.string.story_eta_description_2, args, composer)
                    val monthBase = (composer.consume(typographyLocal) as AppTypography).descriptionStyle
                    val monthSize = TextUnits.sp(22)
                    val monthLineHeight = TextUnits.spFraction(29.7)
                    val monthStyle = TextStyleSpec.copyOf(
                        monthBase, 0L, monthSize, FontWeights.medium, null, null, 0L, null, null, 0, 0,
                        monthLineHeight, null, 16646137
                    )
                    TextComposables.text(
                        monthDescription, PaddingModifiers.paddingDefaults(modifierRoot, 32.0f, 6.0f, 32.0f, 0.0f, 8),
                        0L, null, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, monthStyle, composer, 48,
                        0, 130044
                    )
                    // A divider 100 wide and 1 high with 72 top padding, filled with the primary
                    // text colour and the pill shape.
                    BoxLayout.box(
                        ComposeExtras.background(
                            SizeModifiers.height(
                                SizeModifiers.width(
                                    PaddingModifiers.paddingDefaults(modifierRoot, 0.0f, 72.0f, 0.0f, 0.0f, 13), 100.0f
                                ),
                                1.0f
                            ),
                            (composer.consume(ColorLocals.localColors) as AppColors).textPrimary, CommonUi.pillShape
                        ),
                        composer, 0
                    )
                    // The weighted spacer pushes the progress content to the bottom of the
                    // full-size column.
                    Spacers.spacer(composer, WeightModifier(1.0f, true))
                    // The progress state starts at 0.0f and is created once. Its value is animated
                    // below, so a change to it animates instead of jumping.
                    var rememberedProgress = composer.rememberedValue()
                    if (rememberedProgress === empty) {
                        rememberedProgress = androidx.compose.runtime.l.c(0.0f)
                        composer.updateRememberedValue(rememberedProgress)
                    }
                    val progress = rememberedProgress as FloatState
                    // Animates the current float value under the label "animatedProgress". Reading
                    // floatValue here makes this branch run again when the value changes.
                    val animatedProgress = androidx.compose.animation.core.b.b(
                        progress.floatValue(), null, "animatedProgress", null, composer, 3072, 22
                    )
                    // The starter lambda captures the same progress state and is remembered, so
                    // StartEtaProgress gets the same instance across recompositions.
                    var starter = composer.rememberedValue()
                    if (starter === empty) {
                        starter = EtaProgressLambda(progress, 0)
                        composer.updateRememberedValue(starter)
                    }
                    EtaComposables.StartEtaProgress(starter as Function0<Any?>, composer, 6)
                    // The progress content receives the animated value and the locale, and is
                    // composed with left-to-right direction provided.
                    LocalProviders.provide(
                        androidx.compose.ui.platform.o.n.a(LayoutDirection.Ltr),
                        ComposableLambdas.remember(1003393513, ProgressContentLambda(animatedProgress, locale, 17), composer),
                        composer, 56
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Streak screen: a flame animation of size 180, title, subtitle, then a week row, with
            // fixed spacers between them.
            7 -> {
                val sd = captured as StreakData
                val composer = p2 as UiComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    Spacers.spacer(composer, SizeModifiers.height(root, 19.0f))
                    RawAnimations.animation(
                        R.raw.streak_flame_1, "1day-init", "flame1", SizeModifiers.size(root, 180.0f), null, composer,
                        28080, 0
                    )
                    Spacers.spacer(composer, SizeModifiers.height(root, 15.0f))
                    val title = sd.title
                    val typographyLocal = TypographyLocals.localTypography
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).largeTitleStyle
                    TextComposables.text(
                        title, null, 0L, null, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, titleStyle,
                        composer, 0, 0, 130046
                    )
                    Spacers.spacer(composer, SizeModifiers.height(root, 4.0f))
                    val subtitle = sd.subtitle
                    val subtitleStyle = (composer.consume(typographyLocal) as AppTypography).subtitleStyle
                    TextComposables.text(
                        subtitle, null, 0L, null, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                        subtitleStyle, composer, 0, 0, 130046
                    )
                    Spacers.spacer(composer, SizeModifiers.height(root, 24.0f))
                    val streakDays = sd.streakDays
                    val lastDate = sd.lastDate
                    // A null last date falls back to LocalDate.today(), so the week row always
                    // gets a date.
                    StreakWeek.streakWeekRow(
                        streakDays, lastDate ?: LocalDate.today(), sd.completedDays, composer, 0
                    )
                    Spacers.spacer(composer, SizeModifiers.height(root, 24.0f))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Emits a box whose height is half of a value derived from the captured list state.
            8 -> {
                val listState = captured as androidx.compose.foundation.lazy.b
                val composer = p2 as UiComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    composer.startReplaceGroup(1413855084)
                    val density = composer.consume(androidx.compose.ui.platform.o.h) as ScreenDensity
                    val stateChanged = composer.changed(listState)
                    var viewportItems = composer.rememberedValue()
                    // The derived state is rebuilt when the list state changes or on the first
                    // composition; otherwise the remembered one is reused.
                    if (stateChanged || viewportItems === empty) {
                        viewportItems = DerivedStates.derived(ListHeightLambda(listState, 12))
                        composer.updateRememberedValue(viewportItems)
                    }
                    // The derived value is halved with integer division before density conversion.
                    // For example, 701 becomes 350, which toDpValue then converts.
                    val halfHeight = density.toDpValue(((viewportItems as ValueState).value as Number).toInt() / 2)
                    composer.end(false)
                    BoxLayout.box(SizeModifiers.height(root, halfHeight), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Window-insets callback: records whether the insets of type 8 have a positive bottom,
            // then returns the same insets object.
            9 -> {
                val needsPadding = captured as MutableValue
                val insets = p2 as WindowInsetsInfo
                // p1 and p3 are not read in this branch.
                val typeInsets = insets.impl.insetsOf(8)
                // A bottom of 0 or less stores false; a positive bottom stores result, which is
                // still true here.
                needsPadding.value = if (typeInsets.bottom <= 0) false else result
                // Returns the insets unchanged.
                insets
            }
            // Shows a status indicator only for a non-null number; null gives an empty group with
            // its own key.
            10 -> {
                val number = captured as Int?
                val composer: UiComposerImpl
                if (number == null) {
                    composer = p2 as UiComposerImpl
                    composer.startReplaceGroup(1003898318)
                } else {
                    composer = p2 as UiComposerImpl
                    composer.startReplaceGroup(1003898319)
                    StatusIndicators.StatusIndicator(number, composer, 0)
                }
                // Closes whichever replace group was opened above.
                composer.end(false)
                Unit
            }
            // Shows the stream view while no dialog is open. p1 is the dialog flag and its change
            // state is folded into the flags.
            11 -> {
                val player = captured as PlaybackState
                val isDialogOpen = p1 as Boolean
                val composer = p2 as UiComposerImpl
                var flags = p3 as Int
                // The Boolean's change state goes into bits 0x6, as the scope's does in other
                // branches: 4 if it changed, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedBoolean(isDialogOpen)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Both conditions must hold: the dialog is closed and the source is Streaming.
                    // Any other state gives an empty group.
                    if (!isDialogOpen && player.source is Streaming) {
                        composer.startReplaceGroup(-1943706657)
                        FramedStreamViewKt.FramedStreamView(player.source, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1943627855)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Branch used by the secondary constructor; it ignores all three arguments.
            12 -> {
                // Sets the mutex through the static i to null, then calls f with null, in that
                // order.
                val mutex = captured as kotlinx.coroutines.sync.a
                kotlinx.coroutines.sync.a.i.set(mutex, null)
                mutex.f(null)
                Unit
            }
            // Progress bar padded 14 start, 14 top, 56 end, driven by current and total; the
            // composer comes without flags.
            13 -> {
                val progress = captured as ProgressInfo
                val composer = p2 as UiComposer
                // Builds the modifier from ModifierRoot.instance directly rather than the hoisted
                // root.
                val modifier = PaddingModifiers.paddingDefaults(ModifierRoot.instance, 14.0f, 14.0f, 56.0f, 0.0f, 8)
                val b = progress.total
                AnimatedProgressBarKt.AnimatedProgressBar(progress.current, b, 0, 0, composer, modifier)
                Unit
            }
            // Snackbar host content; displayMode decides whether the snackbar gets its own
            // inset-padded box.
            14 -> {
                val snackbar = captured as SnackbarMessage
                val composer = p2 as UiComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Mode 1 places the snackbar in a full-width box padded for system bars and
                    // the IME; every other mode draws it with no wrapper.
                    if (snackbar.displayMode() == 1) {
                        composer.startReplaceGroup(-1038664838)
                        // IME padding is applied on top of the system-bar insets padding, so both
                        // are taken into account.
                        val boxModifier = InsetModifiers.imePadding(
                            WindowInsetsModifiers.insetsPadding(
                                SizeModifiers.fillMaxWidth(root, 1.0f), WindowInsetsModifiers.systemBars(composer), 14
                            )
                        )
                        val boxPolicy = BoxLayout.boxPolicy(Alignments.topStart, false)
                        val hashCode = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentLocals()
                        val nodeModifier = androidx.compose.ui.b.c(composer, boxModifier)
                        val factory = androidx.compose.ui.node.d.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, boxPolicy, androidx.compose.ui.node.d.f)
                        NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                        NodeUpdater.setHash(composer, hashCode, androidx.compose.ui.node.d.g)
                        NodeUpdater.update(composer, androidx.compose.ui.node.d.h_2)
                        NodeUpdater.set(composer, nodeModifier, androidx.compose.ui.node.d.d)
                        // Inside the box; the box node is closed by end(true) before the replace
                        // group is closed by end(false).
                        androidx.compose.material3.g.b(snackbar, null, null, null, null, null, false, null, composer, 0)
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // Separate group key for the unwrapped path, so switching modes does not
                        // reuse the box's slots.
                        composer.startReplaceGroup(-1038401741)
                        androidx.compose.material3.g.b(snackbar, null, null, null, null, null, false, null, composer, 0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Passed-lesson card: a full-size row with 20 padding, holding a text column and, for
            // completed lessons, a trophy badge.
            15 -> {
                val lesson = captured as PassedLesson
                val composer = p2 as UiComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val modifierRoot = ModifierRoot.instance
                    // The row is bottom-aligned with centered arrangement, and the inner column
                    // uses the bare root modifier.
                    val rowModifier = PaddingModifiers.paddingAll(SizeModifiers.fillMaxSize(modifierRoot, 1.0f), 20.0f)
                    val verticalAlignment = Alignments.alignBottom
                    val rowPolicy = RowMeasure.rowPolicy(Arrangements.center, verticalAlignment, composer, 54)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val nodeModifier = androidx.compose.ui.b.c(composer, rowModifier)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = androidx.compose.ui.node.d.f
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.d.e
                    NodeUpdater.set(composer, locals, setLocals)
                    val setHash = androidx.compose.ui.node.d.g
                    NodeUpdater.setHash(composer, hashCode, setHash)
                    val updateNode = androidx.compose.ui.node.d.h_2
                    NodeUpdater.update(composer, updateNode)
                    val setModifier = androidx.compose.ui.node.d.d
                    NodeUpdater.set(composer, nodeModifier, setModifier)
                    // The inner column reuses the row's factory and setter lambdas kept in locals.
                    val columnPolicy = ColumnMeasure.columnPolicy(verticalTop, Alignments.horizontalStart, composer, 48)
                    val columnHashCode = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = androidx.compose.ui.b.c(composer, modifierRoot)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    LayoutNodeHelpers.setHashAndUpdate(columnHashCode, composer, setHash, composer, updateNode)
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    val title = lesson.title
                    val unitId = lesson.unitId
                    // Looks up a localized title, using an empty string for a null title.
                    var heading = LessonStrings.localized(title ?: "", composer)
                    // An empty lookup falls back to the raw title with capitalize applied. For
                    // example, a title with no localized text is shown in capitalized form.
                    if (heading.length == 0) {
                        val rawTitle = lesson.title
                        heading = TextCase.capitalize(rawTitle ?: "")
                    }
                    val typographyLocal = TypographyLocals.localTypography
                    TextComposables.text(
                        heading, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as AppTypography).noteStyle, composer, 0, 0, 131070
                    )
                    Spacers.spacer(composer, SizeModifiers.height(modifierRoot, 6.0f))
                    // Same fallback for the unit id, but the raw id is shown as it is, without
                    // capitalization.
                    val unitText = LessonStrings.localized(unitId ?: "", composer)
                    TextComposables.text(
                        if (unitText.length == 0) unitId ?: "" else unitText, null, 0L, null, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, (composer.consume(typographyLocal) as AppTypography).secondaryStyle,
                        composer, 0, 0, 131070
                    )
                    // Closes the text column; the badge below is a child of the row.
                    composer.end(true)
                    // Only true shows the trophy; false and null both give the empty group.
                    if (lesson.wasCompleted == true) {
                        composer.startReplaceGroup(666991241)
                        IconBadges.badgeIcon(
                            modifierRoot, R.drawable.ic_trophy, Palette.trophyTint, Palette.trophyBackground, null,
                            0.0f, null, 0, composer, 24582, 224
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(667318942)
                        composer.end(false)
                    }
                    // Closes the row node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Model section for the captured loader, called with default flag 2 and no flags from
            // p3.
            16 -> {
                val loader = captured as ModelLoader
                val composer = p2 as UiComposer
                CommonComposables.ModelSection(loader, null, composer, 0, 2)
                Unit
            }
            // Goal icon; the captured theme is cast but not used further.
            17 -> {
                // The cast still throws if content is not a GoalTheme.
                captured as GoalTheme
                val composer = p2 as UiComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    Images.icon(
                        VectorResources.vector(R.drawable.ic_goal, composer, 0), null, null, null, 0.0f, null,
                        composer, 56, 124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Calls g on the captured value and ignores all three arguments.
            18 -> {
                val semaphore = captured as kotlinx.coroutines.sync.b
                semaphore.g()
                Unit
            }
            // Flame for one day of a list. p1 is the day index, and its change state is folded
            // into the flags.
            19 -> {
                val days = captured as ArrayList<*>
                val dayIndex = p1 as Int
                val composer = p2 as UiComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // The index's change state fills bits 0x6 before the skip test, like the
                    // Boolean and scope cases.
                    flags = flags or (if (composer.changedInt(dayIndex)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // getOrNull returns null for any index outside the list, negative ones
                    // included, which leaves an empty group instead of throwing.
                    val value = days.getOrNull(dayIndex) as Int?
                    if (value == null) {
                        composer.startReplaceGroup(229468771)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(229468772)
                        StreakScreenViewKt.StreakFlame(value, true, composer, 48)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds a modifier for p1 with a magnifier element, using the captured selection
            // object; it returns a modifier, not Unit.
            20 -> {
                val selectionManager = captured as androidx.compose.foundation.text.selection.f
                val modifier = p1 as UiModifier
                val composer = p2 as UiComposerImpl
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(androidx.compose.ui.platform.o.h) as ScreenDensity
                // Three remembered values are read in slot order: position, center lambda, size
                // lambda. Reordering them would pair each value with the wrong slot.
                var rememberedPosition = composer.rememberedValue()
                if (rememberedPosition === empty) {
                    rememberedPosition = androidx.compose.runtime.l.g(PositionValue(0L))
                    composer.updateRememberedValue(rememberedPosition)
                }
                val position = rememberedPosition as MutableValue
                // The center lambda is rebuilt only when the selection object instance changes,
                // and captures the shared position state.
                val managerChanged = composer.changedInstance(selectionManager)
                var rememberedCenter = composer.rememberedValue()
                if (managerChanged || rememberedCenter === empty) {
                    rememberedCenter = SelectionMagnifierLambda(selectionManager, position, 3)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val magnifierCenter = rememberedCenter as Function0<Any?>
                // The size callback is rebuilt when density changes, and writes through the same
                // position state the center lambda reads.
                val densityChanged = composer.changed(density)
                var rememberedSize = composer.rememberedValue()
                if (densityChanged || rememberedSize === empty) {
                    rememberedSize = MagnifierSizeLambda(density, position, 0)
                    composer.updateRememberedValue(rememberedSize)
                }
                val onSizeChanged = rememberedSize as Function1<Any?, Any?>
                // The element pairs the center provider with the size callback.
                val element = androidx.compose.foundation.text.selection.d(magnifierCenter, onSizeChanged)
                // Combines the incoming modifier with the element, using the extra platform value,
                // and returns the result to the caller.
                val other = androidx.compose.ui.b.a(modifier, androidx.compose.ui.platform.r.a, element)
                composer.end(false)
                other
            }
            // The three largest layouts are kept in private helpers; each receives the arguments
            // unchanged.
            21 -> feedbackOptionContent(p1, p2, p3)
            22 -> skillTabsContent(p1, p2, p3)
            23 -> vocabularyProgressContent(p1, p2, p3)
            else -> {
                // Fallback for every kind not listed above: one label per takeaway word.
                val takeaway = captured as VocabularyTakeaway
                val composer = p2 as UiComposerImpl
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // A null word list gives an empty group; an empty list opens the other group
                    // and draws nothing inside it.
                    val words: Iterable<*>? = takeaway.words
                    if (words == null) {
                        composer.startReplaceGroup(978726668)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(978726669)
                        // Each element is cast to String, so a non-string entry throws.
                        for (label in words) {
                            VocabularyTakeawayCardsKt.VocabularyLabel(label as String, composer, 0)
                        }
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
