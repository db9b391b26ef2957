/*
 * Three triangle corners, with their centroid and a closed path through them.
 */
package unnamed

import android.graphics.PointF

data class TriangleVertex(
    val startPoint: PointF,
    val topPoint: PointF,
    val endPoint: PointF,
) {
    fun centroid(): PointF {
        return PointF(
            (startPoint.x + topPoint.x + endPoint.x) / 3,
            (startPoint.y + topPoint.y + endPoint.y) / 3
        )
    }


    /**
     * Traces start, top, end; close() adds the edge back to start.
     */
    fun toPath(): AndroidPath = newPath().apply {
        moveTo(startPoint.x, startPoint.y)
        lineTo(topPoint.x, topPoint.y)
        lineTo(endPoint.x, endPoint.y)
        close()
    }
}
