package unnamed

import android.animation.TimeInterpolator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Path
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import androidx.compose.ui.unit.LayoutDirection
import com.facebook.internal.FeatureManager.Feature
import com.facebook.internal.instrument.InstrumentData.Type
import com.rentavo.app.R
import com.rentavo.avatar.ml.core.impl.diagnostics.PerfStage
import com.rentavo.domain.LessonVariant
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

abstract class CornerTreatments {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * The fields here are shared by every caller in the process; the nullable Boolean caches use
     * null to mean "not queried yet".
     */
    companion object {

        /**
         * Set to true only inside loadWebpLibrary's synchronized block, after be6.J returns; while
         * it is true, later calls skip the load.
         */
        @JvmField
        var isWebpLoaded: Boolean = false

        /**
         * Filled by the first hasCnGoogleOnApi30 call from PackageManager.FEATURE_WATCH and kept
         * for the life of the process.
         */
        @JvmField
        var isWatchCache: Boolean? = null

        /**
         * Filled once from the first Context passed to hasCnGoogleOnApi30; later calls reuse it
         * even with another Context.
         */
        @JvmField
        var hasCnFeatureCache: Boolean? = null

        @JvmField
        var featureFlagCache: Boolean? = null

        @JvmField
        var platformFlagCache: Boolean? = null

        /**
         * Gates disableFeaturesInStackTrace: while false, that method returns without reading the
         * throwable.
         */
        @JvmField
        var isAnalysisEnabled: Boolean = false

        @JvmField
        val defaultFactory: l5 = l5(17.toByte())

        @JvmField
        val contentLambda: androidx.compose.runtime.internal.a =
            androidx.compose.runtime.internal.a(false, 82906305, ut1(4.toByte()))

        @JvmField
        val defaultHandler: ig3 = ig3(1.toByte())

        @JvmField
        val sizeSpec: x36 = x36(9, 10, 17.toByte())

        @JvmField
        val emptyState: y18 = y18()

        @JvmField
        val defaultProvider: hi8 = hi8(29.toByte())

        /**
         * Safe to call repeatedly; only the first call that finishes be6.J sets the flag. If be6.J
         * throws, the flag stays false and the next call tries again.
         */
        @JvmStatic
        fun loadWebpLibrary() {
            // Locking on the class object means two threads that race here cannot both run be6.J
            // before one of them sets the flag.
            synchronized(CornerTreatments::class.java) {
                if (!isWebpLoaded) {
                    be6.J("static-webp")
                    isWebpLoaded = true
                }
            }
        }

        /**
         * For each stack frame whose class name begins with a listed com.facebook prefix, stores a
         * preference entry for that feature and adds the feature name to a set. When p6a.c() is
         * true and at least one feature matched, it then writes a JSON array of those names
         * through an sf4 record. A null throwable, or isAnalysisEnabled being false, does nothing
         * at all.
         */
        @JvmStatic
        fun disableFeaturesInStackTrace(throwable: Throwable?) {
            if (isAnalysisEnabled) {
                if (throwable == null) return

                // A set, so a feature hit by many frames is reported once in the JSON array; its
                // iteration order, and so the array order, is not fixed.
                val disabledFeatures = HashSet<String>()
                val methods = throwable.stackTrace
                for (method in methods) {
                    val className = method.className

                    // The table is read and filled while holding jb3.a, so only one thread fills
                    // it and the first call pays that cost. The matching loop below then iterates
                    // the returned map after the lock has been released.
                    val featureMapping = synchronized(jb3.a) {
                        val mapping = jb3.b
                        // Fill the feature to class prefix table on first use
                        if (mapping.isEmpty()) {
                            mapping.put(Feature.AAM, arrayOf("com.facebook.appevents.aam."))
                            mapping.put(Feature.CodelessEvents, arrayOf("com.facebook.appevents.codeless."))
                            mapping.put(Feature.CloudBridge, arrayOf("com.facebook.appevents.cloudbridge."))
                            mapping.put(Feature.ErrorReport, arrayOf("com.facebook.internal.instrument.errorreport."))
                            mapping.put(Feature.AnrReport, arrayOf("com.facebook.internal.instrument.anrreport."))
                            mapping.put(Feature.PrivacyProtection, arrayOf("com.facebook.appevents.ml."))
                            mapping.put(Feature.SuggestedEvents, arrayOf("com.facebook.appevents.suggestedevents."))
                            mapping.put(
                                Feature.RestrictiveDataFiltering,
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"),
                            )
                            mapping.put(
                                Feature.IntelligentIntegrity,
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager"),
                            )
                            mapping.put(
                                Feature.ProtectedMode,
                                arrayOf("com.facebook.appevents.integrity.ProtectedModeManager"),
                            )
                            mapping.put(
                                Feature.MACARuleMatching,
                                arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager"),
                            )
                            mapping.put(
                                Feature.BlocklistEvents,
                                arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager"),
                            )
                            mapping.put(
                                Feature.FilterRedactedEvents,
                                arrayOf("com.facebook.appevents.integrity.RedactedEventsManager"),
                            )
                            mapping.put(
                                Feature.FilterSensitiveParams,
                                arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager"),
                            )
                            mapping.put(Feature.EventDeactivation, arrayOf("com.facebook.appevents.eventdeactivation."))
                            mapping.put(
                                Feature.OnDeviceEventProcessing,
                                arrayOf("com.facebook.appevents.ondeviceprocessing."),
                            )
                            mapping.put(Feature.IapLogging, arrayOf("com.facebook.appevents.iap."))
                            mapping.put(Feature.Monitoring, arrayOf("com.facebook.internal.logging.monitor"))
                            mapping.put(Feature.GPSARATriggers, arrayOf("com.facebook.appevents.gps.ara.GpsARAManager"))
                            mapping.put(
                                Feature.GPSPACAProcessing,
                                arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient"),
                            )
                            mapping.put(
                                Feature.GPSTopicsObservation,
                                arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager"),
                            )
                        }
                        mapping
                    }

                    // Unknown is the "no match" marker. The first entry in the map's iteration
                    // order with a prefix that matches wins. For example,
                    // "com.facebook.appevents.aam.X" matches only the AAM prefix, while a frame
                    // from an unlisted package keeps Unknown and is skipped.
                    var feature = Feature.Unknown
                    // startsWith with ignoreCase false is case-sensitive. Some entries are package
                    // prefixes ending in "." and others are full class names, which also match
                    // nested classes such as "...IntegrityManager$Companion".
                    for ((key, value) in featureMapping) {
                        if (value.any { className.startsWith(it, false) }) {
                            feature = key
                            break
                        }
                    }

                    // The preference key is "FBSDKFeature" plus the enum name, so repeated frames
                    // for the same feature rewrite the same key. apply() queues the disk write
                    // instead of blocking this thread.
                    if (feature != Feature.Unknown) {
                        da3.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString("FBSDKFeature$feature", "18.2.3").apply()
                        disabledFeatures.add(feature.toString())
                    }
                }

                // Preferences are written even when p6a.c() is false; only the JSON log depends on
                // it.
                if (p6a.c() && disabledFeatures.isNotEmpty()) {
                    val features = JSONArray(disabledFeatures)
                    sf4().apply {
                        b = Type.Analysis
                        // The seconds timestamp is assigned before the file name is built, so the
                        // name embeds it, for example "analysis_log_<seconds>.json", and matches
                        // the record's own time value.
                        g = System.currentTimeMillis() / 1000
                        c = features
                        a = "analysis_log_${g}.json"
                    }.b()
                }
            }
        }

        /**
         * Parses list[i] with toFloat, which throws NumberFormatException on non-numeric text. It
         * accepts the closed range 0..1: "0" and "1" pass, while "1.2" or "-0.1" throw
         * IllegalArgumentException with the value in the message. An index past the array's end
         * throws before any parsing happens.
         */
        @JvmStatic
        fun parseControlPoint(i: Int, list: Array<String>): Float {
            val value = list[i].toFloat()
            if (value < 0.0f || value > 1.0f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $value")
            }
            return value
        }

        /**
         * bw1.a is a marker compared by identity (===). When block is that marker, the message
         * goes to e7a.m and null is returned. Otherwise block is cast to yc8?, so null comes back
         * as null and any other type throws ClassCastException.
         */
        @JvmStatic
        fun toSegment(block: Any?): yc8? {
            if (block !== bw1.a) {
                return block as yc8?
            }
            e7a.m("Does not contain segment")
            return null
        }

        /**
         * Uses the same identity test as toSegment, so a true result here means toSegment would
         * return null for the same block.
         */
        @JvmStatic
        fun isClosedMarker(block: Any?): Boolean = block === bw1.a

        /**
         * Checks only the ends of the string: "cubic-bezier(0,0,1,1)" with prefix "cubic-bezier"
         * is true, and so is "path()" with an empty body. The callers rely on the prefix plus "("
         * being exactly the characters they strip by offset.
         */
        @JvmStatic
        fun isFunctionOf(string: String, prefix: String): Boolean = string.startsWith("${prefix}(") && string.endsWith(")")

        /**
         * True when text contains the printed form of the largest of the three values read from
         * scores. This is a substring test, so if the best prints as 87, both "87" and "187"
         * count. Ties do not matter because only the maximum's text is searched for.
         */
        @JvmStatic
        fun isTopScore(text: String, scores: uq8): Boolean {
            // max() on a three-element list never throws here; it throws NoSuchElementException
            // only for an empty list.
            val best = listOf(scores.a.a(), scores.c.a(), scores.b.a()).max()
            return text.contains(best.toString(), false)
        }

        /**
         * The cn.google feature lookup runs once per process, while the API level is checked on
         * every call. The result is true only when that feature is present and the device runs API
         * 30 or higher.
         */
        @JvmStatic
        fun hasCnGoogleOnApi30(context: Context): Boolean {
            val packageManager = context.packageManager
            if (isWatchCache == null) {
                isWatchCache = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)
            }
            // The elvis operator with also stores the first lookup's result, so later calls return
            // that cached value without asking PackageManager again.
            val cache =
                hasCnFeatureCache ?: context.packageManager.hasSystemFeature("cn.google").also { hasCnFeatureCache = it }
            return cache && Build.VERSION.SDK_INT >= 30
        }

