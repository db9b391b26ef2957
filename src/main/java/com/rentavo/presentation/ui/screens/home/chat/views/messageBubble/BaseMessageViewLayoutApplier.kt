/*
 * When invoked with a ConstraintScope, it forwards that scope together with the stored measurables
 * list and placeables map to the measurer's d method.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.messageBubble

import placement.ConstraintScope

import androidx.constraintlayout.compose.b_2

import java.util.LinkedHashMap

import kotlin.jvm.internal.Lambda

class BaseMessageViewLayoutApplier(@JvmField val measurer:b_2,@JvmField val measurables:List<*>,@JvmField val placeables:LinkedHashMap<*,*>):Lambda<Unit>(1),(ConstraintScope) -> Unit{
override fun invoke(p1:ConstraintScope){
measurer.d(p1,measurables, placeables)}}
