/*
 * Loads named string sets from the application's settings into a shared static map keyed by name.
 * loadFeatureSets looks up the settings for the current application id, replaces the map with a
 * new one, and fills it from each array element that has both a key and a value array. A failure
 * while parsing stops the loop but keeps the entries added so far; any other throwable goes to
 * ExceptionGuard.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeatureSetCache {
    public static boolean loaded;
    public static final FeatureSetCache INSTANCE = new FeatureSetCache();
    public static HashMap featureSets = new HashMap<>();

    public final void loadFeatureSets() {
        // Does nothing while this instance is listed in the guard's crashed set.
        if (!ExceptionGuard.crashedObjects.contains(this)) {
            try {
                String applicationId = SdkSettings.getApplicationId();
                int i = 0;
                AppSettingsData settings = AppSettingsManager.querySettings(applicationId, false);
                if (settings != null) {
                    try {
                        // The map is replaced before parsing, so null settings keep the previous
                        // map, but non-null settings drop the earlier entries even if parsing then
                        // fails.
                        featureSets = new HashMap<>();
                        JSONArray featureArray = settings.parameterArray;
                        if (featureArray != null && featureArray.length() != 0) {
                            int length = featureArray.length();
                            for (; i < length; i++) {
                                JSONObject jsonObject = featureArray.getJSONObject(i);
                                boolean hasKey = jsonObject.has("key");
                                boolean hasValue = jsonObject.has("value");
                                // Elements missing either field are skipped without error.
                                if (hasKey && hasValue) {
                                    String key = jsonObject.getString("key");
                                    JSONArray value = jsonObject.getJSONArray("value");
                                    if (key != null) {
                                        HashSet set = JsonHelpers.toStringSet(value);
                                        // A null set from the helper adds no entry for that key,
                                        // and a repeated key overwrites the set stored before it.
                                        if (set != null) {
                                            featureSets.put(key, set);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // malformed settings leave the map as parsed so far
                    }
                }
            } catch (Throwable th) {
                ExceptionGuard.handle(this, th);
                return;
            }
        }
    }
}
