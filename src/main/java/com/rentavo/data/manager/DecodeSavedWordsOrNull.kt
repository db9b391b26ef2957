package com.rentavo.data.manager

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.LogHolder
import unnamed.MapSnapshotSource
import unnamed.WrappedString

suspend fun decodeSavedWordsOrNull(dataStore: MapSnapshotSource, preferenceKey: WrappedString<String>, store: AppDataStoreImpl): List<String>? {
   return try {
      // Absent key yields null without decoding.
      dataStore[preferenceKey]
         ?.let {
            // The nullable serializer turns a stored null into null, not an empty list.
            store.scope
               .decodeFromString(ListSerializer(String.serializer()).nullable, it)
         }
   }
   catch (e: Throwable) {
      LogHolder.logger.log(e, "Failed decoding preferences")
      null
   }
}
