/*
 * Runs one of many unrelated small actions, chosen by the kind byte, against a payload whose
 * expected type depends on that kind. Each call to invoke does a single dispatch: the branch casts
 * payload to the type it needs, so a payload that does not match its kind fails with a
 * ClassCastException. Some branches only cause side effects and return Unit, while others compute
 * and return a value or null. The object keeps no state of its own beyond the two constructor
 * values, and only kind 12 takes a lock.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Log
import com.braze.ui.actions.UriAction
import com.rentavo.analytics.AnalyticsEvent.SecurityStateObserved.Source
import com.rentavo.avatar.visemes.core.impl.cache.VisemesImagePool
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.cos
import kotlin.math.sin

class SwitchTask(val payload: Any?, val kind: Byte) : Function0<Any?> {
  override fun invoke(): Any? = when (kind.toInt()) {
    // The stored value must already be set, because a null value is reported through Checks.fail
    // and the branch then yields null.
    0 -> with(payload as LazyValue) {
      val value = value
      if (value != null) {
        factory.compute(this, value)
      } else {
        Checks.fail("Value should be initialized")
        null
      }
    }
    // Returns the filled bundle only when a callback exists and actually wrote something into it,
    // and null in every other case.
    1 -> {
      var result: Any? = null
      val callback = (payload as CallbackHolder).callback
      if (callback != null) {
        kotlin.collections.b.c()
        val bundle = BundleUtils.bundleOf(*arrayOf<Pair<String, Any?>>())
        callback.saveTo(bundle)
        if (!bundle.isEmpty) {
          result = bundle
        }
      }
      result
    }
    2 -> Converter.convert(payload as SourceValue)
    3 -> {
      // Registers an observer built from the same owner, so the owner watches its own lifecycle.
      val owner: LifecycleHolder = payload as RegistryOwner
      owner.lifecycle.addObserver(OwnerObserver(owner, 0.toByte()))
      Unit
    }
    4 -> {
      val node = payload as ScrollableNode
      // Stores the config read from the composition local on the node, then derives a resolved
      // config from its four parts, or null when no config is present.
      val config = CompositionLocals.currentValueOf(node, StyleConfigLocal.key) as StyleConfig?
      node.currentConfig = config
      var resolved: androidx.compose.foundation.c? = null
      if (config != null) {
        resolved = androidx.compose.foundation.c(config.first, config.second, config.third, config.fourth)
      }
      node.resolvedConfig = resolved
      Unit
    }
    5 -> {
      val animations = (payload as SelectionManager).state.animations
      // The entries are sorted first, so the list keeps the comparator's order after narrow bounds
      // are dropped.
      val sorted = kotlin.collections.CollectionsKt.d0(EntryComparator(6.toByte()), animations) as Iterable<Map.Entry<*, *>>
      val list = ArrayList<Bounds>()
      for (entry in sorted) {
        var value: Any? = (entry.value as androidx.compose.animation.core.a<*, *>).d()
        val bounds = value as Bounds
        // keep only bounds wider than half a pixel
        if (!(bounds.right - bounds.left > 0.5f)) {
          value = null
        }
        val visible = value as Bounds?
        if (visible != null) {
          list.add(visible)
        }
      }
      list
    }
    6 -> {
      ((payload as ToolbarController) as ToolbarControllerImpl).setState(0)
      Unit
    }
    7 -> {
      val descriptor = payload as GeneratedDescriptor
      NodeCalls.compute(descriptor, descriptor.source)
    }
    8 -> {
      val span = payload as BrushShaderSpan
      val sizeState = span.sizeState
      // 9205357640488583168 (0x7FC000007FC00000) marks an unspecified size
      if (((sizeState as SnapshotState).value as PackedSize).packedValue != 9205357640488583168L &&
        !PackedSize.isEmpty((sizeState.value as PackedSize).packedValue)
      ) span.shaderBrush.createShader((sizeState.value as PackedSize).packedValue) else null
    }
    9 -> {
      // Builds the query before the database calls, and those calls then run in the order shown.
      val statement = payload as StreakRepairDismissSource
      val sql = statement.createQuery()
      val database = statement.database
      database.a()
      database.b()
      database.j().E().f(sql)
    }
    10 -> (payload as androidx.compose.material3.r).d
    11 -> {
      val holder = payload as ComposableHolder
      // Nothing happens unless an owner is set, and detaching is skipped when there is no handle
      // or no parent.
      if (holder.owner != null) {
        val items = holder.items
        ListUtils.removeMatching(ItemPredicate(16.toByte()), items)
        val handle = holder.handle
        if (handle != null) {
          val parent = handle.parent
          parent?.detach(handle, null)
        }
      }
      Unit
    }
    12 -> with(payload as TaskQueue) {
      do {
        // The running flag blocks a nested call on the thread that already holds the lock from
        // processing the queue a second time. The outer loop repeats as long as hasTasksLocked
        // reports more work.
        synchronized(lock) {
          if (!running) {
            running = true
            try {
              val items = pending.content
              val size = pending.size
              var i = 0
              while (i < size) {
                val enqueuedTaskInfo = items[i] as EnqueuedTaskInfo
                val set = enqueuedTaskInfo.values
                val callback = enqueuedTaskInfo.callback
                val elements = set.elements
                val metadata = set.metadata
                val lastIndex = metadata.size - 2
                // walk the occupied slots, eight metadata bytes per word
                if (lastIndex >= 0) {
                  var group = 0
                  while (true) {
                    var word = metadata[group]
                    // Words that fail this mask test are skipped without reading any of their
                    // bytes.
                    if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                      // Gives 8 for groups before lastIndex and 7 for the last one. For example,
                      // with group 2 and lastIndex 2, the difference is 0, its inverse is -1, and
                      // -1 ushr 31 is 1, so count is 7.
                      val count = 8 - (group - lastIndex).inv().ushr(31)
                      for (slot in 0 until count) {
                        // A metadata byte below 128 marks an occupied slot, and that slot's
                        // element is passed to the callback. Shifting by 8 then moves to the next
                        // slot's byte.
                        if ((word and 0xffL) < 128L) {
                          callback.invoke(elements[(group shl 3) + slot])
                        }
                        word = word shr 8
                      }
                      if (count != 8) {
                        break
                      }
                    }
                    if (group == lastIndex) {
                      break
                    }
                    group++
                  }
                }
                // Each set is emptied right after its callbacks run, so its elements are not
                // delivered twice.
                set.clear()
                i++
              }
            } finally {
              running = false
            }
          }
        }
      } while (hasTasksLocked())
      Unit
    }
    13 -> {
      // Clears the cached value before invalidating measurement, semantics and draw, so the next
      // pass recomputes it. Kind 17 follows the same steps.
      val state = payload as GenerativeReplyUiState
      state.cached = null
      LayoutInvalidation.invalidateMeasurement(state)
      NodeCalls.invalidateSemantics(state)
      DrawInvalidation.invalidateDraw(state)
      true
    }
    14 -> {
      val actionIntent = (payload as RemoteAction).actionIntent
      // On SDK 34 and above the intent is sent with background launch options; on all versions a
      // cancelled intent is only logged.
      if (Build.VERSION.SDK_INT >= 34) {
        try {
          PendingIntentSender.send(actionIntent, PendingIntentSender.withBackgroundLaunch(ActivityOptions.makeBasic()).toBundle())
        } catch (e: PendingIntent.CanceledException) {
          Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
        }
      } else {
        try {
          actionIntent.send()
        } catch (e: PendingIntent.CanceledException) {
          Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
        }
      }
      Unit
    }
    15 -> {
      val node: ModifierNodeBase = payload as ContextMenuModifierNode
      // A detached node gets the empty item list instead of computed items.
      if (node.isAttached) androidx.compose.foundation.text.contextmenu.modifier.b.a(node) else ContextMenuItems.empty
    }
    16 -> ColorValue((payload as ColorProvider).color())
    17 -> {
      val state = payload as SpeakingSpeedState
      state.cached = null
      LayoutInvalidation.invalidateMeasurement(state)
      NodeCalls.invalidateSemantics(state)
      DrawInvalidation.invalidateDraw(state)
      true
    }
    18 -> ((payload as androidx.compose.animation.core.a<*, *>).d() as Number).toFloat()
    19 -> {
      val state = payload as ToggleState
      // Passes the inverted flag to the callback but does not change the flag itself.
      state.onChanged.invoke(!state.flag)
      Unit
    }
    // The source is always "UNKNOWN", and the set always holds the single reason refresh_failed.
    20 -> SecurityStateObservedEvent("UNKNOWN", payload as Source, SetBuilderUtils.singleSet("refresh_failed"))
    21 -> UriAction.d(payload as ResolveInfo)
    23 -> with(payload as VisemesImagePool) {
      // Returns a copy of the cache, so callers can iterate it while the pool keeps changing.
      ConcurrentHashMap(cache)
    }
    24 -> with(payload as MelSpectrogram) {
      val binCount = binCount
      val windowSize = windowSize
      val size = binCount * windowSize
      val cosTable = FloatArray(size)
      val sinTable = FloatArray(size)
      // The step is 2π divided by windowSize, so the angle is 2π·bin·n/windowSize. For example,
      // with windowSize 4, bin 1 and n 1, the angle is π/2, so index 5 holds cos 0 and −sin −1.
      // When windowSize is 0 both tables are empty.
      val step = 6.283185307179586 / windowSize
      // cosine and negated sine tables for a DFT of windowSize samples
      for (bin in 0 until binCount) {
        for (n in 0 until windowSize) {
          val angle = bin * step * n
          val index = bin * windowSize + n
          cosTable[index] = cos(angle).toFloat()
          sinTable[index] = (-sin(angle)).toFloat()
        }
      }
      Pair(cosTable, sinTable)
    }
    25 -> com.braze.events.a.a(payload as com.braze.events.e)
    26 -> com.braze.models.outgoing.event.a.b(payload as com.braze.models.q)
    27 -> com.braze.triggers.managers.a.a(payload as Array<File>)
    28 -> com.braze.managers.b.a(payload as com.braze.managers.b)
    else -> com.braze.requests.util.b.a(payload as com.braze.requests.util.b)
  }

}
