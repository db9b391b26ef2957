package com.rentavo.presentation.ui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The activity this context belongs to, looking through its wrappers; null when there is none. */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** Hands each window insets pass to [listener], with the view's padding from when it was set. */
fun View.setInsetsListener(listener: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    val padding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets -> listener(view, insets, padding) }
}
