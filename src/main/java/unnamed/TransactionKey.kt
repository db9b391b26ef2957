/*
 * Value key pairing a transaction ID with a message index, whose toString labels it Key.
 */
package unnamed

data class TransactionKey(
    val transactionUniqueId: String,
    val messageIndex: Int,
) {
    override fun toString(): String = "Key(transactionUniqueId=$transactionUniqueId, messageIndex=$messageIndex)"
}
