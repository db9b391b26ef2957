package com.rentavo.data.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import unnamed.LogHolder

private suspend fun Preferences.decodeSavedWordsOrNull(
  firebaseId: Preferences.Key<String>,
  scope: AppDataStore,
): List<String>? = run {
  runCatching {
      // A missing key returns null from the function without logging; malformed JSON is logged
      // below and also yields null.
      scope.json.decodeFromString(ListSerializer(String.serializer()), get(firebaseId) ?: return null)
    }
    .getOrElse {
      LogHolder.logger.error(it, "Failed decoding preferences")
      null
    }
}
