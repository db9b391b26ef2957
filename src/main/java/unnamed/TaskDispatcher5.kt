/*
 * Runs one deferred callback chosen by a small numeric kind, casting the one stored target to the
 * type that branch expects and returning that branch's value, which may be Unit, a Boolean, a
 * computed object or null. The branches pop fragment back stacks, start a LiteRT environment,
 * close an avatar frame-capture session with retries, decode an image into a drawable with EXIF
 * orientation and sampling, load bundled paywall translations, and read playback or selection
 * state. No state is kept between calls; each call only reads or changes the target. The creator
 * must pair kind and target correctly, because a mismatched target makes the cast throw
 * ClassCastException.
 */
package unnamed

import android.app.NotificationChannel
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationManagerCompat
import coil.size.Scale
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.braze.ui.BrazeWebViewClient
import com.google.ai.edge.litert.Environment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import com.rentavo.avatar.ml.core.impl.session.AvatarPrewarmer
import com.rentavo.avatar.ml.engine.api.ProducerStillRunningException
import com.rentavo.avatar.ml.runtime.impl.NativeRuntimeLibs
import com.rentavo.app.R
import com.rentavo.data.gateway.AvatarFileGatewayImpl
import com.rentavo.presentation.features.chat.ChatViewModelDelegate
import com.rentavo.presentation.features.chat.RentavoPlaybackCoordinator
import com.rentavo.presentation.features.chat.PhraseSelectionManager
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsFragment
import com.rentavo.presentation.ui.screens.main.userprofile.allsavedwords.AllSavedWordsFragment
import com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard.AllDailyWordsFragment
import kotlin.math.roundToInt
import okhttp3.internal.Util
import androidx.navigation.fragment.findNavController

