/*
 * Wraps a SimpleKType in an invariant KTypeProjection, with neither in nor out.
 */
package unnamed

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

object KTypeProjections {
    fun invariant(type: SimpleKType): KTypeProjection = KTypeProjection(KVariance.INVARIANT, type)
}
