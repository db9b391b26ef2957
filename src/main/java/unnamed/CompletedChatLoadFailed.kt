/*
 * Chat load failure that carries the Throwable which caused it as cause.
 */
package unnamed

data class CompletedChatLoadFailed(override val cause: Throwable) : ChatLoadFailure
