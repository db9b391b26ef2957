package com.rentavo.presentation.ui.screens.home

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Default item key: no key for any item.
object HomeItemsNoKey : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Ignores its argument, so every item passed in gets null back.
     */
    override fun invoke(item: Any?): Any? = null
}
