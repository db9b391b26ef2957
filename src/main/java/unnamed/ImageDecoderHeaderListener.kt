/*
 * Configures an Android ImageDecoder once the image header is known. It works out a target width
 * and height from the request's MapperOptions, rescales the output when the source differs, and
 * applies allocator, memory policy, color space and premultiplication settings. The decoder, and
 * whether the image was downscaled, are written into shared Ref holders so the caller can read
 * them once decoding has started.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import coil.size.Scale
import kotlin.jvm.internal.Ref

public class ImageDecoderHeaderListener(decoder: Ref.ObjectRef<ImageDecoder?>, options: coil.decode.b, scaled: Ref.BooleanRef) : ImageDecoder.OnHeaderDecodedListener {
  public val decoder: Ref.ObjectRef<ImageDecoder?>

  public val options: coil.decode.b

  public val scaled: Ref.BooleanRef

  init {
    this.decoder = decoder
    this.options = options
    this.scaled = scaled
  }

  public override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
    val bitmapWidth: Int
    // Published first, so the caller holds the decoder even if a later step fails.
    this.decoder.element = decoder
    val size: android.util.Size = info.size
    val pixelWidth: Int = size.width
    val pixelHeight: Int = size.height
    val mapperOptions: MapperOptions = this.options.b_2
    val size2: Size = mapperOptions.size
    val scale: Scale = mapperOptions.scale
    // Size.ZERO means no size was requested, so the source dimension is kept and no rescale
    // results from this axis.
    if (size2 == Size.ZERO) {
      bitmapWidth = pixelWidth
    } else {
      bitmapWidth = AppUtils3.dimensionPixels(size2.width, scale)
    }
    val heightSize: Size = mapperOptions.size
    val bitmapHeight: Int
    if (heightSize == Size.ZERO) {
      bitmapHeight = pixelHeight
    } else {
      bitmapHeight = AppUtils3.dimensionPixels(heightSize.height, mapperOptions.scale)
    }
    // Rescales only when the source size is known and positive and differs from the target.
    if (pixelWidth > 0 && pixelHeight > 0 && (pixelWidth != bitmapWidth || pixelHeight != bitmapHeight)) {
      val scale2: Double = Axis.computeScale(pixelWidth, pixelHeight, bitmapWidth, bitmapHeight, mapperOptions.scale)
      val isDownscale: Boolean = scale2 < 1
      this.scaled.element = isDownscale
      // Downscales always apply, while upscales apply only when inexact sizes are not allowed.
      if (isDownscale || !mapperOptions.allowInexactSize) {
        decoder.setTargetSize(MathUtil.roundToInt(scale2 * pixelWidth), MathUtil.roundToInt(pixelHeight * scale2))
      }
    }
    decoder.setAllocator(if (mapperOptions.config == Bitmap.Config.HARDWARE) ImageDecoder.ALLOCATOR_HARDWARE else ImageDecoder.ALLOCATOR_SOFTWARE)
    decoder.setMemorySizePolicy(if (mapperOptions.lowRamEnabled) ImageDecoder.MEMORY_POLICY_LOW_RAM else ImageDecoder.MEMORY_POLICY_DEFAULT)
    val colorSpace = mapperOptions.colorSpace
    if (colorSpace != null) {
      decoder.setTargetColorSpace(colorSpace)
    }
    decoder.setUnpremultipliedRequired(!mapperOptions.premultiplied)
    // Without an animated-transformation extra, the post-processor is cleared and the method
    // returns; with one, control reaches Errors.unsupportedOperation().
    if (mapperOptions.extras.get("coil#animated_transformation") == null) {
      decoder.setPostProcessor(null)
      return
    }
    Errors.unsupportedOperation()
  }
}
