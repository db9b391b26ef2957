/*
 * Paints a list of paragraphs one below another, moving the canvas down by each paragraph's height
 * after painting it. With more than one paragraph and a ShaderBrush, one shader is created for the
 * whole block (maximum width by total height) and shared by all paragraphs, rather than built per
 * paragraph. Single paragraphs and solid brushes take the plain path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;

import java.util.ArrayList;

public abstract class ShaderBrushDrawer {
    public static final void drawSegmentsWithShader(ParagraphList paragraphList,
                                                    DrawingCanvas canvas,
                                                    Brush brush,
                                                    float alpha,
                                                    ColorFilterSpec colorFilter,
                                                    BlendOptions blendMode,
                                                    DrawStyle drawStyle) {
        // This save pairs with restoreToCount below, which undoes the downward translations made
        // while painting.
        canvas.save();
        ArrayList paragraphs = paragraphList.paragraphInfoList;
        int count = paragraphs.size();
        // Zero or one paragraph needs no shared shader, so the brush is used as given.
        if (count <= 1) {
            drawSegments(paragraphList, canvas, brush, alpha, colorFilter, blendMode, drawStyle);
        } else if (brush instanceof SolidBrush) {
            drawSegments(paragraphList, canvas, brush, alpha, colorFilter, blendMode, drawStyle);
        } else if (brush instanceof ShaderBrush) {
            float maxWidth = 0.0f;
            float totalHeight = 0.0f;
            int size = paragraphs.size();
            for (int i = 0; i < size; i++) {
                ParagraphInfo segment = (ParagraphInfo) paragraphs.get(i);
                Paragraph paragraph = segment.paragraph;
                // Paragraphs of width 200 and 300 with heights 40 and 60 give maxWidth 300 and
                // totalHeight 100.
                totalHeight += paragraph.getHeight();
                maxWidth = Math.max(maxWidth, paragraph.getWidth());
            }
            int widthBits = Float.floatToRawIntBits(maxWidth);
            int heightBits = Float.floatToRawIntBits(totalHeight);
            // Width in the high 32 bits, height in the low 32 bits
            long shaderSize = ((long) widthBits << 32) | (((long) heightBits) & 4294967295L);
            Shader shader = ((ShaderBrush) brush).createShader(shaderSize);
            Matrix matrix = new Matrix();
            // Starts from the shader's existing local matrix, which setTranslate then replaces on
            // each step.
            shader.getLocalMatrix(matrix);
            int paragraphCount = paragraphs.size();
            for (int j = 0; j < paragraphCount; j++) {
                ParagraphInfo segment = (ParagraphInfo) paragraphs.get(j);
                Paragraph paragraph = segment.paragraph;
                // Each paragraph gets a new ShaderPaintBrush wrapping the same shader.
                paragraph.paint(canvas, new ShaderPaintBrush(shader), alpha, colorFilter, blendMode, drawStyle);
                canvas.translate(0.0f, paragraph.getHeight());
                // The matrix becomes a translation up by this paragraph's height alone; the value
                // is set, not added to the previous translation.
                matrix.setTranslate(0.0f, -paragraph.getHeight());
                shader.setLocalMatrix(matrix);
            }
        } else {
            ErrorReporter.reportUnsupported();
            return;
        }
        canvas.restoreToCount();
    }

    public static final void drawSegments(ParagraphList paragraphList,
                                          DrawingCanvas canvas,
                                          Brush brush,
                                          float alpha,
                                          ColorFilterSpec colorFilter,
                                          BlendOptions blendMode,
                                          DrawStyle drawStyle) {
        ArrayList paragraphs = paragraphList.paragraphInfoList;
        int size = paragraphs.size();
        for (int i = 0; i < size; i++) {
            ParagraphInfo segment = (ParagraphInfo) paragraphs.get(i);
            segment.paragraph.paint(canvas, brush, alpha, colorFilter, blendMode, drawStyle);
            // When this returns, the canvas stays translated by the summed heights of all
            // paragraphs.
            canvas.translate(0.0f, segment.paragraph.getHeight());
        }
    }
}
