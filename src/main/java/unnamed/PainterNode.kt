/*
 * Draws a color and a brush inside the node's shape. A rectangle shape is filled directly over the
 * whole area. Any other shape gets an Outline, reused while the size, layout direction and shape
 * match the cached ones. A new outline is built inside observeReads, and onObservedReadsChanged
 * clears the cache and requests a redraw. The brush fill is chosen by the outline's kind: rect,
 * rounded rect or path.
 */
package unnamed

import androidx.compose.ui.node.i
import androidx.compose.ui.semantics.f
import androidx.compose.ui.unit.LayoutDirection

class PainterNode : ModifierNode(), NodeCallbacks, ObserverNode, ScreenPresenter {
    /**
     * Holds the packed color for the first fill; Colors.unspecified skips that fill.
     */
    var intrinsicSize: Long = 0L
    var painter: Brush? = null
    var alpha: Float = 0f
    var source: Shape? = null
    /**
     * Together with cachedLayoutDirection and cachedSource, this is the key under which
     * cachedPainter may be reused.
     */
    var cachedSize: Long = 0L
    var cachedLayoutDirection: LayoutDirection? = null
    var cachedPainter: Outline? = null
    var cachedSource: Shape? = null
    /**
     * Read and cleared right after the observeReads call, so a value set during that call becomes
     * the new outline.
     */
    var pendingCache: Outline? = null

    override fun attachListener(receiver: ConstrainScope) {
        f.m(receiver, source)
    }

    override fun shouldAutoInvalidate(): Boolean = false

    override fun onNodeUpdated(scope: i) {
        var outline: Outline?
        val drawScope = scope.a
        // The rectangle path uses no outline and no cache.
        if (source == Shapes.rectangle) {
            if (!ColorComparisons.areEqual(intrinsicSize, Colors.unspecified)) {
                CanvasScope.drawColorRect(scope, intrinsicSize, 0L, 0L, 0.0f, null, 126)
            }
            painter?.let { painter ->
                CanvasScope.drawBrushRect(scope, painter, 0L, 0L, alpha, null, 0, 118)
            }
        } else {
            val cacheInvalid = !SizeComparisons.areEqual(drawScope.size, cachedSize) ||
                scope.layoutDirection != cachedLayoutDirection ||
                cachedSource != source
            if (cacheInvalid) {
                // Reads made while building the outline are observed, so a later change to them
                // reaches onObservedReadsChanged and drops the cache.
                ReadObservation.observeReads(
                    this,
                    ActionCallback(
                        this,
                        scope,
                        8,
                    ),
                )
                outline = pendingCache
                pendingCache = null
            } else {
                // The keys can only match after an earlier pass has stored an outline. Both the
                // initial state and onObservedReadsChanged leave cachedLayoutDirection null, which
                // forces a rebuild.
                outline = cachedPainter!!
            }

            this.cachedPainter = outline
            this.cachedSize = drawScope.size
            this.cachedLayoutDirection = scope.layoutDirection
            this.cachedSource = source
            outline!!
            if (!ColorComparisons.areEqual(intrinsicSize, Colors.unspecified)) {
                OutlineDrawing.drawOutline(scope, outline, intrinsicSize)
            }

            painter?.let { painter ->
                val currentAlpha = alpha
                val fillStyle = FillStyle
                when (outline) {
                    is RectangleOutline -> {
                        val rect = outline.rect
                        // The top-left offset is packed with the raw float bits of left in the
                        // upper 32 bits and top in the lower 32 bits.
                        val left = rect.left.toRawBits().toLong()
                        scope.g0(
                            painter,
                            (rect.top.toRawBits().toLong() and 0xFFFFFFFFL) or (left shl 32),
                            OutlineDrawing.rectSize(rect),
                            currentAlpha,
                            fillStyle,
                            3,
                        )
                    }
                    is RoundedOutline -> {
                        val path = outline.path
                        if (path == null) {
                            val roundRect = outline.roundRect
                            val left = roundRect.left.toRawBits().toLong()
                            // Only the x half (upper 32 bits) of the bottom-left radius is used.
                            // It is packed into both halves, giving an equal x and y corner
                            // radius.
                            val cornerX = Float.fromBits((roundRect.bottomLeftCornerRadius shr 32).toInt())
                            // Arguments are the packed offset, then the size (width bits high,
                            // height bits low), then the corner radius.
                            scope.d(
                                painter,
                                (roundRect.top.toRawBits().toLong() and 0xFFFFFFFFL) or (left shl 32),
                                ((roundRect.right - roundRect.left).toRawBits().toLong() shl 32) or
                                    ((roundRect.bottom - roundRect.top).toRawBits().toLong() and 0xFFFFFFFFL),
                                (cornerX.toRawBits().toLong() shl 32) or (cornerX.toRawBits().toLong() and 0xFFFFFFFFL),
                                currentAlpha,
                                fillStyle,
                            )
                        } else {
                            scope.k(path, painter, currentAlpha, fillStyle, 3)
                        }
                    }
                    is GenericOutline -> {
                        scope.k(outline.path, painter, currentAlpha, fillStyle, 3)
                    }
                }
            }
        }
        scope.a()
    }

    override fun onObservedReadsChanged() {
        // Both halves NaN: no size is cached.
        cachedSize = 9205357640488583168L
        // A null direction never matches the scope's direction, so the next draw rebuilds the
        // outline.
        cachedLayoutDirection = null
        cachedPainter = null
        cachedSource = null
        // Requests a new draw pass so the rebuild happens.
        ModifierHelpers.invalidateDraw(this)
    }
}
