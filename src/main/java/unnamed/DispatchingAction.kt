/*
 * Wraps two stored operands and a kind byte into a zero-argument function. Invoke casts the
 * operands to the types the selected branch expects, runs that branch and returns either a value
 * (a descriptor, provider, pair, boolean, drawable or map) or Unit. The four-argument constructor
 * always yields kind 13. Kinds 0 through 28 each have a branch, and any other byte, negative ones
 * included, runs the sign-in error branch. Only the casts tie a kind to its operand types, so a
 * mismatch appears as a ClassCastException when invoke runs, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment
import com.braze.enums.DataStoreKey
import com.braze.images.DefaultBrazeImageLoader
import com.braze.storage.DataStoreProvider
import com.braze.support.IntentUtils
import com.rentavo.avatar.ml.core.impl.AvatarEngine
import com.rentavo.avatar.ml.core.impl.lifecycle.EngineLifecycle
import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import com.rentavo.presentation.ui.screens.MainActivity
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem
import com.rentavo.presentation.ui.sso.SsoSignInError
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlin.jvm.internal.Ref

// One class serving many small actions; `kind` selects which one runs.
class DispatchingAction : () -> Any? {

    @JvmField
    val kind: Byte

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(entry: NavEntry, navState: NavState, navigation: FragmentNavigation, fragment: Fragment) {
        // Fixes kind 13, so invoke marks every in-progress transition of navState complete and
        // logs against this fragment.
        this.kind = 13
        this.first = navState
        this.second = fragment
    }

    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun invoke(): Any? {
        val first = this.first
        val second = this.second
        return when (kind.toInt()) {
            0 -> DataStoreProvider.b(first as DataStoreKey, second as Int?)
            1 -> DataStoreProvider.f(first as DataStoreProvider, second as String)
            2 -> DataStoreProvider.Companion.a(first as String, second as ChatScope)
            3 -> DefaultBrazeImageLoader.d(first as Map.Entry<*, *>, second as Uri)
            4 -> DefaultBrazeImageLoader.b(first as String, second as DefaultBrazeImageLoader)
            5 -> {
                // Kind 5 calls the stored supplier to get a LayoutInfo, resolves it through the
                // ScreenDensity, packs the result and wraps it in a ColorValue.
                val packed = PainterResolver.pack((first as ScreenDensity).resolve((second as () -> Any?).invoke() as LayoutInfo))
                ColorValue(packed)
            }
            6 -> {
                val element = first as ClickableElement
                val target = second as ClickTarget
                // Kind 6 passes the target to the element's onClick callback and yields Unit.
                element.onClick.invoke(target)
                Unit
            }
            7 -> {
                val lifecycle = second as EngineLifecycle
                for (entry in first as List<TrackedEntry>) {
                    // Entries with no holder in the registry are skipped; every holder that is
                    // found is set to false.
                    val stateHolder4 = lifecycle.registry[entry] as StateHolder4?
                    if (stateHolder4 != null) {
                        stateHolder4.value = false
                    }
                }
                Unit
            }
            8 -> {
                val engineLifecycle = first as EngineLifecycle
                val event = second as AvatarEvent
                val handle = engineLifecycle.engineHandle
                // If offer refuses the event, the event is only logged and dropped; nothing
                // retries it, and the branch still returns Unit.
                if (!(handle.owner as AvatarEngine).eventBuffer.offer(event)) {
                    StateHolder1.log.warn("avatar-engine: event dropped, buffer full: %s", event)
                }
                Unit
            }
            9 -> {
                (first as CompletionTarget).accept(second as CompletionValue)
                Unit
            }
            10 -> {
                val serializer = first as EnumValuesSerializer
                val serialName = second as String
                // Kind 10 prefers the serializer's own descriptor. Only when that is null does it
                // build one from the enum constants, with one required element per constant name;
                // three constants, for example, give elementsCount 3.
                var descriptor: PluginGeneratedSerialDescriptor? = serializer.descriptorOverride as SerialDescriptor2?
                if (descriptor == null) {
                    val enumArr = serializer.values as Array<Enum<*>>
                    descriptor = SerialDescriptor2(serialName, enumArr.size)
                    for (value in enumArr) {
                        descriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }
            // Kinds 11, 14 and 24 to 26 hand the second operand unchanged to the stored
            // one-argument callback.
            11 -> {
                (first as (Any?) -> Any?).invoke(second as FeedbackFrequencyItem)
                Unit
            }
            // Kind 12 delivers its result through the ObjectRef instead of the return value, so
            // the caller reads element after invoke.
            12 -> {
                (first as Ref.ObjectRef<Any?>).element = GradientUtils.build(second as androidx.compose.foundation.e, androidx.compose.ui.layout.i.a)
                Unit
            }
            13 -> {
                val navState = first as NavState
                val fragment = second as Fragment
                // Every entry currently listed as transitioning is marked complete, and the
                // verbose-logging check is repeated for each entry.
                for (entry in navState.transitionsInProgress.state.value as Iterable<NavEntry>) {
                    if (FragmentNavigation.isVerboseLogging()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared")
                    }
                    navState.markTransitionComplete(entry)
                }
                Unit
            }
            14 -> {
                (first as (Any?) -> Any?).invoke(second as OnboardingListItem)
                Unit
            }
            15 -> {
                val bVar = first as androidx.compose.foundation.lazy.b
                val stateHolder6 = second as StateHolder6
                // Returns true only when bVar.j.a() is false and the holder's value is true; every
                // other combination gives false.
                if (bVar.j.a() || !(stateHolder6.value as Boolean)) false else true
            }
            16 -> {
                val function = first as () -> Any?
                val bVar = second as androidx.compose.foundation.lazy.b
                // The function runs before the flag is read, and the Pair keeps that order: result
                // first, flag second.
                val objInvoke = function.invoke()
                val scrolling: Boolean = bVar.j.a()
                Pair(objInvoke, scrolling)
            }
            17 -> {
                val bVar2 = first as coil.decode.b
                val booleanRef = second as Ref.BooleanRef
                val objectRef = Ref.ObjectRef<ImageDecoder?>()
                var source: DecodeSource = bVar2.a_2
                val content = source.stream()
                // When the stream starts with either signature at offset 0, decoding switches to a
                // fresh stream from the same source, wrapped for rewriting and buffering, with the
                // context taken from the decode object.
                if (content.matchesAt(0L, ImageSignatures.secondary) || content.matchesAt(0L, ImageSignatures.primary)) {
                    val rewritingSource = RewritingSource(source.stream())
                    val bufferedInput = BufferedInput(rewritingSource)
                    val context: Context = bVar2.b_2.a
                    source = StreamImageSource(bufferedInput, ContextProvider(context, 3.toByte()), null)
                }
                try {
                    // The header listener may store an ImageDecoder in objectRef; the drawable
                    // decoded here is the result of the branch.
                    ImageDecoder.decodeDrawable(bVar2.b(source), DecodeHeaderListener(objectRef, bVar2, booleanRef))
                } finally {
                    // Runs even when decoding throws: it closes the decoder the listener captured,
                    // if any, and then the source in use.
                    val decoder = objectRef.element
                    if (decoder != null) {
                        decoder.close()
                    }
                    source.close()
                }
            }
            18 -> IntentUtils.b(first as ComponentName, second as Intent)
            19 -> {
                val serialDescriptor = first as SerialDescriptor
                val json = second as JsonFormat
                // Kind 19 maps each alternative JSON name of the descriptor's elements to that
                // element's index, in element order.
                val linkedHashMap: MutableMap<String, Int> = LinkedHashMap()
                JsonNamesSupport.checkDescriptor(json, serialDescriptor)
                val elementsCount = serialDescriptor.elementsCount
                for (i in 0 until elementsCount) {
                    // singleOrNull gives null both when the annotation is absent and when it
                    // appears more than once, so those elements add no names.
                    val jsonNames = serialDescriptor.getElementAnnotations(i)
                        .filterIsInstance<AlternativeJsonNames>()
                        .singleOrNull()
                    val names = jsonNames?.names
                    if (names != null) {
                        for (name in names) {
                            val kindName = if (serialDescriptor.kind == DescriptorKinds.enumKind) {
                                "enum value"
                            } else {
                                "property"
                            }
                            // A name already in the map fails, whether it came from another
                            // element or the same one. If elements 0 and 2 both list "id", index 0
                            // is stored and element 2 throws, naming both.
                            if (linkedHashMap.containsKey(name)) {
                                throw JsonDecodingException("The suggested name '" + name + "' for " + kindName
                                        + " " + serialDescriptor.getElementName(i) + " is already one of the names for " + kindName
                                        + " "
                                        + serialDescriptor.getElementName(linkedHashMap.getValue(name))
                                        + " in " + serialDescriptor)
                            }
                            linkedHashMap[name] = i
                        }
                    }
                }
                // With no alternative names at all, the result is the shared empty map instead of
                // the LinkedHashMap.
                if (linkedHashMap.isEmpty()) emptyMap<String, Int>() else linkedHashMap
            }
            20 -> {
                // Kinds 20 and 21 read the intervals held in the state holder, combine them with
                // the IntRange read from the second operand into a key-index map, and build the
                // grid or pager provider from all three.
                val stateHolder32 = first as StateHolder3
                val bVar3 = second as androidx.compose.foundation.lazy.grid.b
                val intervals = stateHolder32.value as GridIntervals
                val keyIndexMap = androidx.compose.foundation.lazy.layout.j(bVar3.d.f.value as IntRange, intervals)
                LazyGridItemsProvider(bVar3, intervals, keyIndexMap)
            }
            21 -> {
                val stateHolder33 = first as StateHolder3
                val dVar = second as androidx.compose.foundation.pager.d
                val intervals = stateHolder33.value as PagerIntervals
                val keyIndexMap = androidx.compose.foundation.lazy.layout.j((dVar.d.f as PaddedRangeState).value as IntRange, intervals)
                LazyPagerItems(dVar, intervals, keyIndexMap)
            }
            22 -> SettingsExtractor(first as SettingsStore, emptyMap<Any?, Any?>(), second as SettingsSnapshot)
            // Kind 23 wraps the lesson data in a DailyLessonStartOrContinueClick before passing it
            // to the callback.
            23 -> {
                (first as (Any?) -> Any?).invoke(DailyLessonStartOrContinueClick(second as DailyLessonData))
                Unit
            }
            24 -> {
                (first as (Any?) -> Any?).invoke(second as SelectedVoice)
                Unit
            }
            25 -> {
                (first as (Any?) -> Any?).invoke(second as EnglishType)
                Unit
            }
            26 -> {
                (first as (Any?) -> Any?).invoke(second as SpeakingSpeed)
                Unit
            }
            27 -> {
                val liveKitConversationTransport = first as LiveKitConversationTransport
                val activeSession = second as ActiveSession
                // Kind 27 logs the teardown, then ends the given session on the transport.
                StateHolder1.log.debug("livekit-transport: awaitClose \u2014 performing teardown")
                liveKitConversationTransport.endSession(activeSession)
                Unit
            }
            // The callback's result must be a non-null List; anything else fails the cast here.
            28 -> (first as (Any?) -> Any?).invoke((second as ItemSourceImpl).items()) as List<*>
            else -> {
                // Reached for every kind not matched above. A cancelled sign-in sends
                // SsoSignInCancelled to the activity's view model; any other error sends
                // SsoSignInFailed.
                val ssoSignInError = first as SsoSignInError
                val mainActivity = second as MainActivity
                val cancelled = ssoSignInError.cancelled
                val viewModel = mainActivity.viewModel
                if (cancelled) {
                    viewModel.onIntent(SsoSignInCancelled)
                } else {
                    viewModel.onIntent(SsoSignInFailed)
                }
                Unit
            }
        }
    }
}
