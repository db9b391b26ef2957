package com.rentavo.domain.usecase.takeaway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Tells the screens that show takeaways that one of them changed. */
class TakeawayUpdatesUseCase {
    private val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun observe(): Flow<Unit> = updates.asSharedFlow()

    fun notifyUpdated() {
        updates.tryEmit(Unit)
    }
}
