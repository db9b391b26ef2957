package com.rentavo.presentation.ui.screens.home

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class HomeItemsKeyAtIndex
    (
    private val keyFunction: HomeItemsNoKey,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(position: Any?): Any? {
        // position must be a Number that is a valid index into items, or a cast or index exception is
        // thrown.
        val index = (position as Number).toInt()
        return keyFunction(items[index])
    }
}
