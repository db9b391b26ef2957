/*
 * A no-argument callback whose capability byte picks one of three jobs for a context-menu owner:
 * building menu data, running the positioner, or computing an offset.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ContextMenuLambda(
    val owner: androidx.compose.foundation.text.contextmenu.internal.a,
    val density: rh9,
    val capability: Byte,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (capability) {
            0.toByte() -> {
                val blueprint = owner.f
                val captured = density
                val builder = TaskDispatcher5(captured, 5)
                // The cast after the call expects owner.e.c to have filled result through
                // ActionCallback before it returns.
                val result = Ref.ObjectRef<Any?>()
                val gFunction = ActionCallback(result, builder, 1)
                owner.e.c("dataBuilder", blueprint, gFunction)
                return result.element as ContextMenuData
            }

            1.toByte() -> {
                val blueprint = owner.g
                // The positioner receives this class again with capability 2, so the final branch
                // does the offset computation.
                val captured = ContextMenuLambda(owner, density, 2.toByte())
                val result = Ref.ObjectRef<Any?>()
                val gFunction = ActionCallback(result, captured, 1)
                owner.e.c("positioner", blueprint, gFunction)
                return result.element as Offset2
            }

            else -> {
                // Any capability other than 0 or 1 lands here. When q() is false, the result is
                // Offset2.Empty.
                val current = owner.c()
                val resolved = (current as zo4).takeIf { it.q() }
                val captured = resolved
                return if (captured == null) {
                    Offset2.Empty
                } else {
                    val position = density.q(captured).j(captured.S(0L))
                    position
                }
            }
        }
    }
}
