/*
 * Pairs a string id with a WorkManager WorkInfo state; both fields are mutable.
 */
package unnamed

import androidx.work.WorkInfo

public data class IdAndState(
  public var id: String,
  public var state: WorkInfo.State,
)
