/*
 * Wraps a downstream FlowCollector and, for each value, picks one of 29 handling branches by the
 * mode byte fixed at construction: pass the value through, drop it on a condition, or map it to a
 * field, flag or signal object before forwarding. Each branch casts the value to the type it
 * expects, so a value of another type makes emit throw ClassCastException. Any mode outside 0–28
 * falls to the last branch, which treats the value as MainUiState.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Коллектор, который в зависимости от режима преобразует или отбрасывает значения и передаёт их дальше */
class FlowTransformCollector2(
    val collector: FlowCollector<Any?>,
    val mode: Byte // Тип обработки
) : FlowCollector<Any?> {
    /**
     * Each call forwards at most one value; modes 1, 3, 4, 17, 19 and 20 can forward nothing.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0.toByte() -> collector.emit(value)
            // A null value is dropped: null emits nothing, while "a" emits "a".
            1.toByte() -> if (value != null) collector.emit(value)
            2.toByte() -> collector.emit(TextTools.validationRegex.e(value as String))
            // Modes 3 and 4 behave the same: a null config is dropped instead of forwarded.
            3.toByte() -> (value as AudioRecordingConfig?)?.let { collector.emit(it) }
            4.toByte() -> (value as AudioRecordingConfig?)?.let { collector.emit(it) }
            5.toByte() -> collector.emit(TextTools.formatName((value as OnboardingInfoEntity).name ?: ""))
            // Only the Boolean true gives true; null, false or any other object gives false.
            6.toByte() -> collector.emit(value == true)
            7.toByte() -> collector.emit((value as AudioRecordingConfig?)?.visemesCacheCapacity)
            // Null and false both emit true; only true emits false.
            8.toByte() -> collector.emit((value as Boolean?) != true)
            9.toByte() -> collector.emit(
                when ((value as AudioRecordingConfig).keyTakeawayState.ordinal) {
                    0 -> false
                    1 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            10.toByte() -> collector.emit((value as AudioRecordingConfig).lessonVariant)
            11.toByte() -> collector.emit((value as String).isNotBlank())
            // A null config emits DEFAULT's flag rather than null; mode 14 works the same way.
            12.toByte() -> collector.emit(
                (value as AudioRecordingConfig?)?.isResetLessonEnabled
                    ?: AudioRecordingConfig.DEFAULT.isResetLessonEnabled
            )
            13.toByte() -> collector.emit((value as DeviceRemoteConfig?)?.minVersionMessage ?: "")
            14.toByte() -> collector.emit(
                (value as AudioRecordingConfig?)?.isTester
                    ?: AudioRecordingConfig.DEFAULT.isTester
            )
            15.toByte() -> collector.emit((value as OnboardingInfoEntity).nativeLanguage?.code)
            16.toByte() -> collector.emit(true)
            // Both flags must be set; the ChatScope2 itself is forwarded unchanged.
            17.toByte() -> if ((value as ChatScope2).isFinalMessageReady && value.isAudioFinished) collector.emit(value)
            18.toByte() -> collector.emit(Unit)
            19.toByte() -> if (value as Boolean) collector.emit(value)
            20.toByte() -> if (!(value as Boolean)) collector.emit(value)
            21.toByte() -> collector.emit(PlaybackStateSignal(value as Boolean))
            22.toByte() -> (value as RemoteUtterance).let { collector.emit(Utterance(it.visemes, it.messageIndex, it.captions)) }
            23.toByte() -> collector.emit(CaptionSyncSignals)
            24.toByte() -> collector.emit(CaptionUpdate(value as List<MessageUi>, false))
            25.toByte() -> collector.emit(CaptionUpdate(value as List<MessageUi>, true))
            26.toByte() -> collector.emit((value as MainUiState).route)
            27.toByte() -> collector.emit((value as MainUiState).isLoading)
            28.toByte() -> collector.emit((value as MainUiState).isReady)
            else -> collector.emit((value as MainUiState).pendingDialog != null)
        }
    }
}
