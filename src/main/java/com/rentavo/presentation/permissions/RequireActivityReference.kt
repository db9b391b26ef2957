/*
 * A function reference whose invoke returns requireActivity() of its receiver; the receiver must
 * be a Fragment, or the cast throws.
 */
package com.rentavo.presentation.permissions

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RequireActivityReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = (receiver as Fragment).requireActivity()
}
