/*
 * Draws one daily lesson card when invoked as composable content: a box on a gradient background
 * made from two custom colors, an image whose resource depends on whether the lesson status is
 * completed, and two nested columns that hold the lesson body. Each of the three layout blocks
 * runs the same sequence: measure policy, locals, creating or reusing the node, the setters, then
 * the content. All three blocks share one node factory and one set of setters. Inside the inner
 * column, a completed lesson goes to CompletedLesson with three wrapped click callbacks; otherwise
 * LessonInProgress gets one wrapped lesson-click callback.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import functions.Action0
import functions.Callback1
import functions.ComposableContent3

import runtime.ComposeSupport
import runtime.ComposerConstants
import runtime.ComposerUpdater
import runtime.NodeApplier

import ui.Alignments
import ui.ModifierHolder

import theme.CustomColors

import androidx.compose.runtime.d_2

import column.ColumnPolicies

import com.rentavo.presentation.ui.composeviews.extensions.Gradients

import graphics.ColorValue

import helpers.GroupEnds

import images.Painters

import layout.ContentScales

import model.DailyLesson
import model.LessonItem

internal class LessonCardContent(
    private val state: DailyLesson,
    private val onPrimaryClick: Action0,
    private val onSecondaryClick: Action0,
    private val onItemClick: Callback1,
    private val onLessonClick: Callback1,
) : ComposableContent3 {
    override fun invoke(
        o1: Any,
        o2: Any,
        o3: Any,
    ): Any {
        // o1 is never read, while o2 and o3 are cast directly, so a value of any other type throws
        // ClassCastException.
        val composer = o2 as d_2
        val changed = (o3 as Number).toInt()
        // Skips the content when nothing changed and the composer allows skipping
        if ((changed and 0x51) != 16 || !composer.D()) {
            val modifier = ModifierHolder.instance
            val fillWidth = androidx.compose.foundation.layout.q_2.e(modifier, 1.0f)
            val gradientColors = listOf(
                ColorValue(CustomColors.lessonGradientStart),
                ColorValue(CustomColors.lessonGradientEnd),
            )
            // The gradient is built on the fillWidth modifier with the start color first and the
            // end color second, and the result becomes the outer box's modifier only.
            val boxModifier = Gradients.gradientBackground(fillWidth, gradientColors, 135.0f)

            // Background box holding the image and the lesson content
            composer.W(733328855)
            val boxPolicy = androidx.compose.foundation.layout.e_2.c(Alignments.topStart, false, composer)
            composer.W(-1323940314)
            val boxHash = composer.P
            val boxLocals = composer.p()
            // The node factory here and the three setters read below are fetched once and reused
            // by both columns, so all three layout nodes use the same ones.
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val boxContent = androidx.compose.ui.layout.d_2.h(boxModifier)
            // The applier check is computed once here and reused before each column node rather
            // than reading composer.a again.
            val hasNodeApplier = composer.a is NodeApplier
            if (!hasNodeApplier) {
                ComposeSupport.invalidApplier()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, boxPolicy)
            val setLocals = androidx.compose.ui.node.d_2.e
            androidx.compose.runtime.e_2.n(setLocals, composer, boxLocals)
            val setHash = androidx.compose.ui.node.d_2.i
            // Unlike the measure policy and locals, which go through e_2.n every time, the hash
            // setter runs only when composer.O is true or composer.M() returns something other
            // than the hash read at the start of this block.
            if (composer.O || composer.M() != boxHash) {
                android.support.v4.media.session.a_2.t(boxHash, composer, boxHash, setHash)
            }
            android.support.v4.media.session.a_2.u(0, boxContent, ComposerUpdater(composer), composer, 2058660585)

            val lesson = state
            val completed = lesson.status.isCompleted
            composer.W(-1880865855)
            // A completed lesson selects the first resource id and any other status selects the
            // second, passed to Painters.fromResource.
            val imageRes = if (completed) 2131230894 else 2131230895
            composer.u(false)
            // The image is emitted before the padded column, so it is the box's first child,
            // centered and cropped.
            androidx.compose.foundation.e_2.c(
                Painters.fromResource(imageRes, composer),
                androidx.compose.foundation.layout.q_2.d(modifier, 1.0f),
                Alignments.center,
                ContentScales.crop,
                null,
                composer,
                28080,
                96,
            )

            // Padded outer column
            val padded = androidx.compose.foundation.layout.b_2.i(modifier, 20)
            composer.W(-483455358)
            val arrangement = androidx.compose.foundation.layout.a_2.c
            val horizontalAlignment = Alignments.start
            // The inner column reuses this arrangement and start alignment, but only this outer
            // column gets the padded modifier; the inner one gets the plain shared modifier.
            val outerPolicy = ColumnPolicies.measurePolicy(arrangement, horizontalAlignment, composer)
            composer.W(-1323940314)
            val outerHash = composer.P
            val outerLocals = composer.p()
            val outerContent = androidx.compose.ui.layout.d_2.h(padded)
            if (!hasNodeApplier) {
                ComposeSupport.invalidApplier()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, outerPolicy)
            androidx.compose.runtime.e_2.n(setLocals, composer, outerLocals)
            if (composer.O || composer.M() != outerHash) {
                android.support.v4.media.session.a_2.t(outerHash, composer, outerHash, setHash)
            }
            android.support.v4.media.session.a_2.u(0, outerContent, ComposerUpdater(composer), composer, 2058660585)

            // Inner column holding the lesson content
            composer.W(-483455358)
            val innerPolicy = ColumnPolicies.measurePolicy(arrangement, horizontalAlignment, composer)
            composer.W(-1323940314)
            val innerHash = composer.P
            val innerLocals = composer.p()
            val innerContent = androidx.compose.ui.layout.d_2.h(modifier)
            if (!hasNodeApplier) {
                ComposeSupport.invalidApplier()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(setMeasurePolicy, composer, innerPolicy)
            androidx.compose.runtime.e_2.n(setLocals, composer, innerLocals)
            if (composer.O || composer.M() != innerHash) {
                android.support.v4.media.session.a_2.t(innerHash, composer, innerHash, setHash)
            }
            android.support.v4.media.session.a_2.u(0, innerContent, ComposerUpdater(composer), composer, 2058660585)

            // The status flag is read again here, so the image choice and the branch below both
            // follow lesson.status.isCompleted.
            val showCompleted = lesson.status.isCompleted
            val empty = ComposerConstants.empty
            if (showCompleted) {
                composer.W(-950330434)

                // Callbacks are remembered and recreated only when their source changes
                composer.W(523535202)
                // The wrapper captures this local, so it forwards to whichever onPrimaryClick was
                // current when the wrapper was built, not to later ones.
                val primary = onPrimaryClick
                val primaryChanged = composer.g(primary)
                var primaryCallback = composer.M()
                // A new wrapper is built and handed to composer.i0 when composer.g reports the
                // source, or when the stored value is identical to ComposerConstants.empty;
                // otherwise the stored wrapper is cast back and reused.
                if (primaryChanged || primaryCallback === empty) {
                    primaryCallback = Action0 {
                        primary.invoke()
                        Unit
                    }
                    composer.i0(primaryCallback)
                }
                val rememberedPrimary = primaryCallback as Action0
                composer.u(false)

                composer.W(523537633)
                val secondary = onSecondaryClick
                val secondaryChanged = composer.g(secondary)
                var secondaryCallback = composer.M()
                if (secondaryChanged || secondaryCallback === empty) {
                    secondaryCallback = Action0 {
                        secondary.invoke()
                        Unit
                    }
                    composer.i0(secondaryCallback)
                }
                val rememberedSecondary = secondaryCallback as Action0
                composer.u(false)

                composer.W(523542120)
                val itemClick = onItemClick
                val itemClickChanged = composer.g(itemClick)
                var itemCallback = composer.M()
                if (itemClickChanged || itemCallback === empty) {
                    // The wrapper casts its argument to LessonItem, so a call with another type
                    // throws ClassCastException before reaching onItemClick.
                    itemCallback = Callback1 { item ->
                        itemClick.invoke(item as LessonItem)
                        Unit
                    }
                    composer.i0(itemCallback)
                }
                val rememberedItemClick = itemCallback as Callback1
                composer.u(false)

                // CompletedLesson receives the lesson's number, status and details as separate
                // arguments, not the whole DailyLesson.
                CompletedLesson(
                    rememberedPrimary,
                    rememberedSecondary,
                    rememberedItemClick,
                    lesson.number,
                    lesson.status,
                    lesson.details,
                    composer,
                    0x8000,
                )
                composer.u(false)
            } else {
                composer.W(523549481)
                composer.W(523552803)
                val lessonClick = onLessonClick
                val lessonClickChanged = composer.g(lessonClick)
                var lessonCallback = composer.M()
                if (lessonClickChanged || lessonCallback === empty) {
                    // The argument is cast to DailyLesson before it is forwarded.
                    lessonCallback = Callback1 { selected ->
                        lessonClick.invoke(selected as DailyLesson)
                        Unit
                    }
                    composer.i0(lessonCallback)
                }
                val rememberedLessonClick = lessonCallback as Callback1
                composer.u(false)
                // Unlike the completed branch, LessonInProgress receives the whole lesson object.
                LessonInProgress(
                    rememberedLessonClick,
                    lesson,
                    composer,
                    64,
                )
                composer.u(false)
            }
            // These three calls match in count the three layout blocks opened above (box, outer
            // column, inner column), so adding or removing a block needs a matching change here.
            GroupEnds.endGroups(composer, false, true, false, false)
            GroupEnds.endGroups(composer, false, true, false, false)
            GroupEnds.endGroups(composer, false, true, false, false)
        } else {
            // In the skip case only composer.R() runs; none of the layout or callback code above
            // executes.
            composer.R()
        }
        return Unit
    }
}