        /**
         * Returns the typography's Y style when isTopScore matches text, and scoreTexts.a
         * otherwise. Each branch is bracketed by composer.Z with its own numeric key and a closing
         * composer.p(false). Keep the keys distinct and the pairs balanced on every path if
         * branches are added.
         */
        @JvmStatic
        fun scoreTextStyle(text: String, scoreTexts: tw9, scores: uq8, composer0: ou1): rl9 {
            // composer0 must be a pq3; anything else throws ClassCastException at the cast in
            // either branch.
            if (isTopScore(text, scores)) {
                val composer = composer0 as pq3
                composer.Z(-592188737)
                val style = (composer.j(m82.a) as j82).Y
                composer.p(false)
                return style
            }
            val composer = composer0 as pq3
            composer.Z(-592186583)
            composer.p(false)
            return scoreTexts.a
        }

        /**
         * Returns the f47 kept in the composer's remembered slot, and builds a new one only when
         * one of the three inputs is judged changed or the slot still holds the nu1.a marker.
         */
        @JvmStatic
        fun rememberListController(
            enabled: Boolean,
            listState: androidx.compose.foundation.lazy.b,
            onReachEnd: Function0<Unit>,
            composer0: ou1,
            changed: Int,
        ): f47 {
            val composer = composer0 as pq3
            // Each parameter has a 3-bit slot in changed: bits 1–3, 4–6 and 7–9. For the first
            // slot, a value of 4 forces a rebuild, a value of 2 means no rebuild (since 2 xor 6 =
            // 4, which is not > 4), and a value of 0 gives 6 > 4, which defers to
            // composer.g(enabled). The other two slots follow the same pattern shifted by 3 and by
            // 6 bits, using composer.f.
            val invalid =
                ((((changed and 0xe) xor 6) > 4 && composer.g(enabled)) || (changed and 6) == 4) or
                    ((((changed and 0x70) xor 0x30) > 32 && composer.f(listState)) || (changed and 0x30) == 32) or
                    ((((changed and 0x380) xor 0x180) > 256 && composer.f(onReachEnd)) || (changed and 0x180) == 256)
            // Reading before deciding keeps the call order the same on every pass; composer.j0
            // stores a freshly built controller back into the same slot.
            var controller = composer.N()
            if (invalid || controller === nu1.a) {
                controller = f47(enabled, listState, onReachEnd)
                composer.j0(controller)
            }
            return controller as f47
        }

        /**
         * Returns a copy of style with every unset field replaced by a default and with
         * content-dependent text directions turned into fixed ones for direction. Fields that are
         * already set pass through untouched, and style.c is carried over unchanged. The only null
         * result comes from the else branches of the direction mapping.
         */
        @JvmStatic
        fun resolveDefaults(style: rl9, direction: LayoutDirection): rl9? {
            val spanStyle = style.a
            val color = spanStyle.a
            // Color equal to the yj9.a marker counts as unset and becomes su8.d; any other color
            // is kept exactly.
            val textForeground = if (color == yj9.a) su8.d else color
            val fontSizeValue = spanStyle.b
            // fontSize, letterSpacing and lineHeight are packed Long values; when bits 32–39 (mask
            // 0xff00000000) are all zero, the value counts as unset and is replaced. A value with
            // any of those bits set is kept, whatever its lower 32 bits hold.
            val fontSize = if ((fontSizeValue and 0xff00000000L) == 0L) su8.a else fontSizeValue
            val fontWeight = spanStyle.c ?: yl3.f
            val fontStyle = ul3(spanStyle.d?.a ?: 0)
            // A null font style becomes 0 and a null synthesis becomes 65535 before wrapping; both
            // numbers are passed through exactly as written.
            val fontSynthesis = vl3(spanStyle.e?.a ?: 65535)
            val fontFamily = spanStyle.f ?: xk3.a
            val featureSettings = spanStyle.g ?: ""
            val spacingValue = spanStyle.h
            val letterSpacing = if ((spacingValue and 0xff00000000L) == 0L) su8.b else spacingValue
            // A null shift becomes 0; a NaN shift is also forced to 0 on the next line, so the
            // resulting fr0 never holds NaN.
            val shiftValue = spanStyle.i?.a ?: 0.0f
            val baselineShift = fr0(if (!shiftValue.isNaN()) shiftValue else 0.0f)
            val geometricTransform = spanStyle.j ?: ak9.c
            val localeList = spanStyle.k ?: ac7.a.u()
            val backgroundValue = spanStyle.l
            // Only the exact value 16L is replaced with su8.c; every other background value is
            // kept.
            val background = if (backgroundValue == 16L) su8.c else backgroundValue
            val decoration = spanStyle.m ?: fi9.b
            val shadow = spanStyle.n ?: cl8.d
            val platformStyle = spanStyle.o
            val drawStyle = spanStyle.p ?: fe3.a
            val resolvedSpan = ru8(
                textForeground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow,
                platformStyle, drawStyle,
            )

            val paragraph = style.b
            var textAlign = paragraph.a
            // A zero alignment becomes 5, and non-zero alignments are left as they are.
            if (textAlign == 0) {
                textAlign = 5
            }
            var textDirection = paragraph.b
            // Map the content-dependent directions to fixed ones for the given layout direction
            if (textDirection == 3) {
                // LayoutDirection has Ltr (ordinal 0) and Rtl (ordinal 1). For example,
                // textDirection 3 with Rtl becomes 5, and with Ltr becomes 4.
                when (direction.ordinal) {
                    0 -> textDirection = 4
                    1 -> textDirection = 5
                    else -> {
                        aw2.c()
                        return null
                    }
                }
            } else if (textDirection == 0) {
                // textDirection 0 maps the same way to 1 for Ltr or 2 for Rtl; values other than 0
                // and 3 are not touched.
                when (direction.ordinal) {
                    0 -> textDirection = 1
                    1 -> textDirection = 2
                    else -> {
                        aw2.c()
                        return null
                    }
                }
            }
            val lineHeightValue = paragraph.c
            // lineHeight uses the same bits 32–39 test as fontSize, falling back to vz6.a.
            val lineHeight = if ((lineHeightValue and 0xff00000000L) == 0L) vz6.a else lineHeightValue
            val textIndent = paragraph.d ?: bk9.c
            val platformParagraph = paragraph.e
            val lineHeightStyle = paragraph.f
            // lineBreak and hyphens treat 0 as unset; a zero hyphens value becomes 1.
            val lineBreak = if (paragraph.g == 0) n35.b else paragraph.g
            val hyphens = if (paragraph.h == 0) 1 else paragraph.h
            val textMotion = paragraph.i ?: vk9.c
            val resolvedParagraph = uz6(
                textAlign, textDirection, lineHeight, textIndent, platformParagraph, lineHeightStyle, lineBreak,
                hyphens, textMotion,
            )
            // The result is always a new rl9, even when no field needed a default.
            return rl9(resolvedSpan, resolvedParagraph, style.c)
        }

