package collections

/** A set that keeps the order its items were given in (features in catalog order, filters). */
class FilterSet<T>(items: Iterable<T>) : Set<T> by LinkedHashSet(items.toList()) {
    override fun toString(): String = joinToString(prefix = "[", postfix = "]")
}
