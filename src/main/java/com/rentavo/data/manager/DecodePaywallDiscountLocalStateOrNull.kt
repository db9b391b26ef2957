/*
 * Reads one string preference and decodes it as JSON into a PaywallDiscountLocalState, giving null
 * instead of throwing.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.builtins.nullable
import unnamed.LogHolder
import unnamed.PaywallDiscountLocalState

suspend fun decodePaywallDiscountLocalStateOrNull(dataStore: Preferences, preferenceKey: Preferences.Key<String>, store: AppDataStore): PaywallDiscountLocalState? {
   return try {
      // An absent key skips decoding, and the nullable serializer turns a stored JSON null into
      // null as well.
      dataStore[preferenceKey]
         ?.let { raw -> store.json.decodeFromString(PaywallDiscountLocalState.serializer().nullable, raw) }
   }
   catch (e: Throwable) {
      LogHolder.logger.error(e, "Failed decoding preferences")
      null
   }
}
