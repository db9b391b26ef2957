/*
 * Each time it is invoked with a ConstraintRefScope, it passes that scope and the stored measurer
 * to ConstraintLayoutBinder.bind.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.messageBubble

import androidx.constraintlayout.compose.b_2

import constraints.ConstraintLayoutBinder

import semantics.ConstraintRefScope

import kotlin.jvm.internal.Lambda

class EditMessageItemViewBinder(@JvmField val measurer:b_2):Lambda<Unit>(1),(ConstraintRefScope) -> Unit{
override fun invoke(p1:ConstraintRefScope){
ConstraintLayoutBinder.bind(p1,measurer)}}
