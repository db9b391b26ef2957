/*
 * Retry action that names a lesson and an optional takeaway by id.
 */
package unnamed

data class RetryAfterCompletion(val lessonId: String, val takeawayId: String?) : RetryAction
