/*
 * Renders one row of the home lazy list by index, choosing a composable by the runtime type of the
 * HomeItem stored at that position. The instance serves as the item content lambda. invoke
 * computes change flags for scope and index, then either skips the row or opens a replaceable
 * group and dispatches to the header, card, editor plus editor sheet, settings or placeholder
 * composable. Callbacks for the editor and settings rows are wrapped in handler objects kept in
 * the composer's remembered slots, so the same wrapper is passed again until the wrapped callback
 * changes.
 */
package com.rentavo.presentation.ui.screens.home.ui

import U.J_2
import U.l0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import cards.HomeCardKt
import editor.HomeEditorKt
import handlers.ActionHandler
import handlers.ItemHandler
import handlers.SelectHandler
import header.HomeHeaderKt
import homeitems.HomeCardItem
import homeitems.HomeEditorItem
import homeitems.HomeHeaderItem
import homeitems.HomeItem
import homeitems.HomePlaceholderItem
import homeitems.HomeSettingsItem
import settings.HomeSettingsKt
import sheet.HomeEditorSheetKt

/**
 * Every field is fixed at construction and invoke only reads them, so new values need a new
 * instance.
 */
class HomeItemsContent(
    val items: List<Any?>,
    val listState: l0_2,
    val onItemClick: (Any?) -> Unit,
    val expandedState: J_2,
    val titleState: J_2,
    val onSelect: (Any?, Any?) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val onRetry: () -> Unit,
    val onDone: () -> Unit,
    val onLinkClick: (Any?) -> Unit,
    val onSettingsClick: (Any?) -> Unit,
    val progressState: J_2,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The mask 6 covers the scope flags. When both bits are 0 the state is unknown, so the
        // composer is asked, which adds 4 if the scope changed or 2 if it did not.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        // The index gets the same treatment under the mask 0x30, which adds 32 if the index
        // changed or 16 if it did not.
        val finalDirty = if ((changed and 0x30) == 0) {
            dirty or (if (composer.changed(index)) 32 else 16)
        } else {
            dirty
        }

        // The row is skipped only when the masked flags equal 146 and the composer allows
        // skipping. For example, a caller passing changed 0 reaches at most 2 or 16, giving 18,
        // which never matches, so the row is composed on every call.
        if ((finalDirty and 0x93) != 146 || !composer.skipping) {
            // This throws if the index is out of range or the element is not a HomeItem.
            val item = items[index] as HomeItem
            // Each type branch uses its own group key, so when the item at an index changes type,
            // another branch does not reuse its remembered slots.
            composer.startReplaceableGroup(365273582)
            if (item is HomeHeaderItem) {
                composer.startReplaceableGroup(-1789331428)
                HomeHeaderKt.HomeHeader(item, listState, composer, 0)
                composer.endReplaceableGroup()
            } else if (item is HomeCardItem) {
                composer.startReplaceableGroup(-1789327721)
                val data = item.card
                // The click callback goes to HomeCard directly, without a remembered wrapper.
                val onClick = onItemClick
                HomeCardKt.HomeCard(
                    data,
                    item.cardState,
                    onClick,
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            } else if (item is HomeEditorItem) {
                composer.startReplaceableGroup(365557603)
                val editor = item
                // Both casts throw if the states hold another type.
                val state = expandedState.value as Boolean
                val text = titleState.value as String

                // Each wrapper is rebuilt only when the callback it wraps has changed or no value
                // is stored yet; otherwise the stored instance is passed on. Remembered values are
                // read in slot order, so these blocks must keep their order.
                composer.startReplaceableGroup(-1789321477)
                val selectHandler = onSelect
                val invalidateUpdate = composer.changed(selectHandler)
                var selectValue = composer.rememberedValue()
                if (invalidateUpdate || selectValue == Composer.Empty) {
                    selectValue = SelectHandler(0, selectHandler)
                    composer.updateRememberedValue(selectValue)
                }
                val onSelectArg = selectValue as (Any?) -> Unit
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-1789313536)
                val dismissHandler = onDismiss
                val invalidateDismiss = composer.changed(dismissHandler)
                var dismissValue = composer.rememberedValue()
                if (invalidateDismiss || dismissValue == Composer.Empty) {
                    dismissValue = ItemHandler(0, dismissHandler)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismissArg = dismissValue as (Any?) -> Unit
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-1789318273)
                val retryHandler = onRetry
                val invalidateRetry = composer.changed(retryHandler)
                var retryValue = composer.rememberedValue()
                if (invalidateRetry || retryValue == Composer.Empty) {
                    // The same ActionHandler type wraps retry with 0 here and done with 1 below.
                    retryValue = ActionHandler(retryHandler, 0)
                    composer.updateRememberedValue(retryValue)
                }
                val onRetryArg = retryValue as () -> Unit
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-1789315970)
                val doneHandler = onDone
                val invalidateDone = composer.changed(doneHandler)
                var doneValue = composer.rememberedValue()
                if (invalidateDone || doneValue == Composer.Empty) {
                    doneValue = ActionHandler(doneHandler, 1)
                    composer.updateRememberedValue(doneValue)
                }
                val onDoneArg = doneValue as () -> Unit
                composer.endReplaceableGroup()

                HomeEditorKt.HomeEditor(
                    onSelectArg,
                    onDismissArg,
                    onRetryArg,
                    onDoneArg,
                    editor,
                    onLinkClick,
                    state,
                    text,
                    composer,
                    0
                )

                // The sheet gets its own SelectHandler over the same onSelect, built with 1
                // instead of 0 and stored in a separate slot.
                composer.startReplaceableGroup(-1789302847)
                val bottomSheetSelect = composer.changed(selectHandler)
                var bottomSheetValue = composer.rememberedValue()
                if (bottomSheetSelect || bottomSheetValue == Composer.Empty) {
                    bottomSheetValue = SelectHandler(1, selectHandler)
                    composer.updateRememberedValue(bottomSheetValue)
                }
                val bottomSheetProp = bottomSheetValue as (Any?) -> Unit
                composer.endReplaceableGroup()

                HomeEditorSheetKt.HomeEditorSheet(bottomSheetProp, editor, composer, 0)
                composer.endReplaceableGroup()
            } else if (item is HomeSettingsItem) {
                composer.startReplaceableGroup(-1789297143)
                composer.startReplaceableGroup(-1789295749)
                val settingsHandler = onSettingsClick
                val invalidateSettings = composer.changed(settingsHandler)
                var settingsValue = composer.rememberedValue()
                if (invalidateSettings || settingsValue == Composer.Empty) {
                    settingsValue = ItemHandler(1, settingsHandler)
                    composer.updateRememberedValue(settingsValue)
                }
                val settingsProp = settingsValue as (Any?) -> Unit
                composer.endReplaceableGroup()

                val progressValue = progressState
                // Unlike the editor branch, which reads state values, this passes the progress
                // state object itself.
                HomeSettingsKt.HomeSettings(
                    settingsProp,
                    item,
                    progressValue,
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            } else if (item is HomePlaceholderItem) {
                composer.startReplaceableGroup(-1789291021)
                HomeEditorKt.HomePlaceholder(0, composer)
                composer.endReplaceableGroup()
            } else {
                // The empty group keeps group start and end paired before the exception, which is
                // thrown for any other HomeItem subtype.
                composer.startReplaceableGroup(-1789332299)
                composer.endReplaceableGroup()
                throw kotlin.NoWhenBranchMatchedException()
            }
            composer.endReplaceableGroup()
        } else {
            // This reuses the row's previous output.
            composer.skipToGroupEnd()
        }
    }
}
