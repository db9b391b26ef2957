/*
 * Renders one entry of the home list. It is given an item scope, an index, a composer and change
 * flags, looks up items[index], and dispatches on the HomeItem subtype to the matching section
 * renderer. Scope and index checks are first folded into a dirty mask, and that mask decides
 * whether any content is emitted. The lessons and lesson-variant branches cache their callback
 * wrappers through the composer, rebuilding them only when composer.g flags the wrapped function
 * or no stored value exists.
 */
package com.rentavo.presentation.ui.screens.home

import homeitems.ColumnSectionItem
import homeitems.DividerItem
import homeitems.FooterItem
import homeitems.HeaderItem
import homeitems.HomeItem
import homeitems.ItemAction
import homeitems.ItemCallback
import homeitems.LessonVariantItem
import homeitems.LessonsItem
import homeitems.RowSectionItem

import lambdas.ItemContent

import shared.BooleanState
import shared.ComposerDefaults
import shared.State

import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.d_2

import header.HomeHeader

import com.rentavo.domain.LessonVariant

import helpers.HashCombineHelper

import layout.Spacers

import lazylist.ItemScope

import lessons.LessonsSection

import modifiers.ModifierCompanion

import sections.HomeSections

import separators.Separators

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Captures everything the branches forward: the rendered list, the full list scanned for column
 * sections, state holders read during the call, and callbacks passed down. It extends Lambda with
 * arity 4 so it can be invoked as a four-argument function.
 */
