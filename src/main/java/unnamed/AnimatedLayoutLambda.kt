/*
 * Builds one of two callbacks, chosen by the kind byte that each constructor sets. Kind 0 turns a
 * content-transition scope into an enter/exit transition pair with a size transform, and lays out
 * the pair by the target's direction. Kind 1 places three lists of measured items in an item
 * placement scope. The untyped fields hold whatever the chosen constructor passed, and invoke
 * casts them back, so a field's meaning depends on kind.
 */
package unnamed

import kotlin.jvm.internal.Ref

class AnimatedLayoutLambda : Function1<Any?, Any?> {
    val kind: Byte
    val start: Any?
    val layout: Any?
    val height: Any?
    val extent: Int
    val odd: Any?

    constructor(start: TransitionSpec, layout: TransitionSpec, height: TransitionSpec, extent: Int, odd: TransitionSpec) {
        // Kind 0 keeps four transition specs plus the extent, which feeds the RippleConfiguration
        // offset in both direction branches.
        this.kind = 0
        this.start = start
        this.layout = layout
        this.height = height
        this.extent = extent
        this.odd = odd
    }

    /**
     * Kind 1 keeps three item lists, the horizontal step and the bottom edge; extent and odd come
     * in the opposite parameter order to the kind 0 constructor.
     */
    constructor(start: ArrayList<*>, layout: ArrayList<*>, height: ArrayList<*>, odd: Ref.IntRef, extent: Int) {
        this.kind = 1
        this.start = start
        this.layout = layout
        this.height = height
        this.odd = odd
        this.extent = extent
    }

    override fun invoke(ref: Any?): Any? = when (this.kind.toInt()) {
        0 -> {
            val common = start as TransitionSpec
            val gVal = this.layout as TransitionSpec
            val bTf = this.height as TransitionSpec
            val sizeSpec = this.odd as TransitionSpec
            // Both branches use the same specs and swap only the ActionDispatcher(29) and
            // RippleConfiguration(extent, 2) arguments between the l and o calls, so direction 1
            // mirrors every other direction.
            val q: TransitionPair = if ((((ref as androidx.compose.animation.c) as ContentTransitionScope).targetState() as NavigationTarget).direction == 1) {
                androidx.compose.animation.a.n(
                    androidx.compose.animation.i.l(common, ActionDispatcher(29)).a(androidx.compose.animation.i.b(gVal, 2)),
                    androidx.compose.animation.i.c(bTf, 2).a(androidx.compose.animation.i.o(common, RippleConfiguration(extent, 2)))
                )
            } else {
                androidx.compose.animation.a.n(
                    androidx.compose.animation.i.l(common, RippleConfiguration(extent, 2)).a(androidx.compose.animation.i.b(gVal, 2)),
                    androidx.compose.animation.i.o(common, ActionDispatcher(29)).a(androidx.compose.animation.i.c(bTf, 2))
                )
            }
            // The size transform is attached after the pair is built, in both branches alike.
            q.sizeTransform = SizeTransitionConfig(true, SizeSpecLambda(sizeSpec, 26))
            q
        }
        else -> {
            // first list goes side by side at the top, the other two are aligned to the bottom edge
            val list = start as ArrayList<*>
            val list1 = layout as ArrayList<*>
            val list2 = height as ArrayList<*>
            // The step is read inside the loop on each call, so a change to the ref made before
            // invoke takes effect.
            val step = odd as Ref.IntRef
            val scope = ref as ItemPlacementScope
            val size = list.size
            for (i1 in 0 until size) {
                // Item i goes at x = step * i, y 0; with step 40 the third item (i = 2) lands at x
                // 80.
                ItemPlacementScope.place(scope, list[i1] as MeasuredItem, step.element * i1, 0)
            }
            val size1 = list1.size
            for (i1 in 0 until size1) {
                val item = list1[i1] as MeasuredItem
                // Bottom-aligned: an item 30 tall with extent 100 sits at y 70, and an item taller
                // than extent gets a negative y.
                ItemPlacementScope.place(scope, item, 0, extent - item.height)
            }
            val size2 = list2.size
            for (i1 in 0 until size2) {
                val item = list2[i1] as MeasuredItem
                // The third list uses the same rule, also at x 0, so its items overlap the second
                // list's at the left edge.
                ItemPlacementScope.place(scope, item, 0, extent - item.height)
            }
            Unit
        }
    }

}
