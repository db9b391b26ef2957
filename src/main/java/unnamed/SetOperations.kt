/*
 * Set arithmetic that returns new sets and leaves the receiver unchanged, presizing each
 * LinkedHashSet with mapCapacity for the expected number of elements.
 */
package unnamed

fun <T> Set<T>.minusElement(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    for (item in this) {
        // Only the first matching element is left out.
        var keep = true
        // A set holds each element once, so dropping the first match drops every match; for
        // example, {1,2,3} minus 2 gives {1,3}.
        if (!removed && item == element) {
            removed = true
            keep = false
        }
        if (keep) {
            result.add(item)
        }
    }
    return result
}

fun <T> Set<T>.minusAll(elements: Iterable<T>): Set<T> {
    val elementsList = elements.convertToListIfNotCollection()
    // With nothing to remove, a copy of the receiver is returned, not the receiver itself.
    if (elementsList.isEmpty()) return this.toSet()
    // A set argument gives quick membership checks, so the receiver is filtered; any other list
    // goes through removeAll on a copy.
    if (elementsList is Set) return this.filterNotTo(LinkedHashSet<T>()) { it in elementsList }
    return LinkedHashSet<T>(this).apply { removeAll(elementsList) }
}

fun <T> Set<T>.plusAll(elements: Iterable<T>): LinkedHashSet<T> {
    val elementsSize = (elements as? Collection<*>)?.size
    // When elements has no known size, room for twice the receiver's size is assumed; for example,
    // 4 items plus a 3-item list size for 7.
    val result = LinkedHashSet<T>(mapCapacity(if (elementsSize != null) size + elementsSize else size * 2))
    result.addAll(this)
    result.addAll(elements)
    return result
}

fun <T> Set<T>.plusElement(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}
