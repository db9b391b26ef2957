/*
 * Bundles many small callbacks into one function object: each instance holds two captured values
 * and a fixed branch number, and invoke runs the branch that number selects against the value it
 * is called with. The branches include completion handlers that cancel jobs or drop listeners,
 * SQLite writes and reads for the chat tables, draw callbacks, gated forwarding of UI events and
 * loading an optional visemes module. Because the branch number never changes, it alone decides
 * which types receiver, context and the argument must have. Branches share no state with each
 * other; each one reads or changes only the objects it was built with or passed.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.rentavo.avatar.ml.core.impl.session.AvatarFrameStream
import com.rentavo.avatar.visemes.core.api.VisemesApi
import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import com.rentavo.domain.usecase.ContentUseCase
import com.rentavo.dynamic_feature.DynamicFeature
import com.rentavo.dynamic_feature.DynamicFeatureModules
import com.rentavo.dynamic_feature.FeatureLoader
import com.rentavo.media.playback.impl.AudioPlaybackHandle
import com.rentavo.media.playback.impl.AudioPlayer
import com.rentavo.presentation.features.chat.ChatFragment
import com.rentavo.presentation.features.chat.ChatViewModel
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * receiver and context are set once per instance and read by every call, so one instance may run
 * many times against the same pair. branchId picks one branch, and values 0 through 28 each have
 * their own case.
 */
