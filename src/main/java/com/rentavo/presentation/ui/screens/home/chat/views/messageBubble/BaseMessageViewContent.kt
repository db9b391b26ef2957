/*
 * Draws the body of a chat message inside a constraint layout when invoked with a composer and
 * change flags. It takes two refs from the scope, one for the feedback text and one for the action
 * row. It turns the feedback's highlights into colored FeedbackHighlight lists, then emits
 * PhraseFeedbackCard.FeedbackText and MessageBubbleActions.MessageActions, each constrained to its
 * ref. The selection handler and both constraint lambdas are kept in composer slots, so they are
 * rebuilt only on the first run or when their inputs change.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.messageBubble

import callbacks.LambdaPair

import bubble.MessageBubbleActions
import bubble.ConstraintSetter

import phrasefeedback.PhraseFeedbackCard

import text.MessageTextStyle
import text.MessageIcon

import state.MutableValue
import state.SlotDefaults
import state.State

import androidx.compose.runtime.d_2

import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.data.PhraseFeedbackTypeUi

import feedbackdata.PhraseFeedback

import constraints.ConstraintLayoutMeasureScope

import modifier.EmptyModifier

import graphics.ColorAlpha

import audio.AudioSource

import highlight.FeedbackHighlight

import theme.AppColors
import theme.ThemeLocals

import bubblelayout.SingletonLambdas

import kotlin.jvm.internal.Lambda

class BaseMessageViewContent(@JvmField val contentTracker:MutableValue<Unit>,
        @JvmField val scope:ConstraintLayoutMeasureScope,@JvmField val onHelpersChanged:() -> Unit,
        @JvmField val messageText:String,@JvmField val textStyle:MessageTextStyle,
        @JvmField val icon:MessageIcon,@JvmField val alternateIcon:MessageIcon,
        @JvmField val feedback:PhraseFeedback?,@JvmField val feedbackState:MutableValue<Boolean>,
        @JvmField val primaryCallback:(Any?) -> Unit,@JvmField val secondaryCallback:(Any?) -> Unit,
        @JvmField val onActionClick:(Any?) -> Unit,@JvmField val accentColor:Long,@JvmField val surfaceColor:Long,
        @JvmField val onPlayClick:() -> Unit,@JvmField val audioSource:AudioSource?,@JvmField val enabled:Boolean,
        @JvmField val playbackState:State<Boolean>,@JvmField val messageIndex:Int,
        @JvmField val onOptionSelected:(Any?) -> Unit,@JvmField val onOptionToggled:(Any?) -> Unit,
        @JvmField val selectedOption:State<Int>,@JvmField val onOptionChange:(Any?) -> Unit,
        @JvmField val menuExpanded:MutableValue<Boolean>):Lambda<Unit>(2),(d_2,Int) -> Unit{
override fun invoke(composer:d_2,changed:Int){
// When the low two bits of changed equal 2 and composer.C() returns true, the whole body is
// skipped; for example changed = 6 gives 6 and 3 = 2.
if ((changed and 3) == 2 && composer.C()) {
composer.S()
} else {
contentTracker.value =Unit
// The scope is reset before the two createRef calls below, so both refs come from the reset scope.
scope.reset()
composer.Y(-271002665)
val refScope=scope.refs().owner as ConstraintLayoutMeasureScope
val textRef=refScope.createRef()
val actionsRef=refScope.createRef()
val feedbackType=PhraseFeedbackTypeUi.Chat
val highlightSource=feedback?.highlights
composer.Y(1653838865)
// Null when feedback or its highlights are null, and then replaced by an empty list at the
// FeedbackText call; the theme's highlightColor is read once per element.
val highlights=highlightSource?.map{
val color=(composer.k(ThemeLocals.LocalAppColors) as AppColors).highlightColor
FeedbackHighlight(it.text,it.range,color)}
composer.p(false)
val dimmedSource=feedback?.dimmedHighlights
composer.Y(1653847222)
// Works like the list above, but each dimmed highlight gets the theme's mutedColor at 0.4 alpha.
val dimmedHighlights=dimmedSource?.map{
val color=ColorAlpha.withAlpha(0.4f,(composer.k(ThemeLocals.LocalAppColors) as AppColors).mutedColor)
FeedbackHighlight(it.text,it.range,color)}
composer.p(false)
// Remembered values live in composer slots; EMPTY marks a slot not yet filled.
composer.Y(-1633490746)
val primary=primaryCallback
var invalid=composer.g(primary)
val secondary=secondaryCallback
invalid=invalid or composer.g(secondary)
var selectionSlot=composer.M()
val empty=SlotDefaults.EMPTY
// A new LambdaPair is built only if composer.g reports either callback as changed or the slot is
// still EMPTY; otherwise the earlier handler is reused.
if (invalid || selectionSlot===empty) {
selectionSlot=LambdaPair(1,primary,secondary)
composer.j0(selectionSlot)
}
val selectionHandler=selectionSlot as (Any?) -> Unit
composer.p(false)
val emptyModifier=EmptyModifier.INSTANCE
composer.Y(1849434622)
var textConstraintsSlot=composer.M()
// The text constraints are a shared singleton with no inputs, so this slot is filled once and
// never replaced.
if (textConstraintsSlot===empty) {
textConstraintsSlot=SingletonLambdas.feedbackTextConstraints
composer.j0(textConstraintsSlot)
}
val textConstraints=textConstraintsSlot as (Any?) -> Unit
composer.p(false)
val textModifier=ConstraintLayoutMeasureScope.constrainAs(emptyModifier,textRef,textConstraints)
PhraseFeedbackCard.FeedbackText(messageText,textStyle,icon,alternateIcon,feedbackType,highlights?: emptyList(),dimmedHighlights?: emptyList(),feedbackState,selectionHandler,textModifier,null,composer,12607488,1024)
composer.Y(5004770)
val refChanged=composer.g(textRef)
var actionsConstraintsSlot=composer.M()
// ConstraintSetter captures textRef, so it is rebuilt whenever composer.g reports that ref as
// changed, keeping the action row tied to the current text ref.
if (refChanged || actionsConstraintsSlot===empty) {
actionsConstraintsSlot=ConstraintSetter(textRef,1)
composer.j0(actionsConstraintsSlot)
}
val actionsConstraints=actionsConstraintsSlot as (Any?) -> Unit
composer.p(false)
val actionsModifier=ConstraintLayoutMeasureScope.constrainAs(emptyModifier,actionsRef,actionsConstraints)
MessageBubbleActions.MessageActions(onActionClick,accentColor,surfaceColor,messageText,onPlayClick,audioSource,enabled,playbackState,messageIndex,onOptionSelected,onOptionToggled,selectedOption,onOptionChange,menuExpanded,actionsModifier,composer,0)
// Each composer.Y in this body is matched by a composer.p(false); this last one pairs with
// Y(-271002665) at the top.
composer.p(false)
}}}
