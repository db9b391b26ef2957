/*
 * Describes a curve by count, depth and policy, with value equality and hashing over those three
 * fields; create ignores its context and builds a PolicyCurve from them.
 */
package unnamed

/**
 * [CurveFactory] that yields [PolicyCurve].
 */
internal class EntryFactory(val count: Int, val depth: Int, val policy: Interpolator2) : CurveFactory {
  override fun equals(other: Any?): Boolean =
    (other is EntryFactory) && other.count == count && other.depth == depth && other.policy == policy

  override fun hashCode(): Int {
    var hash = count
    hash = hash * 31 + policy.hashCode()
    hash = hash * 31 + depth
    return hash
  }

  override fun create(context: CurveContext): Curve = PolicyCurve(count, depth, policy)
}
