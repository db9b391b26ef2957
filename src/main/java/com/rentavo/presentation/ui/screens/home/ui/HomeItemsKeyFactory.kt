package com.rentavo.presentation.ui.screens.home.ui

// Content type shared by every home list item: always null.
object HomeItemsKeyFactory : (Any?) -> Any? {
    /**
     * The item is ignored; every call returns null.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
