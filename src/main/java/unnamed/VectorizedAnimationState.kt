/*
 * Keeps value, velocity and target vectors for an animation driven by spec. updateVelocityVector
 * writes each velocity component and returns the same vector object on every call.
 */
package unnamed

class VectorizedAnimationState<V : fw>(
    private val spec: xh3
) {
    lateinit var valueVector: V
    lateinit var velocityVector: V
    lateinit var targetVector: V

    private val threshold: Float = spec.g()

    fun updateVelocityVector(playTimeNanos: Long, initialValue: V, targetValue: V): V {
        // Made only on the first call, from initialValue.c(); later calls reuse it.
        if (!::velocityVector.isInitialized) {
            @Suppress("UNCHECKED_CAST")
            velocityVector = initialValue.c() as V
        }
        // Each component i is set from spec.z at the given play time and targetValue's component
        // i.
        for (i in 0 until velocityVector.b()) {
            velocityVector.e(
                i,
                spec.z(
                    playTimeNanos,
                    targetValue.a(i)
                )
            )
        }
        return velocityVector
    }
}
