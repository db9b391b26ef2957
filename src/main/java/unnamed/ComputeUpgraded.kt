/*
 * Carries a backend name as one kind of ComputeResult.
 */
package unnamed

data class ComputeUpgraded(
  val backend: String,
) : ComputeResult
