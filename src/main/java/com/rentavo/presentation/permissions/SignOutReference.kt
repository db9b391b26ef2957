package com.rentavo.presentation.permissions

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.PermissionsDelegate

internal class SignOutReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The receiver must be a PermissionsDelegate; Unit is returned to satisfy Function0<Any?>.
     */
    override fun invoke(): Any? {
        (receiver as PermissionsDelegate).signOut()
        return Unit
    }
}
