/*
 * Packs many unrelated one-argument callbacks into a single Function1. The byte token fixed at
 * construction selects a branch of invoke, and each branch casts the captured adapter and the
 * incoming request to the types it needs. Branches cover edit-command log lines, playback and
 * session bookkeeping, preference rewrites, drag scrolling for lazy grids and lists, shadow
 * clipping paths, file checks and event dispatch. A token paired with an adapter of the wrong type
 * fails at the cast. Branches that only act return Unit; the others return a computed value or a
 * further function object built around the adapter.
 */
package unnamed

import android.app.Dialog
import android.graphics.Path
import android.graphics.RectF
import android.util.Log
import androidx.datastore.core.CorruptionException
import com.rentavo.chat.transport.livekit.MessageWriter
import com.rentavo.dynamic_feature.DynamicFeatureLoader
import com.rentavo.media.playback.impl.PlaybackSession
import com.rentavo.media.playback.impl.PlaybackSessionTracker
import com.rentavo.media.playback.impl.PlaybackStateHolder
import com.rentavo.presentation.ui.screens.MainActivity
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.TimeMark

/**
 * invoke reads token as an Int on every call; values 0 through 28 each have their own branch, and
 * any other value falls to the final branch.
 */
internal class MultiActionFunction3(@JvmField val adapter: Any?, @JvmField val token: Byte) : Function1<Any?, Any?> {

	constructor(adapter: Any?, navDeepLinks: Any?, token: Byte) : this(adapter, token)

