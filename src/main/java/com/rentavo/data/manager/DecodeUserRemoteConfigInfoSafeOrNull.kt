/*
 * Decodes the JSON string stored under a preferences key into a UserConfiguration, or null.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.builtins.nullable
import unnamed.LogHolder
import unnamed.UserConfiguration

private suspend fun Preferences.decodeUserRemoteConfigInfoSafeOrNull(
  firebaseId: Preferences.Key<String>,
  scope: AppDataStore,
): UserConfiguration? = run {
  // If the key is absent, the function returns null before decoding; any error thrown while
  // decoding is logged below and also becomes null.
  runCatching {
      scope.json.decodeFromString(
        UserConfiguration.serializer().nullable,
        get(firebaseId) ?: return null,
      )
    }
    .getOrElse {
      LogHolder.logger.error(it, "Failed decoding preferences")
      null
    }
}
