/*
 * Adapts an Action0 so that invoking it runs inner and then returns the shared UnitResult.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import functions.Action0
import results.UnitResult

internal class ArticlesViewActionWrapper(
    @JvmField val inner: Action0,
) : Action0 {

    override fun invoke(): UnitResult {
        inner.invoke()
        return UnitResult.INSTANCE
    }
}
