/*
 * Draws a message edit form inside a constraint layout: a text field whose MutableValue<String> is
 * seeded from initialText, and an edit action row whose constraints are built from the field's
 * ref. The text state, its setter and both constraint lambdas are kept in composer slots so they
 * carry over to later runs. onCancel and onSave go straight to MessageBubbleActions.EditActions.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.messageBubble

import input.StateValueSetter

import bubble.MessageBubbleActions
import bubble.ConstraintSetter

import state.MutableValue
import state.SlotDefaults

import androidx.compose.runtime.d_2
import androidx.compose.runtime.e_2

import edit.EditTextField

import composition.ComposerGroups

import constraints.ConstraintLayoutMeasureScope

import modifier.EmptyModifier

import bubblelayout.SingletonLambdas

import kotlin.jvm.internal.Lambda

class EditMessageItemViewContent(@JvmField val contentTracker:MutableValue<Unit>,@JvmField val scope:ConstraintLayoutMeasureScope,
        @JvmField val onHelpersChanged:() -> Unit,@JvmField val onCancel:() -> Unit,@JvmField val onSave:(Any?) -> Unit,
        @JvmField val initialText:String):Lambda<Unit>(2),(d_2,Int) -> Unit{
override fun invoke(composer:d_2,changed:Int){
// This is the same skip test as the other message body: if the low two bits of changed equal 2 and
// composer.C() returns true, everything below is skipped.
if ((changed and 3) == 2 && composer.C()) {
composer.S()
} else {
contentTracker.value =Unit
scope.reset()
composer.Y(1360811268)
val refScope=scope.refs().owner as ConstraintLayoutMeasureScope
val fieldRef=refScope.createRef()
val actionsRef=refScope.createRef()
// Remembered values live in composer slots; EMPTY marks a slot not yet filled.
composer.Y(1849434622)
var textSlot=composer.M()
val empty=SlotDefaults.EMPTY
// Filled only while EMPTY, so a later change to initialText does not replace text already being
// edited.
if (textSlot===empty) {
textSlot=e_2.n(initialText)
composer.j0(textSlot)
}
val textState=textSlot as MutableValue<String>
// Closes the open group, opens the next one and returns its slot value.
var setterSlot=ComposerGroups.restartGroup(5004770,composer,false)
// The setter captures textState, which is itself fixed after the first run, so it is built only
// once.
if (setterSlot===empty) {
setterSlot=StateValueSetter(textState,2)
composer.j0(setterSlot)
}
val onTextChange=setterSlot as (Any?) -> Unit
composer.p(false)
val emptyModifier=EmptyModifier.INSTANCE
val padding=10f
val paddedModifier=androidx.compose.foundation.layout.b_2.r(emptyModifier,padding,padding,padding,0.0f,8)
composer.Y(1849434622)
var fieldConstraintsSlot=composer.M()
if (fieldConstraintsSlot===empty) {
fieldConstraintsSlot=SingletonLambdas.editFieldConstraints
composer.j0(fieldConstraintsSlot)
}
val fieldConstraints=fieldConstraintsSlot as (Any?) -> Unit
composer.p(false)
EditTextField.Content(textState,onTextChange,ConstraintLayoutMeasureScope.constrainAs(paddedModifier,fieldRef,fieldConstraints),composer,54)
composer.Y(5004770)
val refChanged=composer.g(fieldRef)
var actionsConstraintsSlot=composer.M()
// Rebuilt when composer.g reports fieldRef as changed, so the action row stays constrained to the
// current field ref.
if (refChanged || actionsConstraintsSlot===empty) {
actionsConstraintsSlot=ConstraintSetter(fieldRef,2)
composer.j0(actionsConstraintsSlot)
}
val actionsConstraints=actionsConstraintsSlot as (Any?) -> Unit
composer.p(false)
val actionsModifier=ConstraintLayoutMeasureScope.constrainAs(emptyModifier,actionsRef,actionsConstraints)
MessageBubbleActions.EditActions(onCancel,onSave,textState,actionsModifier,composer,384)
composer.p(false)
}}}
