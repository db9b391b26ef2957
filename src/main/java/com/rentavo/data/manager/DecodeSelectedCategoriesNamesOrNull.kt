package com.rentavo.data.manager

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.LogHolder
import unnamed.MapSnapshotSource
import unnamed.WrappedString

suspend fun decodeSelectedCategoriesNamesOrNull(dataStore: MapSnapshotSource, preferenceKey: WrappedString<String>, store: AppDataStoreImpl): List<String>? {
   return try {
      // Missing key, stored null or undecodable text all yield null; callers cannot tell them
      // apart.
      dataStore[preferenceKey]
         ?.let { raw -> store.scope.decodeFromString(ListSerializer(String.serializer()).nullable, raw) }
   }
   catch (e: Throwable) {
      // Failure is logged, not rethrown.
      LogHolder.logger.log(e, "Failed decoding preferences")
      null
   }
}
