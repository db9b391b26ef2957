/*
 * Packs many unrelated one-argument callbacks into one function object. caseId picks the branch
 * that runs, first and second are the captured values that the branch casts to its expected types,
 * and p0 is the argument supplied at call time. Branches return whatever their caller expects:
 * Unit, null, an empty string, a dispose action, a list or a new object. A caseId paired with the
 * wrong captured types fails with ClassCastException only when invoked, and any caseId not listed
 * runs the final placement branch.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.braze.location.GooglePlayLocationUtils
import com.braze.storage.GeofenceDataStoreProvider
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult
import kotlin.Pair
import kotlin.Unit

internal class SwitchLambda(val first: Any?, val second: Any?, val caseId: Byte) : (Any?) -> Any? {
	override operator fun invoke(p0: Any?): Any? =
		when (this.caseId) {
			0.toByte() ->
				GooglePlayLocationUtils
					.x(this.first as Context, this.second as GeofenceDataStoreProvider, p0 as List<*>)
			
			1.toByte() -> {
				// Completion callback: the pending runnable is dropped whatever the outcome.
				(this.first as MainHandlerContext).handler
										.removeCallbacks(this.second as PendingRunnable)
				Unit
			}
			
			2.toByte() -> {
				val ref = this.first as Ref.IntRef
				val ref1 = this.second as Ref.IntRef
				val matchResult = p0 as MatchResult
				
				// -1 means no match has been seen yet, so only the first match's start is kept;
				// matches at 3..5 and then 10..12 leave 3 here.
				if (ref.element == -1) {
					ref.element = matchResult.range.first
				}
				
				// This is overwritten on every match, so it ends one past the last matched
				// character, which is 13 in that example; each match yields an empty string.
				ref1.element = matchResult.range.last + 1
				
				""
			}
			
			3.toByte() -> {
				// The id is first set on the editor and then passed to writeId with the same
				// editor; the branch returns null rather than Unit.
				val editor = p0 as PreferenceEditor
				editor.set(IdPreferenceStore.idKey, this.second as String)
				(this.first as IdPreferenceStore).writeId(editor, this.second as String)
				null
			}
			
			4.toByte() -> {
				val outline = this.first as OutlinePath
				val owner = this.second as androidx.compose.material3.i
				val drawScope = p0 as androidx.compose.ui.node.i
				drawScope.a()
				val x = owner.x

				// Fills the outline with a solid brush whose color is read from the owner's
				// current color value at draw time.
				DrawScopeHelpers
					.drawPathWithBrush(
						drawScope,
						outline,
						SolidColorBrush((x.d() as ColorValue).value),
						0.0f,
						null,
						60,
					)
				Unit
			}
			
			5.toByte() -> {
				val animation = this.first as androidx.compose.animation.core.c
				val entry = this.second as AnimationEntry
				// The dispose action is built before the entry is added and the flag is set to
				// true, and it is returned so the caller can undo the registration later.
				val disposeAction =
					DisposeAction(animation, entry, 1.toByte())
				animation.a.c(entry)
				(animation.b as SnapshotValueHolder).setValue(true)
				
				disposeAction
			}
			
			6.toByte() -> {
				val context = this.first as Context
				val state = this.second as MutableValueHolder
				// When no activity, window, decor view or root view is found, no callback is
				// attached; an EmptyDisposeAction is returned in both cases.
				val activity = ContextUtils.findActivity(context)
				val view =
					activity
						?.window
						?.decorView
						?.rootView
				if (view != null) {
					ViewCallbacks.attach(view, StateCallback(state, 9.toByte()))
				}
				
				EmptyDisposeAction(2.toByte())
			}
			
			7.toByte() -> {
				val spanProvider = this.first as GridSpanProvider
				val measurer = this.second as GridMeasureHelper
				// p0 is a line number, and the result pairs each item index on that line with
				// constraints for its slot range. With firstIndex 10 and spans 2, 1 and 3, items
				// 10, 11 and 12 start at slots 0, 2 and 3.
				val lineSpans = spanProvider.lineSpans(p0 as Int)
				var itemIndex = lineSpans.firstIndex
				val spans = lineSpans.spans as List<*>
				val arrayList = ArrayList<Pair<Int, PackedSizeInfo>>(spans.size)
				var startSlot = 0

				// Each item starts where the previous item's span ended.
				for (item in spans) {
					val span = (item as GridSpan).packedValue.toInt()
					val a =
						measurer.childConstraints(startSlot, span)
					arrayList.add(Pair(itemIndex, PackedSizeInfo(a)))
					startSlot = startSlot + span
					++itemIndex
				}

				arrayList
			}
			
			8.toByte() -> {
				val measurer = this.first as GridMeasureHelper
				val factory =
					this.second as GridItemFactory
				val intValue = p0 as Int
				val spanProvider = measurer.spanProvider
				val slotsPerLine = spanProvider.slotsPerLine
				val span =
					spanProvider.spanOf(intValue)
				// Constraints start at slot 0 and cover the item's own span, and the same 0 is
				// passed to createItem with the index and span.
				val constraints =
					measurer.childConstraints(0, span)
				factory.createItem(intValue, 0, span, factory.mainAxisSpacing, constraints)
			}
			
			9.toByte() -> {
				val registry = this.first as StateRegistryImpl
				val key = this.second
				// The key is recorded in registeredKeys, and the returned dispose action holds
				// both the registry and that key.
				val disposeAction =
					DisposeAction(registry, key, 2.toByte())
				registry.registeredKeys.add(key)
				disposeAction
			}
			
			10.toByte() -> {
				val source = this.first as RestoredStateSource
				val restored = p0 as Map<*, *>
				// p0 must be the map of restored values, and it is handed to the new registry
				// together with the source and the save check.
				StateRegistryImpl(source, restored, this.second as StateSaveCheck)
			}
			
			11.toByte() -> {
				val list = this.first as List<*>
				val placementSource = this.second as PlacementSource
				val constraintScope = p0 as ConstraintScope
				val pairs = PlacementUtils.pairWithPositions(list, placementSource.positionProvider as Function0<*>)

				// A null result from pairWithPositions places nothing; a pair without a position
				// provider is placed at packed offset 0L.
				if (pairs != null) {
					for (item in pairs) {
						val pair = item as Pair<*, *>
						val dimensions = pair.first as Dimensions
						val positionProvider = pair.second as Function0<*>?
						ConstraintScope.placeAt(
							constraintScope,
							dimensions,
							if (positionProvider != null) (positionProvider.invoke() as PackedOffset).packed else 0L,
						)
					}
				}
				Unit
			}
			
			12.toByte()
			-> {
				DisposeAction(this.first as MutableValueHolder, this.second as Function0<*>, 3.toByte())
			}
			
			13.toByte() -> {
				val s = this.first as String
				val crashed = this.second as Ref.BooleanRef
				val fetchChatStream = p0 as PreferenceEditor
				// Both the crash status and a matching preparing id are required. With stored id
				// "a" and s "a", both preparing keys are removed, "a" is recorded as crashed and
				// the flag is set; a stored id "b" leaves everything unchanged.
				if (fetchChatStream.get(SessionPreferenceKeys.preparingStatusKey) == "crash_during_prepare" &&
					fetchChatStream.get(SessionPreferenceKeys.preparingIdKey) == s
				) {
					fetchChatStream.remove(SessionPreferenceKeys.preparingIdKey)
					fetchChatStream.remove(SessionPreferenceKeys.preparingStatusKey)
					fetchChatStream.set(SessionPreferenceKeys.crashedIdKey, s)
					crashed.element = true
				}
				Unit
			}
			
			14.toByte() -> {
				val s = this.first as String
				val previousId = this.second as Ref.ObjectRef<Any?>
				val fetchChatStream = p0 as PreferenceEditor
				// Entries stored for another id are cleared.
				val preparingId = fetchChatStream.get(SessionPreferenceKeys.preparingIdKey) as String?
				if (preparingId != null && preparingId != s) {
					fetchChatStream.remove(SessionPreferenceKeys.preparingIdKey)
					fetchChatStream.remove(SessionPreferenceKeys.preparingStatusKey)
				}

				// A missing value or one equal to s is left alone, so only entries belonging to a
				// different id are touched.
				val pendingId = fetchChatStream.get(SessionPreferenceKeys.pendingIdKey) as String?
				if (pendingId != null && pendingId != s) {
					SessionPreferenceKeys.clearPendingIdState(fetchChatStream)
				}

				val lastId = fetchChatStream.get(SessionPreferenceKeys.lastIdKey) as String?
				if (lastId != null && lastId != s) {
					SessionPreferenceKeys.clearLastIdState(fetchChatStream)
					// Only this check reports what it cleared: the previous last id is left in
					// previousId for the caller to read.
					previousId.element = lastId
				}

				val crashedId = fetchChatStream.get(SessionPreferenceKeys.crashedIdKey) as String?
				if (crashedId != null && crashedId != s) {
					fetchChatStream.remove(SessionPreferenceKeys.crashedIdKey)
				}
				Unit
			}
			
			15.toByte() -> {
				val r = this.first as androidx.compose.material3.r
				val animatable = this.second as androidx.compose.animation.core.a
				val layer = p0 as LayerScope
				val f = r.e.i.h()
				// Lower 32 bits of the packed size hold the height.
				val flt = Float.fromBits(layer.size.toInt())
				// NaN values and a zero height are skipped to avoid dividing by zero below. With f
				// 20 and height 100, the origin's vertical fraction is (20 + 100) / 100 = 1.2, and
				// the horizontal fraction stays 0.5.
				if (!f.isNaN() && !flt.isNaN() && flt != 0f) {
					val num = animatable.d() as Number
					val value = num.toFloat()
					layer.updateScaleX(androidx.compose.material3.o.d(layer, value))
					layer.updateScaleY(androidx.compose.material3.o.e(layer, value))
					layer.updateTransformOrigin(TransformOriginUtils.pack(0.5f, (f + flt) / flt))
				}
				Unit
			}
			
			16.toByte() -> {
				(this.first as ObservationTracker).pendingChanges.add(PendingChange(p0, this.second as ObservedScope))
				Unit
			}
			
			17.toByte() -> {
				val set = this.first as Set<*>
				val tracker =
					this.second as ObservationTracker
				// Values outside the changed set are ignored, and a lookup returning null adds
				// nothing.
				if (set.contains(p0)) {
					val scopeMap = tracker.scopeMap
					val invalidated = tracker.invalidatedScopes
					val c = scopeMap.lookup(p0)
					if (c != null) {
						// The lookup yields either one scope or a ScopeSet holding several, and
						// every scope found is added to invalidatedScopes.
						if (c is ScopeSet) {
							val scopes: androidx.collection.e = c
							val elements = scopes.b
							val a = scopes.a
							var index = 0
							// The loop visits metadata words 0 through a.size - 2 and runs only
							// when there are at least two words.
							val n = a.size - 2
							if (0 <= n) {
								while (true) {
									val l1 = a[index]
									// Each metadata word covers eight slots; a clear high bit marks a used slot.
									if ((l1.inv() shl 7 and l1
											and -9187201950435737472) != -9187201950435737472
									) {
										val i2 = index - n
										// i3 is 8 for every word before index n; at index n, i2 is
										// 0, so i3 is 7 and only seven slots of that last word are
										// scanned. For example, with a.size 3, word 0 scans 8
										// slots and word 1 scans 7.
										val i3 =
											8 - (i2.inv() ushr 31)
										var l2 = l1

										for (i in 0 until i3) {
											if ((l2 and 255L) < 128) {
												// Bytes are read from the low end, so byte i of word
												// index maps to element (index shl 3) + i; byte 3 of
												// word 2 is element 19.
												invalidated.add(elements[(index shl 3) + i] as ObservedScope)
											}

											l2 = l2 shr 8
										}

										if (i3 != 8) {
											break
										}
									}

									if (index == n) {
										break
									}

									++index
								}
							}
						} else {
							invalidated.add(c as ObservedScope)
						}
					}
				}
				Unit
			}
			
			18.toByte() -> {
				val file = this.first as File
				val channel = this.second as FileEventChannel
				// Only a name equal to the file's name leads to the call with the channel and
				// Unit; a null name never matches.
				if ((p0 as String?) == file.getName()) {
					kotlinx.coroutines.channels.b.b(channel, Unit)
				}
				Unit
			}
			
			19.toByte() -> {
				val handleWillShowComposableSheet = this.first as IntValueHolder
				val function1 = this.second as Function1<Any?, Any?>?
				val integer = p0 as Int
				(handleWillShowComposableSheet as SnapshotIntValueHolder).updateInt(integer)
				if (function1 != null) {
					function1.invoke(integer)
				}
				Unit
			}
			
			20.toByte() -> {
				val list2 = this.first as ItemListState
				val callback =
					this.second as Function1<*, *>
				val listScope = p0 as ItemListScope
				val list3 = list2.items
				// The item count is read from the list when this runs, and the key and content
				// lambdas capture that same list.
				val size = list3.size
				val keyLambda =
					ItemKeyLambda(list3, 9.toByte())
				val contentLambda = ItemContentLambda(list3, list2, callback, 3.toByte())
				listScope
					.addItems(
						size,
						null,
						keyLambda,
						androidx.compose.runtime.internal.a(true, 802480018, contentLambda),
					)
				Unit
			}
			
			21.toByte() -> {
				val node = this.first as RouteNode
				val controller = (this.second as RouteHost).controller
				val builder = p0 as RouteOptionsBuilder
				val options = builder.options
				// Enter and exit animations are always cleared; the pop-up options are set only
				// for graph nodes.
				options.enterAnim = 0
				options.exitAnim = 0
				if (node is RouteGraph) {
					val idSeed = RouteNode.idSeed
					var found = false

					// Walks up from the graph looking for the parent of the current node.
					for (ancestor in SequenceUtils.generate(node, ParentLambda(27.toByte()))) {
						val current = controller.currentNode()
						// currentNode is queried again for every element of the sequence generated
						// from node, and the first match stops the search.
						if (ancestor == current?.parent) {
							found = true
							break
						}
					}

					if (!found) {
						val graphIdSeed = RouteGraph.graphIdSeed
						// When no element matched, the back stack pops up to the id of the start
						// node found for the controller's graph, and popUpToSet marks this choice.
						builder.popUpToId = RouteGraphs.findStartNode(controller.graph()).details.id
						builder.popUpToSet = true
					}
				}
				Unit
			}
			
			22.toByte() -> {
				val navigator = this.first as RouteNavigator
				val navOptions = this.second as RouteNavOptions
				val entry = p0 as RouteEntry
				val b = entry.node
				val arguments =
					entry.arguments
				var result: Any? = null
				// A null node or a null navigation target yields null. A target equal to the node
				// reuses the original entry, and a different target gets a new entry built with
				// its default arguments.
				if (b != null) {
					val target =
						navigator.navigateTo(b, arguments.toBundle(), navOptions)
					if (target != null) {
						result = if (target == b) {
							entry
						} else {
							navigator
								.state()
								.createEntry(target, target.withDefaultArgs(arguments.toBundle()))
						}
					}
				}
				result
			}
			
			23.toByte() -> {
				val holder = this.first as IntValueHolder
				val list = this.second as ArrayList<*>
				val handler = Handler(Looper.getMainLooper())
				val task = HandlerTask(holder, list, handler, 4.toByte())
				// The task is posted to the main looper, and the returned dispose action holds
				// both the handler and the task.
				handler.post(task)
				DisposeAction(handler, task, 4.toByte())
			}
			
			24.toByte() -> {
				val io = this.first as OffsetNode
				val xLimit = this.second as Dimensions
				val constraintScope = p0 as ConstraintScope
				// Layout-direction-aware placement is used only when rtlAware is set; otherwise
				// the offset is converted to pixels and placed as given, with 0.0f as the last
				// argument.
				if (io.rtlAware) {
					ConstraintScope
						.placeRelative(
							constraintScope,
							xLimit,
							constraintScope.toPx(
								io.x,
							),
							constraintScope.toPx(io.y),
						)
				} else {
					constraintScope.place(xLimit, constraintScope.toPx(io.x), constraintScope.toPx(io.y), 0.0f)
				}
				Unit
			}
			
			25.toByte() -> {
				val node = this.first as OffsetProviderNode
				val xLimit = this.second as Dimensions
				val constraintScope = p0 as ConstraintScope
				val value =
					(node.offset.invoke(constraintScope) as PackedOffset).packed
				// The packed offset keeps x in the high 32 bits and y in the low 32 bits, so
				// 0x0000000A00000014 places at x 10 and y 20.
				if (node.rtlAware) {
					ConstraintScope
						.placeRelativeAt(
							constraintScope,
							xLimit,
							(value shr 32).toInt(),
							(value and 4294967295L).toInt(),
						)
				} else {
					ConstraintScope
						.placeWithLayer(
							constraintScope,
							xLimit,
							(value shr 32).toInt(),
							(value and 4294967295L).toInt(),
							null,
							12,
						)
				}
				Unit
			}
			
			26.toByte() -> {
				val holder = this.first as ResolverHolder
				// The resolver's result is returned unchanged as the branch's value.
				holder.resolver.resolve(this.second as String)
			}
			
			27.toByte() -> {
				val constraintLayoutScope = this.first as OffsetModifierNode
				val constraintScope = this.second as Dimensions
				val constraintScope1 = p0 as ConstraintScope
				// This repeats the rtlAware choice of case 24 for a different node type.
				if (constraintLayoutScope.rtlAware) {
					ConstraintScope
						.placeRelative(
							constraintScope1,
							constraintScope,
							constraintScope1.toPx(
								constraintLayoutScope.x,
							),
							constraintScope1.toPx(constraintLayoutScope.y),
						)
				} else {
					constraintScope1
						.place(constraintScope, constraintScope1.toPx(constraintLayoutScope.x),
							constraintScope1.toPx(constraintLayoutScope.y), 0.0f,
						)
				}
				Unit
			}
			
			28.toByte() -> {
				(this.first as Function2<Any?, Any?, Any?>).invoke((p0 as ReconnectEvent).value, (this.second as NetworkReconnector).currentState().attempt)
				Unit
			}
			
			else -> {
				val holder: ValueHolder = this.first as MutableValueHolder
				val list = this.second as ArrayList<*>
				val constraintScope = p0 as ConstraintScope
				val placeAll = PlaceAllLambda(list, 3.toByte())
				// The flag is set only while the children are placed.
				constraintScope.isPlacing = true
				placeAll.invoke(constraintScope)
				constraintScope.isPlacing = false
				// The holder's value is read after placement, but it is not returned; the branch
				// returns Unit.
				holder.getValue()
				Unit
			}

		}
}
