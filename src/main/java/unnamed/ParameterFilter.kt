/*
 * Strips Bundle entries whose keys have rules but whose values fail those rules. loadRules reads a
 * JSON rule array into two per-key sets, one of regex patterns and one of exact values, and
 * filterBundle checks each entry against them. Keys with no rule are left in place. loadRules does
 * nothing once enabled is true, and filterBundle does nothing while it is false. Errors are passed
 * to CrashShield.handleThrowable, and a method returns early when its owner is listed in
 * CrashShield.crashingObjects.
 */
package unnamed

import android.os.Bundle
import java.util.Locale
import org.json.JSONArray

internal object ParameterFilter {

    @JvmField
    var enabled = false

    /**
     * Maps each key to regex patterns; the value is kept if any pattern is found anywhere in it.
     */
    private val potentialMatchesByKey: MutableMap<String, HashSet<String>?> = HashMap()
    /**
     * Maps each key to exact values; the value is kept if it equals one of them, ignoring case.
     */
    private val exactMatchesByKey: MutableMap<String, HashSet<String>?> = HashMap()

    @JvmStatic
    fun filterBundle(bundle: Bundle?) {
        if (CrashShield.crashingObjects.contains(ParameterFilter::class.java)) {
            return
        }
        try {
            if (!enabled || bundle == null) {
                return
            }
            val keysToRemove: MutableList<String> = ArrayList()
            for (key in bundle.keySet()) {
                // A null value becomes the string "null" and is matched as such.
                val value = bundle[key].toString()
                val potentialMatches = potentialMatchesByKey[key] != null
                val exactMatches = exactMatchesByKey[key] != null
                // A key that appears in either map counts as ruled, even if its set is empty. Such
                // a key is then removed unless its value matches.
                if (!potentialMatches && !exactMatches) {
                    continue  // key is neither potential or exact
                }
                val potentialMatchValues = potentialMatchesByKey[key]
                var matched = false
                if (!CrashShield.crashingObjects.contains(this)) {
                    try {
                        if (!potentialMatchValues.isNullOrEmpty()) {
                            for (currentPotentialMatch in potentialMatchValues) {
                                val patternObj = Regex(currentPotentialMatch)
                                if (patternObj.containsMatchIn(input = value)) {
                                    matched = true
                                    break
                                }
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(this, t)
                    }
                }
                if (matched || matchesAny(
                        value,
                        exactMatchesByKey[key]
                    )
                ) {
                    continue
                }
                // Keys are collected and removed after the loop, so the key set does not change
                // while it is being iterated.
                keysToRemove.add(key)
            }
            for (key in keysToRemove) {
                bundle.remove(key)
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(ParameterFilter::class.java, t)
        }
    }

    fun loadRules(rules: JSONArray?) {
        if (CrashShield.crashingObjects.contains(this)) {
            return
        }
        try {
            if (rules == null) {
                return
            }
            if (enabled) {
                return
            }
            var i = 0
            val numRules = rules.length()
            while (i < numRules) {
                val rule = rules.getJSONObject(i)
                // The index is advanced before any continue, so skipped rules cannot make the loop
                // repeat forever.
                i++ // increment here to avoid repeated increment later

                // extract all exact and potential matches and store them in memory
                val key = rule.getString("key") ?: continue
                // Rules with an empty key are ignored.
                if (key.length == 0) {
                    continue
                }
                try {
                    val regexValue = rule.getJSONArray("value")
                    val values = regexValue.length()
                    for (j in 0 until values) {
                        val exactMatch = regexValue.getJSONObject(j).getBoolean("require_exact_match")
                        val potentialMatches = parseMatches(
                            regexValue.getJSONObject(j)
                                .getJSONArray("potential_matches")
                        )
                        if (exactMatch) {
                            var keyExactMatches = exactMatchesByKey[key]
                            keyExactMatches?.let {
                                it.addAll(potentialMatches!!)
                                keyExactMatches = it
                            }
                            // Values for a repeated key are merged into the existing set. A first
                            // entry stores the parsed set itself, which may be null if
                            // parseMatches returned null.
                            exactMatchesByKey[key] = keyExactMatches ?: potentialMatches
                        } else {
                            var keyPotentialMatches = potentialMatchesByKey[key]
                            keyPotentialMatches?.let {
                                it.addAll(potentialMatches!!)
                                keyPotentialMatches = it
                            }
                            potentialMatchesByKey[key] = keyPotentialMatches ?: potentialMatches
                        }
                    }
                } catch (je: Exception) {
                    // A malformed value array drops every entry for this key, including entries
                    // merged from earlier rules.
                    exactMatchesByKey.remove(key)
                    potentialMatchesByKey.remove(key)
                }
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
    }

    /**
     * Returns an empty set when the converter yields null or throws an Exception. Returns null
     * when the object is listed as crashing or another Throwable is handled.
     */
    fun parseMatches(potentialMatches: JSONArray?): HashSet<String>? {
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        try {
            val potentialMatchSet = JsonStringToConverter.convert(potentialMatches)
                ?: return HashSet()
            return potentialMatchSet
        } catch (je: Exception) {
            return HashSet()
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
        return null
    }

    fun matchesAny(container: String, allowList: Set<String>?): Boolean {
        if (CrashShield.crashingObjects.contains(this)) {
            return false
        }
        try {
            if (allowList == null) return false
            if (allowList.isNotEmpty()) {
                for (item in allowList) {
                    // Both sides are lowercased with Locale.ROOT, so "Home" matches a rule value
                    // of "home".
                    if (item.lowercase(Locale.ROOT) == container.lowercase(Locale.ROOT)) {
                        return true
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
        return false
    }
}
