/*
 * Builds a FilterSet straight from the given list of items.
 */
package util

import collections.FilterSet

object FilterSetFactory {
    fun <T> create(items: List<T>): FilterSet<T> = FilterSet(items)
}
