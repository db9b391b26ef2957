/*
 * Pairs a message index with a transaction id, so equal pairs match as one key.
 */
package unnamed

data class Key(val messageIndex: Int, val transactionId: String)
