/*
 * Reads one string preference and decodes it as JSON into a UserConfiguration, or null.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.builtins.nullable
import unnamed.LogHolder
import unnamed.UserConfiguration

suspend fun decodeUserRemoteConfigInfoOrNull(dataStore: Preferences, preferenceKey: Preferences.Key<String>, store: AppDataStore): UserConfiguration? {
   return try {
      dataStore[preferenceKey]
         ?.let { raw -> store.json.decodeFromString(UserConfiguration.serializer().nullable, raw) }
   }
   catch (e: Throwable) {
      // Decoding errors are logged rather than thrown, so a corrupt stored value reads the same as
      // a missing one.
      LogHolder.logger.error(e, "Failed decoding preferences")
      null
   }
}
