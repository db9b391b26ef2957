package com.rentavo.data.manager

import kotlinx.serialization.builtins.nullable
import unnamed.LogHolder
import unnamed.MapSnapshotSource
import unnamed.UserConfiguration
import unnamed.WrappedString

suspend fun decodeUserRemoteConfigInfoOrNull(dataStore: MapSnapshotSource, preferenceKey: WrappedString<String>, store: AppDataStoreImpl): UserConfiguration? {
   return try {
      // Absent key and stored null both give a null configuration.
      dataStore[preferenceKey]
         ?.let { raw -> store.scope.decodeFromString(UserConfiguration.serializer().nullable, raw) }
   }
   catch (e: Throwable) {
      // Decoding errors are logged and swallowed, also returning null.
      LogHolder.logger.log(e, "Failed decoding preferences")
      null
   }
}
