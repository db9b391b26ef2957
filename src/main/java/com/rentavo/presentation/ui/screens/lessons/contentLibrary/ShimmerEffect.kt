package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A loading placeholder's fill: the shimmer's colours across it. */
fun Modifier.shimmerEffect(colors: List<Color>): Modifier = background(Brush.linearGradient(colors))