class SwitchLambda4(
    @JvmField val receiver: Any?,
    @JvmField val context: Any?,
    @JvmField val branchId: Byte,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts its inputs to the types it needs, so a wrong pairing of branchId and
     * arguments fails with a ClassCastException before any side effect happens. Branches that only
     * act return Unit, and the rest return the value they build or read.
     */
    override fun invoke(value: Any?): Any? = when (branchId) {
        // Used as a completion callback. The Throwable is only type-checked, so the listener is
        // removed whether completion was normal or failed.
        0 -> {
            val registry = receiver as ListenerRegistry
            val listener = context as RegistryListener
            value as Throwable?
            registry.remove(listener)
            Unit
        }

        1 -> {
            val exportMetadata = receiver as ExportMetadata
            val holder = context as ModelRunnerHolder
            // The Int argument indexes modeNames, so it must lie within that list's bounds.
            val mode = exportMetadata.modeNames[value as Int] as String
            val modelRunnerLoader = holder.loader
            val clipCache = modelRunnerLoader.clipCache
            // The cache is checked first. The manifest is read only on a miss, and computeIfAbsent
            // means that if two callers race, the first stored clip is the one both of them get
            // back.
            val latentClip = clipCache[mode] as LatentClip?
                ?: (modelRunnerLoader.manifest.clips[mode] as PlaybackClipInfo?)?.source?.let { source ->
                    val clip = CapturingSupplier(mode, modelRunnerLoader, source, 20.toByte())
                    clipCache.computeIfAbsent(mode, FunctionAdapter(clip, 5.toByte())) as LatentClip?
                }
            // A null result can come from two places: the manifest has no clip for the mode, or
            // its clip has no source. Both cases report the mode before returning null.
            latentClip ?: run {
                Diagnostics.report("no playback clip for mode $mode")
                null
            }
        }

        // Completion callback that cancels job2 only while listenersA has not completed. If
        // listenersA has already completed, job2 is left running.
        2 -> {
            val playerState = receiver as PlayerState
            val job2 = context as Job2
            value as Throwable?
            if (!playerState.listenersA.isCompleted) job2.cancel(null)
            Unit
        }

        3 -> {
            val closeableResource = receiver as CloseableResource
            val job2 = context as Job2
            value as Throwable?
            if ((closeableResource as AvatarFrameStream).clip.let { it.position < it.frameCount }) {
                job2.cancel(null)
            }
            Unit
        }

        4 -> {
            val placeable = receiver as ab7
            val offsetSource = context as PlacementOffset
            value as za7
            // The placement call receives the placement scope, the placeable and the offset, which
            // is read at call time rather than when the lambda was built.
            za7.i(
                value,
                placeable,
                offsetSource.offset
            )
            Unit
        }

        5 -> {
            val measureJob = receiver as RectTrackingModifierNode
            val context = context as RectTrackingContext
            // The tracking job is cancelled and cleared before the pending continuation is
            // signalled, so the node holds no stale job afterwards.
            measureJob.measureJob?.cancel()
            measureJob.measureJob = null
            // Clearing the field right after signalling keeps this path from signalling the same
            // pending job a second time.
            context.job?.O(Unit)
            context.job = null
            Unit
        }

        6 -> {
            val coroutine = receiver as RectTrackingPair
            val it = context as RectTrackingHolder
            value as RectTrackingResult
            val signal = coroutine.signal
            // An existing signal is attached directly to the target. Without one, a signalSource
            // is required, and having neither fails the check and returns null.
            if (signal != null) {
                Signal.attach(signal, it.target)
            } else {
                val signal2 = coroutine.signalSource
                if (signal2 == null) {
                    Checks.fail("Unreachable")
                    return null
                }
                val hub = it.hub
                // The registration and subscription are created around the holder's hub and added
                // to its subscriptions before the source's current signal is attached. This way
                // the subscription is already tracked when attachment happens.
                val signalRegistration = SignalRegistration(null, hub)
                val signalSubscription = SignalSubscription(hub, signalRegistration)
                hub.subscriptions.add(signalSubscription)
                Signal.attach(signal2.current().signal, signalSubscription)
            }
            // The returned disposer captures the same pair, so it can undo whichever attachment
            // path was taken here.
            DisposeLambda(coroutine, it, 0.toByte())
        }

        7 -> {
            val textFieldValueState = receiver as TextFieldValueState
            val function1 = context as Function1<TextFieldValueState, Unit>
            value as TextFieldValueState
            // The callback runs only when the new state differs by equals from the captured one,
            // so passing back an equal state triggers no update.
            if (textFieldValueState != value) function1.invoke(value)
            Unit
        }

        8 -> {
            val androidPath = receiver as `is`
            val brush = context as o01
            value as androidx.compose.ui.node.i
            // The node's a() is called before drawing, then the captured path is drawn with the
            // captured brush. Branch 9 makes the same call using a PathShape's path.
            value.a()
            lv2.h0(value, androidPath, brush, 0.0f, null, 60)
            Unit
        }

        9 -> {
            val pathShape = receiver as PathShape
            val brush = context as o01
            value as androidx.compose.ui.node.i
            value.a()
            lv2.h0(value, pathShape.path, brush, 0.0f, null, 60)
            Unit
        }

        10 -> {
            val actionGate = receiver as ActionGate
            val function1 = context as Function1<String, Unit>
            value as String
            // The check reads enabled on every call, so toggling the gate takes effect at once
            // without rebuilding this callback.
            if (actionGate.enabled) function1.invoke(value)
            Unit
        }

        // The captured manager and String are passed through unchanged with the in-app message,
        // and whatever that call returns becomes the result.
        11 -> BrazeInAppMessageManager.k(
            receiver as BrazeInAppMessageManager,
            context as String,
            value as IInAppMessage,
        )

        // Completion callback that unregisters the handle whatever the outcome was. The registry
        // is cast at call time, not when the lambda is built.
        12 -> {
            val registryHolder = receiver as RegistryHolder
            val handle = context as RegistryHandle
            value as Throwable?
            (registryHolder.registry as HandleRegistry).unregister(handle)
            Unit
        }

        13 -> {
            val dao = receiver as ChatDaoImpl
            val entities = context as ArrayList<*>
            value as b68
            val insertionAdapter = dao.insertAdapter
            // One statement is compiled and reused for every entity. The adapter binds each row,
            // W() executes it, and reset() clears it for the next row, while use closes the
            // statement even if a bind fails. nullif(?, 0) stores an idLocal of 0 as NULL. INSERT
            // OR REPLACE overwrites any row that conflicts on a unique key.
            value.c0(
                "INSERT OR REPLACE INTO `ChatDBEntity` (`idLocal`,`chatDBType`,`lessonUuid`,`id`,`transactionUniqueId`,`createdAt`,`lastActivity`,`progress`,`stars`,`text`,`audio_path`,`isAudio`,`chatDBCoachmarkType`,`showCoachmarkAnimation`,`rentavoCloser`,`chatDBRealTimeFeedback`,`chatDBMicroWinInfo`,`showMicroWinAnimation`,`editModeButtonVisible`,`wordsCount`,`ttsDurationSec`,`voiceError`,`topic_id`,`topic_name`,`lessonFeedback_scoreTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            ).use { sQLiteStatement ->
                for (entity in entities) {
                    // Null entries in the list are skipped, so a list holding only nulls writes
                    // nothing.
                    if (entity == null) {
                        continue
                    }
                    insertionAdapter.k(sQLiteStatement, entity)
                    sQLiteStatement.W()
                    sQLiteStatement.reset()
                }
            }
            Unit
        }

        14 -> {
            val lessonUuid = receiver as String
            context as ChatDaoImpl
            value as b68
            val sQLiteStatement =
                value.c0("SELECT * FROM ChatDBEntity WHERE lessonUuid = ? ORDER BY CASE WHEN id < 0 THEN 1 ELSE 0 END, id ASC")
            try {
                sQLiteStatement.w(1, lessonUuid)
                // Column indexes are looked up by name once, before any row is read, so the loop
                // stays correct even if the table's column order changes.
                val j: Int = io0.A(sQLiteStatement, "idLocal")
                val j2: Int = io0.A(sQLiteStatement, "chatDBType")
                val j3: Int = io0.A(sQLiteStatement, "lessonUuid")
                val j4: Int = io0.A(sQLiteStatement, "id")
                val j5: Int = io0.A(sQLiteStatement, "transactionUniqueId")
                val j6: Int = io0.A(sQLiteStatement, "createdAt")
                val j7: Int = io0.A(sQLiteStatement, "lastActivity")
                val j8: Int = io0.A(sQLiteStatement, "progress")
                val j9: Int = io0.A(sQLiteStatement, "stars")
                val j10: Int = io0.A(sQLiteStatement, "text")
                val j11: Int = io0.A(sQLiteStatement, "audio_path")
                val j12: Int = io0.A(sQLiteStatement, "isAudio")
                val j13: Int = io0.A(sQLiteStatement, "chatDBCoachmarkType")
                val j14: Int = io0.A(sQLiteStatement, "showCoachmarkAnimation")
                val j15: Int = io0.A(sQLiteStatement, "rentavoCloser")
                val j16: Int = io0.A(sQLiteStatement, "chatDBRealTimeFeedback")
                val j17: Int = io0.A(sQLiteStatement, "chatDBMicroWinInfo")
                val j18: Int = io0.A(sQLiteStatement, "showMicroWinAnimation")
                val j19: Int = io0.A(sQLiteStatement, "editModeButtonVisible")
                val j20: Int = io0.A(sQLiteStatement, "wordsCount")
                val j21: Int = io0.A(sQLiteStatement, "ttsDurationSec")
                val j22: Int = io0.A(sQLiteStatement, "voiceError")
                val j23: Int = io0.A(sQLiteStatement, "topic_id")
                val j24: Int = io0.A(sQLiteStatement, "topic_name")
                val j25: Int = io0.A(sQLiteStatement, "lessonFeedback_scoreTitle")
                val arrayList = ArrayList<ChatDBEntity>()
                // W() moves to the next row and returns false once rows run out. An empty result
                // therefore yields an empty list rather than null.
                while (sQLiteStatement.W()) {
                    val idLocal: Long = sQLiteStatement.getLong(j)
                    val nullableS: String? = if (sQLiteStatement.isNull(j2)) null else sQLiteStatement.L(j2)
                    val chatDBType: ChatTypeDbo =
                        ChatConverters.toChatType(nullableS)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.rentavo.chat.core.`data`.database.dbos.ChatTypeDbo', but it was NULL.")
                    val s2: String = sQLiteStatement.L(j3)
                    val id: Int = sQLiteStatement.getLong(j4).toInt()
                    val nullableS2: String? = if (sQLiteStatement.isNull(j5)) null else sQLiteStatement.L(j5)
                    val createdAt: Long = sQLiteStatement.getLong(j6)
                    val lastActivity: Long = sQLiteStatement.getLong(j7)
                    val nullableInt: Int? = if (sQLiteStatement.isNull(j8)) null else sQLiteStatement.getLong(j8).toInt()
                    val nullableInt2: Int? = if (sQLiteStatement.isNull(j9)) null else sQLiteStatement.getLong(j9).toInt()
                    val s3: String = sQLiteStatement.L(j10)
                    val nullableS3: String? = if (sQLiteStatement.isNull(j11)) null else sQLiteStatement.L(j11)
                    // Booleans are stored as integers, and any nonzero value reads as true. For
                    // example, 2 becomes true and 0 becomes false.
                    val z: Boolean = sQLiteStatement.getLong(j12).toInt() != 0
                    val nullableS4: String? = if (sQLiteStatement.isNull(j13)) null else sQLiteStatement.L(j13)
                    val coachmarkTypeDbo: ChatCoachmarkDbo = CoachmarkConverter.fromString(nullableS4)
                    val z2: Boolean = sQLiteStatement.getLong(j14).toInt() != 0
                    val z3: Boolean = sQLiteStatement.getLong(j15).toInt() != 0
                    val nullableS5: String? = if (sQLiteStatement.isNull(j16)) null else sQLiteStatement.L(j16)
                    val aIRealTimeFeedbackInfoDbo: AIRealTimeFeedbackInfoDbo =
                        JsonDecoderHelper.decodeRealTimeFeedback(nullableS5)
                    val nullableS6: String? = if (sQLiteStatement.isNull(j17)) null else sQLiteStatement.L(j17)
                    val microWinInfoDbo =
                        MicroWinInfoConverter.fromJson(nullableS6)
                    val z4: Boolean = sQLiteStatement.getLong(j18).toInt() != 0
                    val z5: Boolean = sQLiteStatement.getLong(j19).toInt() != 0
                    val nullableInt3: Int? = if (sQLiteStatement.isNull(j20)) null else sQLiteStatement.getLong(j20).toInt()
                    val ttsDurationSec: Float? = if (sQLiteStatement.isNull(j21)) null else sQLiteStatement.getDouble(j21).toFloat()
                    val nullableInt4: Int? = if (sQLiteStatement.isNull(j22)) null else sQLiteStatement.getLong(j22).toInt()
                    // voiceError has three states: NULL stays null, 0 becomes false, and any other
                    // number becomes true.
                    val nullableB: Boolean? = nullableInt4?.let { it != 0 }
                    // A topic is built when either column is non-null. Only when both topic_id and
                    // topic_name are NULL does the entity get no topic.
                    val topicDBEntity: TopicDbo? =
                        if (sQLiteStatement.isNull(j23) && sQLiteStatement.isNull(j24)) {
                            null
                        } else {
                            TopicDbo(sQLiteStatement.L(j23), sQLiteStatement.L(j24))
                        }
                    // The feedback wrapper exists only when lessonFeedback_scoreTitle is non-null.
                    // Otherwise the field is null.
                    val lessonFeedbackDBInfoEntity: FeedbackInfo? =
                        if (!sQLiteStatement.isNull(j25)) {
                            val nullableS12: String? =
                                if (sQLiteStatement.isNull(j25)) null else sQLiteStatement.L(j25)
                            FeedbackInfo(nullableS12)
                        } else {
                            null
                        }
                    arrayList.add(
                        ChatDBEntity(
                            idLocal,
                            chatDBType,
                            s2,
                            id,
                            nullableS2,
                            createdAt,
                            lastActivity,
                            nullableInt,
                            nullableInt2,
                            s3,
                            nullableS3,
                            z,
                            coachmarkTypeDbo,
                            z2,
                            z3,
                            aIRealTimeFeedbackInfoDbo,
                            microWinInfoDbo,
                            z4,
                            z5,
                            nullableInt3,
                            ttsDurationSec,
                            nullableB,
                            topicDBEntity,
                            lessonFeedbackDBInfoEntity,
                        )
                    )
                }
                arrayList
            } finally {
                // The finally block closes the statement even when a conversion throws partway
                // through the rows.
                sQLiteStatement.close()
            }
        }

        15 -> {
            val chatFragment = receiver as ChatFragment
            val event = context as z09
            value as PlayClickEvent
            // The view model receives the event when the captured flag is false, or when the event
            // is ForcedChatEvent, which passes even while the flag is true.
            if (!(event.value as Boolean) || value == ForcedChatEvent) {
                (chatFragment.viewModel as ChatViewModel).onEvent(value)
            }
            Unit
        }

        16 -> {
            val customMessageAdapter = receiver as CustomMessageDaoImpl
            val customMessage = context as CustomMessageEntity
            value as b68
            // The captured entity is inserted through the DAO's insert adapter on the connection
            // passed in. Branch 17 does the same for CustomMessagesEntity.
            customMessageAdapter.insertAdapter.F(value, customMessage)
            Unit
        }

        17 -> {
            val customMessagesAdapter = receiver as CustomMessagesDaoImpl
            val customMessages = context as CustomMessagesEntity
            value as b68
            customMessagesAdapter.insertAdapter.F(value, customMessages)
            Unit
        }

        18 -> {
            val interested = receiver as gd4
            val complete = context as Ref.BooleanRef
            value as cs3
            // The shared BooleanRef works as a latch: once any visited item matches, it stays true
            // for all later calls. Returning its negation means true keeps the walk going. For
            // example, with no match so far and J returning false, the result is true; the first
            // match flips the flag and every result after that is false.
            val interested2 = value.J(interested)
            val t = complete.element || interested2
            complete.element = t
            !t
        }

        19 -> {
            val interested = receiver as se7
            val complete2 = context as Ref.BooleanRef
            value as cs3
            // This is the same latch as branch 18, testing each visited item with f0 against a se7
            // value instead of J.
            val interested2 = value.f0(interested)
            val t2 = complete2.element || interested2
            complete2.element = t2
            !t2
        }

        20 -> {
            val pronunciationTableHint = receiver as PronunciationTableHint
            val brush = context as o01
            value as androidx.compose.ui.node.i
            value.a()
            // A fill is drawn only when either the highlighted state or the selected state is
            // true. When neither is, the draw callback paints nothing after a().
            if ((pronunciationTableHint.isHighlighted as ct8).value as Boolean || (pronunciationTableHint.isSelected as ct8).value as Boolean) {
                lv2.C0(value, brush, 0L, 0L, 0.0f, null, 0, 126)
            }
            Unit
        }

        21 -> {
            val selectableDates = receiver as jc2
            val locale = context as Locale
            value as List<*>
            // The list must hold at least five elements in this order: two nullable Longs, two
            // Ints forming an inclusive range, and one more Int. For example, [null, null, 3, 7,
            // 1] gives the range 3..7 and the value 1, and a shorter list throws
            // IndexOutOfBoundsException.
            wd2(
                value[0] as Long?,
                value[1] as Long?,
                value[2] as Int..value[3] as Int,
                value[4] as Int,
                selectableDates,
                locale,
            )
        }

        22 -> {
            val chatTopicHorizontalListSection = receiver as ChatTopicHorizontalListSection
            val gridItemSpanScope = context as ChatTopicSectionItem
            value as vs4
            // A content lambda is built around the section and item so they can be rendered, and
            // it is passed to vs4.e along with the argument.
            val content = ComposableContentLambda(
                chatTopicHorizontalListSection,
                gridItemSpanScope,
                4.toByte(),
            )
            vs4.e(
                value,
                null,
                androidx.compose.runtime.internal.a(true, 386657021, content),
                3,
            )
            Unit
        }

        23 -> {
            val dragCallback = receiver as rp
            val draggableNode = context as androidx.compose.foundation.gestures.h
            // The sign is flipped when the node's Z flag is set, so the same drag produces a
            // distance of opposite direction.
            val deltaFromOffset = do6.f((value as ru2).a, if (draggableNode.Z) -1.0f else 1.0f)
            // The offset packs x in the high and y in the low 32 bits.
            val scrollDistance = Float.fromBits(
                if (draggableNode.V === Orientation.Vertical) {
                    (deltaFromOffset and 4294967295L).toInt()
                } else {
                    (deltaFromOffset shr 32).toInt()
                }
            )
            // A callback tag of 0 routes the distance through the anchored state's e and hands the
            // result, with its m, to qp.a. Any other tag passes the raw distance straight to the
            // stored function.
            when (dragCallback.a) {
                0 -> {
                    val anchoredState = dragCallback.b as androidx.compose.material3.internal.d
                    qp.a(anchoredState.m, anchoredState.e(scrollDistance))
                }

                else -> (dragCallback.b as androidx.compose.foundation.gestures.b).a.invoke(scrollDistance)
            }
            Unit
        }

        24 -> {
            val dynamicFeature = receiver as DynamicFeature
            val feature = context as DynamicFeatureModules
            val installedModuleNames = feature.state().installedModules()
            // The implementation is looked up by name at runtime. Both a missing class and a
            // linkage failure count as absent rather than as errors.
            val visemesClass: Class<*>? = try {
                Class.forName("com.rentavo.avatar.visemes.frames.ondemand.VisemesImpl")
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: LinkageError) {
                null
            }
            Outcome.of(
                if (visemesClass != null && installedModuleNames.contains("frames_ondemand")) {
                    val api: VisemesApi = FeatureLoader.load(dynamicFeature, visemesClass)
                    LoadedVisemes(api, null)
                } else {
                    MissingVisemes()
                },
            )
        }

        25 -> {
            val function1 = receiver as Function1<Any?, Unit>
            val levelOption = context as NewUserLevelOption
            // Maps the tapped option to a selection event carrying its level and sends it to the
            // captured handler. Branch 28 does the same for feedback frequency.
            function1.invoke(NewUserLevelSelected(levelOption.level))
            Unit
        }

        26 -> {
            val contentRepositoryImpl = receiver as ContentUseCase
            val job2 = context as Job2
            value as Throwable?
            synchronized(contentRepositoryImpl.activeJobs) {
                contentRepositoryImpl.activeJobs.remove(job2)
            }
            Unit
        }

        27 -> {
            val audioPlayer = receiver as AudioPlayer
            val audioPlaybackHandle = context as AudioPlaybackHandle
            value as Throwable?
            if (value != null) {
                val handles = audioPlayer.handles
                val key = audioPlaybackHandle.key
                // The identity check ensures that a newer handle stored under the same key is not
                // removed by the completion of an older one.
                if (handles.get(key) === audioPlaybackHandle) {
                    handles.remove(key)
                }
            }
            Unit
        }

        28 -> {
            val function1 = receiver as Function1<Any?, Unit>
            val frequencyOption = context as FeedbackFrequencyOption
            function1.invoke(FeedbackFrequencySelected(frequencyOption.item))
            Unit
        }

        else -> {
            // Every branchId outside 0 through 28 reaches this case, which removes the observer
            // from the registry whatever the completion cause.
            val registry = receiver as ListenerRegistry
            val observer = context as RegistryObserver
            value as Throwable?
            registry.remove(observer)
            Unit
        }
    }
}
