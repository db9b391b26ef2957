/*
 * Strips restricted parameters from analytics event bundles. fetchRules loads rules from app
 * settings into two static tables: a set of parameter names removed from every event, and a map
 * from event name to names removed only for that event. filterParameters then deletes matching
 * keys from a Bundle in place and records the removed names. Both methods do nothing while
 * CrashGuard lists their guard object, and both hand thrown errors to CrashGuard instead of
 * passing them on. filterParameters acts only while enabled is true, and the tables start empty
 * until fetchRules fills them.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventParameterFilter {
    public static final EventParameterFilter INSTANCE = new EventParameterFilter();
    public static HashSet<String> SENSITIVE_PARAM_NAMES = new HashSet<>();
    public static HashMap<String, HashSet<String>> EVENT_PARAM_RULES = new HashMap<>();
    public static boolean enabled;

    public static final void filterParameters(Bundle parameters, String eventName) {

        if (CrashGuard.disabledObjects.contains(EventParameterFilter.class)) {
            return;
        }

        try {
            if (!enabled || parameters == null) {
                return;
            }
            // Quick bail-out logic if the filter has no rules
            if (SENSITIVE_PARAM_NAMES.isEmpty() &&
                    !EVENT_PARAM_RULES.containsKey(eventName)) {
                return;
            }

            final JSONArray filteredParamKeys = new JSONArray();

            try {
                // We check the rule set for this event's name (if exists), and also check
                // the default rules applying to all events
                final HashSet<String> eventParamKeysToFilter = EVENT_PARAM_RULES.get(eventName);
                // Iterates over a copy of the key set because keys are removed from the bundle
                // inside the loop.
                for (final String paramKey : new ArrayList<String>(parameters.keySet())) {
                    // Checked on every key, so once the instance is disabled the remaining keys
                    // are kept.
                    if (CrashGuard.disabledObjects.contains(INSTANCE)) {
                        continue;
                    }
                    try {
                        // Example: default names {email} and rules for purchase {phone}. A
                        // purchase bundle holding email, phone and price loses email and phone and
                        // keeps price.
                        if (!(SENSITIVE_PARAM_NAMES.contains(paramKey)
                                || (eventParamKeysToFilter != null &&
                                !eventParamKeysToFilter.isEmpty() && eventParamKeysToFilter
                                .contains(paramKey)))
                        ) {
                            continue;
                        }
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(INSTANCE, th);
                        continue;
                    }
                    parameters.remove(paramKey);
                    filteredParamKeys.put(paramKey);
                }
            } catch (final Exception e) {
                // pass through to just ignore the rules if anything went wrong.
            }

            if (filteredParamKeys.length() > 0) {
                // Names are stored in removal order, e.g. ["email","phone"]. This key is added
                // only if at least one key was removed, so a bundle with no match is left
                // untouched.
                parameters.putString("_filteredKey", filteredParamKeys.toString());
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(EventParameterFilter.class, th);

        }
    }

    public final void fetchRules() {
        if (CrashGuard.disabledObjects.contains(this)) {
            return;
        }

        try {
            final AppSettings settings = AppSettingsManager.queryAppSettings
                    (SdkConfig.getApplicationId(), false);

            if (settings != null) {
                try {
                    // Both tables are replaced before parsing. A parsing error part way through
                    // leaves only the rules read so far, while null settings keep the old tables.
                    SENSITIVE_PARAM_NAMES = new HashSet<>();
                    EVENT_PARAM_RULES = new HashMap<>();
                    final JSONArray rules = settings.restrictiveParams;

                    if (rules != null && rules.length() != 0) {
                        for (int index = 0, len = rules.length(); index < len; index++) {
                            final JSONObject ruleObject = rules.getJSONObject(index);
                            final boolean hasKey = ruleObject.has("key");
                            final boolean hasValue = ruleObject.has("value");

                            if (hasKey && hasValue) {
                                final String key = ruleObject.getString("key");
                                final JSONArray paramKeys = ruleObject.getJSONArray("value");

                                if (paramKeys != null) {
                                    final HashSet<String> paramKeySet = JsonUtils.toHashSet(paramKeys);
                                    // A rule keyed by the default marker replaces the all-events
                                    // set. Any other key is an event name, and a later rule for
                                    // the same name overwrites an earlier one.
                                    if (paramKeySet != null) {
                                        // Check whether rule key is not specific event
                                        if (key.equals("_MTSDK_Default_")) {
                                            SENSITIVE_PARAM_NAMES = paramKeySet;
                                        } else {
                                            EVENT_PARAM_RULES.put(key, paramKeySet);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (final Exception e) {
                    // Ignore potential parsing errors from dynamic settings
                }
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);

        }
    }
}
