/*
 * Turns each value from an upstream flow into what one downstream collector receives, and the mode
 * fixed at construction picks a single branch for every call to emit. Each branch casts the value
 * to the type it expects. It then maps the value to a new one, forwards it only when a condition
 * holds, or drops it. Modes 0 to 28 each have their own branch, and any other mode treats the
 * value as a nullable y09 and acts on its subtype. A value of a type the mode does not expect
 * fails at the cast.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI
import kotlinx.coroutines.flow.FlowCollector

/**
 * mode is read through toInt on every emit, but as a val it never changes, so an instance always
 * applies the same branch.
 */
class SwitchingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            // A null entity and a null or false flag both emit false.
            0 -> downstream.emit((value as ChatSuggestionDbEntity?)?.forceFlag == true)
            1 -> {
                // The value passes through unchanged only when active, and nothing is emitted
                // otherwise.
                if ((value as ChatScope2).isActive) downstream.emit(value)
            }
            2 -> {
                // Modes 2, 13 and 16 share this filter: only true reaches downstream, and false is
                // swallowed.
                if (value as Boolean) downstream.emit(value)
            }
            3 -> downstream.emit((value as List<*>).containsUiItem)
            4 -> downstream.emit((value as List<*>).isNotEmpty())
            5 -> downstream.emit((value as List<*>).isEmptyOrInactive)
            6 -> {
                val ex = value as List<Topic>?
                val m = ex?.map { 
                    ChatReceiveMessageUI.TopicUi(
                        it.topicId, 
                        it.topicValue
                    ) 
                } ?: emptyList()
                downstream.emit(m)
            }
            7 -> {
                val avatarData = value as AvatarStateUi
                // True only when the layout type is CallActiveState and a video call is active.
                val pendingVideoCallState = avatarData.avatarLayoutType is CallActiveState && 
                    avatarData.isVideoCallActive
                downstream.emit(pendingVideoCallState)
            }
            8 -> {
                val data = value as MicroWinAnim?
                downstream.emit(
                    if (data == null) false
                    else when (data.metadata.animationType.ordinal) {
                        // Only ordinal 2 yields true, and a null value also gives false.
                        0, 1, 3 -> false
                        2 -> true
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            9 -> {
                downstream.emit(
                    when ((value as ConnectionUiState).mode) {
                        is ConnectedState -> true
                        is DisconnectedState, IdleOverlayState -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            10 -> downstream.emit(
                (value as DisplayModeConfiguration)
                    .boundaries
                    .valueProvider
                    .invoke()
                    .value
                    .compareTo(0.0f) > 0
            )
            // Emits the id of the last SuggestionsChatItem, or null when the list has none; mode
            // 15 repeats this.
            11 -> downstream.emit(
                (value as List<ChatItem>)
                    .findLast { it is SuggestionsChatItem }
                    ?.messageId()
            )
            // An empty list emits null.
            12 -> downstream.emit(
                (value as List<*>).lastOrNull())
            13 -> {
                if (value as Boolean) downstream.emit(value)
            }
            // A null config falls back to the Default config's setting.
            14 -> downstream.emit(
                (value as AudioRecordingConfig?)?.enableSuggestions
                    ?: AudioRecordingConfig.Default.enableSuggestions
            )
            15 -> downstream.emit(
                (value as List<ChatItem>)
                    .findLast { it is SuggestionsChatItem }
                    ?.messageId()
            )
            16 -> {
                if (value as Boolean) downstream.emit(value)
            }
            17 -> downstream.emit((value as AvatarStateUi).isVideoCallActive)
            18 -> downstream.emit(
                (value as LessonFeedbackInfo?)
                    ?.let { ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi(it.feedbackInfo) }
            )
            // Worked example: 10 gives 10 / 100 * 5 = 0.5, 20 or more clamps to 1, and negatives
            // clamp to 0.
            19 -> downstream.emit(
                ((value as Int)
                    .div(100f)
                    .times(5f))
                    .coerceIn(0f, 1f)
            )
            // Fewer than two responses always yields false.
            20 -> downstream.emit(
                (value as List<*>)
                    .filterIsInstance<ChatMessageResponse>()
                    .let { responses ->
                        // True when the last two responses each have fewer than three words
                        responses.size >= 2 && responses.takeLast(2).all { response ->
                            val text = response.text
                            if (text == null || text.isBlank()) {
                                true
                            } else {
                                // A word is counted when whitespace follows a non-whitespace
                                // character, and a word at the end of the text is counted after
                                // the loop; "hi  there" counts 2, so it passes.
                                var inWord = false
                                var words = 0
                                for (ch in text) {
                                    if (ch.isWhitespace()) {
                                        if (inWord) words++
                                        inWord = false
                                    } else {
                                        inWord = true
                                    }
                                }
                                if (inWord) words++
                                words < 3
                            }
                        }
                    }
            )
            21 -> downstream.emit(
                (value as AudioMessageToPlay).captions)
            22 -> downstream.emit(
                (value as Constraints)
                    .let { constraints ->
                        // Zero-sized constraints produce no size
                        if (constraints.maxWidth == 0 || constraints.maxHeight == 0) null
                        else {
                            // An unbounded side becomes Dimension.Undefined; for example, maxWidth
                            // 300 with an unbounded height gives Size(Pixels(300), Undefined). A
                            // null result hits the elvis return, so emit ends without emitting.
                            Size(
                                if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                                if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                            )
                        }
                    }?: return
            )
            // Modes 23 and 24 replace a null string with an empty one.
            23 -> downstream.emit(
                value as String? ?: "")
            24 -> downstream.emit(
                value as String? ?: "")
            25 -> downstream.emit(
                (value as AudioRecordingConfig).hideSeeMoreReadNTalk)
            26 -> downstream.emit(
                (value as AudioRecordingConfig).hideSeeMoreRolePlay)
            // The threshold is inclusive: 0.8 passes, and anything lower is dropped.
            27 -> if((value as Float) >= 0.8f) downstream.emit(value)
            // false still produces an emission, as null, while true becomes Unit.
            28 -> downstream.emit(
                if (value as Boolean) Unit else null)
            else -> when (val t = value as y09<*>?) {
                is is7 -> throw t.b
                is xa2 -> downstream.emit(t.b)
                is bf3, is a0a, is uk6 -> {
                    // Reaching any of these three subtypes throws an IllegalStateException instead
                    // of emitting.
                    error("This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                else -> {
                    // Any other subtype, or a null value, ends here with an exception.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
