/*
 * Declares the drawing operations a canvas backend must supply: save/restore, transforms,
 * clipping, and shape, path and image drawing, each shape call styled by a PaintHolder. The
 * offset-style methods take points and sizes as single long values.
 */
package unnamed;

public interface DrawingCanvas {
    void save();

    void restore();

    void translate(float dx, float dy);

    void concatMatrix(float[] matrix);

    void rotate(float degrees);

    void scale(float sx, float sy);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    /**
     * Clips to an Offset2's four edges and always passes clip op 1.
     */
    static void clipRectFrom(DrawingCanvas drawingCanvas, Offset2 rect) {
        drawingCanvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void clipPath(AndroidPath path);

    void drawLine(float x1, float y1, float x2, float y2, PaintHolder paintHolder);

    void drawOval(float left, float top, float right, float bottom, PaintHolder paintHolder);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHolder paint);

    void drawRect(Offset2 rect, PaintHolder paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintHolder paint);

    void drawPath(AndroidPath path, PaintHolder paintHolder);

    void drawImage(ImageBitmap image, long topLeftOffset, PaintHolder paintHolder);

    /**
     * The source and destination regions each take one offset long and one size long.
     */
    void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, PaintHolder paintHolder);

    void drawCircle(float radius, long center, PaintHolder paint);

    void drawLineOffset(long start, long end, PaintHolder paint);

    void restoreToCount();

    void flush();
}
