/*
 * Composes a Lottie animation next to a box inside a constraint layout. Two references come from
 * the composition spec. The box modifier is built with progress, and the animation is constrained
 * against the box's reference.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import Ob.O_2
import Ob.P_2

import androidx.compose.runtime.MutableState

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.r_2

import androidx.compose.runtime.Composable

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.b_2
import com.airbnb.lottie.compose.d_2

import h1.i_2

import i0.j_2

@Composable
fun MicroWinLottieStage(
    visible: MutableState<Unit>,
    compositionSpec: i_2,
    onAnimationEnd: () -> Unit,
    progress: Float,
    lottieResult: d_2,
    animationState: b_2,
) {
    visible.value = Unit

    compositionSpec.d()
    val constraints = compositionSpec.c().a as i_2
    // Two separate b calls yield distinct references, one for the animation and one for the box it
    // is linked to.
    val lottieRef = constraints.b()
    val boxRef = constraints.b()

    e_2.a(
        i_2.a(r_2.g(r_2.f(j_2.a, 1f), 1), boxRef, O_2(progress)),
    )

    // Progress is given as a lambda, so animationState is read when the animation asks for it
    // rather than once during composition.
    LottieAnimation(
        composition = lottieResult.value,
        progress = { animationState.value },
        modifier = i_2.a(j_2.a, lottieRef, P_2(boxRef, 0)),
    )
}
