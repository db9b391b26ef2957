/*
 * Collects unrelated static helpers in one object: runtime serializer lookup for Kotlin types,
 * mapping of chat, feedback and practice data into database objects, Compose screens, routing of
 * event parameters between a Bundle and operational parameters, feature-flag JSON parsing, and
 * small date, hex, alpha and file utilities. The serializer functions call one another recursively
 * through type arguments. The parameter helpers all route keys through classifyParameter. Each
 * composable opens a restart group, builds a dirty bitmask from its changed flags, and hands a
 * restarter built from its arguments to the scope it closes.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.text.TextPaint
import android.view.DragEvent
import android.view.View
import com.facebook.appevents.OperationalDataEnum
import com.facebook.appevents.ParameterClassification
import com.google.android.gms.common.Feature
import com.rentavo.app.R
import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo
import com.rentavo.chat.core.data.database.dbos.ChatMicroWinDbo
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import com.rentavo.presentation.features.personalization.PersonalizationPhase
import com.rentavo.presentation.features.personalization.views.PersonalizationViews
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.DispatchException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AudioIds {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val providerFactory: ProviderFactory3 = ProviderFactory3(0.toByte())

    @JvmField
    val composableLambda: androidx.compose.runtime.internal.a =
        androidx.compose.runtime.internal.a(false, 1448841640, SwitchLambda3(11.toByte()))

    @JvmField
    val lock: Any = Any()

    /**
     * Digits indexed by a 4-bit value from 0 to 15; bytesToHex reads this uppercase table for both
     * nibbles of every byte.
     */
    @JvmField
    val HEX_DIGITS_UPPER: CharArray =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

    /**
     * Lowercase counterpart of HEX_DIGITS_UPPER with the same index range of 0 to 15.
     */
    @JvmField
    val HEX_DIGITS_LOWER: CharArray =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    @JvmField
    val NULL_SYMBOL: NamedSymbol = NamedSymbol("NULL", 4.toByte())

    @JvmField
    val UNINITIALIZED_SYMBOL: NamedSymbol = NamedSymbol("UNINITIALIZED", 4.toByte())

    @JvmField
    val DONE_SYMBOL: NamedSymbol = NamedSymbol("DONE", 4.toByte())

    /**
     * Built with a count of zero and zero-length arrays, so any index into its arrays is out of
     * bounds.
     */
    @JvmField
    val EMPTY_HEAP: LongIndexHeap = LongIndexHeap(0, LongArray(0), arrayOfNulls<Any>(0))

    /**
     * Each descriptor pairs a name with a version number. GET_CURRENT_LOCATION is the only one at
     * version 2; every other descriptor in this object is at version 1.
     */
    @JvmField
    val NAME_SLEEP_SEGMENT_REQUEST: Feature = Feature("name_sleep_segment_request", 1L)

    @JvmField
    val GET_CURRENT_LOCATION: Feature = Feature("get_current_location", 2L)

    @JvmField
    val GET_LAST_LOCATION_WITH_REQUEST: Feature = Feature("get_last_location_with_request", 1L)

    @JvmField
    val SET_MOCK_MODE_WITH_CALLBACK: Feature = Feature("set_mock_mode_with_callback", 1L)

    @JvmField
    val SET_MOCK_LOCATION_WITH_CALLBACK: Feature = Feature("set_mock_location_with_callback", 1L)

    @JvmField
    val LOCATION_UPDATES_WITH_CALLBACK: Feature = Feature("location_updates_with_callback", 1L)

    @JvmField
    val GOOGLE_LOCATION_ACCURACY_ENABLED: Feature = Feature("google_location_accuracy_enabled", 1L)

    @JvmField
    val GEOFENCES_WITH_CALLBACK: Feature = Feature("geofences_with_callback", 1L)

    /**
     * Lists fifteen descriptors. The eight named fields above are reused by reference, so the
     * array holds those same instances, and the remaining seven are created only here.
     */
    @JvmField
    val ALL_FEATURES: Array<Feature> = arrayOf(
        Feature("name_ulr_private", 1L),
        NAME_SLEEP_SEGMENT_REQUEST,
        Feature("get_last_activity_feature_id", 1L),
        Feature("support_context_feature_id", 1L),
        GET_CURRENT_LOCATION,
        GET_LAST_LOCATION_WITH_REQUEST,
        SET_MOCK_MODE_WITH_CALLBACK,
        SET_MOCK_LOCATION_WITH_CALLBACK,
        Feature("inject_location_with_callback", 1L),
        LOCATION_UPDATES_WITH_CALLBACK,
        Feature("use_safe_parcelable_in_intents", 1L),
        Feature("flp_debug_updates", 1L),
        GOOGLE_LOCATION_ACCURACY_ENABLED,
        GEOFENCES_WITH_CALLBACK,
        Feature("location_enabled", 1L)
    )

    /**
     * Returns the very same modifier when alpha is exactly 1, so a fully opaque call adds nothing
     * to the chain. Any other value goes through androidx.compose.ui.graphics.d.c with alpha as
     * its fifth argument. That includes values above 1, and NaN, because NaN never equals 1.
     */
    @JvmStatic
    fun withAlpha(modifier: Modifier2, alpha: Float): Modifier2 {
        if (alpha == 1.0f) {
            return modifier
        }
        return androidx.compose.ui.graphics.d.c(modifier, 0.0f, 0.0f, 0.0f, 0.0f, alpha, 0L, null, 524031)
    }

    /**
     * Strict form of serializerByType. It asks with failOnMissing set to true and turns a null
     * result into a SerializationException whose message is built from the class resolved for the
     * type, so callers never receive null.
     */
    @JvmStatic
    fun serializer(module: SerializerModule, type: KTypeLike): KSerializer<*> {
        val serializer = serializerByType(module, type, true)
        if (serializer == null) {
            val kClass = SerializerPlatform.kclassOf(type)
            throw SerializationException(SerializerPlatform.notFoundMessage(kClass))
        }
        return serializer
    }

    /**
     * Resolves in two passes: first the shared caches, then a fresh build from compiled, built-in,
     * contextual or polymorphic serializers. For List<String?> with no cache hit, String? is
     * resolved recursively through serializersForParameters and builtinParametrizedSerializer
     * wraps it in a collection serializer. If the outer type were itself marked nullable, that
     * result would finally go through SerializerExtensions.nullable.
     */
    @JvmStatic
    fun serializerByType(module: SerializerModule, type: KTypeLike, failOnMissing: Boolean): KSerializer<*>? {
        val kClass = SerializerPlatform.kclassOf(type)
        val markedNullable = type.isMarkedNullable
        val arguments = type.arguments
        // Capacity comes from CollectionUtils.sizeOrDefault with 10 as the fallback, so the list
        // is sized once for the number of type arguments.
        val typeArguments = ArrayList<KTypeLike>(CollectionUtils.sizeOrDefault(arguments, 10))
        // A star projection has no type. The loop stops at the first one and passes it to
        // ErrorHelpers.failWith with the message. If that call returns, the lookup yields null
        // without looking at later arguments.
        for (projection in arguments as Iterable<KTypeProjection>) {
            val argumentType = projection.type
            if (argumentType != null) {
                typeArguments.add(argumentType)
                continue
            }
            ErrorHelpers.failWith(argumentType, "Star projections in type arguments are not allowed, but had ")
            return null
        }
        val serializer: KSerializer<*>?
        if (typeArguments.isEmpty()) {
            if (!CommonUtils.javaClassOf(kClass).isInterface
                || module.getContextual(kClass, emptyList<KSerializer<*>>()) == null
            ) {
                // Which cache is read depends only on the nullable marker. A hit from either cache
                // is returned as is, without the SerializerExtensions.nullable wrapping that the
                // second pass applies.
                if (markedNullable) {
                    serializer = SerializerCache.SERIALIZERS_CACHE_NULLABLE.get(kClass)
                } else {
                    serializer = SerializerCache.SERIALIZERS_CACHE.get(kClass)
                }
            } else {
                serializer = null
            }
        } else if (!module.hasInterfaceContextualSerializers) {
            val cached = if (!markedNullable) {
                SerializerCache.PARAMETRIZED_SERIALIZERS_CACHE.getParametrized(kClass, typeArguments)
            } else {
                SerializerCache.PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE.getParametrized(kClass, typeArguments)
            }
            serializer = cached.getOrNull()
        } else {
            serializer = null
        }
        if (serializer != null) {
            return serializer
        }
        var resolved: KSerializer<*>?
        if (typeArguments.isEmpty()) {
            // Non-generic fallback order: the compiled or built-in serializer, then the module's
            // contextual one with no arguments, then a PolymorphicClassSerializer for interfaces.
            // A concrete class with none of these ends as null.
            resolved = classSerializerOrNull(kClass)
            if (resolved == null) {
                resolved = module.getContextual(kClass, emptyList<KSerializer<*>>())
                if (resolved == null) {
                    resolved = if (CommonUtils.javaClassOf(kClass).isInterface) {
                        PolymorphicClassSerializer(kClass)
                    } else {
                        null
                    }
                }
            }
        } else {
            // Argument serializers are resolved first. In lenient mode, one missing argument makes
            // the whole lookup return null. In strict mode, serializer throws instead.
            val argumentSerializers = serializersForParameters(module, typeArguments, failOnMissing) ?: return null
            // The provider built from typeArguments is invoked only in the array branch of
            // builtinParametrizedSerializer, where it supplies the element class.
            resolved = builtinParametrizedSerializer(
                kClass,
                argumentSerializers,
                ArgumentClassProvider(typeArguments, 5.toByte())
            )
            if (resolved == null) {
                resolved = module.getContextual(kClass, argumentSerializers)
                if (resolved == null) {
                    resolved = if (CommonUtils.javaClassOf(kClass).isInterface) {
                        PolymorphicClassSerializer(kClass)
                    } else {
                        null
                    }
                }
            }
        }
        // The nullable marker is applied last, so every second-pass result gets the same wrapping.
        // A null here means nothing matched; serializer turns that into an exception, while
        // lenient callers pass the null on.
        if (resolved != null) {
            if (markedNullable) {
                return SerializerExtensions.nullable(resolved)
            }
            return resolved
        }
        return null
    }

    /**
     * First asks SerializerLookup.findCompiledSerializer for the Java class, and only consults
     * BUILTIN_SERIALIZERS when that finds nothing. A class-level serializer therefore wins over a
     * built-in table entry for the same class.
     */
    @JvmStatic
    fun classSerializerOrNull(kClass: EmptySerializers): KSerializer<*>? {
        val serializer = SerializerLookup.findCompiledSerializer(CommonUtils.javaClassOf(kClass))
        if (serializer == null) {
            return BuiltinSerializers.BUILTIN_SERIALIZERS.get(kClass) as KSerializer<*>?
        }
        return serializer
    }

    /**
     * Builds argument serializers in order, one per type. Strict mode calls serializer for each,
     * so an unresolvable argument throws. Lenient mode calls serializerByType with failOnMissing
     * false and returns null at the first gap: for [Int, Foo] with nothing known for Foo, the
     * result is null rather than a one-element list.
     */
    @JvmStatic
    fun serializersForParameters(
        module: SerializerModule,
        types: List<*>,
        failOnMissing: Boolean
    ): ArrayList<KSerializer<*>>? {
        if (failOnMissing) {
            val serializers = ArrayList<KSerializer<*>>(CollectionUtils.sizeOrDefault(types, 10))
            val iterator = types.iterator()
            while (iterator.hasNext()) {
                serializers.add(serializer(module, iterator.next() as KTypeLike))
            }
            return serializers
        }
        val serializers = ArrayList<KSerializer<*>>(CollectionUtils.sizeOrDefault(types, 10))
        for (type in types) {
            val serializer = serializerByType(module, type as KTypeLike, false) ?: return null
            serializers.add(serializer)
        }
        return serializers
    }

    /**
     * Maps a fraction to the paint's 0 to 255 alpha. NaN leaves the paint untouched, values below
     * 0 clamp to 0, values above 1 clamp to 1, and the product with 255 is rounded. So 0.5 gives
     * Math.round(127.5) = 128, and 2.0 gives 255.
     */
    @JvmStatic
    fun applyAlpha(paint: TextPaint, alpha: Float) {
        var value = alpha
        if (!value.isNaN()) {
            if (value < 0.0f) {
                value = 0.0f
            }
            paint.alpha = Math.round((if (value > 1.0f) 1.0f else value) * 255.0f)
        }
    }

    /**
     * Writes dataset_id, endpoint and access_key only when all three are present in parameters; if
     * any is missing, nothing is written and older stored values remain. Each value is stored
     * through toString. apply schedules the disk write without blocking the caller.
     */
    @JvmStatic
    fun saveCloudBridgeCredentials(parameters: HashMap<String, Any?>) {
        val sharedPreferences = SdkContext.applicationContext()
            .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
        if (sharedPreferences != null) {
            val datasetId = parameters["dataset_id"]
            val endpoint = parameters["endpoint"]
            val accessKey = parameters["access_key"]
            if (datasetId != null && endpoint != null && accessKey != null) {
                val editor = sharedPreferences.edit()
                editor.putString("dataset_id", datasetId.toString())
                editor.putString("endpoint", endpoint.toString())
                editor.putString("access_key", accessKey.toString())
                editor.apply()
                synchronized(SdkContext.lock) {
                }
            }
        }
    }

    /**
     * Creates an unintercepted coroutine for block with receiver and completion, intercepts it,
     * and resumes it with Unit through ContinuationDispatch.resumeCancellable.
     */
    @JvmStatic
    fun startCoroutineCancellable(
        block: Function2<*, *, *>,
        receiver: AbstractCoroutineBase,
        completion: AbstractCoroutineBase
    ) {
        try {
            val continuation = CoroutineIntrinsics.intercepted(
                CoroutineIntrinsics.createUnintercepted(receiver, completion, block)
            )
            ContinuationDispatch.resumeCancellable(continuation, Unit)
        } catch (e: Throwable) {
            // A failure while starting is reported twice: completion is resumed with it as a
            // failed Result, and it is also rethrown to the caller. A DispatchException is first
            // replaced by the value held in its a property.
            var cause = e
            if (cause is DispatchException) {
                cause = cause.a
            }
            completion.resumeWith(Result.failure<Any?>(cause))
            throw cause
        }
    }

    /**
     * Copies the response message positionally into a ChatDbo. The two positions that
     * toUserChatDbo fills with score and maxScore stay null here; this message's score goes into a
     * later position beside level and accepted. The feedback text goes into FeedbackInfo, which
     * holds null when the message has no feedback.
     */
    @JvmStatic
    fun toRentavoChatDbo(message: RentavoResponse, chatId: String): ChatDbo? {
        val type = ChatTypeDbo.Rentavo
        val sequence = message.sequence
        val text = message.text
        val createdAt = message.createdAt
        val updatedAt = message.updatedAt
        val translation = message.translation
        val audio = message.audio
        val feedbackFallback: String? = null
        val audioValue: String?
        if (audio != null) {
            if (audio is LocalChatAudio) {
                audioValue = audio.path
            } else {
                if (audio !is RemoteChatAudio) {
                    SharedLambdas.throwNoWhenBranch()
                    return null
                }
                audioValue = audio.url
            }
        } else {
            audioValue = null
        }
        val audioPlayed = message.audioPlayed
        val coachmarkType = message.coachmarkType
        val coachmark: ChatCoachmarkDbo?
        if (coachmarkType != null) {
            // The coachmark is looked up by the type's key through CoachmarkMapper.fromKey. A null
            // coachmarkType skips the lookup and stores null.
            coachmark = CoachmarkMapper.fromKey(coachmarkType.key)
        } else {
            coachmark = null
        }
        val liked = message.liked
        val streaming = message.streaming
        val feedback = message.feedback
        val feedbackInfo = FeedbackInfo(if (feedback != null) feedback.text else feedbackFallback)
        val level = message.level
        val score = message.score
        val accepted = message.accepted
        return ChatDbo(
            0L, type, chatId, sequence, text, createdAt, updatedAt, null, null, translation, audioValue,
            audioPlayed, coachmark, liked, streaming, null, null, false, false, level, score, accepted,
            null, feedbackInfo
        )
    }

    /**
     * Handles audio and coachmark exactly like the response mapping. It also keeps score,
     * maxScore, structured feedback, micro wins and the corrected and retried flags. streaming is
     * stored as false, and the last five positions (level, score, accepted, topic and feedback
     * info) stay null.
     */
    @JvmStatic
    fun toUserChatDbo(message: WiUser, chatId: String): ChatDbo? {
        val type = ChatTypeDbo.User
        val sequence = message.sequence
        val text = message.text
        val createdAt = message.createdAt
        val updatedAt = message.updatedAt
        val score = message.score
        val maxScore = message.maxScore
        val translation = message.translation
        val audio = message.audio
        val audioValue: String?
        if (audio != null) {
            if (audio is LocalChatAudio) {
                audioValue = audio.path
            } else {
                if (audio !is RemoteChatAudio) {
                    SharedLambdas.throwNoWhenBranch()
                    return null
                }
                audioValue = audio.url
            }
        } else {
            audioValue = null
        }
        val audioPlayed = message.audioPlayed
        val coachmarkType = message.coachmarkType
        val coachmark: ChatCoachmarkDbo?
        if (coachmarkType != null) {
            coachmark = CoachmarkMapper.fromKey(coachmarkType.key)
        } else {
            coachmark = null
        }
        val liked = message.liked
        val feedback = message.feedback
        val feedbackDbo = if (feedback != null) toRealTimeFeedbackDbo(feedback) else null
        // toMicroWin drops micro wins whose type key matches no ChatMicroWinDbo.Type. If none
        // survive, null is stored instead of an empty list, so a message whose two micro wins both
        // have unknown types stores null.
        val microWins = ArrayList<MicroWinDbo>()
        for (info in message.microWins as Iterable<ChatMicroWinInfo>) {
            val microWin = toMicroWin(info)
            if (microWin != null) {
                microWins.add(microWin)
            }
        }
        val microWinList = if (microWins.isEmpty()) null else microWins
        val corrected = message.corrected
        val retried = message.retried
        return ChatDbo(
            0L, type, chatId, sequence, text, createdAt, updatedAt, score, maxScore, translation, audioValue,
            audioPlayed, coachmark, liked, false, feedbackDbo, microWinList, corrected, retried, null, null, null,
            null, null
        )
    }

    /**
     * Builds a topic-switch row in which only sequence and the topic's title and description come
     * from the event. Text and translation are empty strings and all flags are false. createdAt
     * and updatedAt come from two separate clock reads, so updatedAt can be later than createdAt.
     */
    @JvmStatic
    fun toTopicSwitchChatDbo(event: TopicSwitched, chatId: String): ChatDbo {
        val type = ChatTypeDbo.TopicSwitch
        val sequence = event.sequence
        val createdAt = System.currentTimeMillis()
        val updatedAt = System.currentTimeMillis()
        val topic = event.topic
        val topicDbo = TopicDbo(topic.title, topic.description)
        return ChatDbo(
            0L, type, chatId, sequence, "", createdAt, updatedAt, null, null, "", null, false, null,
            false, false, null, null, false, false, null, null, null, topicDbo, null
        )
    }

    /**
     * Compares the info's type key against each ChatMicroWinDbo.Type key ignoring letter case and
     * stops at the first match, so keys differing only in case map to the same entry. No match
     * returns null, and toUserChatDbo then leaves that micro win out.
     */
    @JvmStatic
    fun toMicroWin(info: ChatMicroWinInfo): MicroWinDbo? {
        val key = info.type.key
        var match: ChatMicroWinDbo.Type? = null
        for (candidate in ChatMicroWinDbo.Type.entries) {
            if (candidate.key.equals(key, ignoreCase = true)) {
                match = candidate
                break
            }
        }
        if (match != null) {
            return MicroWinDbo(match, info.title, info.subtitle)
        }
        return null
    }

    /**
     * Copies highlights and corrections into two RangesItemDbo lists in source order, keeping
     * start, end and label unchanged. Empty source lists give empty lists, not null.
     */
    @JvmStatic
    fun toRealTimeFeedbackDbo(feedback: RealTimeFeedback): RealTimeFeedbackDbo {
        val text = feedback.text
        val highlights = feedback.highlights
        val highlightDbos = ArrayList<RangesItemDbo>(CollectionUtils.sizeOrDefault(highlights, 10))
        for (item in highlights as Iterable<RangesItem>) {
            highlightDbos.add(RangesItemDbo(item.start, item.end, item.label))
        }
        val corrections = feedback.corrections
        val correctionDbos = ArrayList<RangesItemDbo>(CollectionUtils.sizeOrDefault(corrections, 10))
        for (item in corrections as Iterable<RangesItem>) {
            correctionDbos.add(RangesItemDbo(item.start, item.end, item.label))
        }
        return RealTimeFeedbackDbo(text, highlightDbos, correctionDbos)
    }

    /**
     * Keeps the title and copies each word's word, translation, transcription and example into a
     * PracticeWord, preserving list order.
     */
    @JvmStatic
    fun toPracticeEntity(practice: PracticeDto): PracticeEntity {
        val title = practice.title
        val words = practice.words
        val wordEntities = ArrayList<PracticeWord>(CollectionUtils.sizeOrDefault(words, 10))
        for (word in words as ArrayList<PracticeWordDto>) {
            wordEntities.add(PracticeWord(word.word, word.translation, word.transcription, word.example))
        }
        return PracticeEntity(title, wordEntities)
    }

    /**
     * dirty gives each argument its own bit range above the force bit 1. enabled adds 4 when
     * changed and 2 when not; onBack adds 32 or 16. With changedFlags 0 and both unchanged, dirty
     * is 18, and 18 and 0x13 equals 18, so the second argument to shouldExecute is false. Unless
     * the force bit is set, the body is then skipped and only the restarter is refreshed.
     */
    @JvmStatic
    fun backHandler(changedFlags: Int, composer: ComposerApi, onBack: Function0<*>, enabled: Boolean) {
        val pq = composer as ComposerCore
        pq.startRestartGroup(-361453782)
        val dirty = (if (pq.changedBoolean(enabled)) 4 else 2) or changedFlags or
            (if (pq.changedInstance(onBack)) 32 else 16)
        if (pq.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // Owner lookup runs in this order: a navigation-event owner from its composition
            // local, then one tagged on the current view or an ancestor, then a back-pressed owner
            // from its local, then one tagged on the view tree, then the context chain. Each
            // branch opens its own replace group, so the slot layout stays consistent whichever
            // branch runs.
            var owner: Any? = pq.consume(NavigationEventLocals.localOwner) as NavEventDispatcherOwner?
            if (owner == null) {
                pq.startReplaceGroup(950836184)
                var view: View? = pq.consume(androidx.compose.ui.platform.g.f) as View
                var found: NavEventDispatcherOwner? = null
                // Walks up the view parents until a view carries the navigation-event owner tag. A
                // parent that is not a View ends the walk with null.
                while (view != null) {
                    val candidate = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as? NavEventDispatcherOwner
                    if (candidate != null) {
                        found = candidate
                        break
                    }
                    val parent = ViewUtils.parentOf(view)
                    view = if (parent is View) parent else null
                }
                owner = found
                pq.endGroup(false)
            } else {
                pq.startReplaceGroup(950834231)
                pq.endGroup(false)
            }
            if (owner == null) {
                pq.startReplaceGroup(535274673)
                owner = pq.consume(BackPressedLocals.localOwner) as BackPressedDispatcherOwner?
                if (owner == null) {
                    pq.startReplaceGroup(1208426157)
                    var view: View? = pq.consume(androidx.compose.ui.platform.g.f) as View
                    while (true) {
                        if (view == null) {
                            owner = null
                            break
                        }
                        val candidate = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? BackPressedDispatcherOwner
                        if (candidate != null) {
                            owner = candidate
                            break
                        }
                        val parent = ViewUtils.parentOf(view)
                        view = if (parent is View) parent else null
                    }
                } else {
                    pq.startReplaceGroup(1208423708)
                }
                pq.endGroup(false)
                if (owner == null) {
                    pq.startReplaceGroup(1208428160)
                    var context: Context? = pq.consume(androidx.compose.ui.platform.g.b) as Context
                    while (true) {
                        // Only ContextWrappers are inspected. The loop unwraps baseContext until a
                        // wrapper is also a BackPressedDispatcherOwner. Reaching a context that is
                        // not a wrapper yields null, even if that context is itself an owner.
                        if (context is ContextWrapper) {
                            if (context !is BackPressedDispatcherOwner) {
                                context = context.baseContext
                                continue
                            }
                        } else {
                            context = null
                        }
                        owner = context as BackPressedDispatcherOwner?
                        break
                    }
                } else {
                    pq.startReplaceGroup(1208423789)
                }
                pq.endGroup(false)
            } else {
                pq.startReplaceGroup(535271790)
            }
            pq.endGroup(false)
            // With no owner found by any route, Checks.fail is called with the message and the
            // function returns.
            if (owner == null) {
                Checks.fail("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                return
            }
            // The dispatcher pair is rebuilt only when the owner changes or nothing is remembered
            // yet. An owner implementing both interfaces fills both slots; an owner implementing
            // one leaves the other slot null.
            val ownerChanged = pq.changed(owner)
            var dispatchers = pq.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (ownerChanged || dispatchers === empty) {
                dispatchers = BackDispatcherPair(
                    (owner as? NavEventDispatcherOwner)?.navigationEventDispatcher,
                    (owner as? BackPressedDispatcherOwner)?.onBackPressedDispatcher
                )
                pq.updateRememberedValue(dispatchers)
            }
            val backDispatchers = dispatchers as BackDispatcherPair
            // The handler is keyed by the dispatcher pair and this call site's compound key hash,
            // so the same composable at two positions gets two handlers. Every new handler gets a
            // NoOpLambda as its fallback.
            val keyHash = pq.compoundKeyHash
            val handlerChanged = pq.changed(backDispatchers) or pq.changedLong(keyHash)
            var handlerValue = pq.rememberedValue()
            if (handlerChanged || handlerValue === empty) {
                val newHandler = BackCallbackHandler(BackEventInfo(keyHash, owner))
                handlerValue = newHandler
                newHandler.fallback = NoOpLambda(18.toByte())
                pq.updateRememberedValue(handlerValue)
            }
            val handler = handlerValue as BackCallbackHandler
            pq.startReplaceGroup(-585307852)
            // The callback updater is rebuilt when the handler instance changes or onBack's range
            // reads as changed (0x70 bits equal to 32). It is handed to Effects.sideEffect on each
            // composition that runs the body.
            val callbackChanged = pq.changedInstance(handler) or ((dirty and 0x70) == 32)
            var callbackUpdater = pq.rememberedValue()
            if (callbackChanged || callbackUpdater === empty) {
                callbackUpdater = CallbackUpdater(handler, onBack, 6.toByte())
                pq.updateRememberedValue(callbackUpdater)
            }
            Effects.sideEffect(callbackUpdater as Function0<*>, pq)
            val handlerInstanceChanged = pq.changedInstance(handler)
            // enabledBits equals 4 only when enabled changed. In that case, or when the handler
            // changes, a fresh EnabledUpdater carrying the current value is remembered and passed
            // to KeyedEffects.launchedEffect, keyed on enabled and handler.
            val enabledBits = dirty and 0xe
            val enabledChanged = (enabledBits == 4) or handlerInstanceChanged
            var enabledUpdater = pq.rememberedValue()
            if (enabledChanged || enabledUpdater === empty) {
                enabledUpdater = EnabledUpdater(handler, enabled)
                pq.updateRememberedValue(enabledUpdater)
            }
            KeyedEffects.launchedEffect(enabled, handler, null, enabledUpdater as Function1<*, *>, pq, enabledBits)
            // The disposer captures the dispatcher pair and the handler. It is rebuilt when either
            // instance changes, and Effects.disposableEffect uses the same two values as its keys.
            val disposeChanged = pq.changedInstance(backDispatchers) or pq.changedInstance(handler)
            var disposer = pq.rememberedValue()
            if (disposeChanged || disposer === empty) {
                disposer = PairLambda(backDispatchers, handler, 6.toByte())
                pq.updateRememberedValue(disposer)
            }
            Effects.disposableEffect(backDispatchers, handler, disposer as Function1<*, *>, pq)
            pq.endGroup(false)
        } else {
            pq.skipToGroupEnd()
        }
        // The restart scope, when present, gets a BackHandlerRestarter built from the same
        // enabled, onBack and changedFlags. This runs on both the executed path and the skipped
        // path.
        val scope = pq.endRestartGroup()
        if (scope != null) {
            scope.block = BackHandlerRestarter(enabled, onBack, changedFlags, 0.toByte())
        }
    }

    /**
     * Lays out a row with 6 spacing: a left crown icon, a weighted column holding the title and
     * subtitle 4 apart, and a right crown icon. Both icons are 40 high and share one tint.
     * defaultFlags bits 8, 0x10 and 0x20 request defaults for titleStyle, subtitleStyle and tint
     * respectively.
     */
    @JvmStatic
    fun crownHeader(
        title: String,
        subtitle: String,
        modifier: Modifier2?,
        titleStyle: AppTextStyle?,
        subtitleStyle: AppTextStyle?,
        tint: Long,
        composer: ComposerApi,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        val pq = composer as ComposerCore
        pq.startRestartGroup(767759096)
        val withTitle = changedFlags or (if (pq.changed(title)) 4 else 2)
        // subtitle is compared only when the caller left its 0x30 bits at zero. 0x180 is always
        // set in the third argument's range.
        val withSubtitle = (if ((changedFlags and 0x30) == 0) {
            withTitle or (if (pq.changed(subtitle)) 32 else 16)
        } else {
            withTitle
        }) or 0x180
        val titleStyleBits: Int
        var titleStyleValue: AppTextStyle?
        if ((defaultFlags and 8) == 0) {
            titleStyleValue = titleStyle
            if (pq.changed(titleStyle)) {
                titleStyleBits = 2048
            } else {
                titleStyleBits = 1024
            }
        } else {
            titleStyleValue = titleStyle
            titleStyleBits = 1024
        }
        val withTitleStyle = withSubtitle or titleStyleBits
        val subtitleStyleBits: Int
        var subtitleStyleValue: AppTextStyle?
        if ((defaultFlags and 0x10) == 0) {
            subtitleStyleValue = subtitleStyle
            if (pq.changed(subtitleStyle)) {
                subtitleStyleBits = 16384
            } else {
                subtitleStyleBits = 8192
            }
        } else {
            subtitleStyleValue = subtitleStyle
            subtitleStyleBits = 8192
        }
        val withSubtitleStyle = withTitleStyle or subtitleStyleBits
        val tintBits: Int
        if ((defaultFlags and 0x20) == 0 && pq.changedLong(tint)) {
            tintBits = 131072
        } else {
            tintBits = 65536
        }
        var dirty = withSubtitleStyle or tintBits
        var tintValue = tint
        val resultModifier: Modifier2?
        if (pq.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            pq.startDefaults()
            val modifierCompanion = ModifierCompanion.INSTANCE
            // When the force bit is set and pq.defaultsInvalid() is false, the passed style and
            // tint values are kept as they are. The bits of every default-requested argument are
            // cleared from dirty, and the incoming modifier is reused.
            if ((changedFlags and 1) != 0 && !pq.defaultsInvalid()) {
                pq.skipToGroupEnd()
                if ((defaultFlags and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaultFlags and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                resultModifier = modifier
                dirty = if ((defaultFlags and 0x20) != 0) dirty and 0x70000.inv() else dirty
            } else {
                // Otherwise the requested defaults are filled in. Both a title style and a
                // subtitle style default to defaultSubtitleStyle(), and tint defaults to
                // AppColors.primary. Each default clears its argument's range from dirty, so
                // callees see a known value.
                if ((defaultFlags and 8) != 0) {
                    titleStyleValue = defaultSubtitleStyle()
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaultFlags and 0x10) != 0) {
                    subtitleStyleValue = defaultSubtitleStyle()
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaultFlags and 0x20) != 0) {
                    tintValue = AppColors.primary
                    dirty = dirty and 0x70000.inv()
                }
                resultModifier = modifierCompanion
            }
            pq.endDefaults()
            val verticalAlignment = Alignments.centerVertically
            val rowArrangement = SpacedArrangement(6.0f, true, SharedLambdas(25.toByte()))
            // Shifting right by 6 moves the tint's 0x70000 range to 0x1c00, which is the fourth
            // argument range of Icons.icon. Both icons therefore learn whether the tint changed.
            val shiftedDirty = dirty shr 6
            val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, verticalAlignment, pq, 54)
            val keyHash = pq.compoundKeyHash.hashCode()
            val localMap = pq.currentLocalMap()
            val rowModifier = androidx.compose.ui.b.c(pq, resultModifier)
            val constructor = androidx.compose.ui.node.d.b
            pq.startReusableNode()
            // pq.inserting decides between creating a node with constructor and reusing the
            // current one. The UpdaterHelpers calls that follow apply rowPolicy, localMap, keyHash
            // and rowModifier to that node.
            if (pq.inserting) {
                pq.createNode(constructor)
            } else {
                pq.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d.f
            UpdaterHelpers.set(pq, rowPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.d.e
            UpdaterHelpers.set(pq, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.d.g
            UpdaterHelpers.setHash(pq, keyHash, setKeyHash)
            val initializer = androidx.compose.ui.node.d.h_2
            UpdaterHelpers.initialize(pq, initializer)
            val setModifier = androidx.compose.ui.node.d.d
            UpdaterHelpers.set(pq, rowModifier, setModifier)
            val leftCrown = AppUtils.painterResource(R.drawable.ic_crown_left, pq, 0)
            val crownModifier = SizeModifiers.height(modifierCompanion, 40.0f)
            val iconFlags = 0x1b8 or (shiftedDirty and 0x1c00)
            Icons.icon(leftCrown, null, crownModifier, tintValue, pq, iconFlags, 0)
            val weight = WeightModifier(1.0f, false)
            val horizontalAlignment = Alignments.centerHorizontally
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                SpacedArrangement(4.0f, true, SharedLambdas(25.toByte())),
                horizontalAlignment,
                pq,
                54
            )
            val columnKeyHash = pq.compoundKeyHash.hashCode()
            val columnLocalMap = pq.currentLocalMap()
            val columnModifier = androidx.compose.ui.b.c(pq, weight)
            pq.startReusableNode()
            if (pq.inserting) {
                pq.createNode(constructor)
            } else {
                pq.useNode()
            }
            UpdaterHelpers.set(pq, columnPolicy, setMeasurePolicy)
            UpdaterHelpers.set(pq, columnLocalMap, setLocalMap)
            LayoutHelpers.setHashAndInitialize(columnKeyHash, pq, setKeyHash, pq, initializer)
            UpdaterHelpers.set(pq, columnModifier, setModifier)
            // titleStyleValue must be non-null at this point: a null titleStyle passed without the
            // 8 default bit ends in a NullPointerException. Its span color feeds a zero-offset
            // shadow blurred by 0.25 em, so the glow uses the title's own color.
            val titleColor = titleStyleValue!!.span.colorValue
            val shadowOffset = Offsets.ZERO
            val blur = Units.em(0.25)
            // The title takes dirty's first range, with the title-style bits moved up 12 places
            // from 0x1c00 into 0x1c00000. The subtitle below takes its 0x70 range shifted down 3
            // into 0xe, with its style bits moved up 9 from 0xe000 into the same 0x1c00000.
            Texts.text(
                title, null, 0L, TextShadowSpec(shadowOffset, titleColor, blur), 0L, null, null, 0L,
                TextAlignValue(3), 0L, 2, false, 0, 0, titleStyleValue, pq,
                dirty and 0xe, ((dirty shl 12) and 0x1c00000) or 0x180, 125942
            )
            Texts.text(
                subtitle, null, 0L, null, 0L, null, null, 0L, TextAlignValue(3), 0L, 2, false, 0, 0,
                subtitleStyleValue, pq, (dirty shr 3) and 0xe, ((dirty shl 9) and 0x1c00000) or 0x180, 125950
            )
            // This endGroup(true) closes the column node, and the one after the right icon closes
            // the row node. They pair with the two startReusableNode calls, in reverse order.
            pq.endGroup(true)
            Icons.icon(
                AppUtils.painterResource(R.drawable.ic_crown_right, pq, 0), null,
                SizeModifiers.height(modifierCompanion, 40.0f), tintValue, pq, iconFlags, 0
            )
            pq.endGroup(true)
        } else {
            pq.skipToGroupEnd()
            resultModifier = modifier
        }
        // The restarter stores the resolved modifier, styles and tint rather than the raw
        // arguments, together with the original changedFlags and defaultFlags.
        val scope = pq.endRestartGroup()
        if (scope != null) {
            scope.block = CrownHeaderRestarter(
                title, subtitle, resultModifier, titleStyleValue, subtitleStyleValue, tintValue,
                changedFlags, defaultFlags
            )
        }
    }

    /**
     * Draws a 48-size clickable box with a centered 16-size forward icon, with onClick as its
     * action. dirty is onClick's 4 or 2 plus modifier's 32 or 16, so 0x13 reading 18 means neither
     * changed and the body is skipped.
     */
    @JvmStatic
    fun forwardButton(changedFlags: Int, composer: ComposerApi, modifier: Modifier2, onClick: Function0<*>) {
        val pq = composer as ComposerCore
        pq.startRestartGroup(1428576172)
        val dirty = (if (pq.changedInstance(onClick)) 4 else 2) or changedFlags or
            (if (pq.changed(modifier)) 32 else 16)
        if (pq.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val remembered = pq.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            // The interaction source is created only while the slot still holds EMPTY, on the
            // first composition. Later compositions reuse the remembered instance.
            val interactionSource = (if (remembered === empty) {
                InteractionSources.createAndRemember(pq)
            } else {
                remembered
            }) as InteractionState
            // The content description comes from a string resource. The semantics lambda is
            // rebuilt only when that string changes, for example after a configuration change
            // brings a different translation.
            val description = StringResources.stringResource(pq, R.string.abc_action_bar_up_description)
            val clickableModifier = ClickableModifiers.clickable(
                SizeModifiers.size(modifier, 48.0f), interactionSource, null, false, null, RoleValue(0), onClick, 12
            )
            val descriptionChanged = pq.changed(description)
            var semanticsBlock = pq.rememberedValue()
            if (descriptionChanged || semanticsBlock === empty) {
                semanticsBlock = ContentDescriptionLambda(description, 14.toByte())
                pq.updateRememberedValue(semanticsBlock)
            }
            val buttonModifier = SemanticsModifiers.semantics(clickableModifier, false, semanticsBlock as Function1<*, *>)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
            val keyHash = pq.compoundKeyHash.hashCode()
            val localMap = pq.currentLocalMap()
            val boxModifier = androidx.compose.ui.b.c(pq, buttonModifier)
            val constructor = androidx.compose.ui.node.d.b
            pq.startReusableNode()
            if (pq.inserting) {
                pq.createNode(constructor)
            } else {
                pq.useNode()
            }
            UpdaterHelpers.set(pq, boxPolicy, androidx.compose.ui.node.d.f)
            UpdaterHelpers.set(pq, localMap, androidx.compose.ui.node.d.e)
            UpdaterHelpers.setHash(pq, keyHash, androidx.compose.ui.node.d.g)
            UpdaterHelpers.initialize(pq, androidx.compose.ui.node.d.h_2)
            UpdaterHelpers.set(pq, boxModifier, androidx.compose.ui.node.d.d)
            Icons.icon(
                AppUtils.painterResource(R.drawable.ic_forward_gray, pq, 0), null,
                SizeModifiers.size(ModifierCompanion.INSTANCE, 16.0f), 0L, pq, 440, 8
            )
            pq.endGroup(true)
        } else {
            pq.skipToGroupEnd()
        }
        val scope = pq.endRestartGroup()
        if (scope != null) {
            scope.block = ForwardButtonRestarter(changedFlags, modifier, onClick)
        }
    }

    /**
     * Renders one option row: the title comes from the item's string resource, the icon from its
     * icon resource, and selection from option.selected. Each argument is compared only when the
     * caller left its bits at zero: option in 6, index in 0x30, onSelect in 0x180. 0x93 equal to
     * 146 (2 + 16 + 128) means all three are unchanged, and the body is skipped.
     */
    @JvmStatic
    fun feedbackFrequencyRow(
        option: FeedbackFrequencyOption,
        index: Int,
        onSelect: Function1<*, *>,
        composer: ComposerApi,
        changedFlags: Int
    ) {
        val pq = composer as ComposerCore
        pq.startRestartGroup(-535266230)
        var dirty: Int
        if ((changedFlags and 6) == 0) {
            dirty = (if (pq.changed(option)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (pq.changedInt(index)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (pq.changedInstance(onSelect)) 256 else 128)
        }
        if (pq.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val item = option.item
            val title = StringResources.stringResource(pq, item.titleRes)
            val id = item.id
            val selected = option.selected
            val model = SelectableItemModel(id, title, false, null, selected, null, 44)
            val isSelected = option.selected
            var painter: androidx.compose.ui.graphics.painter.a = AppUtils.painterResource(item.iconRes, pq, 0)
            val tinted = option.selected
            val empty = ComposerCompanion.EMPTY
            // A selected row wraps its painter in a TintedPainter colored AppColors.primary,
            // remembered per painter so the same icon is not rewrapped on every composition. An
            // unselected row keeps the plain painter, and an empty replace group keeps the slot
            // layout the same in both cases.
            if (tinted) {
                pq.startReplaceGroup(-1560363556)
                val painterChanged = pq.changed(painter)
                var tintedPainter = pq.rememberedValue()
                if (painterChanged || tintedPainter === empty) {
                    val tintColor = AppColors.primary
                    val filter = ColorTint(tintColor, 5)
                    tintedPainter = TintedPainter(painter, filter)
                    pq.updateRememberedValue(tintedPainter)
                }
                painter = tintedPainter as TintedPainter
                pq.endGroup(false)
            } else {
                pq.startReplaceGroup(-1560164691)
                pq.endGroup(false)
            }
            val optionBits = dirty and 0xe
            // The semantics block captures index and option. It is rebuilt when either reads as
            // changed: the index range 0x70 equals 32, or the option range equals 4.
            val semanticsChanged = (if ((dirty and 0x70) == 32) 1 else 0) or (if (optionBits == 4) 1 else 0)
            var semanticsBlock = pq.rememberedValue()
            if (semanticsChanged != 0 || semanticsBlock === empty) {
                semanticsBlock = IndexedSemantics(index, option, 1.toByte())
                pq.updateRememberedValue(semanticsBlock)
            }
            val semanticsFunction = semanticsBlock as Function1<*, *>
            val rowModifier = SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, true, semanticsFunction)
            // The click lambda pairs onSelect with this option and is rebuilt when onSelect's
            // 0x380 range equals 256 or when option changed.
            val clickChanged = (if ((dirty and 0x380) == 256) 1 else 0) or (if (optionBits == 4) 1 else 0)
            var clickBlock = pq.rememberedValue()
            if (clickChanged != 0 || clickBlock === empty) {
                clickBlock = PairLambda(onSelect, option, 28.toByte())
                pq.updateRememberedValue(clickBlock)
            }
            SelectableRows.selectableRow(
                model, title, isSelected, false, rowModifier, painter, clickBlock as Function1<*, *>,
                false, false, pq, 265216, 384
            )
        } else {
            pq.skipToGroupEnd()
        }
        val scope = pq.endRestartGroup()
        if (scope != null) {
            scope.block = FeedbackRowRestarter(2.toByte(), index, changedFlags, option, onSelect)
        }
    }

    /**
     * Builds a padded full-size column with a heading and a lazy list of rows over options. The
     * list state is remembered once. A derived state built from it is also remembered once, and
     * its value, read as a DpValue during composition, becomes the list's top content padding.
     */
    @JvmStatic
    fun feedbackFrequencyList(
        options: ArrayList<*>,
        onSelect: Function1<*, *>,
        composer: ComposerApi,
        changedFlags: Int
    ) {
        val pq = composer as ComposerCore
        pq.startRestartGroup(872712249)
        val withOptions: Int
        if ((changedFlags and 6) == 0) {
            withOptions = changedFlags or (if (pq.changedInstance(options)) 4 else 2)
        } else {
            withOptions = changedFlags
        }
        val dirty = if ((changedFlags and 0x30) == 0) {
            withOptions or (if (pq.changedInstance(onSelect)) 32 else 16)
        } else {
            withOptions
        }
        if (pq.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val listState = LazyStates.rememberListState(0, 0, 3, pq)
            var derived = pq.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (derived === empty) {
                derived = SnapshotStates.derived(ListStateLambda(listState, 10.toByte()))
                pq.updateRememberedValue(derived)
            }
            val topPadding = derived as StateValue
            val modifierCompanion = ModifierCompanion.INSTANCE
            val columnModifier = PaddingModifiers.padding(
                SizeModifiers.fillMaxSize(modifierCompanion, 1.0f), 24.0f, 21.0f, 24.0f, 0.0f, 8
            )
            val horizontalAlignment = Alignments.centerHorizontally
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, horizontalAlignment, pq, 48)
            val keyHash = pq.compoundKeyHash.hashCode()
            val localMap = pq.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(pq, columnModifier)
            val constructor = androidx.compose.ui.node.d.b
            pq.startReusableNode()
            if (pq.inserting) {
                pq.createNode(constructor)
            } else {
                pq.useNode()
            }
            UpdaterHelpers.set(pq, columnPolicy, androidx.compose.ui.node.d.f)
            UpdaterHelpers.set(pq, localMap, androidx.compose.ui.node.d.e)
            UpdaterHelpers.setHash(pq, keyHash, androidx.compose.ui.node.d.g)
            UpdaterHelpers.initialize(pq, androidx.compose.ui.node.d.h_2)
            UpdaterHelpers.set(pq, materialized, androidx.compose.ui.node.d.d)
            val title = StringResources.stringResource(pq, R.string.settings_looras_feedback_row_title)
            val titleStyle = (pq.consume(TypographyLocals.local) as AppTypography).headline
            val alignedModifier = HorizontalAlignModifier(horizontalAlignment)
            // The heading semantics lambda captures nothing, so it is created on the first
            // composition and never rebuilt.
            var headingBlock = pq.rememberedValue()
            if (headingBlock === empty) {
                headingBlock = SemanticsLambdas(17.toByte())
                pq.updateRememberedValue(headingBlock)
            }
            Texts.text(
                title, SemanticsModifiers.semantics(alignedModifier, false, headingBlock as Function1<*, *>),
                0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, pq, 0, 0, 131068
            )
            CommonUtils.spacer(pq, SizeModifiers.height(modifierCompanion, 12.0f))
            val listModifier = SemanticsModifiers.semantics(
                SizeModifiers.fillMaxSize(modifierCompanion, 1.0f), false, ListSemanticsLambda(4.toByte())
            )
            // The collection semantics and the list content both capture options, so each is
            // rebuilt when options is a different instance. The content is also rebuilt when
            // onSelect's 0x70 range equals 32.
            val optionsChanged = pq.changedInstance(options)
            var collectionBlock = pq.rememberedValue()
            if (optionsChanged || collectionBlock === empty) {
                collectionBlock = CollectionInfoLambda(options, 2.toByte())
                pq.updateRememberedValue(collectionBlock)
            }
            val listWithInfo = SemanticsModifiers.semantics(listModifier, false, collectionBlock as Function1<*, *>)
            val contentPadding = PaddingModifiers.paddingValues(
                0.0f, (topPadding.value as DpValue).value, 0.0f, 0.0f, 13
            )
            val spacing = SpacedArrangement(12.0f, true, SharedLambdas(25.toByte()))
            val contentChanged = pq.changedInstance(options) or ((dirty and 0x70) == 32)
            var content = pq.rememberedValue()
            if (contentChanged || content === empty) {
                content = ListContentLambda(options, onSelect, 1.toByte())
                pq.updateRememberedValue(content)
            }
            LazyLists.lazyColumn(
                listWithInfo, listState, contentPadding, spacing, null, null, false, null,
                content as Function1<*, *>, pq, 24576, 488
            )
            pq.endGroup(true)
        } else {
            pq.skipToGroupEnd()
        }
        val scope = pq.endRestartGroup()
        if (scope != null) {
            scope.block = FeedbackListRestarter(options, onSelect, changedFlags, 1.toByte())
        }
    }

    /**
     * Places the frequency list in a full-size box on AppColors.background and adds a forward
     * button on top of it at the top start. The options from state are reordered before they are
     * passed down.
     */
    @JvmStatic
    fun feedbackFrequencyScreen(
        state: FeedbackFrequencyState,
        onSelect: Function1<*, *>,
        composer: ComposerApi,
        changedFlags: Int
    ) {
        val options = state.options
        val pq = composer as ComposerCore
        pq.startRestartGroup(385303286)
        var dirty: Int
        if ((changedFlags and 6) == 0) {
            dirty = (if (pq.changed(state)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (pq.changedInstance(onSelect)) 32 else 16)
        }
        val modifierBits = changedFlags and 0x180
        val modifierCompanion = ModifierCompanion.INSTANCE
        if (modifierBits == 0) {
            dirty = dirty or (if (pq.changed(modifierCompanion)) 256 else 128)
        }
        if (pq.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val optionsChanged = pq.changed(options)
            var byItem = pq.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (optionsChanged || byItem === empty) {
                // The item-to-option map is rebuilt only when state.options changes. Its capacity
                // comes from MapCapacity.of with a floor of 16. If two options share an item, the
                // later one overwrites the earlier.
                val capacity = MapCapacity.of(CollectionUtils.sizeOrDefault(options, 10))
                val map = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                byItem = map
                for (entry in options) {
                    map[(entry as FeedbackFrequencyOption).item] = entry
                }
                pq.updateRememberedValue(byItem)
            }
            val optionsByItem = byItem as Map<*, *>
            val ordered = ArrayList<FeedbackFrequencyOption>()
            // Ordering walks FeedbackFrequencyItem.entries and picks matches from the map. Options
            // given as [B, A] become [A, B] when A is declared first, and an item with no option
            // is simply left out.
            for (item in FeedbackFrequencyItem.entries) {
                val option = optionsByItem[item] as FeedbackFrequencyOption?
                if (option != null) {
                    ordered.add(option)
                }
            }
            val boxModifier = BackgroundModifiers.background(
                SizeModifiers.fillMaxSize(modifierCompanion, 1.0f), AppColors.background, Shapes.rectangle
            )
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = pq.compoundKeyHash.hashCode()
            val localMap = pq.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(pq, boxModifier)
            val constructor = androidx.compose.ui.node.d.b
            pq.startReusableNode()
            if (pq.inserting) {
                pq.createNode(constructor)
            } else {
                pq.useNode()
            }
            UpdaterHelpers.set(pq, boxPolicy, androidx.compose.ui.node.d.f)
            UpdaterHelpers.set(pq, localMap, androidx.compose.ui.node.d.e)
            UpdaterHelpers.setHash(pq, keyHash, androidx.compose.ui.node.d.g)
            UpdaterHelpers.initialize(pq, androidx.compose.ui.node.d.h_2)
            UpdaterHelpers.set(pq, materialized, androidx.compose.ui.node.d.d)
            // Only onSelect's 0x70 range is forwarded. The list's options bits stay zero, so
            // feedbackFrequencyList compares the ordered list itself.
            val callbackBits = dirty and 0x70
            feedbackFrequencyList(ordered, onSelect, pq, callbackBits)
            // The forward callback wraps onSelect and is rebuilt when onSelect's range equals 32.
            val callbackChanged = if (callbackBits == 32) 1 else 0
            var forwardBlock = pq.rememberedValue()
            if (callbackChanged != 0 || forwardBlock === empty) {
                forwardBlock = CallbackLambda(onSelect, 16.toByte())
                pq.updateRememberedValue(forwardBlock)
            }
            val onForward = forwardBlock as Function0<*>
            forwardButton(0, pq, PaddingModifiers.padding(modifierCompanion, 18.0f, 12.0f, 0.0f, 0.0f, 12), onForward)
            pq.endGroup(true)
        } else {
            pq.skipToGroupEnd()
        }
        val scope = pq.endRestartGroup()
        if (scope != null) {
            scope.block = FeedbackScreenRestarter(state, onSelect, changedFlags)
        }
    }

    /**
     * Chooses the body by the ordinal of state.phase. Ordinal 0 shows a centered circular progress
     * indicator, and 1 shows an error message with a retry button. Ordinals 2 and 3 delegate to
     * PersonalizationViews.phaseContent, and any other ordinal throws the error from
     * ComposeErrors.invalidBranch. The first two layouts use the same 250 top padding inside a
     * full-size box or column.
     */
    @JvmStatic
    fun personalizationContent(
        state: PersonalizationState,
        onAction: Function1<*, *>,
        composer: ComposerApi,
        changedFlags: Int
    ) {
        val pq = composer as ComposerCore
        pq.startRestartGroup(1350415283)
        val withState: Int
        if ((changedFlags and 6) == 0) {
            withState = changedFlags or (if (pq.changed(state)) 4 else 2)
        } else {
            withState = changedFlags
        }
        val dirty = if ((changedFlags and 0x30) == 0) {
            withState or (if (pq.changedInstance(onAction)) 32 else 16)
        } else {
            withState
        }
        if (pq.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val ordinal = state.phase.ordinal
            val modifierCompanion = ModifierCompanion.INSTANCE
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        throw ComposeErrors.invalidBranch(pq, 668968877, false)
                    }
                    // dirty and 0x7e passes both the state and onAction ranges through unchanged
                    // while dropping the force bit.
                    pq.startReplaceGroup(669008055)
                    PersonalizationViews.phaseContent(state, onAction, pq, dirty and 0x7e)
                    pq.endGroup(false)
                } else {
                    pq.startReplaceGroup(-736431089)
                    val columnModifier = PaddingModifiers.paddingSymmetric(
                        20.0f,
                        PaddingModifiers.padding(
                            SizeModifiers.fillMaxSize(modifierCompanion, 1.0f), 0.0f, 250.0f, 0.0f, 0.0f, 13
                        ),
                        0.0f,
                        2
                    )
                    val horizontalAlignment = Alignments.centerHorizontally
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.center, horizontalAlignment, pq, 54
                    )
                    val keyHash = pq.compoundKeyHash.hashCode()
                    val localMap = pq.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(pq, columnModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    pq.startReusableNode()
                    if (pq.inserting) {
                        pq.createNode(constructor)
                    } else {
                        pq.useNode()
                    }
                    UpdaterHelpers.set(pq, columnPolicy, androidx.compose.ui.node.d.f)
                    UpdaterHelpers.set(pq, localMap, androidx.compose.ui.node.d.e)
                    UpdaterHelpers.setHash(pq, keyHash, androidx.compose.ui.node.d.g)
                    UpdaterHelpers.initialize(pq, androidx.compose.ui.node.d.h_2)
                    UpdaterHelpers.set(pq, materialized, androidx.compose.ui.node.d.d)
                    val message = StringResources.stringResource(pq, R.string.Something_went_wrong_please_try_again_later)
                    val messageStyle = (pq.consume(TypographyLocals.local) as AppTypography).bodyMedium
                    Texts.text(
                        message, null, AppColors.textPrimary, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        messageStyle, pq, 0, 0, 131066
                    )
                    CommonUtils.spacer(pq, SizeModifiers.height(modifierCompanion, 16.0f))
                    // The retry block wraps onAction and is rebuilt only when onAction's 0x70
                    // range equals 32. It is the only action on the error layout.
                    val callbackChanged = if ((dirty and 0x70) == 32) 1 else 0
                    var retryBlock = pq.rememberedValue()
                    if (callbackChanged != 0 || retryBlock === ComposerCompanion.EMPTY) {
                        retryBlock = PhaseCallbackLambda(onAction, 7.toByte())
                        pq.updateRememberedValue(retryBlock)
                    }
                    PersonalizationViews.retryButton(retryBlock as Function0<*>, null, pq, 0, 2)
                    // Two ends are needed here: the first closes the column node, and the second
                    // closes the replace group opened for this branch.
                    pq.endGroup(true)
                    pq.endGroup(false)
                }
            } else {
                pq.startReplaceGroup(668969743)
                val boxModifier = PaddingModifiers.padding(
                    SizeModifiers.fillMaxSize(modifierCompanion, 1.0f), 0.0f, 250.0f, 0.0f, 0.0f, 13
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                val keyHash = pq.compoundKeyHash.hashCode()
                val localMap = pq.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(pq, boxModifier)
                val constructor = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(constructor)
                } else {
                    pq.useNode()
                }
                UpdaterHelpers.set(pq, boxPolicy, androidx.compose.ui.node.d.f)
                UpdaterHelpers.set(pq, localMap, androidx.compose.ui.node.d.e)
                UpdaterHelpers.setHash(pq, keyHash, androidx.compose.ui.node.d.g)
                UpdaterHelpers.initialize(pq, androidx.compose.ui.node.d.h_2)
                UpdaterHelpers.set(pq, materialized, androidx.compose.ui.node.d.d)
                ProgressIndicators.circular(null, AppColors.accent, 0.0f, 0L, 0, 0.0f, pq, 0, 61)
                pq.endGroup(true)
                pq.endGroup(false)
            }
        } else {
            pq.skipToGroupEnd()
        }
        val scope = pq.endRestartGroup()
        if (scope != null) {
            scope.block = PersonalizationRestarter(state, onAction, changedFlags, 1.toByte())
        }
    }

    /**
     * Stacks the content, the pager and an optional continue button inside a full-size box. The
     * box is painted with a vertical gradient from AppColors.background to
     * AppColors.backgroundEnd. In the FinalConfirmation phase the pager receives pageCount instead
     * of currentPage, so with pageCount 5 it gets 5 whatever currentPage holds.
     */
    @JvmStatic
    fun personalizationScreen(
        state: PersonalizationState,
        pagerState: PagerStateHolder,
        onAction: Function1<*, *>,
        onPageChanged: Function0<*>,
        composer: ComposerApi,
        changedFlags: Int
    ) {
        val phase = state.phase
        val pq = composer as ComposerCore
        pq.startRestartGroup(1959457883)
        var dirty: Int
        if ((changedFlags and 6) == 0) {
            dirty = (if (pq.changed(state)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (pq.changed(pagerState)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (pq.changedInstance(onAction)) 256 else 128)
        }
        if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or (if (pq.changedInstance(onPageChanged)) 2048 else 1024)
        }
        val modifierBits = changedFlags and 0x6000
        val modifierCompanion = ModifierCompanion.INSTANCE
        if (modifierBits == 0) {
            dirty = dirty or (if (pq.changed(modifierCompanion)) 16384 else 8192)
        }
        // 0x2493 keeps the force bit plus the unchanged bit of each of the five argument ranges.
        // 9362 = 2 + 16 + 128 + 1024 + 8192, so the body is skipped when all five are unchanged.
        if (pq.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            val finalPhase = PersonalizationPhase.FinalConfirmation
            val page = if (phase == finalPhase) state.pageCount else state.currentPage
            val boxModifier = SizeModifiers.fillMaxSize(modifierCompanion, 1.0f)
            val colors = arrayOf(ColorValue(AppColors.background), ColorValue(AppColors.backgroundEnd))
            val backgroundModifier = BackgroundModifiers.backgroundBrush(
                boxModifier, Brushes.vertical(ColorLists.of(*colors))
            )
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = pq.compoundKeyHash.hashCode()
            val localMap = pq.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(pq, backgroundModifier)
            val constructor = androidx.compose.ui.node.d.b
            pq.startReusableNode()
            if (pq.inserting) {
                pq.createNode(constructor)
            } else {
                pq.useNode()
            }
            UpdaterHelpers.set(pq, boxPolicy, androidx.compose.ui.node.d.f)
            UpdaterHelpers.set(pq, localMap, androidx.compose.ui.node.d.e)
            UpdaterHelpers.setHash(pq, keyHash, androidx.compose.ui.node.d.g)
            UpdaterHelpers.initialize(pq, androidx.compose.ui.node.d.h_2)
            UpdaterHelpers.set(pq, materialized, androidx.compose.ui.node.d.d)
            // Flags are rearranged for the callees. The content gets state's range as is, plus
            // onAction's 0x380 range shifted down 3 into 0x70. The pager gets pagerState's 0x70
            // range shifted into 0xe, onPageChanged's 0x1c00 range in place, and 0x6000 for its
            // fifth argument.
            val shiftedDirty = dirty shr 3
            personalizationContent(state, onAction, pq, (dirty and 0xe) or (shiftedDirty and 0x70))
            PersonalizationPager.pager(
                pagerState, page, state.pageCount, onPageChanged,
                SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 250.0f), pq,
                (shiftedDirty and 0xe) or 0x6000 or (dirty and 0x1c00)
            )
            // The continue button appears only when the phase is FinalConfirmation and
            // state.showContinue is set. Both branches open a replace group, so the slots stay
            // aligned when it toggles. Its callback is rebuilt only when onAction's range equals
            // 256.
            if (phase == finalPhase && state.showContinue) {
                pq.startReplaceGroup(1924800368)
                val buttonModifier = SizeModifiers.fillMaxSize(modifierCompanion, 1.0f)
                val callbackChanged = if ((dirty and 0x380) == 256) 1 else 0
                var continueBlock = pq.rememberedValue()
                if (callbackChanged != 0 || continueBlock === ComposerCompanion.EMPTY) {
                    continueBlock = PhaseCallbackLambda(onAction, 6.toByte())
                    pq.updateRememberedValue(continueBlock)
                }
                ContinueButtons.button(6, pq, buttonModifier, continueBlock as Function0<*>)
                pq.endGroup(false)
            } else {
                pq.startReplaceGroup(1925031969)
                pq.endGroup(false)
            }
            pq.endGroup(true)
        } else {
            pq.skipToGroupEnd()
        }
        val scope = pq.endRestartGroup()
        if (scope != null) {
            scope.block = PersonalizationScreenRestarter(state, pagerState, onAction, onPageChanged, changedFlags)
        }
    }

    /**
     * Routes one key by the ordinal of classifyParameter(key). Ordinal 0 puts it only in
     * customParams, 1 only in operationalParams under IAPParameters, and 2 in both; any other
     * ordinal drops it. Both targets must be non-null, since neither is created here.
     */
    @JvmStatic
    fun addParameter(key: String, value: String, customParams: Bundle, operationalParams: OperationalParams) {
        val ordinal = classifyParameter(key).ordinal
        if (ordinal != 0) {
            val type = OperationalDataEnum.IAPParameters
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return
                }
                operationalParams.add(type, key, value)
                customParams.putCharSequence(key, value)
                return
            }
            operationalParams.add(type, key, value)
            return
        }
        customParams.putCharSequence(key, value)
    }

    /**
     * Nullable form of addParameter that creates a target only when the key needs it and returns
     * both targets. With both inputs null, an ordinal-1 key returns (null, a new OperationalParams
     * holding it) and an ordinal-0 key returns (a new Bundle, null). A passed instance is filled
     * and returned as the same object.
     */
    @JvmStatic
    fun addParameterAndReturn(
        key: String,
        value: String?,
        customParams: Bundle?,
        operationalParams: OperationalParams?
    ): Pair<Bundle?, OperationalParams?> {
        var bundle = customParams
        var params = operationalParams
        val ordinal = classifyParameter(key).ordinal
        if (ordinal != 0) {
            val type = OperationalDataEnum.IAPParameters
            if (ordinal != 1) {
                if (ordinal == 2) {
                    if (params == null) {
                        params = OperationalParams()
                    }
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    params.add(type, key, value)
                    bundle.putCharSequence(key, value)
                }
            } else {
                if (params == null) {
                    params = OperationalParams()
                }
                params.add(type, key, value)
            }
        } else {
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle.putCharSequence(key, value)
        }
        return Pair(bundle, params)
    }

    /**
     * Adds text-processing entries to the menu only when the selection is not collapsed and the
     * text is non-empty. Each ResolveInfo from AppUtils.textProcessors becomes an item keyed by
     * its list index and labelled with its loaded label, framed by the same SEPARATOR before and
     * after. With no activities, not even a separator is added.
     */
    @JvmStatic
    fun addProcessTextItems(
        builder: TextMenuBuilder,
        context: Context,
        isEditable: Boolean,
        text: String,
        selection: Long
    ) {
        if (!TextRanges.isCollapsed(selection) && text.length != 0) {
            val packageManager = context.packageManager
            val activities = AppUtils.textProcessors.invoke(context) as List<*>
            if (!activities.isEmpty()) {
                val items = builder.items
                val separator = MenuItems.SEPARATOR
                items.add(separator)
                val size = activities.size
                for (i in 0 until size) {
                    val info = activities[i] as ResolveInfo
                    val itemKey = ProcessTextKey(i)
                    val label = info.loadLabel(packageManager).toString()
                    val action = ProcessTextAction(context, info, isEditable, text, selection)
                    items.add(TextMenuItem(itemKey, label, 0, action))
                }
                items.add(separator)
            }
        }
    }

    /**
     * Builds two uppercase hex digits per byte, high nibble first, in a builder sized to exactly
     * twice the byte count. Masking with 0xf0 before the unsigned shift drops the sign extension
     * of negative bytes. The byte 0xAB is the Int -85: its 0xf0 bits shifted right by 4 give 10
     * ('A') and its low four bits give 11 ('B'), so it becomes "AB". An empty array gives an empty
     * string.
     */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val length = bytes.size
        val builder = StringBuilder(length + length)
        for (i in 0 until length) {
            val high = (bytes[i].toInt() and 0xf0) ushr 4
            val digits = HEX_DIGITS_UPPER
            builder.append(digits[high])
            builder.append(digits[bytes[i].toInt() and 0xf])
        }
        return builder.toString()
    }

    /**
     * Creates a new style on every call, with the secondary text color, the app font family,
     * regular weight and the small size. crownHeader uses it as the default for both the title and
     * the subtitle.
     */
    @JvmStatic
    fun defaultSubtitleStyle(): AppTextStyle {
        return StyleFactory.textStyle(AppColors.textSecondary, AppFonts.family, AppFontWeights.regular, FontSizes.small, 0L, 16)
    }

    /**
     * Fetches SharedViewModel from owner's store through SharedViewModelFactories.factory with
     * empty extras. The key is the default-key prefix plus the qualified class name, the same form
     * ViewModelProvider.get(Class) uses, so callers using the default key share this instance. A
     * local or anonymous class has no qualified name and goes to Throwing.illegalArgument; null is
     * returned only if that call returns.
     */
    @JvmStatic
    fun obtainViewModel(owner: ViewModelStoreHolder): SharedViewModel? {
        val factory = SharedViewModelFactories.factory
        val extras = EmptyExtras.INSTANCE
        val provider = ViewModelLookup(owner, factory, extras)
        val modelClass = Reflection.getOrCreateKotlinClass(SharedViewModel::class.java)
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName != null) {
            return provider.get(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
            ) as SharedViewModel
        }
        Throwing.illegalArgument("Local and anonymous classes can not be ViewModels")
        return null
    }

    /**
     * Formats the current month shifted by monthOffset as a standalone month name and year in the
     * default locale, so -1 gives last month and 12 the same month next year. The nu=latn keyword
     * keeps the digits Latin even where the locale's numbering system uses other digits. Any
     * exception is logged with the offset and turns into an empty string.
     */
    @JvmStatic
    fun localizedMonthYear(monthOffset: Int): String {
        val result = runCatching {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, monthOffset)
            val locale = Locale.Builder().setLocale(Locale.getDefault()).setUnicodeLocaleKeyword("nu", "latn")
                .build()
            SimpleDateFormat("LLLL yyyy", locale).format(calendar.time)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logs.tree.error(error, "Failed getLocalizedMonthYear(%d)", monthOffset)
        }
        return result.getOrElse { "" }
    }

    /**
     * Reparses a date written in English in the MMM dd, yyyy pattern and reformats it with the
     * same pattern in the default locale using Latin digits, so only the month abbreviation
     * changes language. Blank input returns an empty string without logging. A parse failure is
     * logged with the input and also gives an empty string.
     */
    @JvmStatic
    fun localizedStyledDate(date: String): String {
        if (date.isBlank()) {
            return ""
        }
        val result = runCatching {
            // runCatching is inline, so a null parse result returns an empty string from the whole
            // function at once without logging. Thrown parse errors are captured in result
            // instead.
            val parsed = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).parse(date) ?: return ""
            val locale = Locale.Builder().setLocale(Locale.getDefault()).setUnicodeLocaleKeyword("nu", "latn")
                .build()
            SimpleDateFormat("MMM dd, yyyy", locale).format(parsed)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logs.tree.error(error, "Failed getLocalizedStyledDate(%s)", date)
        }
        return result.getOrElse { "" }
    }

    /**
     * Looks the key up in both stores and prefers the operational value. The Bundle's CharSequence
     * is returned only when operationalParams is null, has no IAPParameters map, or that map lacks
     * the key or maps it to null. Both lookups missing gives null.
     */
    @JvmStatic
    fun getParameter(key: String, customParams: Bundle?, operationalParams: OperationalParams?): Any? {
        var sequence: CharSequence? = null
        val operationalValue: Any?
        if (operationalParams != null) {
            val parameters = operationalParams.parameters
            val type = OperationalDataEnum.IAPParameters
            if (parameters.containsKey(type)) {
                val map = parameters[type] as Map<*, *>?
                if (map != null) {
                    operationalValue = map[key]
                } else {
                    operationalValue = null
                }
            } else {
                operationalValue = null
            }
        } else {
            operationalValue = null
        }
        if (customParams != null) {
            sequence = customParams.getCharSequence(key)
        }
        if (operationalValue == null) {
            return sequence
        }
        return operationalValue
    }

    /**
     * Reads the IAPParameters pair from PARAMETER_CLASSIFICATION, taking its first set as the keys
     * for OperationalData and its second as the keys for CustomAndOperationalData. The first set
     * is checked first, so a key present in both sets is OperationalData. A key in neither set, or
     * a missing pair, is CustomData.
     */
    @JvmStatic
    fun classifyParameter(key: String): ParameterClassification {
        val classifications = OperationalParams.PARAMETER_CLASSIFICATION
        val type = OperationalDataEnum.IAPParameters
        val pair = classifications[type] as Pair<*, *>?
        var customAndOperationalKeys: Set<*>? = null
        val operationalKeys: Set<*>?
        if (pair != null) {
            operationalKeys = pair.first as Set<*>?
        } else {
            operationalKeys = null
        }
        val secondPair = classifications[type] as Pair<*, *>?
        if (secondPair != null) {
            customAndOperationalKeys = secondPair.second as Set<*>?
        }
        if (operationalKeys != null && operationalKeys.contains(key)) {
            return ParameterClassification.OperationalData
        }
        if (customAndOperationalKeys != null && customAndOperationalKeys.contains(key)) {
            return ParameterClassification.CustomAndOperationalData
        }
        return ParameterClassification.CustomData
    }

    /**
     * Packs the drag point into one Long: the raw float bits of x fill the high 32 bits and those
     * of y the low 32. The mask matters for y, because a negative float has its sign bit set and
     * toLong would otherwise fill the high half with ones over x. For x = 1.0f (0x3F800000) and y
     * = -1.0f (0xBF800000), the result is 0x3F800000BF800000.
     */
    @JvmStatic
    fun dragPosition(event: DragAndDropEventWrapper): Long {
        val dragEvent = event.event as DragEvent
        val x = dragEvent.x
        val y = dragEvent.y
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Starts at the coordinator's layoutNode and replaces node with u()!!.h while u() is non-null
     * and its h is non-null. The loop stops at the first node where that chain breaks. The result
     * is then read from that node's F.d.c1() with !!, so a null there throws.
     */
    @JvmStatic
    fun rootCoordinator(coordinator: NodeCoordinator): NodeCoordinator {
        var node: androidx.compose.ui.node.h = coordinator.node.layoutNode
        while (true) {
            val parent = node.u()
            if (parent?.h == null) {
                break
            }
            node = node.u()!!.h!!
        }
        return node.F.d.c1()!!
    }

    /**
     * Picks the smallest fitting list: no items give Collections.EMPTY_LIST, one item a
     * singletonList, and more an unmodifiable list over Arrays.asList of the items. Each result
     * rejects add and remove, and a null item is kept as an element.
     */
    @JvmStatic
    fun listOfItems(vararg items: Any?): List<*> {
        val length = items.size
        if (length != 0) {
            if (length != 1) {
                return Collections.unmodifiableList(Arrays.asList(*items))
            }
            return Collections.singletonList(items[0])
        }
        return Collections.EMPTY_LIST
    }

    /**
     * Maps a generic class to a built-in serializer, reading the already resolved argument
     * serializers by position. It uses index 0 for collections and arrays, 0 and 1 for maps,
     * Map.Entry and Pair, and 0 to 2 for Triple; too few entries throw IndexOutOfBoundsException.
     * Collection, List, MutableList and ArrayList share one CollectionSerializer tag. HashSet has
     * its own tag, and Set, MutableSet and LinkedHashSet share another. HashMap is likewise
     * separate from Map, MutableMap and LinkedHashMap.
     */
    @JvmStatic
    fun builtinParametrizedSerializer(
        kClass: EmptySerializers,
        serializers: ArrayList<KSerializer<*>>,
        elementClass: Function0<*>
    ): KSerializer<*>? {
        val serializer: KSerializer<*>?
        if (kClass != Collection::class
            && kClass != List::class
            && kClass != MutableList::class
            && kClass != ArrayList::class
        ) {
            if (kClass == HashSet::class) {
                serializer = CollectionSerializer(serializers[0], 1.toByte())
            } else if (kClass != Set::class
                && kClass != MutableSet::class
                && kClass != LinkedHashSet::class
            ) {
                if (kClass == HashMap::class) {
                    serializer = MapLikeSerializer(serializers[0], serializers[1], 0.toByte())
                } else if (kClass != Map::class
                    && kClass != MutableMap::class
                    && kClass != LinkedHashMap::class
                ) {
                    if (kClass == Map.Entry::class) {
                        val keySerializer = serializers[0]
                        val valueSerializer = serializers[1]
                        serializer = KeyValueSerializer(keySerializer, valueSerializer, 0.toByte())
                    } else if (kClass == Pair::class) {
                        val firstSerializer = serializers[0]
                        val secondSerializer = serializers[1]
                        serializer = KeyValueSerializer(firstSerializer, secondSerializer, 1.toByte())
                    } else if (kClass == Triple::class) {
                        val firstSerializer = serializers[0]
                        val secondSerializer = serializers[1]
                        val thirdSerializer = serializers[2]
                        serializer = TripleValueSerializer(firstSerializer, secondSerializer, thirdSerializer)
                    } else if (CommonUtils.javaClassOf(kClass).isArray) {
                        val elementKClass = elementClass.invoke() as EmptySerializers
                        val elementSerializer = serializers[0]
                        serializer = ObjectArraySerializer(elementKClass, elementSerializer)
                    } else {
                        serializer = null
                    }
                } else {
                    serializer = MapLikeSerializer(serializers[0], serializers[1], 1.toByte())
                }
            } else {
                serializer = CollectionSerializer(serializers[0], 2.toByte())
            }
        } else {
            serializer = CollectionSerializer(serializers[0], 0.toByte())
        }
        // Any class not matched above falls back to findCompiledSerializer with the argument
        // serializers as its type-argument serializers. That call can still return null.
        if (serializer == null) {
            val array = serializers.toTypedArray()
            return SerializerLookup.findCompiledSerializer(CommonUtils.javaClassOf(kClass), *array)
        }
        return serializer
    }

    /**
     * Parses one flag definition into a FeatureFlagValue holding only its variant value. A null
     * object, or a missing or null variant_key, throws JSONException. A missing variant_value is
     * logged and treated as null, while a present one goes through parseJsonValue. Every
     * JSONException raised inside the try is logged and rethrown unchanged.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseFlagVariant(json: JSONObject?): FeatureFlagValue {
        if (json == null) {
            AppUtils.logError("MixpanelAPI.JsonUtils", "Cannot parse null flag definition")
            throw JSONException("Cannot parse null flag definition")
        }
        try {
            if (!json.has("variant_key") || json.isNull("variant_key")) {
                AppUtils.logWarning("MixpanelAPI.JsonUtils", "Flag definition missing required 'variant_key' field")
                throw JSONException("Flag variant missing required 'variant_key' field")
            }
            json.getString("variant_key")
            val value: Any?
            if (json.has("variant_value")) {
                value = parseJsonValue(json.get("variant_value"))
            } else {
                AppUtils.logWarning("MixpanelAPI.JsonUtils", "Flag definition missing 'variant_value'. Assuming null value.")
                value = null
            }
            if (json.has("experiment_id") && !json.isNull("experiment_id")) {
                json.getString("experiment_id")
            }
            if (json.has("is_experiment_active") && !json.isNull("is_experiment_active")) {
                json.getBoolean("is_experiment_active")
            }
            if (json.has("is_qa_tester") && !json.isNull("is_qa_tester")) {
                json.getBoolean("is_qa_tester")
            }
            return FeatureFlagValue(value)
        } catch (e: JSONException) {
            AppUtils.logException("MixpanelAPI.JsonUtils", "Error parsing flag variant", e)
            throw e
        }
    }

    /**
     * Never throws JSONException. A missing or null flags key gives an empty map, and each entry
     * is parsed on its own, so a bad definition only loses its own key. For flags holding a valid
     * a, a null b and an empty object c, the result holds only a, because c lacks variant_key. A
     * failure reading the outer flags object is logged, and whatever was collected is returned.
     */
    @JvmStatic
    fun parseFlagsResponse(json: JSONObject): HashMap<String, FeatureFlagValue> {
        val flags = HashMap<String, FeatureFlagValue>()
        try {
            if (!json.has("flags") || json.isNull("flags")) {
                AppUtils.logWarning("MixpanelAPI.JsonUtils", "Flags response JSON does not contain 'flags' key or it's null.")
                return flags
            }
            val flagsObject = json.getJSONObject("flags")
            val keys = flagsObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                try {
                    if (flagsObject.isNull(key)) {
                        AppUtils.logWarning("MixpanelAPI.JsonUtils", "Flag definition is null for key: " + key)
                        continue
                    }
                    flags[key] = parseFlagVariant(flagsObject.getJSONObject(key))
                } catch (e: JSONException) {
                    AppUtils.logException("MixpanelAPI.JsonUtils", "Error parsing individual flag definition for key: " + key, e)
                }
            }
        } catch (e: JSONException) {
            AppUtils.logException("MixpanelAPI.JsonUtils", "Error parsing outer 'flags' object in response", e)
        }
        return flags
    }

    /**
     * Converts an org.json value into plain Java values recursively. null and JSONObject.NULL
     * become null, and Boolean, String and other Number values come back unchanged. A JSONObject
     * becomes a HashMap and a JSONArray becomes an ArrayList, with every element converted the
     * same way. For example, [1, {"x": null}] becomes a list holding 1 and a map from x to null.
     * Any other type is logged and rejected with JSONException, which aborts the whole conversion.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseJsonValue(value: Any?): Any? {
        if (value != null && value !== JSONObject.NULL) {
            if (value !is Boolean && value !is String && value !is Int && value !is Long && value !is Double) {
                if (value is Float) {
                    return value
                }
                if (value is Number) {
                    return value
                }
                if (value is JSONObject) {
                    val map = HashMap<String, Any?>()
                    val keys = value.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        map[key] = parseJsonValue(value.get(key))
                    }
                    return map
                }
                if (value !is JSONArray) {
                    AppUtils.logWarning(
                        "MixpanelAPI.JsonUtils",
                        "Could not parse JSON value of type: " + value.javaClass.simpleName
                    )
                    throw JSONException("Unsupported JSON type encountered: " + value.javaClass.simpleName)
                }
                val list = ArrayList<Any?>(value.length())
                for (i in 0 until value.length()) {
                    list.add(parseJsonValue(value.get(i)))
                }
                return list
            }
            return value
        }
        return null
    }

    /**
     * Walks the tree depth first, handling a directory's children before the directory itself. Any
     * file or directory whose name contains either marker string is deleted. A directory is walked
     * even when its own name does not match. A matching directory is deleted only after its
     * matching children, since File.delete removes a directory only once it is empty. A null from
     * listFiles skips the children, and delete results are not checked.
     */
    @JvmStatic
    fun deleteImageFiles(file: File) {
        try {
            if (file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (child in files) {
                        deleteImageFiles(child)
                    }
                }
            }
            if (file.name.contains("MixpanelAPI.Images.") || file.name.contains("MP_IMG_")) {
                file.delete()
            }
        } catch (e: Exception) {
            // Cleanup is best effort; failures are ignored.
        }
    }
}
