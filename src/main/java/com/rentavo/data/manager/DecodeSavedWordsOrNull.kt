/*
 * Reads one string preference holding a JSON array of strings and decodes it with the store's json
 * instance, giving null when the key is missing.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.LogHolder

suspend fun decodeSavedWordsOrNull(dataStore: Preferences, preferenceKey: Preferences.Key<String>, store: AppDataStore): List<String>? {
   return try {
      dataStore[preferenceKey]
         ?.let {
            store.json
               .decodeFromString(ListSerializer(String.serializer()).nullable, it)
         }
   }
   catch (e: Throwable) {
      // Any failure, such as malformed JSON or a non-string element, is logged and swallowed, so
      // callers only see null.
      LogHolder.logger.error(e, "Failed decoding preferences")
      null
   }
}
