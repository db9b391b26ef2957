/*
 * Each snapshot passed to emit is cast to MapSnapshotSource, decoded with the AppDataStoreImpl
 * helpers or the store's scope, and the result goes to downstream. Kinds 0, 1 and 4 emit nothing
 * when the result is null. Kinds 2 and 3 and any other kind emit once for every snapshot.
 */
package unnamed

import com.rentavo.data.manager.AppDataStoreImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns data store snapshots into decoded values for [downstream]; [kind] selects
 * which stored value is read and whether missing values are skipped or replaced.
 */
class DataStoreFlowCollector(
	val downstream: FlowCollector<Any?>,
	val store: AppDataStoreImpl,
	val kind: Byte
) : FlowCollector<Any> {

	override suspend fun emit(value: Any) {
		when (kind) {
			0.toByte() -> AppDataStoreImpl.getDecodingOrNull(
				source = value as MapSnapshotSource,
				key = AppDataStoreImpl.metaAppTextKey,
				store = store
			)?.let { downstream.emit(it) }
			1.toByte() -> AppDataStoreImpl.getDecodingOrNull(
				source = value as MapSnapshotSource,
				key = AppDataStoreImpl.onboardingInfoKey,
				store = store
			)?.let { downstream.emit(it) }
			// This branch decodes the value itself. An absent key, or a parse failure logged by
			// logOnFailure, both end in PaywallDiscountLocalState.DEFAULT, so downstream always
			// gets a state.
			2.toByte() -> {
				val snapshot = value as MapSnapshotSource
				val encoded = snapshot.decode(AppDataStoreImpl.paywallDiscountLocalStateKey)
				val state = if (encoded != null) {
					runCatching {
						store.scope.decodeFromString(
							deserializer = PaywallDiscountLocalState.serializer(),
							string = encoded
						)
					}
						.logOnFailure("Failed decoding paywall discount state")
						.getOrNull()
						?: PaywallDiscountLocalState.DEFAULT
				} else {
					PaywallDiscountLocalState.DEFAULT
				}
				downstream.emit(state)
			}
			// A null result from getDecodingOrNull becomes an empty list, so collectors of this
			// kind never receive null.
			3.toByte() -> downstream.emit(
				AppDataStoreImpl.getDecodingOrNull<List<SavedWordDto>>(
					source = value as MapSnapshotSource,
					key = AppDataStoreImpl.savedWordsKey,
					store = store
				) ?: emptyList()
			)
			// Kind 4 and the else branch read the same key. Kind 4 skips a null result, while any
			// unlisted kind value passes null on to downstream.
			4.toByte() -> AppDataStoreImpl.getDecodingOrNull(
				source = value as MapSnapshotSource,
				key = AppDataStoreImpl.userRemoteConfigKey,
				store = store
			)?.let { downstream.emit(it) }
			else -> downstream.emit(
				AppDataStoreImpl.getDecodingOrNull<UserRemoteConfigDto>(
					source = value as MapSnapshotSource,
					key = AppDataStoreImpl.userRemoteConfigKey,
					store = store
				)
			)
		}
	}
}
