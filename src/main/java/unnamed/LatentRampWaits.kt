@file:JvmName("LatentRampWaits")

package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/** Waits until the clip has a range to decode (the player consumed or the generator raised the limit), or it was stopped. */
suspend fun awaitDecodeDemand(state: LatentRampState) {
    combine(state.consumed, state.limit, state.stopped) { _, _, stopped -> stopped || state.nextRange() != null }.first { it }
}

/** Waits until every frame of the clip is decoded, or it was stopped. */
suspend fun awaitFullyDecoded(state: LatentRampState) {
    combine(state.requestedCount, state.stopped) { count, stopped -> stopped || count >= state.frameCount }.first { it }
}
