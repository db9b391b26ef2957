/*
 * Calling invoke returns KotlinExtensions.getFullyVisibleIndices for the captured list state,
 * computed anew on every call.
 */
package com.rentavo.presentation.ui.screens.home.ui.utils

import androidx.compose.foundation.lazy.d_2
import kotlin.jvm.internal.Lambda

internal class FullyVisibleIndicesAllLambda(val listState: d_2) : Lambda<Any?>(0), H9.a_2<Any?> {

    override fun invoke(): Any? {
        return KotlinExtensions.getFullyVisibleIndices(listState)
    }
}
