/*
 * Wraps a call on the fragment of a bound SettingsFragmentHolder as a no-argument function
 * reference, so it can be passed wherever a () -> Unit is expected.
 */
package com.rentavo.presentation.ui.screens.main.settings.ui

import com.facebook.imagepipeline.nativecode.b_2
import com.rentavo.presentation.ui.screens.main.settings.SettingsFragmentHolder
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SettingsProfileRefresh(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override operator fun invoke() {
        b_2.o((receiver as SettingsFragmentHolder).fragment).o()
    }
}
