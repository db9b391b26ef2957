/*
 * Turns in-memory image data into a fetch result, with kind choosing how the data is read. Kind 0
 * wraps a Bitmap, kind 1 copies a ByteBuffer into a byte sink for decoding, and any other value
 * handles a Drawable. Every result reports DataSource.MEMORY, and options supplies the context
 * and, for drawables, the settings used to draw them into a bitmap.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import coil.decode.DataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ImageResultFetcher implements ImageFetcher {
    public final byte kind;
    public final Object data;
    public final MapperOptions options;

    public ImageResultFetcher(Object data, MapperOptions options, byte kind) {
        this.kind = kind;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object fetch(ResumableCallback resumableCallback) {
        boolean isVector = false;
        Object data = this.data;
        MapperOptions options = this.options;
        switch (this.kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) data;
                Resources resources = options.context.getResources();
                return new DrawableFetchResult(new BitmapDrawable(resources, bitmap), false, DataSource.MEMORY);
            }
            case 1: {
                ByteBuffer byteBuffer = (ByteBuffer) data;
                ByteSink sink;
                // The finally block rewinds the buffer to position 0 whether or not the copy
                // succeeds, so the caller's buffer can be read again from the start.
                try {
                    sink = new ByteSink();
                    sink.write(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                return new SourceFetchResult(new ImageSourceData(sink, new ContextSupplier(options.context, (byte) 3), null), null, DataSource.MEMORY);
            }
            default: {
                Drawable drawable = (Drawable) data;
                Bitmap.Config[] configs = BitmapConfigs.configs;
                // Vector drawables, platform or compat, are drawn into a bitmap using the
                // configured bitmap config, target size, scale mode and inexact-size setting. The
                // result flag tells whether that conversion happened, and other drawables pass
                // through unchanged.
                if ((drawable instanceof VectorDrawable) || (drawable instanceof CompatVectorDrawable)) {
                    isVector = true;
                }
                if (isVector) {
                    Bitmap bitmap = ChatUiHelpers.drawableToBitmap(drawable, options.bitmapConfig, options.targetSize, options.scaleMode, options.allowInexactSize);
                    Resources resources = options.context.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                return new DrawableFetchResult(drawable, isVector, DataSource.MEMORY);
            }
        }
    }
}
