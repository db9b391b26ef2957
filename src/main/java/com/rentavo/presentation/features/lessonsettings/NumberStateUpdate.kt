/*
 * Stores an integer in a string-backed Compose state as its decimal text.
 */
package com.rentavo.presentation.features.lessonsettings

import androidx.compose.runtime.MutableState

suspend fun MutableState<String>.setNumberState(number: Int) {
    value = number.toString()
}
