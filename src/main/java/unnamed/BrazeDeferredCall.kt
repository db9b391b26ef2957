/*
 * Wraps a Kotlin ObjectRef and an operation byte so that a later invoke forwards the ref to one of
 * thirteen static calls and returns that call's result unchanged.
 */
package unnamed

import com.braze.ui.support.UriUtils
import kotlin.jvm.internal.Ref

class BrazeDeferredCall(val ref: Ref.ObjectRef<*>, val oper: Byte): Function0<Any?> {
    override fun invoke(): Any? {
        val tmp = ref
        // Bytes 0 to 11 each select one fixed target; any other byte value, negatives included,
        // reaches the else branch.
        return when (this.oper) {
            0.toByte() -> com.braze.Braze.r0(tmp)
            1.toByte() -> com.braze.Braze.t1(tmp)
            2.toByte() -> com.braze.Braze.i(tmp)
            3.toByte() -> UriUtils.c(tmp)
            4.toByte() -> UriUtils.b(tmp)
            5.toByte() -> com.braze.support.ValidationUtils.e(tmp)
            6.toByte() -> com.braze.support.WebContentUtils.b(tmp)
            7.toByte() -> com.braze.support.WebContentUtils.i(tmp)
            8.toByte() -> com.braze.communication.dust.h.a(tmp)
            9.toByte() -> com.braze.communication.dust.i.a(tmp)
            10.toByte() -> com.braze.communication.dust.i.b(tmp)
            11.toByte() -> com.braze.managers.n.a(tmp)
            else -> com.braze.storage.p.a(tmp)
        }
    }
}
