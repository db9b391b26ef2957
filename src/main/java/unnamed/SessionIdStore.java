/*
 * Keeps a session id for crash reporting behind a cache object whose lock guards both methods.
 * getSessionId answers from the cache when asked about the session the cache currently names.
 * Otherwise it reads the id back from a file name in that session's directory. setSessionId
 * persists a change through persistSessionId and then records the new session as current.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SessionIdStore {
   public final MetaDataStore core;
   public final VariantHolder cache;

   public SessionIdStore(MetaDataStore core, CrashlyticsSettingsRequest settingsRequest) {
      this.core = core;
      this.cache = new VariantHolder(settingsRequest);
   }

   public final String getSessionId(String sessionId) {
      VariantHolder cache = this.cache;
      String cachedId;
      synchronized (cache) {
         // For a session other than the cached one, the id is read back from that session's directory
         if (!Objects.equals((String)cache.secondary, sessionId)) {
            CrashlyticsSettingsRequest request = (CrashlyticsSettingsRequest)cache.primary;
            FileFilter filter = VariantHolder.zeroValue;
            // mkdirs runs before the listing, so the directory exists even for a session that was
            // never written.
            File sessionDir = new File((File)request.directory, sessionId);
            sessionDir.mkdirs();
            List files = CrashlyticsSettingsRequest.asList(sessionDir.listFiles(filter));
            String storedId;
            // When no file matches the filter, the method logs a warning and returns null. When
            // several files match, the one that sorts lowest under VariantHolder.defaultValue
            // supplies the id.
            if (files.isEmpty()) {
               storedId = null;
               Log.w("FirebaseCrashlytics", "Unable to read App Quality Sessions session id.", null);
            } else {
               // The id follows a 4-character prefix in the file name
               storedId = ((File)Collections.min(files, VariantHolder.defaultValue)).getName().substring(4);
            }
            return storedId;
         }
         // This is reached only when the cache already names the requested session.
         cachedId = (String)cache.tertiary;
      }
      return cachedId;
   }

   public final void setSessionId(String sessionId) {
      VariantHolder cache = this.cache;
      synchronized (cache) {
         // A repeated call with the current session writes nothing.
         if (!Objects.equals((String)cache.secondary, sessionId)) {
            // The id is persisted before secondary is updated, so the cache names the new session
            // only after the write has run.
            VariantHolder.persistSessionId((CrashlyticsSettingsRequest)cache.primary, sessionId, (String)cache.tertiary);
            cache.secondary = sessionId;
         }
      }
   }
}