	override fun invoke(request: Any?): Any? {
		when (token.toInt()) {
			0 -> {
				adapter as EditCommand
				request as EditCommand
				// Only the command that is the very same object as the adapter gets the " > "
				// marker. Both prefixes are three characters long, so rendered entries stay
				// aligned.
				val prefix = if (adapter === request) " > " else "   "
				// Commands that carry text report only its length and cursor position, never the
				// text itself.
				val description = when (request) {
					is CommitTextCommand ->
						"CommitTextCommand(text.length=${request.annotatedString.text.length}, newCursorPosition=${request.newCursorPosition})"

					is SetComposingTextCommand ->
						"SetComposingTextCommand(text.length=${request.annotatedString.text.length}, newCursorPosition=${request.newCursorPosition})"

					is SetComposingRegionCommand -> request.toString()
					is DeleteSurroundingTextCommand -> request.toString()
					is DeleteSurroundingTextInCodePointsCommand -> request.toString()
					is SetSelectionCommand -> request.toString()
					is FinishComposingTextCommand -> "FinishComposingTextCommand()"
					is DeleteAllCommand -> "DeleteAllCommand()"
					else -> {
						// Anonymous classes have no simple name, which is why the fallback label
						// exists.
						val simpleName = request::class.simpleName
						"Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
					}
				}
				return prefix + description
			}

			1 -> {
				// The elapsed time is truncated to whole seconds, so 1.9 seconds is logged as 1s.
				Logger.logger.info(
					"avatar-engine: teardown tail done after %ds",
					(adapter as TimeMark).elapsedNow().toLong(DurationUnit.SECONDS)
				)
				return Unit
			}

			2 -> {
				(adapter as
						PlaybackStateHolder).state.updateState(null, (request as Boolean))
				return Unit
			}

			3 -> {
				adapter as
						PlaybackSessionTracker
				request as PlaybackSession
				val wvLogger = Logger.logger
				// decrementAndGet lowers the counter atomically before the message is built, so
				// the logged figure is the count after this decrement.
				wvLogger.log(
					"Playback: sessions=${
						adapter.sessionCount
							.decrementAndGet()
					}"
				)
				return Unit
			}

			4 -> {
				adapter as
						SessionStore
				request as CorruptionException
				Log.w(
					"FirebaseSessions",
					"CorruptionException in session data DataStore",
					request
				)
				// The corruption is logged, then a freshly generated session with its other two
				// fields null is returned as the replacement value.
				return SessionData2(adapter.sessionGenerator.generateSession(null), null, null)
			}

			5 -> {
				request as ListContentScope
				ListContentScope.addItem(
					request,
					null,
					androidx.compose.runtime.internal.a(
						true, -856968638,
						ScreenLambda2(
							adapter, 7
						)
					),
					3
				)
				return Unit
			}

			6 -> {
				adapter as
						MutableVector
				val content = adapter.content
				val size = adapter.size
				// Only the first size slots are read, because the vector's backing array can be
				// longer than its element count.
				for (i in 0 until size) {
					(content[i] as MeasureResult).placeChildren()
				}
				return Unit
			}

			7 -> {
				adapter as
						FontFamilyResolver
				request as TypefaceRequest
				// Resolves a copy of the request whose first field is null but which keeps the
				// weight, style, synthesis and cache key, and returns the resolved value.
				return adapter.resolve(
					TypefaceRequest(
						null,
						request.fontWeight,
						request.fontStyle,
						request.fontSynthesis,
						request.resourceLoaderCacheKey
					)
				).value
			}

			8 -> {
				// A null request throws at the non-null assertion before anything is built.
				return PairActionFunction(adapter, request!!, 1)
			}

			9 -> {
				adapter as
						DailyEntryStore
				request as MutablePreferences
				// Each Set-valued entry that lacks today's stamp is removed, and each one that has
				// it is cut down to only that stamp. Entries that are not Sets are left untouched.
				// The count key then holds the number of surviving sets. For example, three sets
				// of which one contains today leave a count of 1.
				val countKey = DailyEntryStore.countKey
				var count = 0L
				for (entry in request.asMap().entries) {
					if (entry.value !is Set<*>) {
						continue
					}
					val key = entry.key
					val value = entry.value as Set<*>
					val today = adapter.dayStamp(System.currentTimeMillis())
					if (!value.contains(today)) {
						request.remove(key)
						continue
					}
					// only today's stamp is kept for this key
					request.set(key, java.util.Set.of(today))
					count += 1L
				}
				// When no set survives, the count key is removed rather than stored as zero.
				if (count == 0L) {
					request.remove(countKey)
				} else {
					request.set(countKey, count)
				}
				// All edits happen in place on the passed preferences, so nothing is returned.
				return null
			}

			10 -> {
				return DisposeActionFunction(adapter, 7)
			}

			11 -> {
				adapter as androidx.compose.material3.i
				request as androidx.compose.ui.draw.c
				val elevation = (adapter.z.d() as Dp).value
				// The shadow radius is request.b() times the elevation's Dp value.
				val shadowRadius = request.b() * elevation
				val physicalElevationPaint = Paths.create()
				// adapter.y is used when non-null; otherwise the default shape token is resolved
				// from the current LocalShapes.
				val physicalShape = adapter.y ?: ShapeTokensResolver.fromToken(
					CompositionLocals.currentValueOf(
						adapter,
						ShapeTokensResolver.LocalShapes
					) as Shapes,
					ShapeKeyTokens.Default
				)
				val currentPhysicalShape = physicalShape.createOutline(
					request.a.g(),
					request.a.layoutDirection,
					request
				)
				// The outline kind decides how it is copied into the path. An unmatched kind
				// returns null and draws nothing.
				when (currentPhysicalShape) {
					is RectangleOutline -> {
						AndroidPath.addRect(physicalElevationPaint, currentPhysicalShape.rect)
					}

					is RoundedOutline -> {
						AndroidPath.addRoundRect(physicalElevationPaint, currentPhysicalShape.roundRect)
					}

					is GenericOutline -> {
						AndroidPath.addPath(physicalElevationPaint, currentPhysicalShape.path)
					}

					else -> {
						Branches.unmatched()
						return null
					}
				}
				// strip of the given radius along the bottom edge of the drawing area
				val shadowRelativePath = Paths.create()
				// request.a.g() packs two floats into one Long: the high 32 bits become right and
				// the low 32 bits become bottom. With right 100, bottom 40 and radius 8, the strip
				// spans y 32 to 40.
				val top = Float.fromBits((request.a.g() and 0xffffffffL).toInt()) - shadowRadius
				val right = Float.fromBits((request.a.g() shr 32).toInt())
				val bottom = Float.fromBits((request.a.g() and 0xffffffffL).toInt())
				// A NaN in any coordinate is reported through Paths.failWith.
				if (0.0f.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
					Paths.failWith("Invalid rectangle, make sure no value is NaN")
				}
				// The RectF is created on first use and stored on the path, so later calls reuse
				// it.
				var rect = shadowRelativePath.rect
				if (rect == null) {
					rect = RectF()
					shadowRelativePath.rect = rect
				}
				rect.set(0.0f, top, right, bottom)
				shadowRelativePath.internalPath.addRect(shadowRelativePath.rect!!, Path.Direction.CCW)
				val clippedPath = Paths.create()
				// The strip and the outline path are combined with op mode 1 into a new path,
				// which is handed together with the adapter to request.c.
				clippedPath.op(shadowRelativePath, physicalElevationPaint, 1)
				return request.c(DrawActionFunction(clippedPath, adapter, 4))
			}

			12 -> {
				return (adapter as IndexedLookup).valueAt((request as Int))
			}

			13 -> {
				adapter as androidx.compose.foundation.lazy.grid.b
				// The incoming value is negated going in and the consumption is negated coming
				// out, so the caller sees its own sign.
				var delta = -(request as Float)
				var consumed = 0.0f
				// Work happens only if adapter.d() holds for a negative delta and adapter.b()
				// holds for a positive one. Otherwise nothing is consumed and 0 is returned.
				if ((!(delta < 0.0f) || adapter.d()) && (!(delta > 0.0f) || adapter.b())) {
					if (!(Math.abs(adapter.g) <= 0.5f)) {
						Checks.failWith("entered drag with non-zero pending scroll")
					}
					// Deltas accumulate in adapter.g, which must be within 0.5 of zero on entry.
					adapter.g += delta
					if (Math.abs(adapter.g) > 0.5f) {
						val pending = adapter.g
						// Only an accumulated amount above 0.5 triggers a layout change, and it is
						// rounded first; for example, 2.7 becomes 3.
						val intDelta = MathHelpers.roundToInt(pending)
						// try to apply the delta to the last layout without a remeasure
						val candidate = ((adapter.e as ObservableState).value as GridLayoutResult)
							.withScrollDelta(intDelta, !adapter.b_2)
						var scrolled: GridLayoutResult? = null
						// The shifted candidate is used only if adapter.c is absent or can shift
						// by the same amount. Otherwise the code requests a remeasure.
						if (candidate != null) {
							val previous = adapter.c
							if (previous != null) {
								val shiftedPrevious = previous.withScrollDelta(intDelta, true)
								if (shiftedPrevious != null) {
									adapter.c = shiftedPrevious
									scrolled = candidate
								}
							} else {
								scrolled = candidate
							}
						}
						if (scrolled != null) {
							adapter.f(scrolled, adapter.b_2, true)
							adapter.r.value = Unit
							// The value passed is pending minus whatever remains in adapter.g
							// after the calls above.
							adapter.h(pending - adapter.g, scrolled)
						} else {
							val remeasurement = adapter.j
							if (remeasurement != null) {
								(remeasurement as androidx.compose.ui.node.h).k()
							}
							adapter.h(pending - adapter.g, adapter.g())
						}
					}
					// A leftover above 0.5 is subtracted from the reported consumption and then
					// cleared. For example, a delta of 10 with 2 left over reports 8 as consumed.
					if (!(Math.abs(adapter.g) <= 0.5f)) {
						delta -= adapter.g
						adapter.g = 0.0f
					}
					consumed = delta
				}
				return -consumed
			}

			14 -> {
				return DisposeActionFunction(adapter, 8)
			}

			15 -> {
				return DisposeActionFunction(adapter, 10)
			}

			16 -> {
				// Linear scan over every key. It returns the first index whose key equals the
				// request, or -1 when the provider is empty or nothing matches.
				val itemProvider = (adapter as LazySemanticsNode).itemProviderFactory.invoke() as LazyItemProvider
				val count = itemProvider.itemCount()
				for (index in 0 until count) {
					if (itemProvider.keyAt(index) == request) {
						return index
					}
				}
				return -1
			}

			17 -> {
				request as Int
				// The index is cast but ignored, and the adapter itself is returned.
				return (adapter)
			}

			18 -> {
				adapter as ItemLookup
				request as Int
				return adapter.lookup(request, adapter.source)
			}

			19 -> {
				adapter as androidx.compose.foundation.lazy.b
				var delta = -(request as Float)
				var consumed = 0.0f
				// Same accumulate, shift-or-remeasure and leftover steps as token 13, applied to
				// the list state's fields, with adapter.d also set to true before accumulating.
				if ((!(delta < 0.0f) || adapter.d()) && (!(delta > 0.0f) || adapter.b())) {
					if (!(Math.abs(adapter.h) <= 0.5f)) {
						Checks.failWith("entered drag with non-zero pending scroll")
					}
					adapter.d = true
					adapter.h += delta
					if (Math.abs(adapter.h) > 0.5f) {
						val pending = adapter.h
						// Math.round rounds half up, so an accumulated 2.5 becomes 3.
						val intDelta = Math.round(pending)
						// try to apply the delta to the last layout without a remeasure
						val candidate = ((adapter.f as ObservableState).value as ListLayoutResult)
							.withScrollDelta(intDelta, !adapter.b_2)
						var scrolled: ListLayoutResult? = null
						if (candidate != null) {
							val previous = adapter.c
							if (previous != null) {
								val shiftedPrevious = previous.withScrollDelta(intDelta, true)
								if (shiftedPrevious != null) {
									adapter.c = shiftedPrevious
									scrolled = candidate
								}
							} else {
								scrolled = candidate
							}
						}
						if (scrolled != null) {
							adapter.g(scrolled, adapter.b_2, true)
							adapter.w.value = Unit
							adapter.i(pending - adapter.h, scrolled)
						} else {
							val remeasurement = adapter.l_2
							if (remeasurement != null) {
								(remeasurement as androidx.compose.ui.node.h).k()
							}
							adapter.i(pending - adapter.h, adapter.h())
						}
					}
					if (!(Math.abs(adapter.h) <= 0.5f)) {
						delta -= adapter.h
						adapter.h = 0.0f
					}
					consumed = delta
				}
				return -consumed
			}

			20 -> {
				// With no filter, every request is accepted.
				val filter = adapter as ItemFilter?
				return if (filter != null) filter.accepts(request) else true
			}

			21 -> {
				adapter as MainActivity
				request as List<*>
				adapter.controller.dispatch(ListEvent(request))
				return Unit
			}

			22 -> {
				return (adapter as IndexedValues).valueAt((request as Int))
			}

			23 -> {
				adapter as MessageWriter
				// A null cause still completes the writer's completion with a failure,
				// substituting an IllegalStateException, so this branch never reports success.
				request as Throwable?
				adapter.completion.O(
					Result.failure<Any?>(request ?: IllegalStateException("writer stopped"))
				)
				return Unit
			}

			24 -> {
				adapter as PreferenceRecord
				request as MutablePreferences
				// The primary value is written every time. Each nullable field is written when
				// present, and its key is removed when null, so no value from an earlier record
				// remains.
				request.set(RecordKeys.PRIMARY_VALUE, adapter.primaryValue)
				val textKey = RecordKeys.TEXT_VALUE
				val text = adapter.textValue
				if (text != null) {
					request.set(textKey, text)
				} else {
					request.remove(textKey)
				}
				val intKey = RecordKeys.INT_VALUE
				val intValue = adapter.intValue
				if (intValue != null) {
					request.set(intKey, intValue)
				} else {
					request.remove(intKey)
				}
				val longKey = RecordKeys.LONG_VALUE
				val longValue = adapter.longValue
				if (longValue != null) {
					request.set(longKey, longValue)
				} else {
					request.remove(longKey)
				}
				val extraTextKey = RecordKeys.EXTRA_TEXT
				val extraText = adapter.extraText
				if (extraText != null) {
					request.set(extraTextKey, extraText)
				} else {
					request.remove(extraTextKey)
				}
				return Unit
			}

			25 -> {
				adapter as Dialog
				// The dialog is shown at once, and the returned DisposeActionFunction is built on
				// that same dialog with token 11.
				adapter.show()
				return DisposeActionFunction(adapter, 11)
			}

			26 -> {
				adapter as DynamicFeatureLoader
				request as Throwable
				adapter.onFailure(request)
				return Unit
			}

			27 -> {
				adapter as File
				// True only for a named child with non-zero length; File.length() returns 0 for a
				// missing file, so a missing child also gives false.
				return File(adapter, (request as String)).length() > 0L
			}

			28 -> {
				adapter as FileStorageFactory
				request as File
				// Builds the storage from the factory's serializer and the given file.
				return androidx.datastore.core.h(adapter.serializer, request)
			}

			else -> {
				(adapter as kotlinx.coroutines.sync.a).f(null)
				// Every token outside 0 to 28 ends here, calling the adapter's f with null.
				return Unit
			}
		}
	}

}
