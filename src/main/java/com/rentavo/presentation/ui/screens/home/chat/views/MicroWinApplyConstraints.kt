/*
 * Turns a stored scope into a one-argument callback that passes its argument and the scope to
 * m_2.a.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import O0.o_2

import androidx.constraintlayout.compose.b_2

import h1.m_2

class MicroWinApplyConstraints(
    private val scope: b_2,
) : Function1<o_2, Unit> {
    override fun invoke(p1: o_2) {
        m_2.a(p1, scope)
    }
}
