/*
 * Keeps restrictive rules parsed from the app settings JSON in one shared object. loadRules
 * rebuilds the rule list and the event name set. getMatchedRuleType returns the value mapped to a
 * parameter of an event's rule. Both methods return early when CrashGuard already lists this
 * object.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

internal object RestrictiveRules {
    private var loaded = false
    private val rules: MutableList<RestrictiveRule> = ArrayList()

    /**
     * Holds every top-level key whose rule object has a process_event_name field, whether or not
     * that key also produced a rule.
     */
    val eventNames: MutableSet<String?> = CopyOnWriteArraySet()

    internal fun getMatchedRuleType(eventName: String?, param: String?): String? {
        if (CrashGuard.crashingObjects.contains(this)) {
            return null
        }
        return try {
            try {
                // Snapshot of the rules in case the list changes while iterating
                val snapshotRules: List<RestrictiveRule?> = ArrayList(rules)

                // The first rule whose eventName equals the given name and whose params contain
                // the given key wins, and its mapped value is returned; null means no match. For
                // example, a purchase rule with {card: typeA} gives typeA for (purchase, card).
                for (rule in snapshotRules) {
                    if (rule == null || eventName != rule.eventName) {
                        continue
                    }

                    for (restrictiveParam in rule.params.keys) {
                        if (param == restrictiveParam) {
                            return rule.params[restrictiveParam]
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w("xz7", "getMatchedRuleType failed", e)
            }
            null
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
            null
        }
    }

    internal fun loadRules() {
        if (CrashGuard.crashingObjects.contains(this)) {
            return
        }
        try {
            // With no settings or an empty rule string, the method returns before clearing, so
            // rules from an earlier load stay in place.
            val appSettings = AppSettingsManager.queryAppSettings(SdkSettings.getApplicationId(), false) ?: return
            val restrictiveRuleString = appSettings.restrictiveRulesJson
            if (restrictiveRuleString == null || restrictiveRuleString.isEmpty()) {
                return
            }

            val restrictiveRuleJSON = JSONObject(restrictiveRuleString)
            rules.clear()
            eventNames.clear()
            val it: Iterator<String> = restrictiveRuleJSON.keys()
            while (it.hasNext()) {
                val key = it.next()
                // getJSONObject throws for a value that is not an object. The catch below then
                // ends the load, keeping only the keys handled so far, and an event without
                // restrictive_param adds no rule.
                val restrictiveRuleObject = restrictiveRuleJSON.getJSONObject(key) ?: continue
                val restrictiveParams = restrictiveRuleObject.optJSONObject("restrictive_param")
                val paramRuleMap = HashMap<String?, String?>()
                val restrictiveRule = RestrictiveRule()
                restrictiveRule.eventName = key
                restrictiveRule.params = paramRuleMap
                if (restrictiveParams != null) {
                    restrictiveRule.params = JsonUtils.toStringMap(restrictiveParams)
                    rules.add(restrictiveRule)
                }
                if (restrictiveRuleObject.has("process_event_name")) {
                    eventNames.add(key)
                }
            }
        } catch (e: Exception) {
            // Malformed rules are ignored
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }
}
