/*
 * A no-argument function that calls one of two functions with the stored holder and routeName. The
 * constructor that takes routeName first sets type 0, which picks the first call.
 */
package unnamed

import com.braze.support.ReflectionUtils
import kotlin.jvm.internal.Ref

internal class LazyInvoker private constructor(
    private val type: Byte,
    private val holder: Ref.ObjectRef<*>,
    private val routeName: String,
) : Function0<Any?> {

    constructor(routeName: String, holder: Ref.ObjectRef<*>) : this(0.toByte(), holder, routeName)

    constructor(holder: Ref.ObjectRef<*>, routeName: String) : this(1.toByte(), holder, routeName)

    /**
     * Any type other than 0 takes the second branch, which passes holder before routeName.
     */
    override fun invoke(): Any? = when (type.toInt()) {
        0 -> ReflectionUtils.e(routeName, holder)
        else -> com.braze.triggers.managers.a.a(holder, routeName)
    }
}
