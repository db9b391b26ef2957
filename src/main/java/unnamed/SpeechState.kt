package unnamed

/**
 * What a mounted avatar session tells its host: [InitialState] until it is prepared, then
 * [ReadyState], or [FailedResult] once it can no longer show the avatar.
 */
interface SpeechState

/** A session that is not prepared yet. */
object InitialState : SpeechState {
    override fun toString() = "Initial"
}
