/*
 * Builds a dash effect from Android's DashPathEffect and hands it to d_2.y0, along with
 * DashedLineColor and two points at the horizontal center. The dash length 5, gap 7 and stroke 3
 * each go through drawScope.A before use.
 */
package com.rentavo.presentation.ui.screens.home.ui.views

import H9.c_2
import S7.DashedLineColor
import android.graphics.DashPathEffect
import b0.f_2
import e0.d_2
import kotlin.jvm.internal.Lambda
import u9.o_2
import y9.e_2

internal class DashedLineCanvasLambda : Lambda<Any?>(1), c_2<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as d_2
        val width = f_2.d(drawScope.e())
        val height = f_2.b(drawScope.e())
        val intervals = floatArrayOf(drawScope.A(5f), drawScope.A(7f))
        val pathEffect = c0.h_2(DashPathEffect(intervals, 0.0f))
        // Vertical line through the horizontal center
        val centerX = width / 2
        // Example: a width of 100 gives centerX 50, so the points are (50, 0) and (50, height).
        val start = e_2.c(centerX, 0.0f)
        val end = e_2.c(centerX, height)
        d_2.y0(drawScope, DashedLineColor, start, end, drawScope.A(3f), 1, pathEffect, 448)
        return o_2.a
    }

    /**
     * The lambda captures nothing, so one shared INSTANCE serves every draw.
     */
    companion object {
        @JvmField
        val INSTANCE = DashedLineCanvasLambda()
    }
}
