/*
 * Takes a row index and reads that element of items, which throws for an index out of range; it
 * returns null for every row.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import kotlin.jvm.internal.Lambda

class RolePlayItemKey(val items: ArrayList<*>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(rowArg: Any?): Any? {
        val row = (rowArg as Number).toInt()
        items[row]
        return null
    }
}
