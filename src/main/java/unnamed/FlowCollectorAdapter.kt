/*
 * Adapts one of three targets into a FlowCollector, with kind choosing which one: each emitted
 * value updates an image painter's state, sets an atomic reference, or opens a web link from an
 * activity. It also implements FunctionAdapter, so equality and hashing go through the bound
 * function reference.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter(
    private val target: Any,
    private val kind: Byte,
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> (target as AsyncImagePainter).updateState(value as AsyncImagePainter.State)
            1 -> (target as AtomicReference<Any?>).set(value)
            else -> (target as FragmentActivity).openWebLink(value as String)
        }
    }

    override val functionDelegate: Function<*>
        get() = when (kind.toInt()) {
            0 -> (target as AsyncImagePainter)::updateState
            1 -> (target as AtomicReference<Any?>)::set
            else -> (target as FragmentActivity)::openWebLink
        }

    /**
     * Bound references are equal when receiver and function match, so two adapters with the same
     * target and kind compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
