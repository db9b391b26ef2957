/*
 * Draws one day's column of a words chart onto the DrawingScope it receives: a gradient bar sized
 * from the canvas height and the spacing values, an upper segment stacked on it when
 * data.newWordsCount is positive, and a rounded tooltip with a pointer above the topmost segment
 * while showCount holds true and data.wordsCount is positive. Each layer is placed from the bounds
 * of a path drawn before it, so the steps must run in this order: main bar, then upper segment and
 * its label, then tooltip and its two texts. Each call returns Unit.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import android.support.v4.media.session.a_2
import brushes.BrushHelpers
import composehelpers.TextDrawing
import drawing.DrawingScope
import functions.Callback1
import geometry.Bounds
import geometry.Dimensions
import geometry.Point
import geometry.RoundedBounds
import graphics.DrawPath
import graphics.LinearGradientBrush
import graphics.PathFactory
import kotlin.jvm.internal.Lambda
import points.Offsets
import runtimestate.MutableTextState
import shapes.ShapeHelpers
import stats.WordsDayStats
import typography.Measurer
import typography.TextAppearance
import androidx.compose.ui.geometry.CornerRadius

/**
 * Only showCount is read as live state during a draw; every other value is fixed when the instance
 * is built.
 */
internal class DiagramCanvasDrawer(
    private val gradientColors: List<*>,
    private val data: WordsDayStats,
    private val chartWidth: Float,
    private val trendColors: List<*>,
    private val textMeasurer: Measurer,
    private val labelStyle: TextAppearance,
    private val spacingTop: Float,
    private val spacingBottom: Float,
    private val spacingMiddle: Float,
    private val valueStyle: TextAppearance,
    private val unitStyle: TextAppearance,
    private val unit: String,
    private val barHeight: Float,
    private val barTop: Float,
    private val showCount: MutableTextState
) : Lambda<Any?>(1), Callback1 {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawingScope
        // Canvas size is read on every call, so the layout follows the current scope size each
        // time it is drawn.
        val canvasH = Dimensions.height(scope.size())
        val canvasWidth = Dimensions.width(scope.size())
        val mainPath = PathFactory.create()
        // The main bar's rect comes from barRect with the canvas height, barTop and the sum of all
        // three spacings plus barHeight. copyWith then receives 0 and canvasWidth; the tooltip
        // later passes the same call a value overhangPx wider on each side.
        val mainRect = Bounds.copyWith(
            scope.barRect(
                chartWidth,
                canvasH,
                0f,
                barTop,
                spacingBottom + spacingMiddle + spacingTop + barHeight
            ),
            0f,
            canvasWidth,
            11
        )
        // The main bar keeps square corners when an upper segment is stacked on it
        val mainRadiusPx = scope.toPx(if (data.newWordsCount <= 0) 7f else 0f)
        val mainRadius = CornerRadius(mainRadiusPx, mainRadiusPx)
        mainPath.addRoundRect(ShapeHelpers.roundedRect(mainRect, mainRadius, mainRadius))
        // Drawn first so the upper segment and the tooltip paint over it.
        DrawingScope.drawPath(scope, mainPath, BrushHelpers.linearGradient(gradientColors, 0L, 0L, 14), 0f, null, 60)

        val newWordsCount = data.newWordsCount
        // Stays null exactly when newWordsCount is not positive, which is the case the tooltip
        // falls back on.
        val trendPath: DrawPath?
        if (newWordsCount > 0) {
            // Upper segment labelled with "+count"
            trendPath = PathFactory.create()
            // Positioned from the main bar's top edge, so mainPath must already hold its rect at
            // this point.
            val trendRect = Bounds.copyWith(
                scope.barRect(chartWidth, mainPath.bounds().top, spacingMiddle, spacingBottom, spacingTop),
                0f,
                canvasWidth,
                11
            )
            // The upper segment is always rounded because nothing is stacked above it.
            val trendRadiusPx = scope.toPx(7f)
            val trendRadius = CornerRadius(trendRadiusPx, trendRadiusPx)
            trendPath.addRoundRect(ShapeHelpers.roundedRect(trendRect, trendRadius, trendRadius))
            DrawingScope.drawPath(
                scope,
                trendPath,
                LinearGradientBrush(trendColors, Point.zero, Point.infinite, 0),
                0f,
                null,
                60
            )
            // The label is centred in the segment. A bounds centre of (40, 30) and a 20 x 12 label
            // put it at (30, 24).
            val labelLayout = Measurer.measure(textMeasurer, a_2.j(newWordsCount, "+"), labelStyle)
            val trendBounds = trendPath.bounds()
            val trendCenterX = Point.x(trendBounds.center())
            val labelSize = labelLayout.size
            TextDrawing.drawText(
                scope,
                labelLayout,
                Offsets.of(
                    trendCenterX - labelSize.width / 2,
                    Point.y(trendBounds.center()) - labelSize.height / 2
                )
            )
        } else {
            trendPath = null
        }

        // showCount is cast to Boolean on every draw. A false value, or a wordsCount of zero or
        // less, skips the tooltip entirely.
        if (showCount.value as Boolean) {
            val wordsCount = data.wordsCount
            if (wordsCount > 0) {
                // Tooltip with a pointer above the topmost bar segment
                val anchorPath = trendPath ?: mainPath
                val tooltipPath = PathFactory.create()
                val size = 8f
                val overhangPx = scope.toPx(size)
                val anchorBounds = anchorPath.bounds()
                // The rect is built from the anchor's top, barHeight and spacingTop and reaches
                // overhangPx past both sides. With toPx(8) = 16 and a canvasWidth of 60, copyWith
                // receives -16 and 76.
                val tooltipRect = Bounds.copyWith(
                    scope.barRect(chartWidth, anchorBounds.top, barHeight, spacingTop, 0f),
                    -overhangPx,
                    canvasWidth + overhangPx,
                    10
                )
                val corner = 7f
                val cornerPx = scope.toPx(corner)
                val tooltipRadius = CornerRadius(cornerPx, cornerPx)
                // All four corners share one radius.
                tooltipPath.addRoundRect(
                    RoundedBounds(
                        tooltipRect.left,
                        tooltipRect.top,
                        tooltipRect.right,
                        tooltipRect.bottom,
                        tooltipRadius,
                        tooltipRadius,
                        tooltipRadius,
                        tooltipRadius
                    )
                )
                // The pointer reuses size and corner, so it is toPx(8) wide and toPx(7) tall. It
                // hangs below the tooltip's bottom edge at its horizontal centre; at a factor of 2
                // it spans 16 px and drops 14 px.
                val pointerWidthPx = scope.toPx(size)
                val pointerHeightPx = scope.toPx(corner)
                val pointerX = Point.x(tooltipRect.center())
                val halfPointer = pointerWidthPx / 2
                val pointerTop = tooltipRect.bottom
                tooltipPath.moveTo(pointerX - halfPointer, pointerTop)
                tooltipPath.lineTo(pointerX, pointerHeightPx + pointerTop)
                tooltipPath.lineTo(pointerX + halfPointer, pointerTop)
                // Closing keeps the triangle in the same path. One drawPath fills both shapes, and
                // tooltipPath.bounds() below includes the pointer, which moves its centre down.
                tooltipPath.close()
                DrawingScope.drawPath(scope, tooltipPath, BrushHelpers.defaultGradient(trendColors), 0f, null, 60)

                val countText = wordsCount.toString()
                val unitLayout = Measurer.measure(textMeasurer, unit, unitStyle)
                val countLayout = Measurer.measure(textMeasurer, countText, valueStyle)
                val tooltipBounds = tooltipPath.bounds()
                val tooltipCenterX = Point.x(tooltipBounds.center())
                val unitSize = unitLayout.size
                // The unit text is centred horizontally, with its top 1.3 of its own height above
                // the tooltip centre. A centre y of 50 and a height of 10 give a top of 37.
                val unitPosition = Offsets.of(
                    tooltipCenterX - unitSize.width / 2,
                    Point.y(tooltipBounds.center()) - unitSize.height * 1.3f
                )
                // The count shares the unit's left edge instead of being centred itself. Its top
                // sits a quarter of its height above the centre, so a height of 20 gives 45, just
                // below the unit.
                val countPosition = Offsets.of(
                    Point.x(unitPosition),
                    Point.y(tooltipBounds.center()) - countLayout.size.height / 4
                )
                // Both texts are drawn after the tooltip fill so they stay visible on top of it.
                TextDrawing.drawText(scope, unitLayout, unitPosition)
                TextDrawing.drawText(scope, countLayout, countPosition)
            }
        }
        return Unit
    }
}
