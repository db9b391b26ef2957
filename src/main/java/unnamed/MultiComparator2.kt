/*
 * Orders values by one of three rules, picked by kind and fixed at construction.
 */
package unnamed

class MultiComparator(private val delegate: Any, private val kind: Byte) : Comparator<Any?> {
    /**
     * The class-list form always uses rule 0.
     */
    constructor(delegate: List<Class<*>>) : this(delegate, 0)

    override fun compare(o1: Any?, o2: Any?): Int = when (kind.toInt()) {
        // Nulls sort first; objects of the same class tie; otherwise the class found first in the
        // list sorts first.
        0 -> { // MultiComparator(List<Class>)
            val n1 = o1 as AudioDevice?; val n2 = o2 as AudioDevice?
            @Suppress("UNCHECKED_CAST")
            val list = delegate as List<Class<*>>
            when {
                n1 == null && n2 == null -> 0
                n1 == null -> -1
                n2 == null -> 1
                else -> {
                    val f = n1::class.java; val s = n2::class.java
                    if (f == s) 0
                    else {
                        // With list [A, B], n1 of class B and n2 of class A, A is found first and
                        // is s, so the result is 1; if neither class is listed, the result is 0.
                        val firstFound = list.firstOrNull { it == f || it == s }
                        if (firstFound == f) -1 else if (firstFound == null) 0 else 1
                    }
                }
            }
        }
        1 -> { // MultiComparator(PairComparator)
            // When the delegate comparator ties, the order comes from wr1.a on each value's f.
            val cmp = (delegate as PairComparator).compare(o1, o2)
            if (cmp == 0) {
                wr1.a(
                    (o1 as androidx.compose.ui.semantics.c).f,
                    (o2 as androidx.compose.ui.semantics.c).f
                )
            } else cmp
        }
        else -> { // MultiComparator(Comparable2)
            // Lower rank sorts first, and equal ranks fall back to comparing class names as
            // strings.
            val cmp = (delegate as Comparable2).rank(o1) - delegate.rank(o2)
            if (cmp == 0) o1!!::class.java.name.compareTo(o2!!::class.java.name) else cmp
        }
    }
}
