package com.rentavo.presentation.ui.screens.home.chat.views.messageBubble

import state.MutableValue

import androidx.constraintlayout.compose.a_2

import kotlin.jvm.internal.Lambda

// Requests a remeasure and marks the constraint set dirty.
class BaseMessageViewToggle(@JvmField val remeasureRequested:MutableValue<Boolean>,@JvmField val constraintSet:a_2):Lambda<Unit>(0),() -> Unit{
override fun invoke(){
// Flips the flag rather than setting it, so every call yields a value different from the previous
// one.
remeasureRequested.value =! remeasureRequested.value
constraintSet.d =true
}}
