package com.rentavo.avatar.visemes.core.impl

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Pointer

/**
 * Maintains the frame traversal pointer for reading source frames.
 *
 * The pointer moves forward and bounces back at the last index, continues downward
 * until reaching the first index, then moves upward again. Reading provides
 * a look-ahead of upcoming frame indices.
 *
 */
internal class FramesPointer {

    /* Indicates new pointer available */
    private var frameSignal = CompletableDeferred<Unit>()

    /**
     * Blocks until a new frame is signaled as available.
     * Waits until the frame signal is completed, then replaces it with a fresh one.
     */
    suspend fun awaitNextFrame() {
        // Returns at once if the signal was already completed.
        frameSignal.join()
        // Re-arms the signal so the next wait blocks until another step completes it.
        resetLock.withLock { frameSignal = CompletableDeferred() }
    }

    /**
     * Returns current frame pointer.
     */
    internal suspend fun getCurrPointer() = readLock.withLock { Pointer(currentIndex, step) }

    /**
     * Reads frame indices without modifying the pointer.
     *
     * ### Index Traversal
     * The pointer automatically bounces back and forth across the configured index range:
     * - `Forward` direction: Increments index by 1 each step until reaching last index
     * - `Backward` direction: Decrements index by 1 each step until reaching first index
     * - `Automatic` reversal: Pointer automatically changes direction at boundaries
     *
     * ### Execution
     * Uses [readLock] to ensure thread-safe access to pointer state.
     * All index calculations are performed atomically.
     *
     * @param amount Number of frame indices to return
     * @param startIndex Index to start reading from instead of the current index
     * @return List of [Pointer] for each frame to process (read), with their directions
     * @throws IllegalArgumentException if the start index is outside the index range
     */
    internal suspend fun readNextIndices(
        amount: Int,
        startIndex: Int? = null,
    ): List<Pointer> = readLock.withLock {
        var simulatedIndex = startIndex ?: currentIndex
        // Throws IllegalArgumentException before any pointer is built.
        require(simulatedIndex in indexRange)
        var simulatedStep = step

        // An amount of 0 gives an empty list. A negative amount throws.
        List(amount) { readIndex ->
            val nextPointer = if (readIndex == 0) {
                // The first entry is the start position itself, unmoved.
                Pointer(simulatedIndex, simulatedStep)
            } else {
                simulatedStep = when {
                    // Direction flips while sitting on a boundary, before moving. With range 1..4,
                    // start 3 and step 1, four reads give (3,1), (4,1), (3,-1), (2,-1).
                    simulatedIndex >= indexRange.last -> -1
                    simulatedIndex <= indexRange.first -> 1
                    else -> simulatedStep
                }
                simulatedIndex += simulatedStep
                Pointer(simulatedIndex, simulatedStep)
            }
            nextPointer
        }
    }

    /**
     * Advances the pointer by one frame in the current direction.
     *
     * ### Automatic Direction Reversal
     * The pointer automatically reverses direction when stepping past range boundaries:
     * - **Past last index**: Changes step to -1 and moves to the index below the last one
     * - **Past first index**: Changes step to 1 and moves to the index above the first one
     *
     * ### Thread Safety
     * Uses [readLock] for pointer updates and [resetLock] to complete [frameSignal].
     * Other coroutines awaiting frames will be notified via [awaitNextFrame].
     *
     * ### Movement
     * - `newIndex = currentIndex + step`
     */
    suspend fun stepToNextFrameIndex() {
        readLock.withLock {
            // Stepping past an end lands one inside it, so the boundary frame is not repeated.
            // With range 1..4 at index 4 with step 1, the result is index 3 with step -1.
            val nextFrameIndex = currentIndex + step
            when {
                nextFrameIndex > indexRange.last -> {
                    step = -1
                    currentIndex = (indexRange.last + step).coerceAtLeast(indexRange.first)
                }

                nextFrameIndex < indexRange.first -> {
                    step = 1
                    currentIndex = (indexRange.first + step).coerceAtMost(indexRange.last)
                }

                else -> {
                    currentIndex = nextFrameIndex
                }
            }
        }
        // Completed after readLock is released, so the two locks are never held together.
        resetLock.withLock { frameSignal.complete(Unit) }
    }

    private val resetLock = Mutex()
    private val readLock = Mutex()
    /**
     * Defaults until a range is set: a single-frame range starting at index 1, moving forward.
     */
    internal var indexRange: IntRange = 1..1
    internal var currentIndex = 1
    private var step = 1

}
