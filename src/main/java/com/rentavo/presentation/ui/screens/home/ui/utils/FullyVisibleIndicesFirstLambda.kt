/*
 * On each call, picks one value, stored as first, from KotlinExtensions.getFullyVisibleIndices for
 * the captured list state. A null pick becomes -1, so callers always get an Int.
 */
package com.rentavo.presentation.ui.screens.home.ui.utils

import androidx.compose.foundation.lazy.d_2
import kotlin.jvm.internal.Lambda

internal class FullyVisibleIndicesFirstLambda(val listState: d_2) : Lambda<Any?>(0), H9.a_2<Any?> {

    override fun invoke(): Any? {
        val first = kotlin.collections.d_2.q0(KotlinExtensions.getFullyVisibleIndices(listState)) as Int?
        // -1 when no item is fully visible
        return first ?: -1
    }
}
