/*
 * A media3 buffered decoder with one input and one output buffer that turns encoded image bytes
 * into a bitmap and copies the input's timestamp onto the output. The bitmap is sampled against a
 * size limit. The constructor always sets desiredSize to -1, so decode works out that limit on
 * each call from the display size, scaled by the input format's R and S when those are set. Decode
 * failures come back as a returned ImageDecoderException rather than being thrown, and a null
 * return means success.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import androidx.media3.common.ParserException;
import androidx.media3.decoder.DecoderException;
import androidx.media3.exoplayer.image.ImageDecoderException;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageDecoder2 extends BufferedDecoder {
    public final Context context;
    public final int desiredSize;

    public ImageDecoder2(Context context) {
        super(new InputBuffer[1], new ImageOutputBuffer[1]);
        this.context = context;
        this.desiredSize = -1;
    }

    @Override
    public final OutputBuffer createOutputBuffer() {
        return new ImageOutputBuffer(this);
    }

    @Override
    public final DecoderException decode(InputBuffer input, OutputBuffer output, boolean reset) {
        ImageOutputBuffer imageOutputBuffer = (ImageOutputBuffer) output;
        ByteBuffer byteBuffer = input.data;
        // Fails with NullPointerException when the input carries no data.
        byteBuffer.getClass();
        Assertions.checkArgument(byteBuffer.hasArray());
        // The whole backing array goes to the decoder, so the buffer must be array-backed with no
        // array offset.
        Assertions.checkState(byteBuffer.arrayOffset() == 0);
        try {
            int size = this.desiredSize;
            if (size == -1) {
                Context context = this.context;
                if (context != null) {
                    Point point = Constants2.getDisplaySize(context);
                    int min = point.x;
                    int height = point.y;
                    androidx.media3.common.b format = input.format;
                    if (format != null) {
                        int i = format.R;
                        if (i != -1) {
                            min *= i;
                        }
                        int i2 = format.S;
                        if (i2 != -1) {
                            height *= i2;
                        }
                    }
                    // The limit is twice the larger scaled side minus one, e.g. a 1080x2400
                    // display with R and S at -1 gives 2*2400-1 = 4799; with R = 3 the width
                    // becomes 3240 and the limit 6479.
                    size = Math.max(min, height) * 2 - 1;
                } else {
                    size = 4096;
                }
            }
            imageOutputBuffer.bitmap = AppUtils6.decodeSampledBitmap(byteBuffer.array(), byteBuffer.remaining(), size);
            imageOutputBuffer.timeUs = input.timeUs;
            return null;
        } catch (ParserException exception) {
            return new ImageDecoderException("Could not decode image data with BitmapFactory.", exception);
        } catch (IOException exception2) {
            return new ImageDecoderException(exception2);
        }
    }
}
