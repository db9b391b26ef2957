package com.rentavo.presentation.ui.screens.home.ui

// Resolves the content type of the item at the given index.
class HomeItemsIndexLookup(
    val itemFactory: HomeItemsKeyFactory,
    val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The value is discarded, but an index outside items still throws here.
        items[index]
        itemFactory.javaClass
        return null
    }
}
