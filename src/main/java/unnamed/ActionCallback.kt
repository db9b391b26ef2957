/*
 * Packs a receiver, an argument and a numeric selector into one no-argument function object, so a
 * single class can stand in for many small deferred actions. invoke switches on methodId and casts
 * target and args to the types that branch expects. It then either performs a side effect and
 * returns Unit or returns a computed value. Whoever builds an instance must pair each id with
 * matching target and args types.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.braze.Braze
import com.braze.enums.Channel
import com.braze.enums.DataStoreKey
import com.braze.models.IBrazeLocation
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.push.BrazePushReceiver
import com.braze.storage.DataStoreProvider
import com.braze.support.BrazeImageUtils
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.presentation.features.chat.ChatFragment
import com.rentavo.presentation.features.chat.ChatPlaybackManager
import com.rentavo.presentation.features.chat.ChatViewModel
import com.rentavo.presentation.parcelable.lessonchallenge.ExampleMessageUi
import com.rentavo.presentation.ui.core.BaseComposeFragment
import com.rentavo.presentation.ui.utils.vibrate
import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

class ActionCallback(
    val target: Any?,
    val args: Any?,
    val methodId: Byte,
) : Function0<Any?> {

    /**
     * Each branch casts with as, so a target or args of the wrong type throws ClassCastException
     * instead of being skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (methodId.toInt()) {
 0 -> {
            (target as AnalyticsImpl).trackEvent(MapAnalyticsEvent(args as Map<String, String>), null)
            return Unit
        }
 // Calls args now and stores its result in the shared reference, so code holding the same
 // ObjectRef sees the value.
 1 -> {
            (target as Ref.ObjectRef<Any?>).element = (args as () -> Any?)()
            return Unit
        }
 2 -> {
            (target as ValueConsumer).accept(args)
            return Unit
        }
 3 -> {
            val value = (target as ProviderFunction).invoke()
            // Example: a provider returning 4 with a factor of 0.5 gives 2.0; the provided value
            // must be a Number.
            return ((value as Number).toDouble() * (args as ScaleHolder).factor)
        }
 4 -> {
            // Yields null when there is no handle, no session, or the session's player state is a
            // FailedResult; only a live session builds the source.
            return (target as AvatarHandle?)?.session?.let { if (it.getPlayerState().value is FailedResult) null else it }?.createSource(args as MediaItem)
        }
 // Waits for the thread first, then rethrows any error it left in the reference, so a failure
 // inside the thread surfaces on the caller.
 5 -> {
            (target as Thread).join()
            val error = (args as AtomicReference<*>).get() as Throwable?
            if  (error == null)
                return Unit
            else throw error
        }
 6 -> {
            (target as CallbackHolder).callback = args as () -> Unit
            return Unit
        }
 7 -> {
            return BackgroundInAppMessagePreparer.a(target as IInAppMessageZippedAssetHtml, args as String)
        }
 8 -> {
            val node = target as BackgroundShapeNode
            val drawScope = args as androidx.compose.ui.node.i
            node.outline = node.shape.createOutline(drawScope.a.g(), drawScope.layoutDirection, drawScope)
            return Unit
        }
 9 -> {
            val lastBackPress = target as Ref.LongRef
            val fragment = args as BaseComposeFragment
            // Example: a first press at 10000 ms stores 10000 and shows the toast; a second press
            // at 11500 ms is 1500 ms later and finishes the activity, while one at 13000 ms only
            // restarts the window.
            val currentTimeMillis = System.currentTimeMillis()
            // A second back press within two seconds closes the activity
            if  (currentTimeMillis - lastBackPress.element < 2000L) fragment.requireActivity().finish() else { lastBackPress.element = currentTimeMillis; Toast.makeText(fragment.requireContext(), fragment.getString(R.string.str_press_back_to_exit), 0).show() }
            return Unit
        }
 10 -> {
            val newValue = target as TextFieldValueState
            val state = args as StateHolder<Any?>
            // Writes only when the packed selection or the composition differs, so an equal value
            // leaves the state untouched.
            if  (!(SelectionOffset.packedEquals(newValue.packedValue, (state.value as TextFieldValueState).packedValue)) || newValue.composition != (state.value as TextFieldValueState).composition)
                state.value = newValue
            return Unit
        }
 11 -> {
            val linkScope = target as androidx.compose.foundation.text.g?
            var result = args as AnnotatedText?
            if  (linkScope != null) {
                val annotators: SnapshotStateList<*> = linkScope.c
                var text = linkScope.b
                // Replays each annotator in list order on a builder seeded with the stored text
                // and keeps the built text; with no annotators the stored text stays as it is.
                if (!annotators.isEmpty()) {
                    val builder = AnnotatedBuilder(text)
                    for (index in 0 until annotators.size) {
                        (annotators[index] as (AnnotatedBuilder) -> Unit).invoke(builder)
                    }
                    text = builder.text
                }
                linkScope.b = text
                // Falls back to args when the scope is null or its text is null.
                if (text != null) {
                    result = text
                }
            }
            return result
        }
 12 -> {
            val consoleState = target as ConsoleState
            // args runs only while the console is enabled; otherwise nothing happens.
            if  (consoleState.isEnabled) { (args as () -> Any?).invoke() }
            return Unit
        }
 13 -> {
            ((target as Context).apply { vibrate() }); (args as ActionCallback).invoke()
            return Unit
        }
 14 -> {
            return Braze.J(target as Braze, args as Context)
        }
 15 -> {
            return Braze.q1(target as Braze, args as IBrazeLocation)
        }
 16 -> {
            return BrazeActionParser.j(target as Channel, args as Uri)
        }
 17 -> {
            return BrazeImageUtils.b(target as Uri, args as BitmapFactory.Options)
        }
 18 -> {
            return BrazeImageUtils.t(target as URL, args as BitmapFactory.Options)
        }
 19 -> {
            return BrazeImageUtils.j(target as String, args as Exception)
        }
 20 -> {
            return BrazePushReceiver.Companion.y(target as String, args as Intent)
        }
 21 -> {
            (target as (BusinessPlan) -> Unit).invoke(args as BusinessPlan)
            return Unit
        }
 22 -> {
            (target as (Any?) -> Unit).invoke(((args as ExampleMessageUi)).text)
            return Unit
        }
 23 -> {
            // Calls the focus control first and then sends FocusClearedIntent to the chat
            // fragment's view model, in that order.
            val focus = (target as FocusControl)
            (focus as androidx.compose.ui.focus.c).d(8, true, true)
            (((args as ChatFragment).viewModel as ChatViewModel).onIntent(FocusClearedIntent))
            return Unit
        }
 24 -> {
            // Asks the playback manager's avatar source provider directly, without the player
            // state check of branch 4.
            return (target as ChatPlaybackManager).avatarController.sourceProvider.provide(args as MediaItem)
        }
 25 -> {
            (target as ChatViewModel).microWinState.value = (args as MicroWinAnim)
            return Unit
        }
 26 -> {
            val composer = (target as ComposerHolder).composer
            val slotTable = composer.slotTable
            val reader = slotTable.openReader()
            // Stays null if nothing matches; a hit on a group key leaves dataOffset null, while a
            // hit in a data slot records its offset.
            var location: ObjectLocation? = null
            // Find the first group key or data slot that holds the value, directly or wrapped
            try {
                var group = 0
                search@ while (group < slotTable.groupsSize) {
                    if (reader.isGroup(group)) {
                        val key = reader.keyAt(group)
                        // Matches by identity rather than equals, and also looks one level inside
                        // a ValueWrapper.
                        if (key === args || (key as? ValueWrapper)?.value === args) {
                            location = ObjectLocation(null, group)
                            break@search
                        }
                    }
                    val groups = reader.groups
                    val dataStart = SlotMath.dataIndex(group, groups)
                    val next = group + 1
                    // The next group's entry in groups marks where this group's data ends, and the
                    // last group runs to slotCount; for example, dataStart 10 and a next start of
                    // 13 give three slots.
                    val dataCount = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotCount) - dataStart
                    for (offset in 0 until dataCount) {
                        val data = reader.dataAt(group, offset)
                        if (data === args || (data as? ValueWrapper)?.value === args) {
                            location = ObjectLocation(offset, group)
                            break@search
                        }
                    }
                    group = next
                }
            } finally {
                reader.close()
            }
            val list = if (location != null) {
                val pathReader = slotTable.openReader()
                val path = try {
                    SlotPaths.build(pathReader, location.group, location.dataOffset)
                } finally {
                    pathReader.close()
                }
                // A found location yields its path in the table followed by the composer's
                // trailing entries; no match yields an empty list, and either way the composer's
                // state flag is returned with it.
                path.plus(composer.trailingEntries())
            } else {
                emptyList()
            }
            return ListWithFlag(list, composer.stateFlag)
        }
 27 -> {
            return DataStoreProvider.e(target as DataStoreKey, args as Boolean)
        }
 28 -> {
            return DataStoreProvider.c(target as DataStoreKey, args as String)
        }
 else -> {
            // Any id not matched above, not just 29, lands here and needs a DataStoreKey and a
            // Long.
            return DataStoreProvider.d(target as DataStoreKey, args as Long)
        }
        }
    }
}
