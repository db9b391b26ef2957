/*
 * Pairs an earn message index and transaction id with an optional revoke counterpart.
 */
package unnamed

data class PendingWordOp(
    val earnMessageIndex: Int,
    val earnTransactionId: String?,
    val revokeMessageIndex: Int?,
    val revokeTransactionId: String?
)
