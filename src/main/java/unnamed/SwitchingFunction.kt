/*
 * Runs one of many single-argument actions, chosen by caseId. invoke switches on that byte, casts
 * the stored payload and the argument p0 to the types that case expects, and then does that case's
 * work. The cases include rendering collection and map elements as text, adding Compose lazy items
 * and semantics, speech level tracking, a chat table query, border drawing and pointer drag
 * callbacks. Each instance keeps one payload and one caseId for its whole life, so the caller must
 * pair them correctly: a wrong payload or argument type fails with ClassCastException at the cast.
 * Any caseId outside 0..28, negative bytes included, runs the final vertical-drag branch.
 */
package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor

import com.braze.managers.BrazeGeofenceManager
import com.braze.models.IBrazeLocation
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.appsflyer.AppsFlyerManager
import com.rentavo.audio.recording.impl.AudioRecorder
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import com.rentavo.avatar.ml.core.impl.diagnostics.PerfStage
import com.rentavo.avatar.ml.core.impl.session.AvatarStreamSession
import com.rentavo.presentation.features.chat.ChatViewModel
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.OnboardingItemsContent

import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * payload is the object each case reads or updates, and caseId picks the case. caseId is widened
 * to Int before the when matches it.
 */
class SwitchingFunction(val payload: Any?, val caseId: Byte) : Function1<Any?, Any?> {
    /**
     * Side-effect cases return Unit. Other cases return what they build: label text, a TextSize, a
     * TransitionSpec, an EffectDisposer, a list of entities, or the result of a forwarded call.
     * Case 9 returns null when no speech config is set.
     */
    override operator fun invoke(p0: Any?): Any? {
        return when (caseId.toInt()) {
            0 -> {
                // Renders one collection element for toString. An element that is the collection
                // itself prints as the placeholder, so a collection that contains itself does not
                // recurse without end.
                if (p0 === payload as BaseCollection<*>) "(this Collection)" else p0.toString()
            }
            1 -> {
                val writer = payload as TreeJsonWriter
                val element = p0 as kotlinx.serialization.json.b
                // Writes the element under the most recently pushed tag. tags.last() throws
                // NoSuchElementException if no tag is open, so this must only run while a tag is
                // on the list.
                writer.writeElement(writer.tags.last(), element)
                Unit
            }
            2 -> {
                val map = payload as BaseMap<*, *>
                val entry = p0 as Map.Entry<*, *>
                val key = entry.key
                // Formats one entry as key=value, and either side that is the map itself becomes
                // the placeholder. For example, a map holding itself under key "a" yields a=(this
                // Map).
                val keyText = if (key === map) "(this Map)" else key.toString()
                val value = entry.value
                val valueText = if (value !== map) value.toString() else "(this Map)"
                keyText + '=' + valueText
            }
            3 -> {
                val node = payload as CallbackNode
                val event = p0 as CallbackEvent
                // Passes the event to the node's callback, together with the value
                // NodeLocals.currentValue resolves for this node at the moment of the call.
                node.callback.invoke(event, NodeLocals.currentValue(node, androidx.compose.ui.platform.g.b))
                Unit
            }
            4 -> {
                val state = payload as AchievementsScreenUiState
                val scope = p0 as LazyScope
                // Adds a single lazy item whose content wraps the achievements state through
                // ScreenLambda2 variant 0. Case 19 does the same for ContentState with variant 1.
                LazyScope.item(scope, null, androidx.compose.runtime.internal.a(true, -1858881507, ScreenLambda2(state, 0)), 3)
                Unit
            }
            5 -> {
                val analytics = payload as AnalyticsImpl
                val name = p0 as String
                // Tracks an analytics event named by the incoming string, with null as the second
                // argument to trackEvent.
                analytics.trackEvent(NamedEvent(name), null)
                Unit
            }
            6 -> {
                // Sets cursor handle info on the semantics receiver: a Cursor handle at the offset
                // read from source when this runs, anchored in the middle, with the last flag set
                // to true.
                val source = payload as SelectionOffsetSource
                (p0 as SemanticsReceiver).set(
                    SemanticsKeys.selectionHandleInfo,
                    HandleInfo(Handle.Cursor, source.offset(), SelectionHandleAnchor.Middle, true)
                )
                Unit
            }
            7 -> {
                val holder = payload as OffsetHolder
                // Takes the low 32 bits of the packed size as an Int, subtracts the extent and
                // negates the result. For example, 120 against an extent of 200 gives -(120 - 200)
                // = 80.
                holder.offset = -(((p0 as PackedSize).packedValue and 0xFFFFFFFFL).toInt() - holder.measureState.extent())
                Unit
            }
            // Stores the Boolean argument, which may be null, as the manager's enabled flag.
            8 -> {
                (payload as AppsFlyerManager).enabled = p0 as Boolean?
                Unit
            }
            9 -> {
                val recorder = payload as AudioRecorder
                val position = p0 as Int
                // The config and both flows are read once up front. The speaking and level state
                // only change while a speech config is present.
                val config = recorder.speechConfig
                val levelFlow = recorder.levelFlow
                val speakingFlow = recorder.speakingFlow
                if (config != null) {
                    val currently = System.currentTimeMillis()
                    // A position above 4 counts as speech: true goes to the speaking flow, the
                    // position goes to the level flow, and the current time becomes lastSpeechAt.
                    // For example, 7 passes true and 7, while 4 or less goes to the silence check
                    // instead.
                    if (position > 4) {
                        speakingFlow.j(null, true)
                        levelFlow.j(null, position)
                        recorder.lastSpeechAt = currently
                    } else if (currently - recorder.lastSpeechAt > DurationUtils.toMillis(config.silenceTimeout)) {
                        // Silence is reported only after the timeout has passed since the last
                        // speech. With a 2000 ms timeout, a quiet reading 1500 ms after speech
                        // changes nothing; at 2500 ms it passes false and level 0.
                        speakingFlow.j(null, false)
                        levelFlow.j(null, 0)
                    }
                    Unit
                } else {
                    // With no config, the case only reports through AppLog, leaves both flows
                    // untouched and returns null instead of Unit.
                    AppLog.report("Speech config is not set")
                    null
                }
            }
            10 -> {
                val density = payload as ScreenDensity
                val intValue = p0 as Int
                // Converts the integer to a text unit through the density and wraps the result as
                // a TextSize.
                val textUnit = density.toTextUnit(intValue)
                TextSize(textUnit)
            }
            11 -> {
                val engine = payload as AvatarEngineImpl
                val lease = p0 as Lease
                val logger = AvatarLog.logger
                val leaseId = lease.id
                val lifecycle = engine.lifecycle
                val lock = lifecycle.stateLock
                // The lease map and the current id are read together under the lifecycle's state
                // lock so they agree with each other. The finally block releases the lock even if
                // the lookup throws.
                lock.lock()
                val generation = try {
                    val leaseState = lifecycle.leases[lease]
                    // Only a lease that is known and active yields the current generation. An
                    // unknown or inactive lease gives null, which the log line prints as -1.
                    if (leaseState != null && leaseState.active) {
                        lifecycle.currentId()
                    } else {
                        null
                    }
                } finally {
                    lock.unlock()
                }
                // Logging runs after the lock is released, so the state lock is never held during
                // the log call.
                logger.log("avatar-engine: lease %d joined gen=%d", leaseId, generation ?: -1L)
                Unit
            }
            12 -> {
                val counter = payload as FloatArray
                // The one-element array works as a shared counter. It grows by 1 on each call and
                // becomes the third TransitionSpec argument, so each new spec gets a higher value
                // than the last; starting from 0, three calls pass 1, 2 and 3.
                counter[0] += 1.0f
                TransitionSpec(
                    androidx.compose.animation.i.b(AnimationSpecs.tween(300, 0, null, 6), 2),
                    ExitTransitions.empty,
                    counter[0],
                    null
                )
            }
            13 -> {
                val session = payload as AvatarStreamSession
                val longValue = p0 as Long
                val perfTracker = session.perfTracker
                val stage = PerfStage.EMBED_AUDIO
                // Records the long value in the session's perf tracker under the label "smooth".
                perfTracker.record(longValue, "smooth")
                Unit
            }
            14 -> {
                val fragment = payload as BaseListOnboardingFragment
                val scope = p0 as LazyScope
                val itemsSource = fragment.itemsSource
                // The items source must be a SnapshotItemsSource; any other type throws
                // ClassCastException here.
                val data = (itemsSource as SnapshotItemsSource).data
                val size = data.size
                val keys = ItemKeys(data, 1)
                val content = OnboardingItemsContent(data, fragment)
                // Registers one lazy item per data element, keyed through ItemKeys and rendered by
                // OnboardingItemsContent with the fragment. The item count is read once, at this
                // point.
                scope.items(size, null, keys, androidx.compose.runtime.internal.a(true, 802480018, content))
                Unit
            }
            15 -> {
                val provider = payload as androidx.compose.foundation.text.contextmenu.provider.a
                // Returns an EffectDisposer over the provider with variant 4. Case 16 builds the
                // same type over its owner with variant 5.
                EffectDisposer(provider, 4)
            }
            16 -> {
                val owner = payload as androidx.compose.material3.v
                EffectDisposer(owner, 5)
            }
            17 -> {
                val node = payload as OutlineBorderNode
                val cacheScope = p0 as androidx.compose.ui.draw.c
                val width = node.width
                // A border is built only when the width times the factor from cacheScope.b() is
                // non-negative and the smaller side of the packed size from cacheScope.a.g() is
                // positive. Otherwise StaticBlock 23 is handed over.
                if (cacheScope.b() * width >= 0.0f && SizeMath.minDimension(cacheScope.a.g()) > 0.0f) {
                    // A width equal to zero still gets a stroke of 1.0. Any other width is scaled
                    // and rounded up, so a width of 1.5 with a factor of 2.0 gives 3.0.
                    val strokePx = if (DpUtils.equal(node.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil(cacheScope.b() * node.width)
                    }
                    // The stroke is capped at half the smaller side, rounded up. A stroke of 10 on
                    // a box whose smaller side is 5 becomes ceil(2.5) = 3.
                    val strokeWidth = minOf(strokePx, ceil(SizeMath.minDimension(cacheScope.a.g()) / 2.0f))
                    val halfStroke = strokeWidth / 2.0f
                    // Packs the raw float bits of halfStroke into both the high and low 32 bits,
                    // giving an offset with equal x and y. A stroke of 4 gives (2, 2).
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xFFFFFFFFL)
                    // Each side of the packed size is reduced by one stroke width. Combined with
                    // the halfStroke offset, a centred stroke then stays inside the bounds: 100 by
                    // 60 with a stroke of 4 gives a 96 by 56 rect at (2, 2).
                    val insetWidth = Float.fromBits((cacheScope.a.g() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((cacheScope.a.g() and 0xFFFFFFFFL).toInt()) - strokeWidth
                    val insetSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xFFFFFFFFL)
                    val doubleStroke = strokeWidth * 2.0f
                    // When two strokes are wider than the smaller side, the border would cover the
                    // whole shape. fillArea then switches each outline branch to a filled drawing,
                    // or to one without the inner cut-out.
                    val fillArea = doubleStroke > SizeMath.minDimension(cacheScope.a.g())
                    // node.shape.a is given the packed size, the layout direction and the scope,
                    // and the outline it returns is matched by kind below.
                    val outline = node.shape.a(cacheScope.a.g(), cacheScope.a.layoutDirection, cacheScope)
                    when (outline) {
                        is PathOutline -> {
                            val brush = node.brush
                            val path = outline.path
                            if (fillArea) {
                                // A border that covers the whole shape hands over a PathDrawBlock
                                // for the outline itself, with variant 9, and skips the bitmap
                                // work.
                                cacheScope.c(PathDrawBlock(outline, brush, 9))
                            } else {
                                val tint: TintFilter?
                                val bitmapConfig: Int
                                // With a brush, the bitmap uses config 1 and a TintFilter built
                                // from a copy of the brush color. Without a brush it uses config 0
                                // and no tint.
                                if (brush != null) {
                                    val tintColor = Colors.copy(brush.color, 1.0f, 0.0f, 0.0f, 0.0f, 14)
                                    tint = TintFilter(tintColor, 5)
                                    bitmapConfig = 1
                                } else {
                                    bitmapConfig = 0
                                    tint = null
                                }
                                val bounds = path.bounds()
                                val top = bounds.top
                                val left = bounds.left
                                // The node's BorderCache is created on first use. It keeps the
                                // path, bitmap, canvas and canvas scope between calls, so they are
                                // reused rather than rebuilt each time.
                                var cache = node.cache
                                if (cache == null) {
                                    cache = BorderCache()
                                    node.cache = cache
                                }
                                var borderPath = cache.path
                                if (borderPath == null) {
                                    borderPath = Paths.create()
                                    cache.path = borderPath
                                }
                                // The cached path is reset, set to the outline's bounding
                                // rectangle, and then combined with the outline path using
                                // operation 0.
                                borderPath.reset()
                                DrawPath.addRect(borderPath, bounds)
                                borderPath.combine(borderPath, path, 0)
                                val imageRef = Ref.ObjectRef<BitmapImage>()
                                // The bitmap size packs the rounded-up width into the high 32 bits
                                // and the rounded-up height into the low 32 bits. Bounds of 10.2
                                // by 5.1 give an 11 by 6 bitmap.
                                val bitmapWidth = ceil(bounds.right - left).toInt()
                                val bitmapSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xFFFFFFFFL) or
                                    (bitmapWidth.toLong() shl 32)
                                val borderCache = node.cache!!
                                var image = borderCache.bitmap
                                var canvas = borderCache.canvas
                                val currentConfig = if (image != null) BitmapConfig(image.config()) else null
                                // The cached bitmap can be reused only when its config fits the one needed now
                                val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                    val existingConfig = if (image != null) BitmapConfig(image.config()) else null
                                    existingConfig != null && bitmapConfig == existingConfig.value
                                } else {
                                    true
                                }
                                // A new bitmap and canvas are made when none is cached, when the
                                // needed size is larger than the cached bitmap in either
                                // direction, or when the config check fails. A smaller need reuses
                                // the larger cached bitmap.
                                if (image == null || canvas == null ||
                                    (bitmapSize shr 32).toInt() > image.bitmap.width ||
                                    (bitmapSize and 0xFFFFFFFFL).toInt() > image.bitmap.height ||
                                    !configMatches
                                ) {
                                    image = Images.create(
                                        (bitmapSize shr 32).toInt(),
                                        (bitmapSize and 0xFFFFFFFFL).toInt(),
                                        bitmapConfig
                                    )
                                    borderCache.bitmap = image
                                    canvas = Canvases.of(image)
                                    borderCache.canvas = canvas
                                }
                                var canvasScope = borderCache.canvasScope
                                if (canvasScope == null) {
                                    canvasScope = CanvasScope()
                                    borderCache.canvasScope = canvasScope
                                }
                                val context = canvasScope.drawContext
                                val params = canvasScope.params
                                val imageSize = SizeConversions.toSize(bitmapSize)
                                val layoutDirection = cacheScope.a.layoutDirection
                                // The canvas scope lives in the shared cache, so its density,
                                // layout direction, canvas and size are saved here and put back
                                // after drawing.
                                val previousDensity = params.density
                                val previousLayoutDirection = params.layoutDirection
                                val previousCanvas = params.canvas
                                val previousSize = params.size
                                params.density = cacheScope
                                params.layoutDirection = layoutDirection
                                params.canvas = canvas
                                params.size = imageSize
                                canvas.save()
                                // The bitmap area is painted with Colors.black first, before the
                                // outline is drawn into it.
                                DrawingScope.drawRect(canvasScope, Colors.black, 0L, imageSize, 0.0f, null, 58)
                                // Translating by the negative bounds origin maps the outline's
                                // top-left corner onto the bitmap origin. The outer finally undoes
                                // the translation even if drawing throws.
                                val translateX = -left
                                val translateY = -top
                                (context.transform as Transform).translate(translateX, translateY)
                                try {
                                    // The outline is stroked at twice the stroke width. Because a
                                    // stroke is centred on its path, one stroke width of it falls
                                    // on each side of the outline.
                                    DrawingScope.drawPath(
                                        canvasScope,
                                        outline.path,
                                        brush,
                                        0.0f,
                                        StrokeStyle(doubleStroke, 0.0f, 0, 0, null, 30),
                                        52
                                    )
                                    // Each axis scale adds one unit to the scope size, so a width
                                    // of 50 gives 51 / 50 = 1.02. The scale is applied around the
                                    // centre before the cached border path is drawn.
                                    val scaleX = (Float.fromBits((canvasScope.size() shr 32).toInt()) + 1.0f) /
                                        Float.fromBits((canvasScope.size() shr 32).toInt())
                                    val scaleY = (Float.fromBits((canvasScope.size() and 0xFFFFFFFFL).toInt()) + 1.0f) /
                                        Float.fromBits((canvasScope.size() and 0xFFFFFFFFL).toInt())
                                    val center = canvasScope.center()
                                    val previousContextSize = context.size()
                                    // Saving and restoring the canvas, and resetting the context
                                    // size, keep this scale from carrying into later drawing in
                                    // the shared scope.
                                    context.canvas().save()
                                    try {
                                        (context.transform as Transform).scale(scaleX, scaleY, center)
                                        DrawingScope.drawPath(canvasScope, borderPath, brush, 0.0f, null, 28)
                                    } finally {
                                        context.canvas().restore()
                                        context.setSize(previousContextSize)
                                    }
                                } finally {
                                    (context.transform as Transform).translate(-translateX, -translateY)
                                }
                                // Restoring the canvas and the four saved scope fields returns the
                                // cached scope to its state from before this call.
                                canvas.restore()
                                params.density = previousDensity
                                params.layoutDirection = previousLayoutDirection
                                params.canvas = previousCanvas
                                params.size = previousSize
                                // The bitmap is prepared for drawing once. The image then goes
                                // into the ref that CachedBorderDraw reads, along with the bounds,
                                // the packed size and the tint.
                                image.bitmap.prepareToDraw()
                                imageRef.element = image
                                cacheScope.c(CachedBorderDraw(bounds, imageRef, bitmapSize, tint, 0))
                            }
                        }
                        is RoundedOutline -> {
                            val brush = node.brush
                            val roundRect = outline.roundRect
                            // A round rect that RoundRects.isSimple accepts is drawn as a stroked
                            // round rect using only the top-left corner radius, plus the
                            // halfStroke offset and the inset size.
                            if (RoundRects.isSimple(roundRect)) {
                                val cornerRadius = roundRect.topLeftRadius
                                val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30)
                                cacheScope.c(
                                    RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, insetSize, stroke)
                                )
                            } else {
                                // Any other round rect builds its border in the cached path from
                                // the outer round rect. Unless fillArea is set, an inner round
                                // rect is combined into it using operation 0.
                                var cache = node.cache
                                if (cache == null) {
                                    cache = BorderCache()
                                    node.cache = cache
                                }
                                var borderPath = cache.path
                                if (borderPath == null) {
                                    borderPath = Paths.create()
                                    cache.path = borderPath
                                }
                                borderPath.reset()
                                DrawPath.addRoundRect(borderPath, roundRect)
                                if (!fillArea) {
                                    val innerPath = Paths.create()
                                    // The inner rect starts at (strokeWidth, strokeWidth), and its
                                    // right and bottom are the outer width and height less one
                                    // stroke. A 100 by 60 rect with a stroke of 4 gives (4, 4) to
                                    // (96, 56). Each corner radius is shrunk by the stroke.
                                    val innerRight = roundRect.right - roundRect.left - strokeWidth
                                    val innerBottom = roundRect.bottom - roundRect.top - strokeWidth
                                    val topLeftRadius = CornerRadii.shrink(roundRect.topLeftRadius, strokeWidth)
                                    val topRightRadius = CornerRadii.shrink(roundRect.topRightRadius, strokeWidth)
                                    val bottomLeftRadius = CornerRadii.shrink(roundRect.bottomLeftRadius, strokeWidth)
                                    val bottomRightRadius = CornerRadii.shrink(roundRect.bottomRightRadius, strokeWidth)
                                    DrawPath.addRoundRect(
                                        innerPath,
                                        RoundedBounds(
                                            strokeWidth,
                                            strokeWidth,
                                            innerRight,
                                            innerBottom,
                                            topLeftRadius,
                                            topRightRadius,
                                            bottomRightRadius,
                                            bottomLeftRadius
                                        )
                                    )
                                    borderPath.combine(borderPath, innerPath, 0)
                                }
                                // The combined path is handed over as PathDrawBlock variant 8. The
                                // covered-area path case above uses variant 9.
                                cacheScope.c(PathDrawBlock(borderPath, brush, 8))
                            }
                        }
                        is RectOutline -> {
                            val brush = node.brush
                            // A covered area is filled from the origin over the full packed size.
                            // Otherwise the rect is stroked at the halfStroke offset with the
                            // inset size, which keeps the stroke inside the bounds.
                            val offset = if (fillArea) 0L else topLeft
                            val size = if (fillArea) cacheScope.a.g() else insetSize
                            val style: PaintStyle = if (fillArea) FillStyle.instance else StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30)
                            cacheScope.c(RectBorderDraw(brush, offset, size, style))
                        }
                        else -> {
                            // Any other outline kind goes to Branches.unreachable, and the case
                            // then yields null.
                            Branches.unreachable()
                            null
                        }
                    }
                } else {
                    cacheScope.c(StaticBlock(23))
                }
            }
            18 -> {
                // Passes the location to BrazeGeofenceManager.h, with the manager as the first
                // argument, and returns whatever that call returns.
                BrazeGeofenceManager.h(payload as BrazeGeofenceManager, p0 as IBrazeLocation)
            }
            19 -> {
                val state = payload as ContentState
                val scope = p0 as LazyScope
                // Works like case 4, but builds the item content from ContentState with
                // ScreenLambda2 variant 1.
                LazyScope.item(scope, null, androidx.compose.runtime.internal.a(true, -497112835, ScreenLambda2(state, 1)), 3)
                Unit
            }
            20 -> {
                val dao = payload as ChatDatabase
                val connection = p0 as Database
                // Selects chat rows that still need the micro-win or coachmark animation. Rows
                // with non-negative ids come first, then rows with negative ids, each group in
                // ascending order; ids -2, 3, -1 and 1 come out as 1, 3, -2, -1.
                val statement = connection.prepare(
                    "SELECT * FROM ChatDBEntity WHERE showMicroWinAnimation = 1 OR showCoachmarkAnimation = 1 ORDER BY CASE WHEN id < 0 THEN 1 ELSE 0 END, id ASC"
                )
                try {
                    // Every column index is resolved once before stepping, so each row is then
                    // read by index rather than by name.
                    val idLocalIndex = StatementUtils.columnIndex(statement, "idLocal")
                    val chatTypeIndex = StatementUtils.columnIndex(statement, "chatDBType")
                    val lessonUuidIndex = StatementUtils.columnIndex(statement, "lessonUuid")
                    val idIndex = StatementUtils.columnIndex(statement, "id")
                    val transactionIdIndex = StatementUtils.columnIndex(statement, "transactionUniqueId")
                    val createdAtIndex = StatementUtils.columnIndex(statement, "createdAt")
                    val lastActivityIndex = StatementUtils.columnIndex(statement, "lastActivity")
                    val progressIndex = StatementUtils.columnIndex(statement, "progress")
                    val starsIndex = StatementUtils.columnIndex(statement, "stars")
                    val textIndex = StatementUtils.columnIndex(statement, "text")
                    val audioPathIndex = StatementUtils.columnIndex(statement, "audio_path")
                    val isAudioIndex = StatementUtils.columnIndex(statement, "isAudio")
                    val coachmarkTypeIndex = StatementUtils.columnIndex(statement, "chatDBCoachmarkType")
                    val showCoachmarkIndex = StatementUtils.columnIndex(statement, "showCoachmarkAnimation")
                    val rentavoCloserIndex = StatementUtils.columnIndex(statement, "rentavoCloser")
                    val realTimeFeedbackIndex = StatementUtils.columnIndex(statement, "chatDBRealTimeFeedback")
                    val microWinInfoIndex = StatementUtils.columnIndex(statement, "chatDBMicroWinInfo")
                    val showMicroWinIndex = StatementUtils.columnIndex(statement, "showMicroWinAnimation")
                    val editModeIndex = StatementUtils.columnIndex(statement, "editModeButtonVisible")
                    val wordsCountIndex = StatementUtils.columnIndex(statement, "wordsCount")
                    val ttsDurationIndex = StatementUtils.columnIndex(statement, "ttsDurationSec")
                    val voiceErrorIndex = StatementUtils.columnIndex(statement, "voiceError")
                    val topicIdIndex = StatementUtils.columnIndex(statement, "topic_id")
                    val topicNameIndex = StatementUtils.columnIndex(statement, "topic_name")
                    val scoreTitleIndex = StatementUtils.columnIndex(statement, "lessonFeedback_scoreTitle")
                    val entities = ArrayList<ChatDbEntity>()
                    while (statement.step()) {
                        val idLocal = statement.getLong(idLocalIndex)
                        val chatTypeText = if (statement.isNull(chatTypeIndex)) null else statement.getText(chatTypeIndex)
                        // If the converter returns null for the chat type, the whole read stops
                        // with IllegalStateException, and the statement is still closed by the
                        // finally block.
                        val chatType = dao.converters.toChatType(chatTypeText)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.rentavo.chat.core.`data`.database.dbos.ChatTypeDbo', but it was NULL.")
                        val lessonUuid = statement.getText(lessonUuidIndex)
                        val id = statement.getLong(idIndex).toInt()
                        val transactionId = if (statement.isNull(transactionIdIndex)) null else statement.getText(transactionIdIndex)
                        val createdAt = statement.getLong(createdAtIndex)
                        val lastActivity = statement.getLong(lastActivityIndex)
                        val progress = if (statement.isNull(progressIndex)) null else statement.getLong(progressIndex).toInt()
                        val stars = if (statement.isNull(starsIndex)) null else statement.getLong(starsIndex).toInt()
                        val text = statement.getText(textIndex)
                        val audioPath = if (statement.isNull(audioPathIndex)) null else statement.getText(audioPathIndex)
                        // Integer flags become Booleans, where any non-zero value is true. The
                        // same rule applies to the other flag columns below.
                        val isAudio = statement.getLong(isAudioIndex).toInt() != 0
                        val coachmarkType = CoachmarkConverters.toCoachmark(
                            if (statement.isNull(coachmarkTypeIndex)) null else statement.getText(coachmarkTypeIndex)
                        )
                        val showCoachmark = statement.getLong(showCoachmarkIndex).toInt() != 0
                        val rentavoCloser = statement.getLong(rentavoCloserIndex).toInt() != 0
                        val realTimeFeedback = FeedbackConverters.toRealTimeFeedback(
                            if (statement.isNull(realTimeFeedbackIndex)) null else statement.getText(realTimeFeedbackIndex)
                        )
                        val microWins = MicroWinConverters.toMicroWins(
                            if (statement.isNull(microWinInfoIndex)) null else statement.getText(microWinInfoIndex)
                        )
                        val showMicroWin = statement.getLong(showMicroWinIndex).toInt() != 0
                        val editModeVisible = statement.getLong(editModeIndex).toInt() != 0
                        val wordsCount = if (statement.isNull(wordsCountIndex)) null else statement.getLong(wordsCountIndex).toInt()
                        val ttsDuration = if (statement.isNull(ttsDurationIndex)) null else statement.getDouble(ttsDurationIndex).toFloat()
                        val voiceErrorValue = if (statement.isNull(voiceErrorIndex)) null else statement.getLong(voiceErrorIndex).toInt()
                        // voiceError has three states: null for a NULL column, true for a non-zero
                        // value and false for zero.
                        val voiceError = if (voiceErrorValue != null) voiceErrorValue != 0 else null
                        // A Topic is built whenever at least one of its two columns is non-NULL.
                        // It is null only when both are NULL.
                        val topic = if (statement.isNull(topicIdIndex) && statement.isNull(topicNameIndex)) {
                            null
                        } else {
                            Topic(statement.getText(topicIdIndex), statement.getText(topicNameIndex))
                        }
                        // A LessonFeedback exists only when its score-title column is non-NULL.
                        val lessonFeedback = if (!statement.isNull(scoreTitleIndex)) {
                            LessonFeedback(if (statement.isNull(scoreTitleIndex)) null else statement.getText(scoreTitleIndex))
                        } else {
                            null
                        }
                        entities.add(
                            ChatDbEntity(
                                idLocal, chatType, lessonUuid, id, transactionId, createdAt, lastActivity, progress, stars,
                                text, audioPath, isAudio, coachmarkType, showCoachmark, rentavoCloser, realTimeFeedback,
                                microWins, showMicroWin, editModeVisible, wordsCount, ttsDuration, voiceError, topic,
                                lessonFeedback
                            )
                        )
                    }
                    // The list keeps the query's row order and is empty when no row matches. The
                    // finally block closes the statement whether reading succeeds or throws.
                    entities
                } finally {
                    statement.close()
                }
            }
            21 -> {
                val holder = payload as IntHolder
                val coordinates = p0 as Coordinates
                // Passes the high 32 bits of the packed coordinate size, read as an Int, to the
                // holder's update.
                holder.update((coordinates.size() shr 32).toInt())
                Unit
            }
            22 -> {
                val viewModel: NavDirectionsViewModelImpl = payload as ChatViewModel
                val error = p0 as Throwable
                val message = ""
                // The view model is used through its NavDirectionsViewModelImpl type, and the
                // throwable goes to handleError with false as the third argument.
                viewModel.handleError(message, error, false)
                Unit
            }
            23 -> {
                val node = payload as androidx.compose.ui.node.i
                node.a()
                Unit
            }
            24 -> {
                val store = payload as androidx.datastore.core.e
                val lazyValue = store.j
                val error = p0 as Throwable?
                if (error != null) {
                    // A non-null throwable is wrapped in FailedState and passed to store.h.B. The
                    // lazy value in store.j is then closed only if it was already initialized, so
                    // closing never forces it to be created.
                    store.h.B(FailedState(error))
                }
                if (lazyValue.isInitialized()) {
                    (lazyValue.value as androidx.datastore.core.f).close()
                }
                Unit
            }
            25 -> {
                val pair = payload as Pair<*, *>
                androidx.compose.ui.semantics.f.e(p0 as SemanticsReceiver, pair.first as String)
                Unit
            }
            26 -> {
                val dispatcher = payload as HandlerDispatcher
                val function = p0 as Function0<*>
                // The function is wrapped as SwitchingRunnable variant 7 and posted to the
                // dispatcher's handler, so it runs later rather than inside this call.
                dispatcher.handler.post(SwitchingRunnable(function, 7))
                Unit
            }
            27 -> {
                (payload as coil.disk.a).k = true
                Unit
            }
            28 -> {
                val callback = payload as DragCallback
                val change = p0 as PointerChange
                // The position change, computed with false as the second argument, reaches the
                // callback wrapped as an OffsetValue. The change is consumed only after the
                // callback returns.
                val delta = PointerChanges.positionChange(change, false)
                callback.invoke(change, OffsetValue(delta))
                change.consume()
                Unit
            }
            else -> {
                val callback = payload as VerticalDragCallback
                val change = p0 as PointerChange
                // Only the low 32 bits of the packed position change reach the callback, read as a
                // Float. A change packing 3 high and -5 low passes -5.0, and the change is then
                // consumed.
                callback.invoke(change, Float.fromBits((PointerChanges.positionChange(change, false) and 0xFFFFFFFFL).toInt()))
                change.consume()
                Unit
            }
        }
    }
}
