/*
 * Composes a constraint layout with three refs: a word header, content passed through
 * LocalProviders, and a lazy list of answer options. Each non-skipped run resets the scope,
 * creates fresh refs and caches constraint blocks and option content in composer slots. Later runs
 * reuse those slots until their inputs change. The list's constraint depends on state.note: with
 * no note it uses a fixed block, otherwise a block tied to contentRef. Every startReplaceGroup is
 * matched by a composer.end(false) in nested order, so the group structure stays the same from run
 * to run.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import androidx.compose.ui.platform.o
import androidx.compose.ui.unit.LayoutDirection
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.ComposerDefaults
import unnamed.ComposerImpl
import unnamed.ConstraintLayoutScope
import unnamed.DailyWordComponents
import unnamed.DailyWordConstrainBlocks
import unnamed.DailyWordOptionsContent
import unnamed.DailyWordProvidedContent
import unnamed.LazyListStates
import unnamed.LazyLists
import unnamed.LocalProviders
import unnamed.ModifierCompanion
import unnamed.MutableState
import unnamed.RefConstrainBlock
import unnamed.SizeModifiers
import unnamed.UiModifier

/**
 * Keeps every input as constructor state and is invoked as a Function2 body with a composer and an
 * integer of flags.
 */
private class DailyWordViewContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val state: DailyWordUiState,
    private val isHeaderActive: Boolean,
    private val onHeaderAction: () -> Unit,
    private val optionsHighlighted: Boolean,
    private val optionsLocked: Boolean,
    private val onOptionSelected: () -> Unit,
    private val selectedOption: Int?,
    private val primaryLabel: String?,
    private val secondaryLabel: String?,
    private val onProvidedAction: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * The low two bits of p2 decide skipping. For p2 = 6, 6 and 3 gives 2, so the body is skipped
     * if the composer also reports skipping. For p2 = 3 the result is 3, so the body always runs.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Composer, p2: Int) {
        // Nothing changed since the last composition: skip the group
        if ((p2 and 3) == 2 && (p1 as ComposerImpl).isSkipping()) {
            (p1 as ComposerImpl).skipToGroupEnd()
        } else {
            // Assigned on every non-skipped run, before the scope is reset; the value is always
            // Unit.
            contentTracker.value = Unit
            // Called before any ref is created, so the three refs below come from a freshly reset
            // scope.
            scope.reset()
            val composer = p1 as ComposerImpl
            // Outer replace group; the final composer.end(false) closes it, so every group opened
            // inside must already be closed by then.
            composer.startReplaceGroup(1810841520)
            // The holder returned by createRefs has its scope cast back to ConstraintLayoutScope.
            // All three refs come from it and are later handed to DailyWordProvidedContent.
            val refs = scope.createRefs().scope as ConstraintLayoutScope
            val headerRef = refs.createRef()
            val contentRef = refs.createRef()
            val listRef = refs.createRef()
            val word = state.word
            // A slot that still holds the ComposerDefaults.empty sentinel is filled once with the
            // constant top block. Later runs reuse it, since nothing is checked for change.
            var headerBlock = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            if (headerBlock === empty) {
                headerBlock = DailyWordConstrainBlocks.topBlock
                composer.updateRememberedValue(headerBlock)
            }
            val modifierCompanion = ModifierCompanion.instance
            DailyWordComponents.wordHeader(
                0,
                composer,
                SizeModifiers.wrapContent(
                    ConstraintLayoutScope.constrainAs(modifierCompanion, headerRef, headerBlock as (Any?) -> Unit),
                    3
                ),
                word,
                onHeaderAction,
                isHeaderActive
            )
            // A value derived from LayoutDirection.Ltr is passed to LocalProviders.provide
            // together with the content lambda. That lambda receives the state, its callback and
            // all three refs.
            val ltrDirection = o.n.a(LayoutDirection.Ltr)
            LocalProviders.provide(
                ltrDirection,
                ComposableLambdas.rememberComposableLambda(
                    1813708996,
                    DailyWordProvidedContent(state, onProvidedAction, scope, contentRef, headerRef, listRef),
                    composer
                ),
                composer,
                56
            )
            // Wraps the note-dependent choice. Each branch opens its own keyed group, so switching
            // state.note between null and non-null uses different slots rather than the other
            // branch's cached block.
            composer.startReplaceGroup(612651321)
            val listModifier: UiModifier
            if (state.note == null) {
                composer.startReplaceGroup(-1712297175)
                var listBlock = composer.rememberedValue()
                if (listBlock === empty) {
                    listBlock = DailyWordConstrainBlocks.listBlock
                    composer.updateRememberedValue(listBlock)
                }
                listModifier = ConstraintLayoutScope.constrainAs(modifierCompanion, listRef, listBlock as (Any?) -> Unit)
                composer.end(false)
            } else {
                // With a note, composer.changed records contentRef. A new
                // RefConstrainBlock(contentRef, 3) is built whenever that ref differs from the
                // last run or the slot is still empty.
                composer.startReplaceGroup(-1712146918)
                val refChanged = composer.changed(contentRef)
                var listBlock = composer.rememberedValue()
                if (refChanged || listBlock === empty) {
                    listBlock = RefConstrainBlock(contentRef, 3.toByte())
                    composer.updateRememberedValue(listBlock)
                }
                listModifier = ConstraintLayoutScope.constrainAs(modifierCompanion, listRef, listBlock as (Any?) -> Unit)
                composer.end(false)
            }
            composer.end(false)
            val listState = LazyListStates.remember(0, 0, 3, composer)
            // Uses or rather than ||, so every input's changed call runs on each pass, even after
            // an earlier one returns true. For example, if only selectedOption changes,
            // optionsChanged is true and the content is rebuilt with all seven current values.
            val optionsChanged = composer.changed(state) or composer.changed(optionsHighlighted) or
                composer.changed(optionsLocked) or composer.changed(onOptionSelected) or
                composer.changed(selectedOption) or composer.changed(primaryLabel) or
                composer.changed(secondaryLabel)
            var listContent = composer.rememberedValue()
            if (optionsChanged || listContent === empty) {
                val content = DailyWordOptionsContent(
                    state,
                    optionsHighlighted,
                    optionsLocked,
                    onOptionSelected,
                    selectedOption,
                    primaryLabel,
                    secondaryLabel
                )
                composer.updateRememberedValue(content)
                listContent = content
            }
            // The list gets the note-dependent modifier, the remembered list state and the cached
            // option content. The other arguments are null, false and the integers 0 and 508.
            LazyLists.lazyColumn(
                listModifier,
                listState,
                null,
                null,
                null,
                null,
                false,
                null,
                listContent as (Any?) -> Unit,
                composer,
                0,
                508
            )
            // Closes the outer group opened before the refs were created.
            composer.end(false)
        }
    }
}
