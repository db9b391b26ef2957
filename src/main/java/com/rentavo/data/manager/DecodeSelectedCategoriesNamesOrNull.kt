/*
 * Decodes a string preference as a JSON list of strings, giving null for a missing key, a stored
 * null or unreadable content.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.LogHolder

suspend fun decodeSelectedCategoriesNamesOrNull(dataStore: Preferences, preferenceKey: Preferences.Key<String>, store: AppDataStore): List<String>? {
   return try {
      dataStore[preferenceKey]
         ?.let { raw -> store.json.decodeFromString(ListSerializer(String.serializer()).nullable, raw) }
   }
   catch (e: Throwable) {
      LogHolder.logger.error(e, "Failed decoding preferences")
      null
   }
}
