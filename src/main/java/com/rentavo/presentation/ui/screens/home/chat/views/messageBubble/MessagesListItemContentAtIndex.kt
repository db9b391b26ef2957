package com.rentavo.presentation.ui.screens.home.chat.views.messageBubble

import kotlin.jvm.internal.Lambda

// Maps the item at an index through the given selector.
class MessagesListItemContentAtIndex(private val itemContent: (Any) -> Any, private val items: List<Any>) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside items.
        val item = items[index]
        return itemContent(item)
    }
}