        /**
         * Resolves a theme attribute into a TimeInterpolator and returns default only when the
         * theme does not define attr. A string value is read in one of three ways:
         * "cubic-bezier(x1,y1,x2,y2)" builds a PathInterpolator from four control points,
         * "path(...)" builds one from path data, and any other string is loaded as an interpolator
         * resource. Malformed values give null, not default.
         */
        @JvmStatic
        fun resolveThemeInterpolator(context: Context, attr: Int, default: TimeInterpolator?): TimeInterpolator? {
            val resId = TypedValue()
            // Passing resolveRefs = true follows references, so resId holds the final value; its
            // string and resourceId are both read from it below.
            if (!context.theme.resolveAttribute(attr, resId, true)) {
                return default
            }
            // A string-typed value can still name an interpolator resource file; that case goes to
            // AnimationUtils.loadInterpolator through resourceId.
            if (resId.type == TypedValue.TYPE_STRING) {
                val value = "${resId.string}"
                // Only strings that are neither function form reach loadInterpolator, which throws
                // Resources.NotFoundException if the resource is not an interpolator.
                if (!isFunctionOf(value, "cubic-bezier") && !isFunctionOf(value, "path")) {
                    return AnimationUtils.loadInterpolator(context, resId.resourceId)
                }
                // The offsets 13 and 5 used below are the lengths of "cubic-bezier(" and "path(",
                // so the substring is the text between the parentheses.
                if (isFunctionOf(value, "cubic-bezier")) {
                    // Trailing empty pieces are dropped, so "0.4,0,0.2,1," still gives four parts;
                    // an empty piece in the middle stays and then fails parsing.
                    val controlPoints = value.substring(13, value.length - 1).split(",")
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Example: "cubic-bezier(0.4,0,0.2,1)" gives four points, each checked by
                    // parseControlPoint, which throws if a value falls outside 0..1.
                    if (controlPoints.size == 4) {
                        return PathInterpolator(
                            parseControlPoint(0, controlPoints),
                            parseControlPoint(1, controlPoints),
                            parseControlPoint(2, controlPoints),
                            parseControlPoint(3, controlPoints),
                        )
                    }
                    // With a count other than four, the count and the message go to e7a.i; if that
                    // call returns, the method returns null.
                    e7a.i(
                        controlPoints.size,
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ",
                    )
                    return null
                }
                // jq7.l runs outside the try block, so an exception thrown while parsing the node
                // list propagates to the caller; only failures in jq7.F are caught and turned into
                // null.
                if (isFunctionOf(value, "path")) {
                    val pathString = value.substring(5, value.length - 1)
                    val path = Path()
                    // The nodes come from pathString, the text between "path(" and the final ")".
                    val nodes = jq7.l(pathString)
                    try {
                        jq7.F(nodes, path)
                    } catch (e: RuntimeException) {
                        c94.s("Error in parsing $pathString", e)
                        return null
                    }
                    return PathInterpolator(path)
                }
                kf8.t("Invalid motion easing type: $value")
                return null
            }
            // Reached when the resolved value is not a string. The message goes to kf8.t, and null
            // is returned if that call returns.
            kf8.t("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            return null
        }

        /**
         * Runs only when builder.b.c is non-null and its a is true. It sums the elevation of every
         * View ancestor, starting from the parent, so the view's own elevation is left out. The
         * walk stops after the first non-View parent, which adds 0. Parents at elevations 2 and 4
         * give 6.
         */
        @JvmStatic
        fun updateElevationFromParents(view: View, builder: au5) {
            builder.b.c?.takeIf { it.a }?.let {
                // generateSequence ends when the step function returns null, which happens right
                // after the first parent that is not a View.
                val elevation =
                    generateSequence(view.parent) { if (it is View) it.parent else null }.fold(0f) { acc, parent ->
                        acc + (if (parent is View) parent.elevation else 0f)
                    }

                // The float comparison is exact; builder.p() is called only when the stored value
                // actually changes, so repeated calls with an unchanged hierarchy do nothing.
                if (builder.b.m != elevation) {
                    builder.b.m = elevation
                    builder.p()
                }
            }
        }

        /**
         * A linear scan that returns the first entry whose key matches the stage, ignoring any
         * later duplicates, and null when there is no match.
         */
        @JvmStatic
        fun findStageStats(zi: zi8, stage: PerfStage): h09? = zi.i.find { it.a == stage.a }

        /**
         * Copies each map entry into a new JSONObject. Every key must be a String; any other key,
         * including null, makes the cast throw. On Android, putting a null value removes that
         * name, so null values leave no entry.
         */
        @JvmStatic
        fun mapToJson(map: Map<*, *>): JSONObject {
            val json = JSONObject()
            for ((key, value) in map) {
                // A later entry with a key equal to an earlier one overwrites it, but distinct Map
                // keys do not collide here.
                json.put(key as String, value)
            }
            return json
        }

        /**
         * Maps a da0 to ax5 and a ca0 to vw5, each built from the source's a; any other ea0
         * subtype calls aw2.c() and then returns null.
         */
        @JvmStatic
        fun toUiModel(ea: ea0): bx5? {
            if (ea is da0) {
                return ax5(ea.a)
            } else if (ea is ca0) {
                return vw5(ea.a)
            }
            aw2.c()
            return null
        }

        /**
         * Strips leading and trailing characters that are not letters or digits and keeps the
         * interior unchanged. "  ..Hi5!? " becomes "Hi5" and "a-b" stays "a-b". An empty string,
         * or one with no letter or digit at all, returns "".
         */
        @JvmStatic
        fun trimNonAlphanumeric(value: String): String {
            var startIndex = 0
            var endIndex = value.length - 1
            var startFound = false

            // Phase one moves startIndex forward to the first match; phase two moves endIndex back
            // from the last character to the last match. If phase one never matches, startIndex
            // ends at length and endIndex at length - 1.
            while (startIndex <= endIndex) {
                val index = if (!startFound) startIndex else endIndex

                // Character.isLetterOrDigit on a single Char judges each UTF-16 unit separately,
                // so a letter written as a surrogate pair counts as a non-match.
                val match = !value[index].isWhitespace() && Character.isLetterOrDigit(value[index])

                if (!startFound) {
                    if (!match)
                        startIndex++
                    else
                        startFound = true
                } else {
                    if (match)
                        break
                    endIndex--
                }
            }

            // endIndex + 1 is an exclusive end. When nothing matched, both bounds equal the
            // length, which gives an empty string rather than an exception.
            return value.subSequence(startIndex, endIndex + 1).toString()
        }

        /**
         * Shows a title above a horizontally arranged list of avatars with 8 spacing. The content
         * lambda for the list is remembered in the composer and rebuilt only when avatars,
         * selected or onSelect is judged changed.
         */
        @JvmStatic
        fun avatarPicker(
            avatars: List<*>,
            selected: x1a?,
            onSelect: Function1<Any?, Unit>,
            composer0: ou1,
            changed: Int,
        ) {
            val composer = composer0 as pq3
            composer.b0(-1776451245)
            // Slots already filled by the caller (changed and 6, 0x30 or 0x180 non-zero) are kept;
            // empty slots are filled with 4/32/256 when the comparison call returns true, and with
            // 2/16/128 otherwise.
            var dirty = if ((changed and 6) == 0) (if (composer.h(avatars)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onSelect)) 256 else 128)
            }
            // 0x93 covers bit 0 plus the low bit of each of the three slots. The second argument
            // is false only when the masked value is exactly 146 (2 + 16 + 128); in every other
            // case it is true.
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                // Each emitted node follows the same order: read the key hash and locals,
                // materialize the modifier, call d0, create through the node factory or reuse
                // through m0, then set the measure policy, locals, key hash, update and modifier.
                // The closing p(true) pairs with d0.
                val columnPolicy = xq1.a(x40.c, cb3.t, composer, 0)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val base = l76.a
                val materialized = androidx.compose.ui.b.c(composer, base)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, columnPolicy, androidx.compose.ui.node.d.f)
                f1a.e(composer, locals, androidx.compose.ui.node.d.e)
                f1a.c(composer, keyHash, androidx.compose.ui.node.d.g)
                f1a.d(composer, androidx.compose.ui.node.d.h)
                f1a.e(composer, materialized, androidx.compose.ui.node.d.d)
                // The title text comes from a string resource, so it follows the device language.
                val title = jg8.O(composer, R.string.onboarding_avatar_new_choose_avatar)
                val titleStyle = (composer.j(m82.a) as j82).M0
                ik9.b(
                    title, k11.f0(base, 24.0f, 32.0f, 24.0f, 0.0f, 8), 0L, null, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, titleStyle, composer, 0, 0, 131068,
                )
                val padding = oy6(0.0f, 0.0f, 0.0f, 0.0f)
                val rowModifier = k11.f0(base, 0.0f, 24.0f, 0.0f, 0.0f, 13)
                val alignment = cb3.r
                val arrangement = u40(8.0f, true, aw2(25.toByte()))
                // composer.h(avatars) is called even when the caller supplied that slot; the other
                // two inputs are read from their dirty slots.
                val invalid = ((dirty and 0x380) == 256) or (composer.h(avatars) or ((dirty and 0x70) == 32))
                var content = composer.N()
                if (invalid || content === nu1.a) {
                    content = q10(avatars, selected, onSelect, 6.toByte())
                    composer.j0(content)
                }
                rw5.j(
                    rowModifier, null, padding, false, arrangement, alignment, null, false, null,
                    content as Function1<Any?, Unit>, composer, 221574, 458,
                )
                composer.p(true)
            } else {
                composer.T()
            }
            // Runs on both the executing and the else path; the restart object receives the
            // caller's original changed, not dirty.
            val scope = composer.r()
            if (scope != null) {
                // The byte argument given to vs selects which restart variant is built; other
                // functions in the same group pass different bytes.
                scope.d = vs(5.toByte(), changed, avatars, selected, onSelect)
            }
        }

        /**
         * Draws one full-width row: a done icon at size 20, a 12-unit gap, then text that fills
         * the remaining width. featureListCard calls it once for each feature.
         */
        @JvmStatic
        fun checkedItemRow(text: String, composer0: ou1, changed: Int) {
            val composer = composer0 as pq3
            composer.b0(-1791410781)
            // The caller's changed bits are ORed in without checking the slot first, so a caller
            // passing 0 lets composer.f(text) decide.
            val dirty = changed or (if (composer.f(text)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val base = l76.a
                val rowModifier = dq8.e(base, 1.0f)
                val alignment = cb3.r
                val rowPolicy = n58.a(x40.a, alignment, composer, 54)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, rowPolicy, androidx.compose.ui.node.d.f)
                f1a.e(composer, locals, androidx.compose.ui.node.d.e)
                f1a.c(composer, keyHash, androidx.compose.ui.node.d.g)
                f1a.d(composer, androidx.compose.ui.node.d.h)
                f1a.e(composer, materialized, androidx.compose.ui.node.d.d)
                // The flags 440 and 120 are passed as fixed numbers.
                u00.i(y81.R(R.drawable.ic_done, composer, 0), dq8.l(base, 20.0f), null, null, 0.0f, null, composer, 440, 120)
                w10.m(composer, dq8.p(base, 12.0f))
                val style = (composer.j(m82.a) as j82).o1
                ik9.b(
                    text, dq8.e(base, 1.0f), 0L, null, 0L, null, null, 0L, zg9(5), 0L, 0, false, 0, 0, style,
                    composer, (dirty and 0xe) or 0x30, 0, 130044,
                )
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = s5(text, changed, 22.toByte())
            }
        }

        /**
         * Draws a single box sized by dq8.p(…, 72) and dq8.f(…, 6), with background r72.z and the
         * shape c58.c(25, 25, 0, 0, 12) applied to modifier.
         */
        @JvmStatic
        fun dragHandle(modifier: o76, composer0: ou1, changed: Int) {
            val composer = composer0 as pq3
            composer.b0(1753719596)
            // The modifier's slot is always recomputed and ORed with changed; there is no check
            // for a slot the caller already filled.
            val dirty = (if (composer.f(modifier)) 4 else 2) or changed
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                qw0.a(
                    ti5.s(dq8.f(dq8.p(modifier, 72.0f), 6.0f), r72.z, c58.c(25.0f, 25.0f, 0.0f, 0.0f, 12)),
                    composer,
                    0,
                )
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = i81(modifier, changed, 9.toByte())
            }
        }

        /**
         * Shows product.e, then product.f in a variant of the same typography style. paywallFooter
         * uses it when the footer variant's ordinal is 1.
         */
        @JvmStatic
        fun priceCaption(product: m57, composer0: ou1, changed: Int) {
            val composer = composer0 as pq3
            composer.b0(-1895748582)
            // The skip test below looks only at bit 0 and the product slot, since product is the
            // only compared parameter.
            val dirty = if ((changed and 6) == 0) changed or (if (composer.f(product)) 4 else 2) else changed
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val title = product.e
                val typography = m82.a
                ik9.b(
                    title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(typography) as j82).d, composer, 0, 0, 131070,
                )
                val subtitle = product.f
                // The new style copies style d with n82.a as the only override; the final mask
                // argument marks which fields are taken from the arguments, so edit it together
                // with the argument list.
                val subtitleStyle = rl9.a(
                    (composer.j(typography) as j82).d, 0L, 0L, null, null, null, 0L, null, null, 0, 0, n82.a, null,
                    16646143,
                )
                ik9.b(
                    subtitle, null, 0L, null, 0L, null, null, 0L, zg9(3), 0L, 0, false, 0, 0, subtitleStyle,
                    composer, 0, 0, 130046,
                )
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = um5(product, changed, 2.toByte())
            }
        }

        /**
         * Shows a row with a 16-size tinted verified icon, a 4-unit gap and product.m.
         * paywallFooter uses it when the variant's ordinal is 0.
         */
        @JvmStatic
        fun verifiedBadge(product: m57, composer0: ou1, changed: Int) {
            val composer = composer0 as pq3
            composer.b0(-1012905948)
            val dirty = if ((changed and 6) == 0) (if (composer.f(product)) 4 else 2) or changed else changed
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val base = l76.a
                val rowModifier = dq8.e(base, 1.0f)
                val alignment = cb3.r
                val rowPolicy = n58.a(x40.e, alignment, composer, 54)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, rowPolicy, androidx.compose.ui.node.d.f)
                f1a.e(composer, locals, androidx.compose.ui.node.d.e)
                f1a.c(composer, keyHash, androidx.compose.ui.node.d.g)
                f1a.d(composer, androidx.compose.ui.node.d.h)
                f1a.e(composer, materialized, androidx.compose.ui.node.d.d)
                // The icon is tinted with r72.J0 and has no content description (null is passed).
                val icon = y81.R(R.drawable.ic_verified_user, composer, 0)
                val tint = r72.J0
                t84.b(icon, null, dq8.l(base, 16.0f), tint, composer, 440, 0)
                w10.m(composer, dq8.p(base, 4.0f))
                val text = product.m
                val style = (composer.j(m82.a) as j82).d
                ik9.b(
                    text, null, 0L, null, 0L, null, null, 0L, zg9(3), 0L, 0, false, 0, 0, style, composer, 0, 0,
                    130046,
                )
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = um5(product, changed, 3.toByte())
            }
        }

        /**
         * Shows a rounded 62-high full-width row with a clock icon and the unlock text. The
         * modifier is never compared, so the second argument of Q comes from changed alone.
         * leagueBoard always passes 6, for which (6 and 3) equals 2, making that argument false.
         */
        @JvmStatic
        fun leagueUnlockNotice(modifier: o76, composer0: ou1, changed: Int) {
            val composer = composer0 as pq3
            composer.b0(1540146932)
            // Bit 0 of changed is passed straight through as Q's first argument.
            if (composer.Q(changed and 1, (changed and 3) != 2)) {
                val rowModifier = k11.f0(
                    ti5.s(dq8.f(dq8.e(modifier, 1.0f), 62.0f), r72.e, c58.a(25.0f)),
                    20.0f, 18.0f, 0.0f, 20.0f, 4,
                )
                val alignment = cb3.r
                val rowPolicy = n58.a(x40.a, alignment, composer, 48)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, rowPolicy, androidx.compose.ui.node.d.f)
                f1a.e(composer, locals, androidx.compose.ui.node.d.e)
                f1a.c(composer, keyHash, androidx.compose.ui.node.d.g)
                f1a.d(composer, androidx.compose.ui.node.d.h)
                f1a.e(composer, materialized, androidx.compose.ui.node.d.d)
                u00.i(
                    y81.R(R.drawable.ic_clock, composer, 0), k11.f0(l76.a, 0.0f, 0.0f, 8.0f, 0.0f, 11), null, null,
                    0.0f, null, composer, 440, 120,
                )
                ik9.b(
                    jg8.O(composer, R.string.unlock_league_bottom_view), null, 0L, null, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, (composer.j(m82.a) as j82).u, composer, 0, 0, 131070,
                )
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = i81(modifier, changed, 6.toByte())
            }
        }

        /**
         * Lays out the photo onboarding screen: a toolbar, a title, an add-photo button, the
         * avatar picker and a footer, inside a full-size box. The photoState subtype decides what
         * the button and picker show: ld8 supplies a photo URI, kd8 supplies the selected avatar,
         * and null supplies neither.
         */
        @JvmStatic
        fun userPhotoScreen(
            modifier: o76,
            onAddPhoto: Function0<Unit>,
            avatars: List<*>,
            onSelectAvatar: Function1<Any?, Unit>,
            photoState: md8?,
            uploadState: z09,
            onContinue: Function0<Unit>,
            onBack: Function0<Unit>,
            isBusy: Boolean,
            toolbarState: z09,
            composer0: ou1,
            changed: Int,
        ) {
            val composer = composer0 as pq3
            composer.b0(2121261167)
            // avatars and uploadState are always compared; the other parameters are compared only
            // when the caller left their slot empty.
            val dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.h(onAddPhoto)) 32 else 16) else dirty) or
                (if (composer.h(avatars)) 256 else 128)
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.h(onSelectAvatar)) 2048 else 1024)
            }
            var dirty3 =
                (if ((changed and 0x6000) == 0) dirty2 or (if (composer.f(photoState)) 16384 else 8192) else dirty2) or
                    (if (composer.f(uploadState)) 131072 else 65536)
            if ((0x180000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.h(onContinue)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.h(onBack)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.g(isBusy)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.f(toolbarState)) 536870912 else 268435456)
            }
            // The mask 0x12492493 keeps bit 0 and the low bit of each of the ten slots. 306783378
            // is the value when every slot holds its "comparison false" pattern; any other value
            // makes the second argument true.
            if (composer.Q(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
                // The outer box fills its size from the caller's modifier; every inner element is
                // built from l76.a and so does not inherit that modifier.
                val boxModifier = jq7.P(be6.P(dq8.d(modifier, 1.0f)))
                val boxPolicy = qw0.c(cb3.h, false)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, boxModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                f1a.e(composer, boxPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.d.e
                f1a.e(composer, locals, setLocals)
                val setKeyHash = androidx.compose.ui.node.d.g
                f1a.c(composer, keyHash, setKeyHash)
                val updateNode = androidx.compose.ui.node.d.h
                f1a.d(composer, updateNode)
                val setModifier = androidx.compose.ui.node.d.d
                f1a.e(composer, materialized, setModifier)
                val base = l76.a
                val columnModifier = dq8.d(base, 1.0f)
                val columnPolicy = xq1.a(x40.c, cb3.t, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier)
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, columnPolicy, setMeasurePolicy)
                f1a.e(composer, columnLocals, setLocals)
                jm3.x(columnKeyHash, composer, setKeyHash, composer, updateNode)
                f1a.e(composer, columnMaterialized, setModifier)
                // Shifting right by 15 moves onBack's slot (bits 22–24) down to bits 7–9, the
                // third argument's slot in g8b.d. The toolbar is enabled only while isBusy is
                // false.
                g8b.d(toolbarState.value as pt6, !isBusy, onBack, null, composer, (dirty3 shr 15) and 0x380, 8)
                val title = jg8.O(composer, R.string.onboarding_avatar_title_bold)
                val titleStyle = (composer.j(m82.a) as j82).b1
                val titleModifier = g91.H(base, "userPhotoView.title.text")
                ik9.b(
                    title, k11.f0(titleModifier, 24.0f, 5.0f, 24.0f, 0.0f, 8), 0L, null, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068,
                )
                val buttonModifier = k11.f0(g91.H(base, "userPhotoView.addPhoto.button"), 0.0f, 24.0f, 0.0f, 0.0f, 13)
                val center = cb3.u
                val alignedButton = p21.f(center, buttonModifier)
                // A kd8 yields no URI, a null state yields neither a URI nor an avatar, and any
                // other subtype besides ld8 calls aw2.c() and returns immediately, before the
                // closing calls and the restart setup run.
                val isAvatar = photoState is kd8
                // Stays null for photo states and for null, so the picker shows no selection then.
                var selectedAvatar: x1a? = null
                val photoUri: String?
                if (!isAvatar && photoState != null) {
                    if (photoState !is ld8) {
                        aw2.c()
                        return
                    }
                    photoUri = photoState.a.toString()
                } else {
                    photoUri = null
                }
                val shifted = dirty3 shr 3
                // dirty3 shr 3 moves onAddPhoto's slot (bits 4–6) down to bits 1–3 for d82.a.
                d82.a(shifted and 0xe, composer, alignedButton, photoUri, onAddPhoto)
                // The subtype check is repeated here because the selected avatar is read after the
                // button call; the unknown-subtype path mirrors the one above.
                if (isAvatar) {
                    selectedAvatar = (photoState as kd8).a
                } else if (photoState !is ld8 && photoState != null) {
                    aw2.c()
                    return
                }
                // The avatars slot (bits 7–9) is shifted down to 1–3 and onSelectAvatar's slot
                // (bits 10–12) to 7–9. The selected slot is left at 0, so avatarPicker compares
                // that value itself.
                avatarPicker(
                    avatars, selectedAvatar, onSelectAvatar, composer,
                    ((dirty3 shr 6) and 0xe) or (shifted and 0x380),
                )
                w10.m(composer, zq1.a(modifier, 1.0f))
                val footerModifier = modifier.then(x34(center))
                // Shifting right by 9 moves uploadState (bits 16–18) to 7–9 and onContinue (bits
                // 19–21) to 10–12, matching nf4.a's third and fourth parameters; 0x30 fills the
                // slot of the null second argument.
                val footerShift = dirty3 shr 9
                nf4.a(
                    footerModifier, null, uploadState, onContinue, composer,
                    (footerShift and 0x380) or 0x30 or (footerShift and 0x1c00),
                )
                // Two closing calls are needed, one for the column and one for the box, in reverse
                // order of opening.
                composer.p(true)
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = yl1(
                    modifier, onAddPhoto, avatars, onSelectAvatar, photoState, uploadState, onContinue, onBack,
                    isBusy, toolbarState, changed,
                )
            }
        }

        /**
         * Forwards selection and content to fa0.d; the mask 0x7e passes both parameter slots (bits
         * 1–6) along as they are.
         */
        @JvmStatic
        fun selectionHost(
            selection: androidx.compose.foundation.text.selection.f,
            content: androidx.compose.runtime.internal.a,
            composer0: ou1,
            changed: Int,
        ) {
            val composer = composer0 as pq3
            composer.b0(2080741862)
            var dirty = if ((changed and 6) == 0) (if (composer.h(selection)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            // 0x13 covers bit 0 and the low bits of the two slots; the value 18 (2 + 16) is the
            // only one that makes the second argument false.
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                fa0.d(selection, content, composer, dirty and 0x7e)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = jr1(selection, content, changed, 1.toByte())
            }
        }

        /**
         * Places a Material3 button in a full-width box. The click handler is a remembered wrapper
         * around onClick, and the label is drawn by a content lambda that captures label.
         */
        @JvmStatic
        fun centeredActionButton(changed: Int, composer0: ou1, label: String, onClick: Function0<Unit>) {
            val composer = composer0 as pq3
            composer.b0(-1643959156)
            // Both slots are always recomputed and ORed with changed, whatever the caller
            // supplied.
            val dirty = (if (composer.f(label)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val boxModifier = dq8.e(l76.a, 1.0f)
                val boxPolicy = qw0.c(cb3.l, false)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, boxModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, boxPolicy, androidx.compose.ui.node.d.f)
                f1a.e(composer, locals, androidx.compose.ui.node.d.e)
                f1a.c(composer, keyHash, androidx.compose.ui.node.d.g)
                f1a.d(composer, androidx.compose.ui.node.d.h)
                f1a.e(composer, materialized, androidx.compose.ui.node.d.d)
                // The handler is rebuilt only when onClick's slot reads 32. A label change does
                // not rebuild it, because the handler never uses label.
                val invalid = (dirty and 0x70) == 32
                var clickHandler = composer.N()
                if (invalid || clickHandler === nu1.a) {
                    clickHandler = e9(onClick, 13.toByte())
                    composer.j0(clickHandler)
                }
                // The flag 805306368 and the final 510 are fixed numbers passed with the null and
                // false arguments.
                androidx.compose.material3.c.d(
                    clickHandler as Function0<Unit>, null, false, null, null, null,
                    l22.v0(1642188137, aj4(label, 0.toByte()), composer), composer, 805306368, 510,
                )
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = bj4(0.toByte(), changed, label, onClick)
            }
        }

        /**
         * Draws the timeline as a lazy list over a horizontal gradient from r72.N to r72.M, with
         * contentPadding applied to the list and bottomPadding added below the items. The item
         * builder a24 captures every input except the two paddings and is remembered between
         * passes.
         */
        @JvmStatic
        fun timelineList(
            listState: androidx.compose.foundation.lazy.b,
            contentPadding: my6,
            items: List<o24>,
            progressState: z09,
            firstToggleState: gb6,
            secondToggleState: gb6,
            thirdToggleState: gb6,
            fourthToggleState: gb6,
            labelState: gb6,
            position: Int,
            title: String,
            variant: LessonVariant?,
            lessonState: z09,
            isEnabled: Boolean,
            promo: d04,
            bottomPadding: Float,
            onEvent: Function1<Any?, Unit>,
            composer0: ou1,
            changed: Int,
        ) {
            val composer = composer0 as pq3
            composer.b0(386375277)
            var dirty = if ((changed and 6) == 0) (if (composer.f(listState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(items)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(progressState)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(firstToggleState)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.f(secondToggleState)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.f(thirdToggleState)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.f(fourthToggleState)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.f(labelState)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.d(position)) 536870912 else 268435456)
            }
            // The second mask covers the last seven parameters and ignores changed entirely.
            // variant is compared through its ordinal, with null encoded as -1, and bottomPadding
            // through composer.c.
            val dirty2 = (if (composer.f(title)) 4 else 2) or
                (if (composer.d(variant?.ordinal ?: -1)) 32 else 16) or
                (if (composer.f(lessonState)) 256 else 128) or
                (if (composer.g(isEnabled)) 2048 else 1024) or
                (if (composer.h(promo)) 16384 else 8192) or
                (if (composer.c(bottomPadding)) 131072 else 65536) or
                (if (composer.h(onEvent)) 1048576 else 524288)
            // The body runs when either mask shows any slot outside its "comparison false"
            // pattern: 306783378 for the first ten slots, and 599186 under 0x92493 for the second
            // group.
            if (composer.Q(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x92493 and dirty2) != 599186)) {
                val padding = k11.p(0.0f, 0.0f, 0.0f, bottomPadding, 7)
                val colors = arrayOf(iq1(r72.N), iq1(r72.M))
                val gradient = aq1.i(colors)
                // The gradient is applied through be6.G with 90.0 as its angle argument before the
                // content padding is added.
                val listModifier = k11.a0(be6.G(l76.a, gradient, 90.0f), contentPadding)
                val center = cb3.u
                // Every input the builder captures is checked here. contentPadding (dirty 0x70)
                // and bottomPadding (dirty2 0x70000) are left out because they reach only the list
                // modifier and padding, not the builder.
                val invalid = ((dirty and 0x1c00) == 2048) or composer.h(items) or
                    ((0xe000 and dirty) == 16384) or ((0x70000 and dirty) == 131072) or
                    ((dirty and 0x380000) == 1048576) or ((0x1c00000 and dirty) == 8388608) or
                    ((0xe000000 and dirty) == 67108864) or ((0x70000000 and dirty) == 536870912) or
                    ((dirty2 and 0xe) == 4) or ((dirty2 and 0x70) == 32) or ((dirty2 and 0x380) == 256) or
                    ((dirty2 and 0x1c00) == 2048) or composer.h(promo) or ((dirty2 and 0x380000) == 1048576) or
                    ((dirty and 0xe) == 4)
                var content = composer.N()
                if (invalid || content === nu1.a) {
                    val builder = a24(
                        items, progressState, firstToggleState, secondToggleState, thirdToggleState,
                        fourthToggleState, labelState, position, title, variant, lessonState, isEnabled, promo,
                        onEvent, listState,
                    )
                    composer.j0(builder)
                    content = builder
                }
                // Shifting left by 3 moves listState's slot (bits 1–3) into bits 4–6, the second
                // argument's slot in rw5.i.
                rw5.i(
                    listModifier, listState, padding, null, center, null, false, null,
                    content as Function1<Any?, Unit>, composer, ((dirty shl 3) and 0x70) or 0x30000, 472,
                )
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = b24(
                    listState, contentPadding, items, progressState, firstToggleState, secondToggleState,
                    thirdToggleState, fourthToggleState, labelState, position, title, variant, lessonState,
                    isEnabled, promo, bottomPadding, onEvent, changed,
                )
            }
        }

        /**
         * Draws one timeline entry according to its subtype: k24, j24, m24, n24, g24, l24, i24 and
         * h24 each take their own branch. Any other subtype throws what ph9.p returns. Every
         * branch except m24 opens with composer.Z and a key of its own and closes with p(false).
         */
        @JvmStatic
        fun timelineItem(
            item: o24,
            items: List<o24>,
            progressState: z09,
            firstToggleState: gb6,
            secondToggleState: gb6,
            thirdToggleState: gb6,
            fourthToggleState: gb6,
            labelState: gb6,
            position: Int,
            title: String,
            variant: LessonVariant?,
            lessonState: z09,
            isEnabled: Boolean,
            promo: d04,
            onEvent: Function1<Any?, Unit>,
            composer0: ou1,
            changed: Int,
        ) {
            val composer = composer0 as pq3
            composer.b0(879413043)
            // Here the caller's changed is ORed in and every parameter is compared without
            // checking the slot first; dirty, dirty2 and dirty3 each add to the previous value, so
            // dirty3 holds all ten first-group slots.
            val dirty = changed or (if (composer.f(item)) 4 else 2) or (if (composer.h(items)) 32 else 16) or
                (if (composer.f(progressState)) 256 else 128)
            val dirty2 = dirty or (if (composer.f(firstToggleState)) 2048 else 1024)
            val dirty3 = dirty2 or (if (composer.f(secondToggleState)) 16384 else 8192) or
                (if (composer.f(thirdToggleState)) 131072 else 65536) or
                (if (composer.f(fourthToggleState)) 1048576 else 524288) or
                (if (composer.f(labelState)) 8388608 else 4194304) or
                (if (composer.d(position)) 67108864 else 33554432) or
                (if (composer.f(title)) 536870912 else 268435456)
            val flags = (if (composer.d(variant?.ordinal ?: -1)) 4 else 2) or
                (if (composer.f(lessonState)) 32 else 16) or
                (if (composer.g(isEnabled)) 256 else 128) or
                (if (composer.h(promo)) 2048 else 1024) or
                (if (composer.h(onEvent)) 16384 else 8192)
            // Uses the same ten-slot test as timelineList for dirty3, plus 0x2493 and 9362 for the
            // five parameters in flags.
            if (composer.Q(dirty3 and 1, (0x12492493 and dirty3) != 306783378 || (flags and 0x2493) != 9362)) {
                // For k24, item's slot (bits 1–3) stays in place and progressState's slot (bits
                // 7–9) moves to 4–6 through shr 3, matching g6b.d's argument order.
                if (item is k24) {
                    composer.Z(-992602512)
                    g6b.d(item, progressState, composer, ((dirty3 shr 3) and 0x70) or (dirty3 and 0xe))
                    composer.p(false)
                } else if (item is j24) {
                    composer.Z(-992599402)
                    // isEnabled's slot is already at bits 7–9, matching vv6.c's third argument;
                    // onEvent moves from bits 13–15 to 10–12 through shr 3.
                    vv6.c(item.b, item.c, isEnabled, onEvent, composer, ((flags shr 3) and 0x1c00) or (flags and 0x380))
                    composer.p(false)
                } else {
                    val isSpacer = item is m24
                    val base = l76.a
                    if (isSpacer) {
                        jm3.v(16.0f, -705578880, composer, composer, base)
                        g10.k(0, composer, null, null)
                        jm3.A(base, 16.0f, composer, false)
                    } else if (item is n24) {
                        composer.Z(-992586284)
                        vv6.g(item.b, item.c, isEnabled, onEvent, composer, (flags and 0x380) or ((flags shr 3) and 0x1c00))
                        composer.p(false)
                    } else if (item is g24) {
                        composer.Z(-705156443)
                        // The extra 16-unit block before a g24 is emitted only when the same list
                        // also contains an n24; the list is scanned again on every pass.
                        if (items.any { it is n24 }) {
                            jm3.v(16.0f, -705127055, composer, composer, base)
                            composer.p(false)
                        } else {
                            composer.Z(-705067473)
                            composer.p(false)
                        }
                        val firstToggle = firstToggleState.value as Boolean
                        val secondToggle = secondToggleState.value as Boolean
                        val thirdToggle = thirdToggleState.value as Boolean
                        val fourthToggle = fourthToggleState.value as Boolean
                        val label = labelState.value as String
                        // The four toggle states and the label are read as Boolean and String
                        // here; other value types make these casts throw.
                        val shifted = dirty3 shr 6
                        k11.i(
                            item, firstToggle, secondToggle, thirdToggle, fourthToggle, label, position, title,
                            isEnabled, onEvent, composer,
                            ((flags shl 15) and 0x70000000) or ((dirty3 and 0xe) or (shifted and 0x380000) or
                                (shifted and 0x1c00000) or ((flags shl 18) and 0xe000000)),
                        )
                        val details = item.b
                        // The trailing 17-high element and the 2-unit block appear only when
                        // details.f is true, details.p is non-null and the list is enabled.
                        if (details.f && details.p != null && isEnabled) {
                            composer.Z(-704356240)
                            z42.f(6, 2, 0L, composer, dq8.f(base, 17.0f))
                            jm3.A(base, 2.0f, composer, false)
                        } else {
                            composer.Z(-704234193)
                            composer.p(false)
                        }
                        composer.p(false)
                    } else if (item is l24) {
                        composer.Z(-704173991)
                        // A promo entry draws nothing while the list is disabled; when enabled, a
                        // null item text is passed as "".
                        if (isEnabled) {
                            composer.Z(-704138744)
                            val text = item.b
                            // promo's slot moves from bits 10–12 to 1–3 through shr 9, and
                            // onEvent's from 13–15 to 7–9 through shr 6.
                            sza.b(promo, text ?: "", onEvent, composer, ((flags shr 9) and 0xe) or ((flags shr 6) and 0x380))
                            composer.p(false)
                        } else {
                            composer.Z(-703916753)
                            composer.p(false)
                        }
                        composer.p(false)
                    } else if (item is i24) {
                        composer.Z(-992536809)
                        val label = labelState.value as String
                        val shifted = flags shl 6
                        com.rentavo.presentation.ui.screens.home.ui.timeline.a.c(
                            item, label, variant, lessonState, onEvent, composer,
                            (dirty3 and 0xe) or (shifted and 0x380) or (shifted and 0x1c00) or (flags and 0xe000),
                        )
                        composer.p(false)
                    } else {
                        // h24 is the last known subtype; the throw therefore fires for any subtype
                        // not handled above.
                        if (item !is h24) {
                            throw ph9.p(composer, -992601524, false)
                        }
                        composer.Z(-992529920)
                        coa.f(composer, 0)
                        composer.p(false)
                    }
                }
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = z14(
                    item, items, progressState, firstToggleState, secondToggleState, thirdToggleState,
                    fourthToggleState, labelState, position, title, variant, lessonState, isEnabled, promo, onEvent,
                    changed,
                )
            }
        }

        /**
         * Shows a dialog holding title and message only while visible is true; onDismiss is passed
         * both to the dialog and to its content lambda.
         */
        @JvmStatic
        fun infoDialog(
            title: String,
            message: String,
            visible: Boolean,
            onDismiss: Function0<Unit>,
            properties: iq2?,
            composer0: ou1,
            changed: Int,
        ) {
            val composer = composer0 as pq3
            composer.b0(487154392)
            // The constant 0x6000 fills the properties slot, so properties is never compared.
            val dirty = (if (composer.f(title)) 4 else 2) or changed or (if (composer.f(message)) 32 else 16) or
                (if (composer.g(visible)) 256 else 128) or (if (composer.h(onDismiss)) 2048 else 1024) or 0x6000
            val resolvedProperties: iq2?
            if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The body always uses iq2(5, false, false), whatever properties argument was
                // passed; that resolved value is what the restart object receives.
                resolvedProperties = iq2(5, false, false)
                if (visible) {
                    composer.Z(122294661)
                    androidx.compose.ui.window.b.a(
                        onDismiss, resolvedProperties, l22.v0(-914441370, ma(title, message, onDismiss), composer),
                        composer, ((dirty shr 9) and 0xe) or 0x1b0, 0,
                    )
                    composer.p(false)
                } else {
                    composer.Z(124206090)
                    composer.p(false)
                }
            } else {
                // On the else path the passed properties are kept as they are and forwarded to the
                // restart object.
                composer.T()
                resolvedProperties = properties
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = o10(title, message, visible, onDismiss, resolvedProperties, changed)
            }
        }

        /**
         * Shows a popup whose content lambda captures menuState, modifier, menuStyle and the
         * wrapped onDismiss.
         */
        @JvmStatic
        fun menuPopup(onDismiss: Function0<Unit>, modifier: o76, menuState: ls4, menuStyle: yr4, composer0: ou1, changed: Int) {
            val composer = composer0 as pq3
            composer.b0(1055276397)
            val dirty = (if (composer.h(onDismiss)) 4 else 2) or changed or (if (composer.f(modifier)) 32 else 16) or
                (if (composer.f(menuState)) 256 else 128) or (if (composer.f(menuStyle)) 2048 else 1024)
            // 0x493 keeps bit 0 and the low bits of the four slots; 1170 (2 + 16 + 128 + 1024) is
            // the only value that makes the second argument false.
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                // The content lambda receives this wrapped value, not onDismiss itself.
                val latestOnDismiss = androidx.compose.runtime.l.j(onDismiss, composer)
                sza.e(
                    l22.v0(-933153643, xr4(menuState, modifier, menuStyle, latestOnDismiss, 0.toByte()), composer),
                    composer,
                    6,
                )
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = uu(onDismiss, modifier, menuState, menuStyle, changed, 9.toByte())
            }
        }

        /**
         * Draws text styled by scoreTextStyle inside a box and adds a 24-size sparks icon when
         * isTopScore matches. Bit 0x10 of defaults means "use the default modifier".
         */
        @JvmStatic
        fun scoreLabel(
            text: String,
            scoreTexts: tw9,
            scores: uq8,
            alignment: ms0,
            modifier: o76?,
            composer0: ou1,
            changed: Int,
            defaults: Int,
        ) {
            val composer = composer0 as pq3
            composer.b0(1183423150)
            val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.f(scoreTexts)) 32 else 16) or
                (if (composer.f(scores)) 256 else 128)
            // When the default bit is set, the modifier slot is forced to 0x6000 and the argument
            // is not compared; l76.a replaces it inside the body.
            val useDefaultModifier = defaults and 0x10
            var resolvedModifier = modifier
            val dirty2 = if (useDefaultModifier != 0) {
                dirty or 0x6000
            } else {
                dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            if (composer.Q(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
                val base = l76.a
                // Because the replacement happens only on the executing path, the restart object
                // gets l76.a in that case and the caller's modifier, possibly null, on the else
                // path.
                if (useDefaultModifier != 0) {
                    resolvedModifier = base
                }
                val boxPolicy = qw0.c(cb3.l, false)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, resolvedModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, boxPolicy, androidx.compose.ui.node.d.f)
                f1a.e(composer, locals, androidx.compose.ui.node.d.e)
                f1a.c(composer, keyHash, androidx.compose.ui.node.d.g)
                f1a.d(composer, androidx.compose.ui.node.d.h)
                f1a.e(composer, materialized, androidx.compose.ui.node.d.d)
                val style = scoreTextStyle(text, scoreTexts, scores, composer)
                ik9.b(
                    text, null, 0L, null, 0L, null, null, 0L, zg9(3), 0L, 0, false, 0, 0, style, composer,
                    dirty2 and 0xe, 0, 130046,
                )
                // isTopScore runs a second time here with the same inputs, so the icon appears
                // exactly when scoreTextStyle picked the highlight style.
                if (isTopScore(text, scores)) {
                    composer.Z(-1517911986)
                    // The icon is offset by -26 when alignment equals cb3.n, and by +26 for every
                    // other alignment.
                    val offsetX = if (alignment == cb3.n) -26.0f else 26.0f
                    u00.i(
                        y81.R(R.drawable.ic_sparks, composer, 0),
                        dq8.p(g10.D(offsetX, cx0.a.a(base, alignment), 0.0f, 2), 24.0f), null, null, 0.0f, null,
                        composer, 56, 120,
                    )
                    composer.p(false)
                } else {
                    composer.Z(-1517512210)
                    composer.p(false)
                }
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                // defaults is passed on unchanged, so a restart applies the same default rule
                // again.
                scope.d = wq8(text, scoreTexts, scores, alignment, resolvedModifier, changed, defaults)
            }
        }

        /**
         * Draws a padded column holding a lazy list built from board, followed by the unlock
         * notice. The list's builder captures board, the first entry of board.c whose e is
         * non-null, onClick and title, and is rebuilt when any of them is judged changed.
         */
        @JvmStatic
        fun leagueBoard(board: k89, title: String, onClick: Function0<Unit>, composer0: ou1, changed: Int) {
            val composer = composer0 as pq3
            composer.b0(-806534212)
            var dirty = if ((changed and 6) == 0) (if (composer.f(board)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 256 else 128)
            }
            // The current entry is looked up again on every pass; a null element in board.c is
            // skipped by the safe call.
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                // First entry that carries a value in e
                val current = board.c.firstOrNull { it?.e != null }
                val base = l76.a
                val columnModifier = k11.f0(ti5.s(dq8.d(base, 1.0f), r72.s, pr7.h), 20.0f, 0.0f, 20.0f, 0.0f, 10)
                val columnPolicy = xq1.a(x40.c, cb3.t, composer, 0)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, columnModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, columnPolicy, androidx.compose.ui.node.d.f)
                f1a.e(composer, locals, androidx.compose.ui.node.d.e)
                f1a.c(composer, keyHash, androidx.compose.ui.node.d.g)
                f1a.d(composer, androidx.compose.ui.node.d.h)
                f1a.e(composer, materialized, androidx.compose.ui.node.d.d)
                val listModifier = dq8.d(base, 1.0f).then(yp4(1.0f, true))
                // The list state is created from it4.a with the arguments 0, 0 and 3, so the list
                // has its own scroll position.
                val listState = it4.a(0, 0, 3, composer)
                val center = cb3.u
                // current has no slot in dirty, so it is compared on each pass through composer.f.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4) or composer.f(current) or
                    ((dirty and 0x380) == 256)
                var content = composer.N()
                if (invalid || content === nu1.a) {
                    val builder = gu(board, current, onClick, title, 8.toByte())
                    composer.j0(builder)
                    content = builder
                }
                rw5.i(
                    listModifier, listState, null, null, center, null, false, null,
                    content as Function1<Any?, Unit>, composer, 196608, 476,
                )
                // The fixed changed value 6 means the notice never compares its modifier.
                leagueUnlockNotice(k11.f0(base, 0.0f, 0.0f, 0.0f, 20.0f, 7), composer, 6)
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = vs(20.toByte(), changed, board, title, onClick)
            }
        }

        /**
         * Draws a centered column with the pronunciation label, a 10-unit gap, a 200-size box, and
         * then a row with the fluency and grammar labels. Each label is upper-cased with
         * Locale.ROOT and ends in "\n".
         */
        @JvmStatic
        fun skillScoreLabels(scoreTexts: tw9, scores: uq8, modifier: o76, composer0: ou1, changed: Int) {
            val composer = composer0 as pq3
            composer.b0(-1594707299)
            val dirty = changed or (if (composer.f(scoreTexts)) 4 else 2) or (if (composer.f(scores)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val center = cb3.u
                val columnPolicy = xq1.a(x40.c, center, composer, 48)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, modifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                f1a.e(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.d.e
                f1a.e(composer, locals, setLocals)
                val setKeyHash = androidx.compose.ui.node.d.g
                f1a.c(composer, keyHash, setKeyHash)
                val updateNode = androidx.compose.ui.node.d.h
                f1a.d(composer, updateNode)
                val setModifier = androidx.compose.ui.node.d.d
                f1a.e(composer, materialized, setModifier)
                val pronunciation = jg8.O(composer, R.string.chat_pronunciation_tab)
                // Locale.ROOT makes the upper-casing the same on every device, whatever its
                // language setting.
                val locale = Locale.ROOT
                val pronunciationLabel = pronunciation.uppercase(locale) + "\n"
                // The highlight check uses scoreTexts.b, not the label itself, so the label is
                // highlighted when that text contains the best score's printed value.
                val pronunciationStyle = scoreTextStyle(scoreTexts.b, scoreTexts, scores, composer)
                ik9.b(
                    pronunciationLabel, null, 0L, null, 0L, null, null, 0L, zg9(3), 0L, 0, false, 0, 0,
                    pronunciationStyle, composer, 0, 0, 130046,
                )
                val base = l76.a
                w10.m(composer, dq8.l(base, 10.0f))
                qw0.a(dq8.l(base, 200.0f), composer, 6)
                val rowModifier = g10.D(0.0f, dq8.e(base, 1.0f), -15.0f, 1)
                val alignment = cb3.s
                val rowPolicy = n58.a(x40.g, alignment, composer, 54)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = androidx.compose.ui.b.c(composer, rowModifier)
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, rowPolicy, setMeasurePolicy)
                f1a.e(composer, rowLocals, setLocals)
                jm3.x(rowKeyHash, composer, setKeyHash, composer, updateNode)
                f1a.e(composer, rowMaterialized, setModifier)
                val fluencyLabel = jg8.O(composer, R.string.str_fluency).uppercase(locale) + "\n"
                // Fluency and grammar are checked against scoreTexts.c and scoreTexts.d in the
                // same way.
                val fluencyStyle = scoreTextStyle(scoreTexts.c, scoreTexts, scores, composer)
                ik9.b(
                    fluencyLabel, null, 0L, null, 0L, null, null, 0L, zg9(3), 0L, 0, false, 0, 0, fluencyStyle,
                    composer, 0, 0, 130046,
                )
                val grammarLabel = jg8.O(composer, R.string.chat_grammar_tab).uppercase(locale) + "\n"
                val grammarStyle = scoreTextStyle(scoreTexts.d, scoreTexts, scores, composer)
                ik9.b(
                    grammarLabel, null, 0L, null, 0L, null, null, 0L, zg9(3), 0L, 0, false, 0, 0, grammarStyle,
                    composer, 0, 0, 130046,
                )
                // The first closing call ends the row and the second ends the column.
                composer.p(true)
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = f88(6.toByte(), changed, scoreTexts, scores, modifier)
            }
        }

        /**
         * Draws a card with a title, a subtitle and, only when expanded, one checkedItemRow per
         * feature with a 10-unit gap after each. When collapsed, the card is fixed at 132 high,
         * gets a gradient overlay, and uses jg8.o with 0.8 on the title instead of 1.0.
         */
        @JvmStatic
        fun featureListCard(
            modifier: o76?,
            features: List<String>,
            title: String,
            subtitle: String,
            expanded: Boolean,
            composer0: ou1,
            changed: Int,
        ) {
            val composer = composer0 as pq3
            composer.b0(-832481541)
            // The first slot is forced to 6 and never compared; the other four parameters are
            // always compared.
            val dirty = changed or 6 or (if (composer.h(features)) 32 else 16) or (if (composer.f(title)) 256 else 128) or
                (if (composer.f(subtitle)) 2048 else 1024) or (if (composer.g(expanded)) 16384 else 8192)
            val resolvedModifier: o76?
            if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
                val base = l76.a
                // Expanded adds nothing beyond full width, so the height follows the content;
                // collapsed fixes it at 132.
                val boxModifier = dq8.e(base, 1.0f).then(if (expanded) base else dq8.f(base, 132.0f))
                val boxPolicy = qw0.c(cb3.h, false)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, boxModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                f1a.e(composer, boxPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.d.e
                f1a.e(composer, locals, setLocals)
                val setKeyHash = androidx.compose.ui.node.d.g
                f1a.c(composer, keyHash, setKeyHash)
                val updateNode = androidx.compose.ui.node.d.h
                f1a.d(composer, updateNode)
                val setModifier = androidx.compose.ui.node.d.d
                f1a.e(composer, materialized, setModifier)
                val columnModifier = k11.f0(dq8.e(base, 1.0f), 0.0f, 4.0f, 0.0f, 0.0f, 13)
                val start = cb3.t
                val top = x40.c
                val columnPolicy = xq1.a(top, start, composer, 48)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier)
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, columnPolicy, setMeasurePolicy)
                f1a.e(composer, columnLocals, setLocals)
                jm3.x(columnKeyHash, composer, setKeyHash, composer, updateNode)
                f1a.e(composer, columnMaterialized, setModifier)
                val typography = m82.a
                val titleStyle = (composer.j(typography) as j82).M0
                // Shifting right by 6 moves title's slot (bits 7–9) to 1–3 for the text call.
                ik9.b(
                    title, jg8.o(dq8.e(base, 1.0f), if (!expanded) 0.8f else 1.0f), 0L, null, 0L, null, null, 0L,
                    zg9(5), 0L, 0, false, 0, 0, titleStyle, composer, (dirty shr 6) and 0xe, 0, 130044,
                )
                val subtitleStyle: rl9
                // The collapsed subtitle copies style o1 with r72.z replacing only its first
                // field; the expanded subtitle uses o1 as it is.
                if (expanded) {
                    composer.Z(2139602370)
                    subtitleStyle = (composer.j(typography) as j82).o1
                    composer.p(false)
                } else {
                    composer.Z(2139707770)
                    subtitleStyle = rl9.a(
                        (composer.j(typography) as j82).o1, r72.z, 0L, null, null, null, 0L, null, null, 0, 0, 0L,
                        null, 16777214,
                    )
                    composer.p(false)
                }
                ik9.b(
                    subtitle, k11.f0(dq8.e(base, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, null, 0L, null, null, 0L,
                    zg9(5), 0L, 0, false, 0, 0, subtitleStyle, composer, ((dirty shr 9) and 0xe) or 0x30, 0, 130044,
                )
                // The nested column and the feature rows exist only when expanded; m32.q closes
                // both the loop group and that column.
                if (expanded) {
                    composer.Z(2140114304)
                    val listModifier = k11.f0(base, 0.0f, 24.0f, 0.0f, 0.0f, 13)
                    val listPolicy = xq1.a(top, start, composer, 48)
                    val listKeyHash = composer.T.hashCode()
                    val listLocals = composer.l()
                    val listMaterialized = androidx.compose.ui.b.c(composer, listModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    f1a.e(composer, listPolicy, setMeasurePolicy)
                    f1a.e(composer, listLocals, setLocals)
                    jm3.x(listKeyHash, composer, setKeyHash, composer, updateNode)
                    f1a.e(composer, listMaterialized, setModifier)
                    composer.Z(1040923981)
                    // Features are drawn in list order, each row receiving changed = 0, so every
                    // row compares its own text; an empty list leaves the column empty.
                    for (feature in features) {
                        checkedItemRow(feature, composer, 0)
                        w10.m(composer, dq8.f(base, 10.0f))
                    }
                    m32.q(composer, false, true, false)
                } else {
                    composer.Z(2140486211)
                    composer.p(false)
                }
                composer.p(true)
                if (!expanded) {
                    // Fade-out overlay over the collapsed card
                    composer.Z(955082523)
                    val overlayModifier = dq8.d(base, 1.0f)
                    val colors = arrayOf(iq1(iq1.g), iq1(iq1.b(r72.e, 0.3f, 0.0f, 0.0f, 0.0f, 14)))
                    qw0.a(ti5.r(overlayModifier, d36.p(aq1.i(colors))), composer, 0)
                    composer.p(false)
                } else {
                    composer.Z(955530349)
                    composer.p(false)
                }
                composer.p(true)
                resolvedModifier = base
            } else {
                composer.T()
                resolvedModifier = modifier
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = o10(resolvedModifier, features, title, subtitle, expanded, changed)
            }
        }

        /**
         * Draws the subscribe button and a caption under it. The variant decides the button text,
         * the button sizing and which caption is shown. topPadding defaults to 8 when defaults has
         * bit 0x10, and spacing to 6 when it has bit 0x20.
         */
        @JvmStatic
        fun paywallFooter(
            modifier: o76,
            product: m57,
            onSubscribe: Function0<Unit>,
            variants: PaywallCTAFooterVariants,
            topPadding: Float,
            spacing: Float,
            composer0: ou1,
            changed: Int,
            defaults: Int,
        ) {
            var top = topPadding
            var gap = spacing
            val composer = composer0 as pq3
            composer.b0(675142984)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(product)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onSubscribe)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.d(variants.ordinal)) 2048 else 1024)
            }
            // For a defaulted parameter, its slot is forced to a fixed value and the passed
            // argument is not compared; it is replaced inside the body.
            val useDefaultTop = defaults and 0x10
            if (useDefaultTop != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.c(top)) 16384 else 8192)
            }
            val useDefaultGap = defaults and 0x20
            if (useDefaultGap != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.c(gap)) 131072 else 65536)
            }
            // 0x12493 keeps bit 0 and the low bits of six slots; 74898 is the only value that
            // makes the second argument false.
            if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
                if (useDefaultTop != 0) {
                    top = 8.0f
                }
                if (useDefaultGap != 0) {
                    gap = 6.0f
                }
                // The button text starts as price.a, and becomes price.d when the switch yields 1
                // and price.d is non-null. Results -1 and 2 keep price.a, any other result calls
                // aw2.c() and returns, and a null final label becomes "".
                val price = product.c
                var label = price.a
                when (e47.`$SwitchMap$com$rentavo$domain$entities$enums$PaywallCTAFooterVariants`[variants.ordinal]) {
                    -1, 2 -> {}
                    1 -> {
                        val alternative = price.d
                        if (alternative != null) {
                            label = alternative
                        }
                    }
                    else -> {
                        aw2.c()
                        return
                    }
                }
                // This fallback runs after the switch, so either chosen label may be null here.
                val text = label ?: ""
                val background = r72.e
                val columnModifier = k11.f0(ti5.s(modifier, background, pr7.h), 0.0f, top, 0.0f, 0.0f, 13)
                val center = cb3.u
                val columnPolicy = xq1.a(x40.c, center, composer, 48)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, columnModifier)
                val nodeFactory = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                f1a.e(composer, columnPolicy, androidx.compose.ui.node.d.f)
                f1a.e(composer, locals, androidx.compose.ui.node.d.e)
                f1a.c(composer, keyHash, androidx.compose.ui.node.d.g)
                f1a.d(composer, androidx.compose.ui.node.d.h)
                f1a.e(composer, materialized, androidx.compose.ui.node.d.d)
                val buttonStyle = (composer.j(m82.a) as j82).Q1
                val textColor = r72.D
                val base = l76.a
                val taggedButton = g91.H(base, "paywall.subscribe.button")
                val ordinal = variants.ordinal
                val sizeModifier: o76
                // Ordinal 0 gets a full-width 56-high button passed through k11.d0 with 24, and
                // ordinal 1 gets only a 56 height; any other ordinal calls aw2.c() and returns
                // without closing the column.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        aw2.c()
                        return
                    }
                    sizeModifier = dq8.f(base, 56.0f)
                } else {
                    sizeModifier = k11.d0(24.0f, dq8.e(dq8.f(base, 56.0f), 1.0f), 0.0f, 2)
                }
                // Shifting left by 18 moves onSubscribe's slot (bits 7–9) to bits 25–27, the slot
                // of the ninth argument, where onSubscribe sits in l22.P's call.
                l22.P(
                    text, background, false, false, taggedButton.then(sizeModifier), null, 0L, textColor,
                    onSubscribe, buttonStyle, null, 0L, 0L, 0L, null, composer,
                    ((dirty shl 18) and 0xe000000) or 0xd80, 0, 31840,
                )
                w10.m(composer, dq8.f(base, gap))
                val captionOrdinal = variants.ordinal
                // The caption follows the same ordinals as the button size: 1 shows priceCaption
                // and 0 shows verifiedBadge, each given product's slot moved from bits 4–6 to 1–3.
                if (captionOrdinal != 0) {
                    if (captionOrdinal != 1) {
                        throw ph9.p(composer, -1428364735, false)
                    }
                    composer.Z(-1428362123)
                    priceCaption(product, composer, (dirty shr 3) and 0xe)
                    composer.p(false)
                } else {
                    composer.Z(-1428359785)
                    verifiedBadge(product, composer, (dirty shr 3) and 0xe)
                    composer.p(false)
                }
                jm3.A(base, 12.0f, composer, true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                // top and gap hold their default values here whenever the body applied them, and
                // defaults still carries the same bits.
                scope.d = d47(modifier, product, onSubscribe, variants, top, gap, changed, defaults)
            }
        }

        /**
         * Shows a sheet through uoa.h with a half-strength r72.e color, and content built from
         * scores and onDismiss.
         */
        @JvmStatic
        fun skillsSheet(scores: uq8, onDismiss: Function0<Unit>, composer0: ou1, changed: Int) {
            val composer = composer0 as pq3
            composer.b0(1621184922)
            val dirty = (if (composer.f(scores)) 4 else 2) or changed or (if (composer.h(onDismiss)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                uoa.h(
                    iq1.b(r72.e, 0.5f, 0.0f, 0.0f, 0.0f, 14), null,
                    l22.v0(-1484936000, com.rentavo.presentation.ui.screens.home.stories.skills.a(scores, onDismiss), composer),
                    composer, 384, 2,
                )
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = mm5(21.toByte(), changed, scores, onDismiss)
            }
        }

        /**
         * Flattens a format tree depth-first into builder, keeping left-to-right order. An hr0
         * adds its a, while vv1, kb, c and b nodes recurse into their children. A kb(a = hr0(x), b
         * = [hr0(y)]) adds x, then y.
         */
        @JvmStatic
        fun collectParts(builder: MutableList<Any?>, format: lm3) {
            // Leaves add one element and end the branch; nothing else here adds to builder.
            if (format is hr0) {
                builder.add(format.a)
                return
            }
            // A cx1 adds nothing and ends at the outer return; an unmatched type reaches aw2.c()
            // before that same return.
            if (format !is vv1) {
                if (format !is cx1) {
                    if (format is kotlinx.datetime.internal.format.c) {
                        collectParts(builder, format.a)
                        return
                    }
                    // A kb visits its a before its b list, so the a part always comes first.
                    if (format is kb) {
                        collectParts(builder, format.a)
                        for (part in format.b) {
                            collectParts(builder, part)
                        }
                        return
                    }
                    if (format is kotlinx.datetime.internal.format.b) {
                        collectParts(builder, format.b)
                        return
                    }
                    // Reached only for a format type that none of the checks above cover.
                    aw2.c()
                }
                return
            }
            for (part in format.a) {
                collectParts(builder, part)
            }
        }

        @JvmStatic
        fun wrapSource(vp: vp8): rs7 = rs7(vp)

        @JvmStatic
        fun wrapSink(ju: ju8): ts7 = ts7(ju)

        /**
         * Formats s for display according to the bits of i. Bit 8 clear gives "<masked>"; bit 2
         * sets the kept head to 3 characters, otherwise 0; bit 4 set keeps a 3-character tail,
         * otherwise 8. A null s returns null before any bit is checked, and an empty s returns "".
         */
        @JvmStatic
        fun maskValue(i: Int, s: String?): String? {
            // With i = 10 (bits 8 and 2), the head is 3, the tail 8 and nothing is masked.
            val headDigits = if ((i and 2) != 0) 3 else 0
            val tailDigits = if ((i and 4) == 0) 8 else 3
            val masked = (i and 8) == 0
            // This null check comes before the masked check, so null never turns into "<masked>".
            if (s == null) return s
            if (masked) return "<masked>"
            if (s.isEmpty()) return ""
            // When s is longer than head plus tail, the result joins the head, "...", and the tail
            // through zt6.o.
            if (s.length > headDigits + tailDigits) {
                return zt6.o(r59.A(headDigits, s), "...", r59.B(tailDigits, s))
            }
            val length = s.length
            // Shorter strings keep at most the head and end in "...". With i = 10, "abcdef" (6,
            // not more than 11) becomes "abc...", and with i = 8, "abc" becomes "...".
            return s.replaceRange(if (headDigits > length) length else headDigits, s.length, "...")
        }

        /**
         * A null b throws NullPointerException through !!, true returns, and false calls gw6.c().
         */
        @JvmStatic
        fun requireTrue(b: Boolean?) {
            if (b!!) return
            gw6.c()
        }

        /**
         * Mode 1 returns s82; every other value, including 0 and negatives, returns a new d58.
         */
        @JvmStatic
        fun createForMode(i: Int): sza =
            when (i) {
                0 -> d58()
                1 -> s82()
                else -> d58()
            }
    }

    /**
     * Always throws in the base class; subclasses that support it override the method, and callers
     * must not reach this version.
     */
    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Each subclass decides how a font resource id and its path turn into a Typeface.
     */
    abstract fun createFromResource(
        context: Context,
        res: Resources,
        id: Int,
        path: String,
    ): Typeface

    /**
     * Builds a Typeface from a font family entry, with res and id available for resource lookups.
     */
    abstract fun createFromFamilyEntry(
        context: Context,
        entry: ol3,
        res: Resources,
        id: Int,
    ): Typeface

    /**
     * Builds a Typeface from an array of font entries and the requested style value.
     */
    abstract fun createFromFonts(
        context: Context,
        fonts: Array<am3>,
        style: Int,
    ): Typeface
}
