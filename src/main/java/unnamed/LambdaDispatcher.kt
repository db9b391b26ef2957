/*
 * Packs many small no-argument actions into one callable type. Each instance captures two values
 * and a byte id, and invoke casts both values to the types that id expects before it runs the
 * matching branch. Most branches pass the second value, or a field of it, to a captured callback
 * and return Unit. The others build and return a value, such as a descriptor, a file, preferences,
 * a regex match or an error message. The id set at construction must match the captured types,
 * because a mismatch fails with a ClassCastException only when invoke runs.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.runtime.internal.AtomicInt
import com.braze.enums.DataStoreKey
import com.braze.storage.ServerConfigDataStoreProvider
import com.braze.ui.actions.brazeactions.steps.StepData
import com.rentavo.avatar.ml.core.impl.audio.UtteranceEnd
import com.rentavo.presentation.features.chat.ChatFragment
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.PronunciationFeedbackType
import com.rentavo.presentation.ui.screens.onboarding.reminders.ReminderActions
import com.rentavo.presentation.ui.screens.onboarding.reminders.RemindersFragment
import com.rentavo.presentation.ui.sso.SsoSignInError
import kotlin.jvm.internal.Ref
import kotlinx.datetime.LocalDate
import kotlinx.serialization.descriptors.SerialDescriptor

/** Runs one of several small actions, chosen by [id], on the two captured values. */
public class LambdaDispatcher(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val id: Byte,
) : () -> Any? {

    /**
     * Ignores marker and always selects branch 0, the entry-stack truncation.
     */
    public constructor(stack: EntryStack, entry: StackEntry, marker: Boolean) : this(stack, entry, 0.toByte())

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any id outside 0 to 28, including negative bytes, falls through to the final else
        // branch.
        when (id.toInt()) {
            0 -> {
                val stack = first as EntryStack
                val entry = second as StackEntry
                // Holding the stack's lock joins the read and the replacement of the list into one
                // step for any writer that also locks on it.
                synchronized(stack.lock) {
                    // If entry is absent the whole list is kept. If it appears more than once,
                    // everything from its first occurrence on is dropped, so [a, b, c, b] with b
                    // gives [a].
                    val entries = stack.entries
                    // Keeps only the entries that come before the given one.
                    entries.value = entries.value.takeWhile { it != entry }
                }
                return Unit
            }
            1 -> {
                val request = first as AccessTokenRequest
                val action = second as PendingAction
                // The action runs only while the counter reads zero, and any other count skips it.
                if ((request.counter as AtomicInt).get() == 0) {
                    action.invoke()
                }
                return Unit
            }
            2 -> {
                val callback = first as Function1<Any?, Any?>
                val lesson = second as NextLessonData
                callback.invoke(NextLessonEvent(lesson))
                return Unit
            }
            3 -> {
                val digitsInRow = first as Ref.IntRef
                val item = second as GroupItem
                // Builds the message from the digit count reached. A count of 3 gives "Only found
                // 3 digits in a row, but need to parse " followed by the item's expected
                // description.
                return "Only found " + digitsInRow.element + " digits in a row, but need to parse " + item.expectedDescription()
            }
            4 -> {
                val serialName = first as String
                val serializer = second as ValueSerializer
                // The descriptor is built with no element descriptors, and the builder object
                // receives the serializer.
                return CloseableUtil.buildDescriptor(
                    serialName,
                    SerialKindHolder.valueKind,
                    arrayOf<SerialDescriptor>(),
                    ValueDescriptorBuilder(serializer, 0.toByte()),
                )
            }
            5 -> {
                (first as Function1<Any?, Any?>).invoke(second as OnboardingCircleItem)
                return Unit
            }
            6 -> {
                val target = first as FocusTarget
                val shown = second as BooleanState
                // Focus is requested before the shown flag is set to true.
                FocusTarget.requestFocus(target)
                shown.value = true
                return Unit
            }
            7 -> {
                val viewModel = first as ChatViewModel2
                val callback = second as Function1<Any?, Any?>
                val selected: Long? = viewModel.selectedValue()
                // When there is no selected value, the callback is not called.
                if (selected != null) {
                    callback.invoke(selected)
                }
                return Unit
            }
            8 -> {
                (first as Function1<Any?, Any?>).invoke(second as LessonSettingItem)
                return Unit
            }
            9 -> {
                (first as Function1<Any?, Any?>).invoke(second as ProfileImageOption)
                return Unit
            }
            10 -> {
                val context = first as Context
                val store = second as PreferencesStore
                // The store's name gets the .preferences_pb suffix, so a store named settings maps
                // to settings.preferences_pb.
                return DispatcherUtils.storeFile(context, store.name + ".preferences_pb")
            }
            11 -> {
                (first as Function1<Any?, Any?>).invoke(second as PronunciationFeedbackType)
                return Unit
            }
            12 -> {
                (first as Function1<Any?, Any?>).invoke((second as MicrophoneOption).status)
                return Unit
            }
            13 -> {
                (first as Function1<Any?, Any?>).invoke((second as TakeawayTranscribedCard).transcript.text)
                return Unit
            }
            14 -> {
                val bitmapState = first as StateHolder6
                val receiver = second as BitmapReceiver
                // A null bitmap skips the receiver.
                val bitmap = bitmapState.value as Bitmap?
                if (bitmap != null) {
                    receiver.onBitmap.invoke(bitmap)
                }
                return Unit
            }
            15 -> {
                val elements = first as MutableElementSet<Any?>
                val consumer = second as ElementConsumer
                // Every element is handed to the consumer, which must be an ElementConsumerImpl,
                // or the cast fails on the first element of a non-empty set.
                elements.forEach { element ->
                    (consumer as ElementConsumerImpl).accept(element)
                }
                return Unit
            }
            16 -> {
                val state = first as StateHolder6
                val flag = second as BooleanState
                // The flag is only ever set to true here and never cleared. The state's value must
                // be a Boolean.
                if (state.value as Boolean) {
                    flag.value = true
                }
                return Unit
            }
            17 -> {
                val regex = first as Regex
                val input = second as CharSequence
                // Returns the first match in the input, or null when the regex does not match.
                return regex.find(input)
            }
            18 -> {
                val fragment = first as RemindersFragment
                val launcher = second as LauncherCallback
                val onGranted = ReminderActions(fragment, 0.toByte())
                // From API level 33, notifications need the runtime POST_NOTIFICATIONS permission,
                // so it is requested with onGranted as the step to run after. Older versions run
                // onGranted at once.
                if (Build.VERSION.SDK_INT >= 33) {
                    CloseableUtil.requestPermission(fragment, launcher, "android.permission.POST_NOTIFICATIONS", onGranted)
                } else {
                    onGranted.invoke()
                }
                return Unit
            }
            19 -> {
                (first as Function1<Any?, Any?>).invoke((second as OptionItem).value)
                return Unit
            }
            20 -> {
                val serialName = first as String
                val serializer = second as SealedTypeSerializer
                return CloseableUtil.buildDescriptor(
                    serialName,
                    SealedKindHolder.sealedKind,
                    arrayOf<SerialDescriptor>(),
                    SealedDescriptorBuilder(serializer, 0.toByte()),
                )
            }
            21 -> return ServerConfigDataStoreProvider.Companion.f(first as DataStoreKey, second as ArrayList<*>)
            22 -> {
                (first as Function1<Any?, Any?>).invoke(second as SelectableItem)
                return Unit
            }
            23 -> {
                (first as Function1<Any?, Any?>).invoke(second as SettingButton)
                return Unit
            }
            24 -> {
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file named by second is
                // private to the app.
                return (first as Context).getSharedPreferences(second as String, 0)
            }
            25 -> {
                (first as Function1<Any?, Any?>).invoke(second as UtteranceEnd)
                return Unit
            }
            26 -> {
                val error = first as SsoSignInError
                val onAction = second as Function1<Any?, Any?>
                // Retryable errors send the retry action, and all others send the dismiss action.
                if (error.canRetry) {
                    onAction.invoke(SsoRetryAction)
                } else {
                    onAction.invoke(SsoDismissAction)
                }
                return Unit
            }
            27 -> {
                // The boolean flag is cleared before the permission check, whichever way the check
                // goes.
                val request = first as ChatMicrophoneRequest
                (second as BooleanState).value = false
                val fragment: ChatFragment = request.fragment
                val launcher = request.launcher
                // A check result of 0 sends the granted event to the fragment's view model. Any
                // other result launches the request for RECORD_AUDIO.
                if (Axis.checkPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
                    fragment.viewModel.onEvent(MicrophonePermissionGranted)
                } else {
                    launcher.launch("android.permission.RECORD_AUDIO")
                }
                return Unit
            }
            28 -> return StepData.e(first as IntRange, second as StepData)
            else -> {
                (first as Function1<Any?, Any?>).invoke(second as LocalDate)
                return Unit
            }
        }
    }
}
