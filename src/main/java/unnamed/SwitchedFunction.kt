/*
 * Bundles ten single-argument functions in one class and keeps one shared instance per kind 0 to 9
 * in the companion. Kinds 1 to 3 cast the argument to LayoutScope and pin its edges to the parent.
 * Kind 4 builds a ColorValue2, kind 5 tests the argument's type, and kind 0 returns null.
 */
package unnamed

// Each instance picks one behaviour by its kind.
class SwitchedFunction(val kind: Byte) : ((Any?) -> Any?) {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // The Number cast and conversion throw on a non-Number argument; the converted value
            // is dropped.
            0 -> {
                (o as Number).toInt()
                null
            }

            1 -> {
                // Pins the scope to the parent's top-end corner.
                val scope = o as LayoutScope
                val end = scope.end
                val parent = scope.parent
                end.linkTo(parent.end)
                val top = scope.top
                val parentTop = parent.top
                top.alignTo(parentTop)
                Unit
            }

            2 -> {
                // Aligns the scope to the parent's top and spans it between the parent's start and
                // end.
                val scope = o as LayoutScope
                val top = scope.top
                val parent = scope.parent
                val parentTop = parent.top
                top.alignTo(parentTop)
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                Unit
            }

            3 -> {
                // Mirrors kind 2 against the parent's bottom edge.
                val scope = o as LayoutScope
                val bottom = scope.bottom
                val parent = scope.parent
                val parentBottom = parent.bottom
                bottom.alignTo(parentBottom)
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                Unit
            }

            // false maps to ColorValue2.none, and any other argument must be an Int colour, or the
            // cast throws.
            4 -> if (o == false) ColorValue2(ColorValue2.none) else ColorValue2(
                UiUtils.packIntColor(o as Int)
            )

            5 -> o is ChatMessageResponse
            6 -> true
            7 -> true
            8 -> true
            else -> true
        }
    }

    companion object {
        val noOpSink: SwitchedFunction = SwitchedFunction(0.toByte())

        val firstItemAction: SwitchedFunction = SwitchedFunction(1.toByte())

        val secondItemAction: SwitchedFunction = SwitchedFunction(2.toByte())

        val thirdItemAction: SwitchedFunction = SwitchedFunction(3.toByte())

        val nullableIntMapper: SwitchedFunction = SwitchedFunction(4.toByte())

        val fifthAction: SwitchedFunction = SwitchedFunction(5.toByte())

        val sixthAction: SwitchedFunction = SwitchedFunction(6.toByte())

        val seventhAction: SwitchedFunction = SwitchedFunction(7.toByte())

        val eighthAction: SwitchedFunction = SwitchedFunction(8.toByte())

        val ninthAction: SwitchedFunction = SwitchedFunction(9.toByte())
    }
}
