package unnamed

import androidx.room.coroutines.b
import androidx.room.coroutines.e

/** Forwards to one of two room connection types, chosen by [kind]. */
class CoroutineDelegate(
	val delegate: Any,
	val kind: Byte
) : TransactionRunner, DescriptorProvider {

	/**
	 * Kind 0 requires delegate to be b; any other kind requires e, else ClassCastException.
	 */
	override val serialDescriptor: ChatDatabaseConnection
		get() = if (kind == 0.toByte()) {
			(delegate as b).b_2
		} else {
			(delegate as e).b_2
		}

	/**
	 * Same kind-to-type rule as serialDescriptor.
	 */
	override suspend fun <R> useStatement(
		sql: String,
		block: (Any?) -> R
	): R = if (kind == 0.toByte()) {
		(delegate as b).b(sql, block)
	} else {
		(delegate as e).b(sql, block)
	}
}
