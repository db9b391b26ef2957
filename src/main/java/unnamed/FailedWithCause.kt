/*
 * Failure result that exposes the throwable behind it as cause.
 */
package unnamed

data class FailedWithCause(
    override val cause: Throwable,
) : ResultState {

}