// Runs one of several small deferred actions on [target]; [kind] selects which one.
class TaskDispatcher5(
    @JvmField val target: Any,
    @JvmField val kind: Byte,
) : Function0<Any?> {
    /**
     * The declared return type is Any?, so each caller has to know which kind it built and cast
     * the result itself, for example to Boolean for kinds 11, 28 and the final branch.
     */
    override fun invoke(): Any? {
        // Any byte outside 0..28, including negative values, falls through to the last branch,
        // which expects a ChatViewModelDelegate.
        return when (kind.toInt()) {
            // Kinds 0 to 2 ignore navigateUp's Boolean result and return Unit, so a caller cannot
            // tell whether anything was actually popped.
            0 -> {
                (target as AchievementsFragment).findNavController().navigateUp()
                Unit
            }
            1 -> {
                (target as AllDailyWordsFragment).findNavController().navigateUp()
                Unit
            }
            2 -> {
                (target as AllSavedWordsFragment).findNavController().navigateUp()
                Unit
            }
            3 -> {
                val config = target as LiteRtEnvironmentConfig
                // The branch's value is the Result from runCatching, not Unit, so a failed library
                // load or environment start shows up as a logged warning and a failed Result
                // instead of an exception.
                runCatching {
                    val libraryDir = config.libraryDir
                    // The native libraries are loaded before the environment call; if loading
                    // throws, the environment call is skipped.
                    NativeRuntimeLibs.nativeLibLoader.loadLibraries(NativeRuntimeLibs.liteRtLibNames)
                    com.google.ai.edge.litert.a.a(
                        buildMap {
                            // A null libraryDir gives an empty options map, so both directory
                            // options are left out and not set to null.
                            if (libraryDir != null) {
                                put(Environment.Option.CompilerPluginLibraryDir, libraryDir)
                                put(Environment.Option.DispatchLibraryDir, libraryDir)
                            }
                        },
                    )
                }.onFailure { t ->
                    LogHolder.logger.tag("LitertLeg")
                    LogHolder.logger.warn(t, "LiteRT environment failed; litert models fall back to ORT")
                }
            }
            4 -> {
                ModifierHelpers.release(target as ReleasableNode)
                Unit
            }
            5 -> (target as Density).resolve()
            6 -> (target as Array<*>).iterator()
            7 -> ((target as coil.compose.a).s as MutableStateValue).value as PainterState
            8 -> {
                FirebaseAuth.getInstance().c.remove(target as AuthUserPublisher)
                Unit
            }
            9 -> (target as AvatarPrewarmer).resultItems
            10 -> (target as ValueHolder).value
            11 -> {
                // True only when a session exists and its prewarmer's completion has finished and
                // was not cancelled; a null session gives false without touching the prewarmer.
                val session = (target as AvatarEngineImpl).frameCaptureSession
                if (session != null) {
                    val completion = (session.frameSource.kind as AvatarPrewarmer).completion
                    completion.isCompleted && !completion.isCancelled
                } else {
                    false
                }
            }
            12 -> {
                // newBuilder starts from the gateway's existing client, so the returned client
                // keeps that client's setup while the gateway's own client stays as it is.
                val httpClientBuilder = (target as AvatarFileGatewayImpl).client.newBuilder()
                httpClientBuilder.v = Util.b(5L)
                httpClientBuilder.build()
            }
            13 -> {
                val item = target as FrameCaptureSession
                // This is the number of close attempts made back to back, with no wait between
                // them.
                val closeAttemptCount = 15
                val latch = item.closedLatch
                try {
                    var attempt = 0
                    try {
                        // attempt counts calls made so far; a ProducerStillRunningException uses
                        // up one attempt and retries at once, and after 15 such failures the loop
                        // ends without releasing the engine.
                        while (attempt < closeAttemptCount) {
                            try {
                                item.whisperWorker.close()
                            } catch (e: ProducerStillRunningException) {
                                attempt++
                                LogHolder.logger.debug(e, "avatar-engine: deferred close $attempt/$closeAttemptCount pending")
                                continue
                            }
                            // The engine is released only after the worker closes without
                            // throwing, so it is never released while the producer is still
                            // running.
                            StringUtils2.release(item.engine)
                            // The count is raised before logging so the message is 1-based:
                            // success on the third try logs "after 3 attempt(s)".
                            attempt++
                            LogHolder.logger.info("avatar-engine: deferred loader close done after $attempt attempt(s)")
                            // Returning here leaves invoke, but the finally block still runs, so
                            // the latch is counted down on success too.
                            return Unit
                        }
                        LogHolder.logger.severe(
                            "avatar-engine: whisper chunk worker never ended in $closeAttemptCount deferred attempts; leaking the model set",
                        )
                    } catch (e: Exception) {
                        // Any other exception stops the retries at once and is only logged; the
                        // engine is not released on this path.
                        LogHolder.logger.error(e, "avatar-engine: deferred loader close failed; model set may be leaked")
                    }
                } finally {
                    // Counting down in finally releases anyone waiting on closedLatch whether the
                    // close worked, ran out of attempts or failed.
                    latch.countDown()
                }
                Unit
            }
            14 -> (target as AbstractMutableIntState).readValue()
            15 -> target as AnnotatedText
            16 -> {
                val decoder = target as coil.decode.a
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.b_2 as DecodeOptions
                val decodeSource = decoder.a_2 as DecodeSource
                // Read errors are kept by this wrapper instead of being lost inside BitmapFactory;
                // the checks after each decode pass rethrow them.
                val errorCapturing = ErrorCapturingSource(decodeSource.source())
                // Peeking lets the bounds pass and the EXIF pass read the header again without
                // using up bytes the final decode needs.
                val buffered = PeekableSource(errorCapturing)

                // First pass only reads the image bounds.
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, this pass only fills outWidth, outHeight,
                // outMimeType and outConfig and returns no bitmap.
                BitmapFactory.decodeStream(SourceInputStream(buffered.peek()), null, options)
                (errorCapturing.exception as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                val exifData: ExifData =
                    if (outMimeType != null && ExifUtils.supportedMimeTypes.contains(outMimeType)) {
                        val exif = ExifReader(ExifInputStream(SourceInputStream(buffered.peek())))
                        val flipAttribute = exif.getAttribute("Orientation")
                        val flipOrientation =
                            if (flipAttribute != null) {
                                try {
                                    flipAttribute.getIntValue(exif.byteOrder)
                                } catch (e: NumberFormatException) {
                                    // A missing or non-numeric Orientation tag is treated as 1,
                                    // which is neither rotated nor flipped.
                                    1
                                }
                            } else {
                                1
                            }
                        val isFlipped =
                            flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                        val rotationAttribute = exif.getAttribute("Orientation")
                        val rotationOrientation =
                            if (rotationAttribute != null) {
                                try {
                                    rotationAttribute.getIntValue(exif.byteOrder)
                                } catch (e: NumberFormatException) {
                                    1
                                }
                            } else {
                                1
                            }
                        val degrees =
                            when (rotationOrientation) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                        ExifData(degrees, isFlipped)
                    } else {
                        ExifData.NONE
                    }
                val rotationDegrees = exifData.rotationDegrees
                val flipHorizontal = exifData.isFlipped
                (errorCapturing.exception as Exception?)?.let { throw it }

                options.inMutable = false
                val colorSpace = decodeOptions.colorSpace
                val context = decodeOptions.context
                val size = decodeOptions.size
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultiplied
                var requestedConfig: Bitmap.Config? = decodeOptions.config
                // A rotated or flipped result is redrawn through a software Canvas, which cannot
                // draw a HARDWARE bitmap, so a missing or hardware config becomes ARGB_8888.
                if ((flipHorizontal || rotationDegrees > 0) &&
                    (requestedConfig == null || requestedConfig == Bitmap.Config.HARDWARE)
                ) {
                    requestedConfig = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so when the options allow it, RGB_565 halves the
                // memory per pixel with no visible loss of alpha.
                if (decodeOptions.allowRgb565 && requestedConfig == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    requestedConfig = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && requestedConfig != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        requestedConfig
                    }

                val metadata = decodeSource.metadata()
                // With a TextRangeSpan source and no target size, density scaling alone sets the
                // output size: a density of 160 on a 480 dpi screen decodes at three times size.
                if (metadata is TextRangeSpan && size == Size2.ZERO) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // Decoded bounds are pre-rotation, so for 90 or 270 degrees width and
                        // height are swapped to match the displayed orientation that the target
                        // size refers to.
                        val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val scale = decodeOptions.scale
                        val dstWidth =
                            if (size == Size2.ZERO) srcWidth else ConstantsHolder3.toPx(size.width, scale)
                        val dstHeight =
                            if (size == Size2.ZERO) srcHeight else ConstantsHolder3.toPx(size.height, scale)
                        // highestOneBit rounds the integer ratio down to a power of two; a target
                        // larger than the source gives a ratio of 0, which is raised to 1 below.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        // Worked example: source 4000x3000, target 1000x1000 gives samples 4 and 2
                        // (3 rounded down), so FILL uses 2 and FIT uses 4.
                        var sampleSize =
                            when (scale) {
                                Scale.FILL -> Math.min(widthSample, heightSample)
                                Scale.FIT -> Math.max(widthSample, heightSample)
                            }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        // These are the remaining scale factors after sampling: with sample 2 they
                        // are 0.5 and about 0.667, and FILL takes the larger, 0.667; with sample 4
                        // FIT gets 1.0 and 1.333 and takes 1.0.
                        val widthPercent = dstWidth / (srcWidth / sampleSize.toDouble())
                        val heightPercent = dstHeight / (srcHeight / sampleSize.toDouble())
                        var scaleFactor =
                            when (scale) {
                                Scale.FILL -> Math.max(widthPercent, heightPercent)
                                Scale.FIT -> Math.min(widthPercent, heightPercent)
                            }
                        if (decodeOptions.preventUpscaling && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        // An exact factor of 1.0, as in the FIT example, turns off inScaled, so
                        // BitmapFactory does only the power-of-two sampling.
                        val unscaled = scaleFactor == 1.0
                        options.inScaled = !unscaled
                        if (!unscaled) {
                            // Scaling is expressed as a ratio of the two densities.
                            if (scaleFactor > 1.0) {
                                // The output size follows inTargetDensity divided by inDensity;
                                // fixing one side at Int.MAX_VALUE keeps the rounded ratio as
                                // close as possible to scaleFactor, for example 0.667 gives a
                                // target density of about 1.43 billion.
                                options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                            }
                        }
                    } else {
                        // When the bounds pass gave no usable size, the image is decoded at full
                        // size with no sampling or density scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // use closes the buffered source, and the capturing source under it, once the
                // final decode returns or throws.
                var bitmap: Bitmap? =
                    buffered.use { source ->
                        BitmapFactory.decodeStream(SourceInputStream(source), null, options)
                    }
                (errorCapturing.exception as Exception?)?.let { throw it }
                if (bitmap != null) {
                    // The density is set to the screen's so the BitmapDrawable shows the pixels at
                    // their decoded size instead of scaling them again.
                    bitmap.density = context.resources.displayMetrics.densityDpi
                    if (flipHorizontal || rotationDegrees > 0) {
                        val m = Matrix()
                        val z = bitmap.width / 2.0f
                        val w = bitmap.height / 2.0f
                        // The flip is applied before the rotation, both about the centre, which is
                        // the order the EXIF mirrored orientations need.
                        if (flipHorizontal) m.postScale(-1f, 1f, z, w)
                        if (rotationDegrees > 0) m.postRotate(rotationDegrees.toFloat(), z, w)
                        val r3 = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        // Mapping the source rectangle shows where the transformed image lands;
                        // the translate below moves its top-left corner back to the origin so
                        // nothing is cut off.
                        m.mapRect(r3)
                        if (r3.left != 0f || r3.top != 0f) m.postTranslate(-r3.left, -r3.top)
                        val rotated =
                            if (rotationDegrees != 90 && rotationDegrees != 270) {
                                // Only a 90 or 270 degree turn swaps the canvas size; a null
                                // config, which a decoded bitmap can report, falls back to
                                // ARGB_8888.
                                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                            } else {
                                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                            }
                        Canvas(rotated).drawBitmap(bitmap, m, DecodeUtils.paint)
                        // The source bitmap is recycled right after being drawn, so from here on
                        // only the new bitmap is held.
                        bitmap.recycle()
                        bitmap = rotated
                    }
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    // The flag is true when the result was reduced by sampling or changed by
                    // scaling, so it is not at the source's full size.
                    DrawableState(drawable, options.inSampleSize > 1 || options.inScaled)
                } else {
                    // The branch yields null only if ErrorReporter.fail returns normally.
                    ErrorReporter.fail(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.",
                    )
                    null
                }
            }
            // The cast is to a nullable Bitmap, so an empty result from poll passes through as
            // null.
            17 -> (target as BitmapPool).bitmaps.poll() as Bitmap?
            18 -> (target as TextLayoutHolder).layout.spans.snapshot()
            // Kinds 19 to 25 pass the target to a static helper of the Braze SDK and return
            // whatever that helper returns.
            19 -> BrazeFirebaseMessagingService.Companion.g(target as RemoteMessage)
            20 -> BrazeNotificationActionUtils.a(target as BrazeNotificationPayload.ActionButton)
            21 -> BrazeNotificationStyleFactory.Companion.r(target as BrazeNotificationPayload.ConversationMessage)
            22 -> BrazeNotificationUtils.f0(target as NotificationChannel)
            23 -> BrazePushReceiver.Companion.d(target as NotificationManagerCompat)
            24 -> BrazeUser.r(target as Gender)
            25 -> BrazeWebViewClient.e(target as BrazeWebViewClient)
            // This kind returns the target unchanged.
            26 -> target as Offset2
            // The bundled raw JSON is decoded as a map with string keys and PaywallTranslation
            // values; a missing resource, a read error or bad JSON is logged and an empty map is
            // returned instead of throwing.
            27 -> {
                val r = target as VariantHolder
                runCatching {
                    (r.resources as Resources)
                        .openRawResource(R.raw.translated_paywall)
                        .bufferedReader()
                        .use { reader ->
                            r.json.decodeFromString(
                                KeyValueSerializer(
                                    StringTypeSerializer.INSTANCE,
                                    PaywallTranslation.serializer(),
                                    1.toByte(),
                                ),
                                reader.readText(),
                            ) as Map<*, *>
                        }
                }.onFailure { t ->
                    LogHolder.logger.error(t, "Failed to decode bundled paywall translations")
                }.getOrDefault(emptyMap<Any?, Any?>())
            }
            28 -> {
                val kVar = (target as PhraseSelectionManager)
                // True only when playback is stopped and no selection is in progress.
                !((kVar.state as RentavoPlaybackCoordinator).isPlaying || kVar.isSelecting())
            }
            else -> {
                // True only when a phrase is selected and that phrase has a non-null id; with no
                // selection the result is false.
                val selected =
                    (target as ChatViewModelDelegate).playbackManager.uiState.selection.value as SelectedPhrase?
                selected?.id != null
            }
        }
    }
}
