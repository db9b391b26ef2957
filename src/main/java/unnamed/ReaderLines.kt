/*
 * Gathers unrelated helpers in one singleton. It reads colors, tints and dimensions from Android
 * TypedArrays and XML attributes, and parses JSON for permission lists, event bindings and
 * service-config load-balancing and status-code settings. It also wraps streams and sockets with
 * timeouts, packs floats into longs, and draws Compose screens for reminders, password reset,
 * payments, plans and practice. The config helpers feed one another: loadBalancingPolicies returns
 * one-key maps, unmodifiableEntries turns those into ServiceConfigEntry values, and pickSubchannel
 * chooses the first one with a registered provider. Every composable starts a restart group, folds
 * changed with its own checks into a dirty mask of three-bit slots, then emits nodes or skips, and
 * finally attaches a restart block carrying its arguments. Child composables such as
 * speakerButton, bookmarkButton, bodyText, sectionTitle and reminderButtons receive slices of the
 * parent's dirty mask, shifted into their own slot positions.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.media.AudioDeviceInfo
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import com.facebook.appevents.codeless.internal.EventBinding
import com.google.common.base.VerifyException
import com.rentavo.app.R
import io.grpc.Status
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Method
import java.net.Socket
import java.util.Collections
import java.util.EnumSet
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.datetime.LocalDate
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

@Suppress("UNCHECKED_CAST")
object ReaderLines {

    var method: Method? = null

    var flag: Boolean = false

    var item: AnimatedItem? = null

    val byteArrayPool: ByteArrayPool = ByteArrayPool(16.toByte())

    val cachedLambda: androidx.compose.runtime.internal.a =
        androidx.compose.runtime.internal.a(false, 1398379235, ContentLambdas(23.toByte()))

    val sentinelLock: SentinelLock = SentinelLock(0.toByte())

    val gridConfig: GridConfig = GridConfig(3, 4, 16.toByte())

    val sentinel: Any = Any()

    val emptyBytes: ByteArray = ByteArray(0)

    /**
     * Resolves a ComplexColorValue for the entry at index, but only when the parser's current tag
     * declares attrName; every miss or failure ends in a value built with null, null and data 0.
     */
    fun complexColorFromXml(
        array: TypedArray,
        xmlPullParser: XmlPullParser,
        theme: Resources.Theme?,
        attrName: String,
        index: Int
    ): ComplexColorValue {
        // hasAttribute looks only in the android namespace, so an attribute under any other prefix
        // counts as absent and goes straight to the zero result.
        if (hasAttribute(xmlPullParser, attrName)) {
            val typedValue = TypedValue()
            array.getValue(index, typedValue)
            val type = typedValue.type
            // Types 28 through 31 are taken as a literal color already held in data, so no
            // resource lookup or inflation happens for them.
            if (type >= 28 && type <= 31) {
                return ComplexColorValue(null, null, typedValue.data)
            }
            val resources = array.resources
            // getResourceId returns the default 0 when the entry is not a reference; inflate still
            // receives that id, and any exception it throws is caught below.
            val resourceId = array.getResourceId(index, 0)
            val inflated = try {
                ComplexColorValue.inflate(resources, resourceId, theme)
            } catch (e: Exception) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                null
            }
            if (inflated != null) {
                return inflated
            }
        }
        // Reached when the attribute is absent, when inflation throws, or when inflate returns
        // null.
        return ComplexColorValue(null, null, 0)
    }

    /**
     * Reads a dimension from the style resource themeAttr and returns it in whole pixels, or 0
     * when nothing is found.
     */
    fun dimensionFromTheme(context: Context, themeAttr: Int): Int {
        // 0 is not a valid resource id, so it returns before obtainStyledAttributes is asked to
        // resolve it.
        if (themeAttr == 0) {
            return 0
        }
        // themeAttr is passed as the style resource, so values come from that style's entries for
        // Styleables.dimensionAttrs.
        val attrs = context.obtainStyledAttributes(themeAttr, Styleables.dimensionAttrs)
        val typedValue = TypedValue()
        // Index 4 wins; index 2 is read only when 4 has no value, since || stops at the first true
        // and both calls fill the same typedValue.
        val hasValue = attrs.getValue(4, typedValue) || attrs.getValue(2, typedValue)
        // Recycling happens before the unit and data are read; getValue has already copied them
        // into typedValue, which is a separate object from the array.
        attrs.recycle()
        if (hasValue) {
            val complexUnit = typedValue.complexUnit
            val data = typedValue.data
            // Unit 2 is converted by hand: the float is multiplied by density and rounded, e.g. 14
            // at density 2.625 gives 36.75, rounded to 37. Every other unit goes through
            // complexToDimensionPixelSize with the display metrics.
            return if (complexUnit == 2) {
                Math.round(TypedValue.complexToFloat(data) * context.resources.displayMetrics.density)
            } else TypedValue.complexToDimensionPixelSize(data, context.resources.displayMetrics)
        }
        // Neither index held a value.
        return 0
    }

    /**
     * Splits permissions.data into granted, declined and expired name lists; a missing permissions
     * object or data array throws JSONException.
     */
    @Throws(JSONException::class)
    fun permissionsFromJson(json: JSONObject): LongArrayTuple {
        val dataArray = json.getJSONObject("permissions").getJSONArray("data")
        val granted = ArrayList<String>()
        val declined = ArrayList<String>()
        val expired = ArrayList<String>()
        val length = dataArray.length()
        for (i in 0 until length) {
            val entry = dataArray.optJSONObject(i)
            val permission = entry.optString("permission")
            // Entries with an empty name, and the entry named installed, are ignored whatever
            // their status.
            if (permission.length != 0 && permission != "installed") {
                // Statuses other than the three below drop the entry, and names are not
                // deduplicated. Example: [{a, granted}, {b, expired}, {c, pending}, {a, granted}]
                // gives granted [a, a], declined [] and expired [b].
                when (entry.optString("status")) {
                    "expired" -> expired.add(permission)
                    "declined" -> declined.add(permission)
                    "granted" -> granted.add(permission)
                }
            }
        }
        // The tuple's first, second and third fields carry granted, declined and expired in that
        // order; readers must use that positional order.
        val tuple = LongArrayTuple(4.toByte(), false)
        tuple.first = granted
        tuple.second = declined
        tuple.third = expired
        return tuple
    }

    /**
     * True whenever the attribute exists in the android namespace; only presence is checked, the
     * value itself is not inspected.
     */
    fun hasAttribute(xmlPullParser: XmlPullParser, str: String): Boolean {
        val namespace = xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str)
        return namespace != null
    }

    /**
     * Only wraps bufferedReader in BufferedReaderSource for JsonTextReader; this method neither
     * reads nor closes it.
     */
    fun jsonTextReader(bufferedReader: BufferedReader): JsonTextReader {
        return JsonTextReader(BufferedReaderSource(bufferedReader))
    }

    fun minusDays(localDate: LocalDate, amount: Int, unit: DateUnit): LocalDate {
        // amount is widened to Long before negation, so Int.MIN_VALUE becomes 2147483648 instead
        // of overflowing back to itself; DateTimeUtil.addDays then moves by that negated amount in
        // unit.
        return DateTimeUtil.addDays(localDate, -(amount.toLong()), unit)
    }

    fun obtainAttributes(
        resources: Resources?,
        theme: Resources.Theme?,
        attributeSet: AttributeSet?,
        intArray: IntArray?
    ): TypedArray {
        // Without a theme, attributes resolve against resources alone, and resources must be
        // non-null or !! throws; with a theme, styled resolution passes 0 for both the default
        // style attribute and the default style resource.
        return if (theme == null) {
            resources!!.obtainAttributes(attributeSet, intArray)
        } else theme.obtainStyledAttributes(attributeSet, intArray, 0, 0)
    }

    /**
     * Pulls Resources from the composition local androidx.compose.ui.platform.g.c through the
     * composer, then formats the plural for quantity with args spread as format arguments; a
     * composer that is not a ComposeContextImpl fails the cast.
     */
    fun quantityText(id: Int, quantity: Int, args: Array<Any?>, composer: ComposeContext): String {
        val local = androidx.compose.ui.platform.g.c
        return ((composer as ComposeContextImpl).consume(local) as Resources).getQuantityString(id, quantity, *args)
    }

    /**
     * Drains reader to its end in 8192-char chunks and returns everything read; the reader is left
     * open for the caller, and a null reader throws on the first read.
     */
    fun readAll(reader: Reader?): String {
        val stringWriter = StringWriter()
        val buffer = CharArray(8192)
        while (true) {
            val read = reader!!.read(buffer)
            // read returns -1 at end of input; a count of 0 writes nothing and loops again.
            if (read >= 0) {
                stringWriter.write(buffer, 0, read)
            } else {
                return stringWriter.toString()
            }
        }
    }

    /**
     * Picks the first entry whose policy name has a registered provider and parses its config;
     * entries after that one are never examined.
     */
    fun pickSubchannel(list: List<*>, policyProvider: IoProvider): PickResult2 {
        val unavailable = ArrayList<String>()
        for (entry in list as List<ServiceConfigEntry>) {
            val name = entry.policyName
            val provider = policyProvider.getProvider(name)
            // Missing providers are collected so they can be named in the log line or in the final
            // failure status.
            if (provider == null) {
                unavailable.add(name)
                continue
            }
            // The FINEST log fires only when a usable provider follows one or more missing ones.
            // For [a, b] with only b registered, it logs [a] and then returns b's wrapper.
            if (!unavailable.isEmpty()) {
                Logger.getLogger(ReaderLines::class.java.name)
                    .log(Level.FINEST, "{0} specified by Service Config are not available", unavailable)
            }
            val parsed = provider.parseConfig(entry.rawConfig)
            // A parse error is returned as is; later entries are not tried, even though they might
            // parse.
            if (parsed.error != null) {
                return parsed
            }
            val wrapper = ChildPolicyWrapper(provider, parsed.config)
            return PickResult2(wrapper)
        }
        // Reached when no entry has a provider, including the empty list, which reports None of []
        // in the description; names appear in list order.
        val status = GrpcStatus.failureStatus.withDescription(
            "None of $unavailable specified by Service Config are available."
        )
        return PickResult2(status)
    }

    @Throws(IOException::class)
    fun socketStreams(socket: Socket): SocketStreamPair {
        // One SocketHelper is the timeout for the output sink and is also returned beside it, so
        // both members of the pair share one timeout object.
        val systemTimeout = SocketHelper(socket)
        val output = SocketSinkOutput(socket.getOutputStream(), systemTimeout)
        return SocketStreamPair(systemTimeout, output)
    }

    fun bufferedSource(source: InputStream): TimedSource {
        // Each call creates its own SourceTimeout instance; none is shared between returned
        // sources.
        return TimedSource(source, SourceTimeout())
    }

    @Throws(IOException::class)
    fun socketSource(socket: Socket): TimedSource {
        // The same SocketHelper serves as the timeout both for the raw input source and for the
        // outer TimedSource that wraps it.
        val systemTimeout = SocketHelper(socket)
        val input = TimedSource(socket.getInputStream(), systemTimeout)
        return TimedSource(systemTimeout, input)
    }

    /**
     * Same Resources lookup as quantityText; getString then formats id with args spread.
     */
    fun formattedStringResource(id: Int, args: Array<Any?>, composer: ComposeContext): String {
        val local = androidx.compose.ui.platform.g.c
        return ((composer as ComposeContextImpl).consume(local) as Resources).getString(id, *args)
    }

    /**
     * Unformatted variant used by the composables below for labels and titles.
     */
    fun stringResource(composer: ComposeContext, id: Int): String {
        val local = androidx.compose.ui.platform.g.c
        return ((composer as ComposeContextImpl).consume(local) as Resources).getString(id)
    }

    /**
     * A null info yields a null type, and so the TYPE_DEFAULT label.
     */
    fun audioDeviceTypeName(info: AudioDeviceInfo?): String {
        return audioTypeName(info?.type)
    }

    fun audioTypeName(num: Int?): String {
        if (num == null) {
            return "TYPE_DEFAULT"
        }
        val name = when (num) {
            3 -> "TYPE_WIRED_HEADSET"
            4 -> "TYPE_WIRED_HEADPHONES"
            7 -> "TYPE_BLUETOOTH_SCO"
            11 -> "TYPE_USB_DEVICE"
            12 -> "TYPE_USB_ACCESSORY"
            15 -> "TYPE_BUILTIN_MIC"
            22 -> "TYPE_USB_HEADSET"
            26 -> "TYPE_BLE_HEADSET"
            else -> "TYPE_UNKNOWN"
        }
        // Number first, label in parentheses: 7 gives "7 (TYPE_BLUETOOTH_SCO)" and 99 gives "99
        // (TYPE_UNKNOWN)"; only null yields a bare label without a number.
        return "$num ($name)"
    }

    /**
     * Turns a list of one-key maps into ServiceConfigEntry values keyed by each map's single key;
     * a null list passes through as null.
     */
    fun unmodifiableEntries(list: List<*>?): List<*>? {
        if (list == null) {
            return null
        }
        val entries = ArrayList<ServiceConfigEntry>()
        for (map in list as List<Map<*, *>>) {
            // Any map with zero keys or several keys aborts the whole conversion; a map naming two
            // policies throws with 2 in the message, and no partial list is returned.
            if (map.size != 1) {
                throw RuntimeException(
                    "There are ${map.size} fields in a LoadBalancingConfig object. Exactly one is expected. Config=$map"
                )
            }
            // With exactly one entry, the iterator's first key is the policy name; it must be a
            // String or the cast throws ClassCastException.
            val key = map.entries.iterator().next().key as String
            // JsonConfigUtil.getObject reads the value under that same key as the entry's raw
            // config.
            entries.add(ServiceConfigEntry(key, JsonConfigUtil.getObject(key, map)))
        }
        // Wrapped read-only, so callers cannot add or remove entries.
        return Collections.unmodifiableList(entries)
    }

    /**
     * Reads the current scheme from MotionLocals.localMotionScheme, then picks the spec for tokens
     * through motionSpecFor.
     */
    fun currentMotionSpec(tokens: MotionSchemeKeyTokens, composer: ComposeContext): MotionSpec? {
        val local = MotionLocals.localMotionScheme
        return motionSpecFor((composer as ComposeContextImpl).consume(local) as MotionSchemeTokens, tokens)
    }

    /**
     * Emits a full-width column holding a primary set-reminder button and, below it, a clickable
     * row with the skip label.
     */
    fun reminderButtons(
        changed: Int,
        composer: ComposeContext,
        modifier: UiModifier,
        onSetReminder: Function0<Unit>,
        onSkip: Function0<Unit>
    ) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(-1443964823)
        // changed carries one slot per parameter after bit 0, tested with masks 6 (onSetReminder),
        // 0x30 (onSkip) and 0x180 (modifier). A slot the caller left at 0 is filled here with the
        // changed value (4, 32, 256) or the unchanged value (2, 16, 128).
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if (impl.changedInstance(onSetReminder)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if (impl.changedInstance(onSkip)) 32 else 16)
        }
        val dirty = if ((changed and 0x180) == 0) flags or (if (impl.changed(modifier)) 256 else 128) else flags
        // The second argument is false only when bit 0 is clear and every slot holds its unchanged
        // value: 2|16|128 = 146. A changed slot has its low bit clear (4 instead of 2), so dirty
        // and 0x93 differs from 146.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val columnModifier = UiKit.padding(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 24.0f, 7)
            val center = Alignments.centerHorizontally
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, center, impl, 48)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(impl, columnModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            // startReusableNode, then createNode when inserting or useNode otherwise, then the
            // setters in this order. The row below repeats the sequence, and each opened node is
            // later closed by one end(true).
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setPolicy = androidx.compose.ui.node.d.f
            NodeUpdater.set(impl, columnPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.d.e
            NodeUpdater.set(impl, localMap, setLocals)
            val setKeyHash = androidx.compose.ui.node.d.g
            NodeUpdater.setKeyHash(impl, keyHash, setKeyHash)
            val onAttach = androidx.compose.ui.node.d.h_2
            NodeUpdater.apply(impl, onAttach)
            val setModifier = androidx.compose.ui.node.d.d
            NodeUpdater.set(impl, materialized, setModifier)
            val alignModifier = HorizontalAlignModifier(center)
            val labelRes = R.string.str_set_reminder
            // Remembered slots are read in call order, so this read and the one for the skip
            // action must keep their order across compositions. The value from
            // androidx.compose.runtime.l.g(true) is created once, while the slot still holds the
            // empty marker, and reused afterwards.
            var remembered = impl.rememberedValue()
            val empty = ComposerMarkers.empty
            if (remembered === empty) {
                remembered = androidx.compose.runtime.l.g(true)
                impl.updateRememberedValue(remembered)
            }
            // (dirty shl 9) and 0x1c00 moves onSetReminder's slot from bits 1-3 to bits 10-12,
            // e.g. 4 becomes 2048, so the button can tell whether the callback changed; 0x180 is
            // added alongside.
            ActionButtons.primary(
                alignModifier, labelRes, remembered as StateHolder, onSetReminder, impl,
                ((dirty shl 9) and 0x1c00) or 0x180
            )
            val base = EmptyModifier.instance
            val skipModifier = ComposeShortcuts.align(center, TestTags.tag(base, "reminderView.skip.button"))
            // 32 in the onSkip slot means changed, so a new ClickCallback replaces the remembered
            // one; otherwise the stored callback is reused unless the slot is still empty.
            val skipChanged = (dirty and 0x70) == 32
            var skipAction = impl.rememberedValue()
            if (skipChanged || skipAction === empty) {
                skipAction = ClickCallback(onSkip, 26.toByte())
                impl.updateRememberedValue(skipAction)
            }
            val clickableModifier =
                ClickModifiers.clickable(skipModifier, false, null, null, skipAction as Function0<Unit>, 15)
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, impl, 48)
            val rowKeyHash = impl.compoundKeyHash.hashCode()
            val rowLocalMap = impl.currentLocalMap()
            val rowMaterialized = androidx.compose.ui.b.c(impl, clickableModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, setPolicy)
            NodeUpdater.set(impl, rowLocalMap, setLocals)
            // SharedHelpers.updateKeyHash stands in for the separate setKeyHash and apply calls
            // used for the column, with the same setter and attach values.
            SharedHelpers.updateKeyHash(rowKeyHash, impl, setKeyHash, impl, onAttach)
            NodeUpdater.set(impl, rowMaterialized, setModifier)
            // The label is drawn at a fixed height of 24 with wrapped width, in the typography's
            // linkButton style.
            val label = stringResource(impl, R.string.onboarding_reminders_rentavo_disable_btn)
            val style = (impl.consume(TypographyLocals.localTypography) as TypeScale).linkButton
            TextViews.text(
                label, SizeModifiers.height(SizeModifiers.wrapContentWidth(base, null, 3), 24.0f), 0L, null, 0L,
                null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, style, impl, 48, 0, 130044
            )
            // The first end closes the row and the second closes the column, matching the two
            // startReusableNode calls.
            impl.end(true)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        // When a scope comes back, its updateBlock captures the callbacks, the modifier and the
        // caller's original changed value, so this function can be run again with them.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ReminderButtonsRestart(onSetReminder, onSkip, modifier, changed)
        }
    }

    /**
     * Emits a column with the plan title, a managed-by line, a change-plan section and a support
     * sentence in which the lowercased support label is highlighted and the text is clickable.
     */
    fun businessPlanInfo(
        details: BusinessPlanDetails,
        onContactSupport: Function1<Any?, Unit>,
        modifier: UiModifier,
        composer: ComposeContext,
        changed: Int
    ) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(-1333506497)
        var dirty: Int
        // Same slot layout as reminderButtons: details in bits 1-3, onContactSupport in 4-6 and
        // modifier in 7-9, each computed only when the caller left it at 0.
        if ((changed and 6) == 0) {
            dirty = (if (impl.changed(details)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(onContactSupport)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
        }
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(impl, modifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, columnPolicy, androidx.compose.ui.node.d.f)
            NodeUpdater.set(impl, localMap, androidx.compose.ui.node.d.e)
            NodeUpdater.setKeyHash(impl, keyHash, androidx.compose.ui.node.d.g)
            NodeUpdater.apply(impl, androidx.compose.ui.node.d.h_2)
            NodeUpdater.set(impl, materialized, androidx.compose.ui.node.d.d)
            // details.title is cast to String, so any other type there throws ClassCastException.
            UiKit.screenTitle(details.title as String, impl, 0)
            val base = EmptyModifier.instance
            Spacers.spacer(impl, SizeModifiers.height(base, 28.0f))
            // managerName and managerContact fill the string's format arguments in that order.
            bodyText(
                formattedStringResource(
                    R.string.str_plan_your_account_is_managed_by,
                    arrayOf(details.managerName, details.managerContact),
                    impl
                ),
                impl, 0
            )
            sectionTitle(ComposeShortcuts.spacedString(28.0f, R.string.str_change_plan, impl, impl, base), impl, 0)
            bodyText(
                ComposeShortcuts.spacedString(8.0f, R.string.str_business_plan_how_to_change, impl, impl, base),
                impl, 0
            )
            val contactText = ComposeShortcuts.spacedString(
                28.0f, R.string.str_for_further_questions_contact_support, impl, impl, base
            )
            // The support label is lowercased with Locale.ROOT, so the highlight receives the same
            // form on every device locale.
            val supportLabel = stringResource(impl, R.string.support_contact).lowercase(Locale.ROOT)
            val annotated = TextHighlighter.highlight(contactText, supportLabel, null, impl, 6)
            val style = (impl.consume(TypographyLocals.localTypography) as TypeScale).bodyMedium
            // Two remembered slots are read in order, the interaction tracker first and the click
            // action second; swapping them would hand each the other's stored value.
            val remembered = impl.rememberedValue()
            val empty = ComposerMarkers.empty
            val interactions =
                (if (remembered === empty) ComposeShortcuts.rememberInteractions(impl) else remembered) as InteractionTracker
            // The action is rebuilt when onContactSupport's slot reads 32 or details' slot reads
            // 4, since SupportLinkClick captures both.
            val actionChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
            var action = impl.rememberedValue()
            if (actionChanged || action === empty) {
                action = SupportLinkClick(onContactSupport, details, 21.toByte())
                impl.updateRememberedValue(action)
            }
            TextViews.annotatedText(
                annotated,
                ClickModifiers.clickableWith(base, interactions, null, false, null, null, action as Function0<Unit>, 28),
                0L, 0L, 0L, TextAlignment(5), 0L, 0, false, 0, 0, null, null, style, impl, 0, 0, 261116
            )
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // Same restart pattern, with the byte 4 passed alongside the original changed value
            // and the three arguments.
            scope.updateBlock = BusinessPlanInfoRestart(4.toByte(), changed, details, onContactSupport, modifier)
        }
    }

    /**
     * Shows text in bodyMedium style. Unlike the larger composables, it always computes the text
     * slot, whatever the caller passed in it.
     */
    fun bodyText(text: String, composer: ComposeContext, changed: Int) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(-695020796)
        val dirty = changed or (if (impl.changed(text)) 4 else 2)
        // False only when dirty and 3 equals 2, that is, bit 0 is clear and the text slot reads
        // unchanged; changed 0 with the same text gives dirty 2.
        if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val style = (impl.consume(TypographyLocals.localTypography) as TypeScale).bodyMedium
            // dirty and 0xe forwards just the text slot to TextViews.text.
            TextViews.text(
                text, null, 0L, null, 0L, null, null, 0L, TextAlignment(5), 0L, 0, false, 0, 0, style, impl,
                dirty and 0xe, 0, 130046
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // This byte 4, and the 3 in sectionTitle, are the only difference between the two
            // restart blocks.
            scope.updateBlock = TextRestart(text, changed, 4.toByte())
        }
    }

    // Packs the float into the high 32 bits and the two flags into the lowest bits.
    fun packFloatFlags(value: Float, first: Boolean, second: Boolean): Long {
        // Infix calls group left to right, so the mask applies to the flag bits alone. The raw
        // float bits shifted left 32 also push out toLong's sign extension; e.g. 1.0f with first
        // true and second false gives 0x3F80000000000001.
        return ((if (first) 1L else 0L) or (if (second) 2L else 0L)) and 0xffffffffL or
            (java.lang.Float.floatToRawIntBits(value).toLong() shl 32)
    }

    /**
     * Emits the password-reset screen: a gradient column with a back and close row, a title, an
     * email field, a flexible spacer and a reset button at the bottom.
     */
    fun forgotPasswordScreen(
        onBack: Function0<Unit>,
        onClose: Function0<Unit>,
        emailState: FieldState,
        onEmailChange: Function1<Any?, Unit>,
        resetState: FieldState,
        onReset: Function0<Unit>,
        composer: ComposeContext,
        changed: Int
    ) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(1138915327)
        // All six slots are always computed: onBack bits 1-3, onClose 4-6, emailState 7-9,
        // onEmailChange 10-12, resetState 13-15 and onReset 16-18.
        val dirty = changed or (if (impl.changedInstance(onBack)) 4 else 2) or
            (if (impl.changedInstance(onClose)) 32 else 16) or
            (if (impl.changed(emailState)) 256 else 128) or
            (if (impl.changedInstance(onEmailChange)) 2048 else 1024) or
            (if (impl.changed(resetState)) 16384 else 8192) or
            (if (impl.changedInstance(onReset)) 131072 else 65536)
        // 0x12493 selects bit 0 and the low bit of each slot; 74898 is 2|16|128|1024|8192|65536,
        // every slot unchanged, which is the only pattern that makes the second argument false.
        if (impl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val base = EmptyModifier.instance
            val fullSize = SizeModifiers.fillMaxSize(base, 1.0f)
            val gradientStart = Palette.gradientStart
            val gradientEnd = Palette.gradientEnd
            val colors = arrayOf(ColorValue(gradientStart), ColorValue(gradientEnd))
            // Modifiers chain in this order: full size, then the vertical gradient background,
            // then top and bottom inset padding.
            val screenModifier = WindowInsetModifiers.bottomInsetPadding(
                WindowInsetModifiers.topInsetPadding(
                    Backgrounds.brush(fullSize, Gradients.vertical(ColorLists.of(colors)))
                )
            )
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(impl, screenModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setPolicy = androidx.compose.ui.node.d.f
            NodeUpdater.set(impl, columnPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.d.e
            NodeUpdater.set(impl, localMap, setLocals)
            val setKeyHash = androidx.compose.ui.node.d.g
            NodeUpdater.setKeyHash(impl, keyHash, setKeyHash)
            val onAttach = androidx.compose.ui.node.d.h_2
            NodeUpdater.apply(impl, onAttach)
            val setModifier = androidx.compose.ui.node.d.d
            NodeUpdater.set(impl, materialized, setModifier)
            val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, Alignments.top, impl, 0)
            val rowKeyHash = impl.compoundKeyHash.hashCode()
            val rowLocalMap = impl.currentLocalMap()
            val rowMaterialized = androidx.compose.ui.b.c(impl, base)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, setPolicy)
            NodeUpdater.set(impl, rowLocalMap, setLocals)
            SharedHelpers.updateKeyHash(rowKeyHash, impl, setKeyHash, impl, onAttach)
            NodeUpdater.set(impl, rowMaterialized, setModifier)
            val backModifier = UiKit.padding(base, 16.0f, 16.0f, 0.0f, 0.0f, 12)
            // shifted moves every slot six bits up. With mask 0x380 it brings onBack from bits 1-3
            // to 7-9 for the back button; later, with 0xe000, it brings emailState from 7-9 to
            // 13-15 for the text field.
            val shifted = dirty shl 6
            UiKit.iconButton(
                R.drawable.ic_back, backModifier, onBack, null, 0L, null, 0.0f, false, false, impl,
                (shifted and 0x380) or 0x30, 504
            )
            Spacers.spacer(impl, WeightModifier(1.0f, true))
            // dirty shl 3 with 0x380 brings onClose from bits 4-6 to 7-9, the same position the
            // back button received onBack in.
            UiKit.iconButton(
                R.drawable.ic_close, UiKit.padding(base, 0.0f, 16.0f, 20.0f, 0.0f, 9), onClose, null, 0L, null,
                0.0f, false, false, impl, ((dirty shl 3) and 0x380) or 0x30, 504
            )
            // Closes the top row; the column stays open for the title, the field and the button.
            impl.end(true)
            val title = stringResource(impl, R.string.forgot_password_title)
            val typography = TypographyLocals.localTypography
            val titleStyle = (impl.consume(typography) as TypeScale).headlineLarge
            TextViews.text(
                title, UiKit.padding(base, 24.0f, 24.0f, 24.0f, 0.0f, 8), 0L, null, 0L, null, null, 0L, null, 0L,
                0, false, 0, 0, titleStyle, impl, 48, 0, 131068
            )
            val fieldStyle = (impl.consume(typography) as TypeScale).bodyLarge
            val hintStyle = (impl.consume(typography) as TypeScale).placeholder
            val fieldColor = (impl.consume(ColorLocals.localColors) as ColorSet).fieldBackground
            val emailModifier = UiKit.padding(
                TestTags.tag(base, "forgotPasswordView.email.field"), 24.0f, 24.0f, 24.0f, 0.0f, 8
            )
            // 2048 in the onEmailChange slot means changed, so the remembered TextChangeAction is
            // rebuilt to capture the new callback.
            val emailChanged = (dirty and 0x1c00) == 2048
            var emailAction = impl.rememberedValue()
            if (emailChanged || emailAction === ComposerMarkers.empty) {
                emailAction = TextChangeAction(onEmailChange, 9.toByte())
                impl.updateRememberedValue(emailAction)
            }
            FormControls.textField(
                fieldStyle, hintStyle, R.string.authorization_email_hint, false, emailState,
                emailAction as Function1<Any?, Unit>, emailModifier, null, false, false, 0, null, fieldColor, 0L,
                null, null, null, impl, (shifted and 0xe000) or 0x180c00, 0, 126848
            )
            // A weight-1 spacer takes the remaining height, pushing the reset button to the bottom
            // of the column.
            Spacers.spacer(impl, ColumnWeights.weight(base, 1.0f))
            val accent = Palette.accent
            // Copy of the accent with 0.2 as the first copy value; it is handed to loadingButton
            // right after accent.
            val disabledAccent = ColorValue.copy(accent, 0.2f, 0.0f, 0.0f, 0.0f, 14)
            val buttonStyle = (impl.consume(typography) as TypeScale).buttonLabel
            val resetModifier = SizeModifiers.fillMaxWidth(
                TestTags.tag(base, "forgotPasswordView.resetPassword.button"), 1.0f
            )
            Buttons.loadingButton(
                R.string.forgot_password_reset_password, resetState, onReset,
                UiKit.padding(
                    ComposeShortcuts.align(Alignments.centerHorizontally, resetModifier), 24.0f, 0.0f, 24.0f, 30.0f, 2
                ),
                accent, disabledAccent, 0L, 0L, buttonStyle, null, 0.0f, impl, (dirty shr 9) and 0x3f0, 1728
            )
            // Closes the outer column opened at the top of the branch.
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock =
                ForgotPasswordRestart(onBack, onClose, emailState, onEmailChange, resetState, onReset, changed)
        }
    }

    /**
     * Shows the new-reminders title and subtitle; with no parameters of its own, changed is the
     * only input to the skip decision.
     */
    fun newRemindersHeader(composer: ComposeContext, changed: Int) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(-185492036)
        // The second argument is just changed != 0, so a caller passing 0 hands impl a false.
        if (impl.shouldExecute(changed and 1, changed != 0)) {
            val base = EmptyModifier.instance
            val title = ComposeShortcuts.spacedString(14.0f, R.string.onboarding_new_reminders_title, impl, impl, base)
            val typography = TypographyLocals.localTypography
            val titleStyle = (impl.consume(typography) as TypeScale).headlineLarge
            TextViews.text(
                title, UiKit.padding(base, 24.0f, 5.0f, 24.0f, 0.0f, 8), 0L, null, 0L, null, null, 0L,
                TextAlignment(5), 0L, 0, false, 0, 0, titleStyle, impl, 0, 0, 130044
            )
            val subtitle = stringResource(impl, R.string.onboarding_new_reminders_subtitle)
            val subtitleStyle = (impl.consume(typography) as TypeScale).bodyLarge
            TextViews.text(
                subtitle, UiKit.padding(base, 24.0f, 6.0f, 24.0f, 0.0f, 8), 0L, null, 0L, null, null, 0L,
                TextAlignment(5), 0L, 0, false, 0, 0, subtitleStyle, impl, 0, 0, 130044
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = NewRemindersHeaderRestart(changed)
        }
    }

    /**
     * Draws a 32 by 32 round, shadowed button holding the gray speaker icon; enabled is handed to
     * the clickable modifier along with a remembered ClickCallback.
     */
    fun speakerButton(changed: Int, composer: ComposeContext, onClick: Function0<Unit>, enabled: Boolean) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(-524669606)
        var dirty: Int
        // onClick uses bits 1-3 and enabled bits 4-6; comparing dirty and 0x13 with 18 (2|16) is
        // the two-slot form of the same skip test.
        if ((changed and 6) == 0) {
            dirty = (if (impl.changedInstance(onClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedBoolean(enabled)) 32 else 16)
        }
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val size = SizeModifiers.height(SizeModifiers.width(EmptyModifier.instance, 32.0f), 32.0f)
            val shapes = ShapeLocals.localShapes
            // The round shape is read from the shapes local three times, for the shadow, the
            // background and the clip, so all three follow the same shape.
            val buttonModifier = ClipModifiers.clip(
                Backgrounds.background(
                    ShadowModifiers.shadow(size, 5.0f, (impl.consume(shapes) as ShapeSet).round, Palette.shadow, 20),
                    (impl.consume(ColorLocals.localColors) as ColorSet).buttonBackground,
                    (impl.consume(shapes) as ShapeSet).round
                ),
                (impl.consume(shapes) as ShapeSet).round
            )
            // Only a changed onClick (slot value 4) rebuilds the callback; enabled goes straight
            // into clickable without touching it.
            val clickChanged = (dirty and 0xe) == 4
            var action = impl.rememberedValue()
            if (clickChanged || action === ComposerMarkers.empty) {
                action = ClickCallback(onClick, 21.toByte())
                impl.updateRememberedValue(action)
            }
            val clickableModifier =
                ClickModifiers.clickable(buttonModifier, enabled, null, null, action as Function0<Unit>, 14)
            val rowPolicy = RowLayouts.measurePolicy(Arrangements.center, Alignments.centerVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(impl, clickableModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, androidx.compose.ui.node.d.f)
            NodeUpdater.set(impl, localMap, androidx.compose.ui.node.d.e)
            NodeUpdater.setKeyHash(impl, keyHash, androidx.compose.ui.node.d.g)
            NodeUpdater.apply(impl, androidx.compose.ui.node.d.h_2)
            NodeUpdater.set(impl, materialized, androidx.compose.ui.node.d.d)
            Images.icon(
                Painters.load(R.drawable.ic_fluent_speaker_gray, impl, 6), null, ContentScales.fixed, null, impl,
                24624, 108
            )
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // bookmarkButton uses the same restart class with byte 3; this one passes 4.
            scope.updateBlock = IconButtonRestart(onClick, enabled, changed, 4.toByte())
        }
    }

    /**
     * Emits the payments-unavailable sheet: a header row with a dismiss button, a title, a
     * subtitle, an illustration and a cancel button at the bottom.
     */
    fun paymentsUnavailableScreen(
        changed: Int,
        composer: ComposeContext,
        modifier: UiModifier,
        onDismiss: Function0<Unit>,
        onCancel: Function0<Unit>
    ) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(1582145135)
        // The modifier slot (bits 1-3) is forced to 6 rather than compared, while onDismiss (bits
        // 4-6) and onCancel (bits 7-9) are checked, so skipping depends on the two callbacks.
        val dirty = changed or 6 or (if (impl.changedInstance(onDismiss)) 32 else 16) or
            (if (impl.changedInstance(onCancel)) 256 else 128)
        // Holds what the restart block receives: EmptyModifier.instance when the body runs, the
        // caller's modifier when it is skipped.
        val resultModifier: UiModifier
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val base = EmptyModifier.instance
            val columnModifier = UiKit.padding(
                WindowInsetModifiers.inspectable(
                    SizeModifiers.fillMaxSize(base, 1.0f), androidx.compose.ui.platform.r.a,
                    WindowInsetModifiers.insetsFactory
                ),
                0.0f, 0.0f, 0.0f, 30.0f, 7
            )
            val center = Alignments.centerHorizontally
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, center, impl, 48)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(impl, columnModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setPolicy = androidx.compose.ui.node.d.f
            NodeUpdater.set(impl, columnPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.d.e
            NodeUpdater.set(impl, localMap, setLocals)
            val setKeyHash = androidx.compose.ui.node.d.g
            NodeUpdater.setKeyHash(impl, keyHash, setKeyHash)
            val onAttach = androidx.compose.ui.node.d.h_2
            NodeUpdater.apply(impl, onAttach)
            val setModifier = androidx.compose.ui.node.d.d
            NodeUpdater.set(impl, materialized, setModifier)
            // The header is a full-width bar, 56 high, with the sheet background and top-rounded
            // corners; the weight spacer below pushes the close button to its far end.
            val headerModifier = Backgrounds.background(
                SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 56.0f), Palette.sheetBackground,
                CornerShapes.topRounded
            )
            val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, Alignments.top, impl, 0)
            val rowKeyHash = impl.compoundKeyHash.hashCode()
            val rowLocalMap = impl.currentLocalMap()
            val rowMaterialized = androidx.compose.ui.b.c(impl, headerModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, setPolicy)
            NodeUpdater.set(impl, rowLocalMap, setLocals)
            SharedHelpers.updateKeyHash(rowKeyHash, impl, setKeyHash, impl, onAttach)
            NodeUpdater.set(impl, rowMaterialized, setModifier)
            Spacers.spacer(impl, WeightModifier(1.0f, true))
            // (dirty shl 12) and 0x70000 moves onDismiss from bits 4-6 to 16-18 for
            // Buttons.iconButton.
            Buttons.iconButton(
                R.drawable.ic_close_2, 32.0f, Palette.closeIconTint, null, 0.0f, onDismiss,
                UiKit.padding(
                    TestTags.tag(base, "paymentsUnavailableView.dismiss.button"), 0.0f, 12.0f, 12.0f, 0.0f, 9
                ),
                null, false, impl, ((dirty shl 12) and 0x70000) or 0x186c30, 384
            )
            // Closes the header row; the column stays open.
            impl.end(true)
            val title = stringResource(impl, R.string.payments_unavailable_title)
            val typography = TypographyLocals.localTypography
            val titleStyle = (impl.consume(typography) as TypeScale).titleMedium
            TextViews.text(
                title,
                SizeModifiers.fillMaxWidth(
                    UiKit.padding(
                        TestTags.tag(base, "paymentsUnavailableView.title.text"), 40.0f, 12.0f, 40.0f, 0.0f, 8
                    ),
                    1.0f
                ),
                0L, null, 0L, null, null, 0L, TextAlignment(5), 0L, 0, false, 0, 0, titleStyle, impl, 48, 0, 130044
            )
            val subtitle = stringResource(impl, R.string.payment_unavailable_subtitle)
            val subtitleStyle = (impl.consume(typography) as TypeScale).bodyMedium
            TextViews.text(
                subtitle, SizeModifiers.fillMaxWidth(UiKit.padding(base, 40.0f, 10.0f, 40.0f, 0.0f, 8), 1.0f), 0L,
                null, 0L, null, null, 0L, TextAlignment(5), 0L, 0, false, 0, 0, subtitleStyle, impl, 48, 0, 130044
            )
            Images.image(
                ImageResources.painter(R.drawable.ic_payment_unavailable, impl, 0),
                UiKit.padding(
                    SizeModifiers.fillMaxWidth(HorizontalAlignModifier(center), 1.0f), 68.0f, 50.0f, 68.0f, 0.0f, 8
                ),
                null, null, 0.0f, null, impl, 56, 120
            )
            // The weight spacer fills the leftover height, so the cancel button ends up at the
            // bottom of the column.
            Spacers.spacer(impl, ColumnWeights.weight(base, 1.0f))
            val cancelLabel = stringResource(impl, R.string.button_cancel)
            val cancelText = Palette.cancelText
            val cancelBackground = Palette.cancelBackground
            // (dirty shl 18) and 0xe000000 moves onCancel from bits 7-9 to 25-27.
            FormControls.filledButton(
                cancelLabel, cancelText, false, false,
                ComposeShortcuts.align(
                    center,
                    SizeModifiers.height(TestTags.tag(base, "paymentsUnavailableView.cancel.button"), 55.0f)
                ),
                null, 0L, cancelBackground, onCancel, null, null, 0L, 0L, 0L, null, impl,
                ((dirty shl 18) and 0xe000000) or 0xd80, 0, 32352
            )
            impl.end(true)
            resultModifier = base
        } else {
            impl.skipToGroupEnd()
            resultModifier = modifier
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PaymentsUnavailableRestart(resultModifier, onDismiss, onCancel, changed)
        }
    }

    /**
     * Emits a practice header: an uppercase Practice label, a row with the title and the speaker
     * and bookmark buttons, an optional subtitle, the body and a footnote.
     */
    fun practiceHeader(
        title: String,
        subtitle: String,
        body: String,
        footnote: String,
        bookmarked: Boolean,
        onSpeak: Function0<Unit>,
        onBookmark: Function0<Unit>,
        speakEnabled: Boolean,
        composer: ComposeContext,
        changed: Int
    ) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(-622796146)
        // Eight slots of three bits: title 1-3, subtitle 4-6, body 7-9, footnote 10-12, bookmarked
        // 13-15, onSpeak 16-18, onBookmark 19-21 and speakEnabled 22-24.
        val dirty = changed or (if (impl.changed(title)) 4 else 2) or (if (impl.changed(subtitle)) 32 else 16) or
            (if (impl.changed(body)) 256 else 128) or (if (impl.changed(footnote)) 2048 else 1024) or
            (if (impl.changedBoolean(bookmarked)) 16384 else 8192) or
            (if (impl.changedInstance(onSpeak)) 131072 else 65536) or
            (if (impl.changedInstance(onBookmark)) 1048576 else 524288) or
            (if (impl.changedBoolean(speakEnabled)) 8388608 else 4194304)
        // 4793490 is 0x492492, the unchanged value in every slot with bit 0 clear; only that exact
        // pattern makes the second argument false.
        if (impl.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            val base = EmptyModifier.instance
            val outerModifier = UiKit.paddingOf(SizeModifiers.fillMaxWidth(base, 1.0f), 40.0f, 65.0f, 40.0f, 20.0f)
            val start = Alignments.start
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, start, impl, 48)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(impl, outerModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setPolicy = androidx.compose.ui.node.d.f
            NodeUpdater.set(impl, columnPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.d.e
            NodeUpdater.set(impl, localMap, setLocals)
            val setKeyHash = androidx.compose.ui.node.d.g
            NodeUpdater.setKeyHash(impl, keyHash, setKeyHash)
            val onAttach = androidx.compose.ui.node.d.h_2
            NodeUpdater.apply(impl, onAttach)
            val setModifier = androidx.compose.ui.node.d.d
            NodeUpdater.set(impl, materialized, setModifier)
            // Uppercasing with Locale.ROOT keeps the label's casing independent of the device
            // locale.
            val label = stringResource(impl, R.string.str_practice).uppercase(Locale.ROOT)
            val typography = TypographyLocals.localTypography
            val overlineStyle = (impl.consume(typography) as TypeScale).overline
            TextViews.text(
                label, UiKit.padding(base, 0.0f, 0.0f, 0.0f, 5.0f, 7), 0L, null, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, overlineStyle, impl, 48, 0, 131068
            )
            val rowModifier = UiKit.padding(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 0.0f, 0.0f, 8.0f, 7)
            val top = Alignments.top
            val spaceBetween = Arrangements.spaceBetween
            val rowPolicy = RowLayouts.measurePolicy(spaceBetween, top, impl, 54)
            val rowKeyHash = impl.compoundKeyHash.hashCode()
            val rowLocalMap = impl.currentLocalMap()
            val rowMaterialized = androidx.compose.ui.b.c(impl, rowModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, setPolicy)
            NodeUpdater.set(impl, rowLocalMap, setLocals)
            SharedHelpers.updateKeyHash(rowKeyHash, impl, setKeyHash, impl, onAttach)
            NodeUpdater.set(impl, rowMaterialized, setModifier)
            // The title gets weight 1, so it takes the row's free width beside the buttons; dirty
            // and 0xe forwards the title's slot.
            TextViews.text(
                title, UiKit.padding(WeightModifier(1.0f, true), 0.0f, 0.0f, 36.0f, 0.0f, 11), 0L, null, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, (impl.consume(typography) as TypeScale).titleSmall, impl,
                dirty and 0xe, 0, 131068
            )
            val buttonsPolicy = RowLayouts.measurePolicy(spaceBetween, Alignments.centerVertically, impl, 54)
            val buttonsKeyHash = impl.compoundKeyHash.hashCode()
            val buttonsLocalMap = impl.currentLocalMap()
            val buttonsMaterialized = androidx.compose.ui.b.c(impl, base)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, buttonsPolicy, setPolicy)
            NodeUpdater.set(impl, buttonsLocalMap, setLocals)
            SharedHelpers.updateKeyHash(buttonsKeyHash, impl, setKeyHash, impl, onAttach)
            NodeUpdater.set(impl, buttonsMaterialized, setModifier)
            val shifted18 = dirty shr 18
            // (dirty shr 15) and 0xe moves onSpeak from bits 16-18 to 1-3, and shifted18 and 0x70
            // moves speakEnabled from 22-24 to 4-6. A changed speakEnabled sets 8388608 (bit 23),
            // which arrives as 32.
            speakerButton(((dirty shr 15) and 0xe) or (shifted18 and 0x70), impl, onSpeak, speakEnabled)
            val shifted9 = dirty shr 9
            // shifted18 and 0xe brings onBookmark from bits 19-21 to 1-3; shifted9 and 0x70 brings
            // bookmarked from 13-15 to 4-6, the layout bookmarkButton reads.
            bookmarkButton((shifted18 and 0xe) or (shifted9 and 0x70), impl, onBookmark, bookmarked)
            // The first end closes the buttons row and the second closes the title row.
            impl.end(true)
            impl.end(true)
            // Each branch opens its own replace group with a distinct key and closes it with
            // end(false); the blank branch emits nothing inside its group.
            if (!subtitle.isBlank()) {
                impl.startReplaceGroup(1825684024)
                val subtitleStyle = (impl.consume(typography) as TypeScale).labelMedium
                TextViews.text(
                    subtitle, UiKit.padding(base, 0.0f, 0.0f, 0.0f, 12.0f, 7), 0L, null, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, subtitleStyle, impl, ((dirty shr 3) and 0xe) or 0x30, 0, 131068
                )
                impl.end(false)
            } else {
                impl.startReplaceGroup(1825884222)
                impl.end(false)
            }
            val bodyStyle = (impl.consume(typography) as TypeScale).bodySmall
            // The body's slot comes from bits 7-9 and, below, the footnote's from bits 10-12
            // through shifted9; each lands in bits 1-3.
            TextViews.text(
                body, UiKit.padding(base, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, null, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, bodyStyle, impl, ((dirty shr 6) and 0xe) or 0x30, 0, 131068
            )
            TextViews.text(
                footnote, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (impl.consume(typography) as TypeScale).bodyMedium, impl, shifted9 and 0xe, 0, 131070
            )
            // Closes the outer column.
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PracticeHeaderRestart(
                title, subtitle, body, footnote, bookmarked, onSpeak, onBookmark, speakEnabled, changed
            )
        }
    }

    /**
     * Emits a full-size box with a lazily built list aligned top-center and the reminder buttons
     * aligned bottom-center over it.
     */
    fun reminderScreen(
        state: StateHolder,
        modifier: UiModifier,
        onSelect: Function0<Unit>,
        onSetReminder: Function0<Unit>,
        onSkip: Function0<Unit>,
        enabled: Boolean,
        timeState: FieldState,
        composer: ComposeContext,
        changed: Int
    ) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(-372603554)
        // The modifier slot (bits 4-6) is forced to 0x30 instead of compared. state uses bits 1-3,
        // onSelect 7-9, onSetReminder 10-12, onSkip 13-15, enabled 16-18 and timeState 19-21.
        val dirty = changed or (if (impl.changed(state)) 4 else 2) or 0x30 or
            (if (impl.changedInstance(onSelect)) 256 else 128) or
            (if (impl.changedInstance(onSetReminder)) 2048 else 1024) or
            (if (impl.changedInstance(onSkip)) 16384 else 8192) or
            (if (impl.changedBoolean(enabled)) 131072 else 65536) or
            (if (impl.changed(timeState)) 1048576 else 524288)
        val resultModifier: UiModifier
        // 599186 is 0x92492, every compared slot unchanged with bit 0 clear; the forced 0x30
        // always supplies that pattern's bit 4.
        if (impl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            val base = EmptyModifier.instance
            val boxModifier = WindowInsetModifiers.bottomInsetPadding(
                InsetModifiers.safePadding(SizeModifiers.fillMaxSize(base, 1.0f))
            )
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(impl, boxModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, boxPolicy, androidx.compose.ui.node.d.f)
            NodeUpdater.set(impl, localMap, androidx.compose.ui.node.d.e)
            NodeUpdater.setKeyHash(impl, keyHash, androidx.compose.ui.node.d.g)
            NodeUpdater.apply(impl, androidx.compose.ui.node.d.h_2)
            NodeUpdater.set(impl, materialized, androidx.compose.ui.node.d.d)
            val listModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
            val topCenter = Alignments.topCenter
            val boxScope = BoxScopeImpl.instance
            val alignedList = boxScope.align(listModifier, topCenter)
            // The list content captures enabled, timeState, onSelect and state, so it is rebuilt
            // when any of their slots reads changed (131072, 1048576, 256 or 4); onSetReminder and
            // onSkip play no part in it.
            val contentChanged = ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or
                ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
            var content = impl.rememberedValue()
            if (contentChanged || content === ComposerMarkers.empty) {
                content = ReminderListContent(enabled, timeState, onSelect, state)
                impl.updateRememberedValue(content)
            }
            ColorStateListInflater.lazyColumn(
                alignedList, null, null, null, null, null, false, null, content as Function1<Any?, Unit>, impl, 0, 510
            )
            // (dirty shr 9) and 0x7e hands over onSetReminder (bits 10-12 to 1-3) and onSkip
            // (13-15 to 4-6); the modifier slot stays 0, so reminderButtons checks its modifier
            // itself.
            reminderButtons(
                (dirty shr 9) and 0x7e, impl, boxScope.align(base, Alignments.bottomCenter), onSetReminder, onSkip
            )
            // Closes the box; the restart block then gets EmptyModifier.instance or the caller's
            // modifier, as in paymentsUnavailableScreen.
            impl.end(true)
            resultModifier = base
        } else {
            impl.skipToGroupEnd()
            resultModifier = modifier
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ReminderScreenRestart(
                state, resultModifier, onSelect, onSetReminder, onSkip, enabled, timeState, changed
            )
        }
    }

    /**
     * Same round, shadowed 32 by 32 button as speakerButton, with an extra padding of 10, drawing
     * ic_bookmark_fill when bookmarked and ic_bookmark otherwise.
     */
    fun bookmarkButton(changed: Int, composer: ComposeContext, onClick: Function0<Unit>, bookmarked: Boolean) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(-292407068)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (impl.changedInstance(onClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // onClick sits in bits 1-3 and bookmarked in 4-6, each computed only when the caller left
        // it at 0.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedBoolean(bookmarked)) 32 else 16)
        }
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The interaction tracker comes from the first remembered slot, or from
            // ComposeShortcuts.rememberInteractions while that slot is still empty.
            val remembered = impl.rememberedValue()
            val interactions = (if (remembered === ComposerMarkers.empty) ComposeShortcuts.rememberInteractions(impl)
            else remembered) as InteractionTracker
            val size = SizeModifiers.height(
                SizeModifiers.width(UiKit.padding(EmptyModifier.instance, 10.0f, 0.0f, 0.0f, 0.0f, 14), 32.0f), 32.0f
            )
            val shapes = ShapeLocals.localShapes
            // onClick goes to clickableWith directly, unlike speakerButton, which wraps it in a
            // remembered ClickCallback; bookmarked only chooses the icon.
            val buttonModifier = ClickModifiers.clickableWith(
                ClipModifiers.clip(
                    Backgrounds.background(
                        ShadowModifiers.shadow(
                            size, 5.0f, (impl.consume(shapes) as ShapeSet).round, Palette.shadow, 20
                        ),
                        (impl.consume(ColorLocals.localColors) as ColorSet).buttonBackground,
                        (impl.consume(shapes) as ShapeSet).round
                    ),
                    (impl.consume(shapes) as ShapeSet).round
                ),
                interactions, null, false, null, null, onClick, 28
            )
            val rowPolicy = RowLayouts.measurePolicy(Arrangements.center, Alignments.centerVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val materialized = androidx.compose.ui.b.c(impl, buttonModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, androidx.compose.ui.node.d.f)
            NodeUpdater.set(impl, localMap, androidx.compose.ui.node.d.e)
            NodeUpdater.setKeyHash(impl, keyHash, androidx.compose.ui.node.d.g)
            NodeUpdater.apply(impl, androidx.compose.ui.node.d.h_2)
            NodeUpdater.set(impl, materialized, androidx.compose.ui.node.d.d)
            Images.image(
                ImageResources.painter(
                    if (bookmarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark, impl, 0
                ),
                null, null, ContentScales.fixed, 0.0f, null, impl, 24632, 108
            )
            // Closes the button row.
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = IconButtonRestart(onClick, bookmarked, changed, 3.toByte())
        }
    }

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    fun packFloats(first: Float, second: Float): Long {
        val high = java.lang.Float.floatToRawIntBits(first).toLong()
        // The mask on the low half matters for negative values: -1.0f has raw bits 0xBF800000,
        // which toLong sign-extends to 0xFFFFFFFFBF800000. Without the mask, those ones would
        // overwrite the high half.
        return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * Same shape as bodyText but in the subtitle style; the text slot is always recomputed.
     */
    fun sectionTitle(text: String, composer: ComposeContext, changed: Int) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(1268150044)
        val dirty = changed or (if (impl.changed(text)) 4 else 2)
        if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val style = (impl.consume(TypographyLocals.localTypography) as TypeScale).subtitle
            TextViews.text(
                text, null, 0L, null, 0L, null, null, 0L, TextAlignment(5), 0L, 0, false, 0, 0, style, impl,
                dirty and 0xe, 0, 130046
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = TextRestart(text, changed, 3.toByte())
        }
    }

    // Offset of a position relative to a span, measured from either end depending on the direction.
    fun alignedOffset(position: Int, start: Int, end: Int, reversed: Boolean): Int {
        // An empty or inverted span returns 0 when reversed and end - start (0 or negative)
        // otherwise, without looking at position.
        if (start >= end) {
            if (reversed) {
                return 0
            }
            return end - start
        }
        // Forward, position >= start returns position - start: start 10, end 30 and position 25
        // give 15. Reversed, position < end - start falls through and returns position unchanged:
        // position 5 gives 5.
        if (if (!reversed) start <= position else end - start > position) {
            if (!reversed) {
                return position - start
            }
        } else {
            // Forward with position < start: 0 if position >= end - start (start 10, end 15,
            // position 8 gives 0), else position itself. Reversed with position >= end - start:
            // end - start if position < start, else position - start (10, 30, 25 gives 15).
            if (if (reversed) start > position else end - start <= position) {
                if (!reversed) {
                    return 0
                }
                return end - start
            }
            if (reversed) {
                return position - start
            }
        }
        return position
    }

    fun applyOpacity(o: UiModifier, f: Float): UiModifier {
        // An opacity of exactly 1 returns o itself; any other value, including 0, goes through
        // androidx.compose.ui.graphics.d.c with f as the third value.
        if (f == 1.0f) {
            return o
        }
        return androidx.compose.ui.graphics.d.c(o, 0.0f, 0.0f, f, 0.0f, 0.0f, 0L, null, 520187)
    }

    // Binary search for the entry whose index range contains the value.
    fun insertionIndex(value: Int, vector: ObjectVector): Int {
        // Entries must be sorted by index, ascending. An empty vector gives high -1, skips the
        // loop and returns 0.
        var high = vector.size - 1
        var low = 0
        while (low < high) {
            // mid is computed from the difference, so the sum low + high is never formed and
            // cannot overflow Int.
            val mid = (high - low) / 2 + low
            val content = vector.content
            val midValue = (content[mid] as IndexedEntry).index
            if (midValue == value) {
                return mid
            }
            // A value below midValue discards mid and everything above it.
            if (midValue >= value) {
                high = mid - 1
                continue
            }
            // After low moves past mid, a value still below the next entry's index means mid is
            // the last entry not above the value, so mid is returned. low stays within high here,
            // so content[low] is in range. With indices [0, 5, 10] and value 7: mid is 1 (5), low
            // becomes 2, and 7 < 10 returns 1.
            low = mid + 1
            if (value < (content[low] as IndexedEntry).index) {
                return mid
            }
        }
        // Reached once the range narrows to one position: value 12 ends at 2 and value 3 ends at
        // 0, so a value below the first index also yields 0.
        return low
    }

    fun withClickable(o: UiModifier): UiModifier {
        // Appends, after o's own elements, a LambdaModifierElement built around
        // ModifierLambdas(11).
        val lambdas = ModifierLambdas(11.toByte())
        return o.then(LambdaModifierElement(lambdas))
    }

    fun indexOrDefault(index: Int, mapper: KeyMapper, key: Any?): Int {
        // The index is kept when key is null, the mapper is empty, or the index is in range and
        // still holds key. Otherwise the key's current position is looked up, e.g. index 3 whose
        // key moved to 5 returns 5.
        if (key != null && mapper.itemCount() != 0 && (index >= mapper.itemCount() || key != mapper.getKey(index))) {
            val found = mapper.getIndex(key)
            // -1 means the key is no longer present, so the original index is returned, even when
            // it is out of range.
            if (found != -1) {
                return found
            }
        }
        return index
    }

    fun motionSpecFor(motionSchemeTokens: MotionSchemeTokens, motionSchemeKeyTokens: MotionSchemeKeyTokens): MotionSpec? {
        // Dispatch is by enum position, so the six cases depend on MotionSchemeKeyTokens'
        // declaration order: default, fast and slow spatial, then default, fast and slow effects.
        when (motionSchemeKeyTokens.ordinal) {
            0 -> {
                return motionSchemeTokens.defaultSpatialSpec
            }
            1 -> {
                return motionSchemeTokens.fastSpatialSpec
            }
            2 -> {
                return motionSchemeTokens.slowSpatialSpec
            }
            3 -> {
                return motionSchemeTokens.defaultEffectsSpec
            }
            4 -> {
                return motionSchemeTokens.fastEffectsSpec
            }
            5 -> {
                return motionSchemeTokens.slowEffectsSpec
            }
            else -> {
                // Any other ordinal calls Unreachable.fail; null is returned only if that call
                // returns.
                Unreachable.fail()
                return null
            }
        }
    }

    /**
     * Splits j into the two floats packFloats stores, halves each and packs them back in the same
     * layout; halving the pair (10, 4) gives the pair (5, 2).
     */
    fun halveFloatPair(j: Long): Long {
        val halfHigh = java.lang.Float.intBitsToFloat((j shr 32).toInt()) / 2.0f
        val halfLow = java.lang.Float.intBitsToFloat((j and 0xffffffffL).toInt()) / 2.0f
        val high = java.lang.Float.floatToRawIntBits(halfHigh).toLong()
        // Same low-half mask as packFloats, needed when halfLow is negative.
        return (java.lang.Float.floatToRawIntBits(halfLow).toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * Prefers loading the resource the attribute points at. When the array has no value, the id is
     * 0, or load returns null, it falls back to themeAttrs.getColorStateList.
     */
    fun colorStateListFromTheme(context: Context, themeAttrs: ThemeAttrs, attributeId: Int): ColorStateList? {
        val array = themeAttrs.typedArray as TypedArray
        if (array.hasValue(attributeId)) {
            val resourceId = array.getResourceId(attributeId, 0)
            if (resourceId != 0) {
                ColorStateListInflater.load(context, resourceId)?.let { return it }
            }
        }
        return themeAttrs.getColorStateList(attributeId)
    }

    /**
     * Same preference order as colorStateListFromTheme, reading the TypedArray directly.
     */
    fun colorStateListFromArray(context: Context, array: TypedArray, attributeId: Int): ColorStateList? {
        if (array.hasValue(attributeId)) {
            val resourceId = array.getResourceId(attributeId, 0)
            if (resourceId != 0) {
                ColorStateListInflater.load(context, resourceId)?.let { return it }
            }
        }
        return array.getColorStateList(attributeId)
    }

    @Throws(JSONException::class)
    fun eventBindingFromJson(json: JSONObject): EventBindingData {
        val eventName = json.getString("event_name")
        // Values are uppercased with Locale.ENGLISH before valueOf, so lowercase input matches
        // uppercase constant names on any device locale; a name with no matching constant throws
        // IllegalArgumentException, not JSONException.
        val method = EventBinding.MappingMethod.valueOf(json.getString("method").uppercase(Locale.ENGLISH))
        val type = EventBinding.ActionType.valueOf(json.getString("event_type").uppercase(Locale.ENGLISH))
        val appVersion = json.getString("app_version")
        val pathArray = json.getJSONArray("path")
        val path = ArrayList<PathNode>()
        var i = 0
        while (i < pathArray.length()) {
            // Each element must be a JSON object; PathNode values are built in array order.
            path.add(PathNode(pathArray.getJSONObject(i)))
            i++
        }
        val pathType = json.optString("path_type", "absolute")
        val parameterArray = json.optJSONArray("parameters")
        val parameters = ArrayList<ParameterSpec>()
        if (parameterArray != null) {
            var i2 = 0
            while (i2 < parameterArray.length()) {
                parameters.add(ParameterSpec(parameterArray.getJSONObject(i2)))
                i2++
            }
        }
        val componentId = json.optString("component_id")
        val activityName = json.optString("activity_name")
        return EventBindingData(
            eventName, method, type, appVersion, path, parameters, componentId, pathType, activityName
        )
    }

    /**
     * Returns null when the key is absent; otherwise builds a read-only set of codes from numbers
     * or names.
     */
    fun statusCodeSet(key: String, map: Map<*, *>): Set<Status.Code>? {
        val list = JsonConfigUtil.getList(key, map) ?: return null
        val codes: EnumSet<Status.Code> = EnumSet.noneOf(Status.Code::class.java)
        for (next in list) {
            val code: Status.Code
            // JSON numbers arrive as Double: 4.0 passes the integral check and 4.5 fails it. The
            // second check rejects a number whose resolved code carries a different value.
            if (next is Double) {
                val intValue = next.toInt()
                Checks.checkArgument("Status code %s is not integral", next, intValue.toDouble() == next)
                code = GrpcStatus.fromCodeValue(intValue).code
                Checks.checkArgument("Status code %s is not valid", next, code.value() == next.toInt())
            } else {
                // Anything that is neither Double nor String is rejected with a VerifyException
                // naming its type.
                if (next !is String) {
                    throw VerifyException(
                        "Can not convert status code " + next + " to Status.Code, because its type is " +
                            next!!.javaClass.toString()
                    )
                }
                try {
                    // Names must match constant names exactly as written; an unknown name is
                    // rethrown as VerifyException with the original cause.
                    code = Status.Code.valueOf(next)
                } catch (e: IllegalArgumentException) {
                    throw VerifyException(SharedHelpers.surround(next, "Status code ", " is not valid"), e)
                }
            }
            // EnumSet drops duplicates, so a code listed both as a number and as a name appears
            // once.
            codes.add(code)
        }
        return Collections.unmodifiableSet(codes)
    }

    fun loadBalancingPolicies(map: Map<*, *>): List<*> {
        val policies = ArrayList<Any?>()
        // A present loadBalancingConfig list takes precedence; it is checked as a list of objects
        // before being added.
        if (map.containsKey("loadBalancingConfig")) {
            val configs = JsonConfigUtil.getList("loadBalancingConfig", map)
            if (configs != null) {
                JsonConfigUtil.checkObjectList(configs)
            }
            policies.addAll(configs!!)
        }
        // The loadBalancingPolicy string applies only when the config list is missing or empty.
        if (policies.isEmpty()) {
            val policy = JsonConfigUtil.getString("loadBalancingPolicy", map)
            if (policy != null) {
                // The name is lowercased with Locale.ROOT and wrapped as a one-key map to an empty
                // config, e.g. Abc becomes {abc: {}}, the single-key shape unmodifiableEntries
                // requires.
                policies.add(Collections.singletonMap(policy.lowercase(Locale.ROOT), Collections.EMPTY_MAP))
            }
        }
        // An empty read-only list results when neither key yields anything.
        return Collections.unmodifiableList(policies)
    }

    /**
     * Reads the tint at TypedArray index 1 only when the parser's tag declares tint in the android
     * namespace; otherwise returns null.
     */
    fun tintFromXml(array: TypedArray, xmlPullParser: XmlPullParser, theme: Resources.Theme?): ColorStateList? {
        if (!hasAttribute(xmlPullParser, "tint")) {
            return null
        }
        val typedValue = TypedValue()
        array.getValue(1, typedValue)
        val type = typedValue.type
        // Type 2 is reported as an attribute that failed to resolve and throws, instead of
        // returning null.
        if (type == 2) {
            throw UnsupportedOperationException("Failed to resolve attribute at index 1: $typedValue")
        }
        // Types 28 through 31 become a single-color ColorStateList built from data.
        if (type >= 28 && type <= 31) {
            return ColorStateList.valueOf(typedValue.data)
        }
        val resources = array.resources
        val resourceId = array.getResourceId(1, 0)
        // Other types are treated as a resource reference and inflated from its XML with theme;
        // any exception is logged and null is returned.
        return try {
            ColorStateListXmlParser.inflate(resources, resources.getXml(resourceId), theme)
        } catch (e: Exception) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
            null
        }
    }
}
