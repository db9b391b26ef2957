/*
 * A FlowCollector stage that turns a hands-free flag into the use case's state and forwards it
 * downstream. The stage byte fixed at construction decides whether the flag comes from the emitted
 * value or from the stored setting, which ignores the value.
 */
package unnamed

import com.rentavo.domain.usecase.HandsFreeModeUseCase
import kotlinx.coroutines.flow.FlowCollector

class HandsFreeModeMapper(
    val downstream: FlowCollector<Any?>,
    val useCase: HandsFreeModeUseCase,
    val stage: Byte,
) : FlowCollector<Any?> {
    // Stage 0 maps an incoming flag; any other stage reads the stored hands-free flag first.
    override suspend fun emit(value: Any?) = when (stage) {
        0.toByte() -> {
            // A null or missing value is treated as false. Any non-Boolean value throws
            // ClassCastException here.
            val enabled = (value as Boolean?) ?: false
            downstream.emit(useCase.toHandsFreeState(enabled))
        }
        else -> {
            // Reads the cached setting under this key on every emission. An absent entry also
            // becomes false.
            val enabled = (useCase.settings.snapshotCache("BIT32_HANDS_FREE_MODE") as Boolean?) ?: false
            downstream.emit(useCase.toHandsFreeState(enabled))
        }
    }
}