class HomeItemsInlinedItemsDefault4
    (
    private val items: List<Any?>,
    private val listState: State<*>,
    private val onAction: Function1<Any?, *>,
    private val allItems: List<Any?>,
    private val isEnabled: BooleanState,
    private val textState: BooleanState,
    private val onTextChange: Function1<Any?, *>,
    private val onSubmit: Function1<Any?, *>,
    private val onBack: Function0<*>,
    private val onDismiss: Function0<*>,
    private val onSelect: Function1<Any?, *>,
    private val selectedIndex: Int,
    private val title: String,
    private val onRetry: Function0<*>,
    private val onValueChange: Function1<Any?, *>,
    private val variant: LessonVariant,
    private val imageState: BooleanState,
) : Lambda<Any?>(4), ItemContent {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as ItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as d_2
        val changedFlags = (p4 as Number).toInt()
        // Recompute which of the scope and index arguments changed since the last composition.
        var dirty: Int
        // When both the 2 and 4 bits of changedFlags are clear, the scope check decides: 4 if
        // composer.g(scope) is true, 2 if false, OR-ed into the incoming flags.
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.g(scope)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        // Same idea for index in the 0x30 field: 32 when composer.e(index) is true, 16 when false.
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // Example: changedFlags 0, g true, e false gives dirty 4 or 16 = 20. Then 20 and 0x93 =
        // 16, which is not 146, so the second argument is true. It is false only when bits 2, 16
        // and 128 are set and bit 1 is clear.
        if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
            // Throws if index is outside items or the element is not a HomeItem.
            val item = items[index] as HomeItem
            composer.Y(-1488158339)
            if (item is HeaderItem) {
                composer.Y(1891657317)
                HomeHeader.header(item, listState, composer, 0)
                composer.p(false)
            } else {
                if (item is RowSectionItem) {
                    composer.Y(1891660559)
                    HomeSections.rowSection(item.header, item.content, onAction, composer, 0)
                    composer.p(false)
                } else {
                    val modifier = ModifierCompanion.INSTANCE
                    if (item is DividerItem) {
                        composer.Y(-1487944533)
                        // The same 16f spacing is used for the spacer before the separator and for
                        // the helper call after it.
                        val spacing = 16f
                        Spacers.spacer(composer, r_2.g(modifier, spacing))
                        Separators.separator(0, composer, null, null)
                        // Unlike every other branch, this one has no composer.p(false) of its own;
                        // false is passed to this helper instead.
                        HashCombineHelper.spacerAndEnd(modifier, spacing, composer, false)
                    } else if (item is ColumnSectionItem) {
                        composer.Y(1891671213)
                        HomeSections.columnSection(item.header, item.content, onAction, composer, 0)
                        composer.p(false)
                    } else {
                        // EMPTY is the marker compared against composer.M() in the cached-callback
                        // blocks below.
                        val empty = ComposerDefaults.EMPTY
                        if (item is LessonsItem) {
                            composer.Y(-1487604525)
                            composer.Y(1891675426)
                            // Extra spacing when a column section is shown above the lessons.
                            if (allItems.any { it is ColumnSectionItem }) {
                                // allItems, not items, is scanned each time this branch runs.
                                Spacers.spacer(composer, r_2.g(modifier, 16f))
                            }
                            composer.p(false)
                            // Casts the current state values; a value of another type throws
                            // ClassCastException.
                            val enabled = isEnabled.value as Boolean
                            val text = textState.value as String
                            composer.Y(5004770)
                            val textChangeChanged = composer.g(onTextChange)
                            var rememberedTextChange = composer.M()
                            // A new ItemCallback wrapping onTextChange is built and given to
                            // composer.j0 only when composer.g flags onTextChange or composer.M()
                            // returned EMPTY; otherwise the object from composer.M() is reused.
                            if (textChangeChanged || rememberedTextChange === empty) {
                                rememberedTextChange = ItemCallback(0, onTextChange)
                                composer.j0(rememberedTextChange)
                            }
                            val textChangeCallback = rememberedTextChange as Function1<*, *>
                            composer.p(false)
                            LessonsSection.lessonsSection(
                                textChangeCallback,
                                onSubmit,
                                onBack,
                                onDismiss,
                                item,
                                onSelect,
                                enabled,
                                text,
                                selectedIndex,
                                title,
                                composer,
                                0,
                            )
                            composer.p(false)
                        } else if (item is LessonVariantItem) {
                            composer.Y(-1486780204)
                            val text = textState.value as String
                            composer.Y(5004770)
                            // Same caching as the lessons branch, done twice: onRetry wrapped in
                            // ItemAction, and onValueChange wrapped in ItemCallback with 1 instead
                            // of 0.
                            val retryChanged = composer.g(onRetry)
                            var rememberedRetry = composer.M()
                            if (retryChanged || rememberedRetry === empty) {
                                rememberedRetry = ItemAction(onRetry, 0)
                                composer.j0(rememberedRetry)
                            }
                            val retryCallback = rememberedRetry as Function0<*>
                            composer.p(false)
                            composer.Y(5004770)
                            val valueChangeChanged = composer.g(onValueChange)
                            var rememberedValueChange = composer.M()
                            if (valueChangeChanged || rememberedValueChange === empty) {
                                rememberedValueChange = ItemCallback(1, onValueChange)
                                composer.j0(rememberedValueChange)
                            }
                            val valueChangeCallback = rememberedValueChange as Function1<*, *>
                            composer.p(false)
                            // Receives both cached wrappers, the item, the current text and the
                            // fixed variant; imageState goes in as the holder itself, not its
                            // value.
                            com.facebook.imagepipeline.nativecode.c_2.g(
                                retryCallback,
                                valueChangeCallback,
                                item,
                                text,
                                variant,
                                imageState,
                                composer,
                                0,
                            )
                            composer.p(false)
                        } else {
                            // FooterItem is the last accepted subtype; any other HomeItem throws
                            // the value built by unmatchedBranch.
                            if (item !is FooterItem) {
                                throw HashCombineHelper.unmatchedBranch(1891657542, composer, false)
                            }
                            composer.Y(1891713173)
                            com.facebook.imagepipeline.nativecode.b_2.d(0, composer)
                            composer.p(false)
                        }
                    }
                }
            }
            composer.p(false)
        } else {
            // Reached when composer.P returns false: no item content is emitted.
            composer.S()
        }
        // Always Unit; output happens only through the composer calls.
        return Unit
    }
}
