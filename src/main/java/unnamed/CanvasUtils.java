/*
 * Converts between the DrawingCanvas/Canvas2 wrapper and android.graphics.Canvas, in both
 * directions.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {

    public static final Canvas sharedCanvas = new Canvas();

    public static final android.graphics.Canvas getCanvas(DrawingCanvas drawingCanvas) {
        // Null check; the cast below then throws ClassCastException for any DrawingCanvas that is
        // not a Canvas2.
        drawingCanvas.getClass();
        return ((Canvas2)drawingCanvas).canvas;
    }

    public static final Canvas2 wrapPictureCanvas(ImageBitmap bitmap) {
        // The new Android canvas draws into the bitmap that AppUtils2.toBitmap gives for the
        // ImageBitmap.
        Canvas2 canvas = new Canvas2();
        ((Canvas2)canvas).canvas = new Canvas(AppUtils2.toBitmap(bitmap));
        return canvas;
    }
}
