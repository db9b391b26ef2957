package com.rentavo.presentation.ui.core

import unnamed.lr1
import unnamed.ni3
import unnamed.po1

internal class SingleActionViseme(
    val viseme: po1,
    val action: suspend () -> Unit
) : suspend (ni3, Throwable?) -> Unit {
    override suspend fun invoke(collector: ni3, error: Throwable?) {
        // action runs only when lr1.J(viseme) is true. The error argument is never read.
        if (lr1.J(viseme)) action()
    }
}
