package com.rentavo.data.manager

import kotlinx.serialization.builtins.nullable
import unnamed.LogHolder
import unnamed.MapSnapshotSource
import unnamed.PaywallDiscountLocalState
import unnamed.WrappedString

/**
 * Absent key skips decoding; the nullable serializer also accepts a stored null.
 */
suspend fun decodePaywallDiscountLocalStateOrNull(dataStore: MapSnapshotSource, preferenceKey: WrappedString<String>, store: AppDataStoreImpl): PaywallDiscountLocalState? {
   return try {
      dataStore[preferenceKey]
         ?.let { raw -> store.scope.decodeFromString(PaywallDiscountLocalState.serializer().nullable, raw) }
   }
   catch (e: Throwable) {
      LogHolder.logger.log(e, "Failed decoding preferences")
      // Undecodable data reads as absent.
      null
   }
}
