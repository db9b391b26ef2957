/*
 * Decides deep structural equality of two object arrays. It checks identity, null and size first,
 * then walks the elements pairwise. Nested arrays are compared by recursion, while primitive
 * arrays, the byte, short and long holders and UIntArrayCollection are compared by content.
 * Everything else falls back to equals. The class itself only passes 0 to ArraysBase from both of
 * its constructors.
 */
package unnamed

open class ArrayDeepEquals : ArraysBase {
    constructor() : super(0)

    constructor(i: Int) : super(0)

    companion object {
        /**
         * Compares two arrays element by element, descending into nested arrays and comparing
         * primitive and unsigned arrays by content.
         *
         * @param a1 an array.
         * @param a2 an array to be compared with `a1` for deep equality.
         * @return `true` if the two arrays are deeply equal, `false` otherwise.
         */
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun deepEquals(a1: Array<*>?, a2: Array<*>?): Boolean {
            // Identity also covers both arguments being null, which counts as equal.
            if (a1 === a2) {
                return true
            }
            if (a1 == null || a2 == null || a1.size != a2.size) {
                return false
            }
            for (i in a1.indices) {
                val item1 = a1[i]
                val item2 = a2[i]

                // Same reference, or both null, counts as equal without further checks.
                if (item1 === item2) {
                    continue
                }
                if (item1 == null || item2 == null) {
                    return false
                }
                // Pairs of different kinds fall to equals, which for JVM arrays is reference
                // identity. Identical references were skipped above, so for example IntArray [1,
                // 2] against LongArray [1, 2] compares unequal.
                val areEqual = when {
                    item1 is Array<*> && item2 is Array<*> -> deepEquals(item1, item2)
                    item1 is ByteArray && item2 is ByteArray -> item1.contentEquals(item2)
                    item1 is ShortArray && item2 is ShortArray -> item1.contentEquals(item2)
                    item1 is IntArray && item2 is IntArray -> item1.contentEquals(item2)
                    item1 is LongArray && item2 is LongArray -> item1.contentEquals(item2)
                    item1 is FloatArray && item2 is FloatArray -> item1.contentEquals(item2)
                    item1 is DoubleArray && item2 is DoubleArray -> item1.contentEquals(item2)
                    item1 is CharArray && item2 is CharArray -> item1.contentEquals(item2)
                    item1 is BooleanArray && item2 is BooleanArray -> item1.contentEquals(item2)
                    item1 is ByteArrayHolder && item2 is ByteArrayHolder -> item1.array.contentEquals(
                        item2.array,
                    )
                    item1 is ShortArrayHolder && item2 is ShortArrayHolder -> item1.array.contentEquals(
                        item2.array,
                    )
                    item1 is UIntArrayCollection && item2 is UIntArrayCollection -> item1.storage.contentEquals(
                        item2.storage,
                    )
                    item1 is LongArrayHolder && item2 is LongArrayHolder -> item1.array.contentEquals(
                        item2.array,
                    )
                    else -> item1 == item2
                }
                if (!areEqual) {
                    return false
                }
            }
            return true
        }
    }
}
