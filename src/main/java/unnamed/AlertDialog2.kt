/*
 * Collects unrelated helpers behind one abstract base type: HTTP cache-header parsing, immutable
 * list conversion, coroutine start and exception reporting, small argument checks, and Compose
 * screens for leagues, paywalls and dialogs. parseCacheEntry relies on parseHttpDate for every
 * date header, and toListOrCopy falls through to toImmutableListCopy when its input is not already
 * the wanted list type. The composables nest: LeagueSummarySection draws LeagueBadgeRow,
 * LeagueTitleToggle and LeagueHeaderContent and passes each one a shifted slice of its own change
 * bits. Every composable opens a restart group, keeps remembered values in the composer's slots,
 * then closes the group and registers a block that re-invokes it with the same arguments.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import com.google.android.gms.common.Feature
import com.rentavo.app.R
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallDialogContent
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.ranges.IntRange
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import org.json.JSONObject

/**
 * Abstract base whose concrete behaviour comes from subclasses; the open defaults below assume
 * particular subclasses, so a subclass that inherits them must match those casts.
 */
abstract class AlertDialog2 {
	/**
	 * Default forwards to the delegate; any subclass that is not a DelegatingVariant and does not
	 * override this gets a ClassCastException from the cast.
	 */
	open fun refresh() {
		(this as DelegatingVariant).delegate.refresh()
	}

	abstract fun accept(value: Any?)

	abstract fun bind(images: RemoteImageKit, target: BindTarget)

	/**
	 * Same cast rule as refresh: the inherited version only works on a DelegatingVariant.
	 */
	open fun release() {
		(this as DelegatingVariant).delegate.release()
	}

	abstract fun reportError(message: String, error: Throwable)

	abstract fun toMap(): Map<String, Any?>

	/**
	 * Reports false only for InactiveVariant instances; every other subclass counts as active
	 * unless it overrides this.
	 */
	open fun isActive(): Boolean {
		return this !is InactiveVariant
	}

	companion object {
		@JvmField
		val LAMBDA_INSTANCE_ONE: androidx.compose.runtime.internal.a

		init {
			LAMBDA_INSTANCE_ONE = androidx.compose.runtime.internal.a(
				false, -1759970892,
				Buildable(1.toByte()),
			)
		}

		@JvmField
		val LAMBDA_INSTANCE_TWO: androidx.compose.runtime.internal.a

		init {
			LAMBDA_INSTANCE_TWO = androidx.compose.runtime.internal.a(
				false, -959600640,
				Buildable(7.toByte()),
			)
		}

		@JvmField
		val LAMBDA_INSTANCE_THREE: ProviderFactory3

		init {
			LAMBDA_INSTANCE_THREE = ProviderFactory3(26.toByte())
		}

		@JvmField
		val LAMBDA_INSTANCE_FOUR: TaggedProvider

		init {
			LAMBDA_INSTANCE_FOUR = TaggedProvider(14.toByte())
		}

		/**
		 * Four Play services Feature descriptors follow, each a feature name paired with a version
		 * number (1 or 2); split string literals are joined at compile time, so each name is one
		 * continuous string.
		 */
		@JvmField
		val PLATFORM_CREDENTIAL_AVAILABLE_FEATURE: Feature

		init {
			PLATFORM_CREDENTIAL_AVAILABLE_FEATURE = Feature(
				"is_user_verifying_platform_" +
						"authenticator_available_for_credential", 1L,
			)
		}

		@JvmField
		val PLATFORM_AUTHENTICATOR_AVAILABLE_FEATURE: Feature

		init {
			PLATFORM_AUTHENTICATOR_AVAILABLE_FEATURE = Feature(
				"is_user_verifying_platfor" +
						"m_authenticator_available", 1L,
			)
		}

		@JvmField
		val PRIVILEGED_LIST_CREDENTIALS_FEATURE: Feature

		init {
			PRIVILEGED_LIST_CREDENTIALS_FEATURE = Feature("privileged_api_list_credentials", 2L)
		}

		@JvmField
		val HYBRID_SIGN_PENDING_INTENT_FEATURE: Feature

		init {
			HYBRID_SIGN_PENDING_INTENT_FEATURE =
				Feature("get_browser_hybrid_client_sign_pending_intent", 1L)
		}

		/**
		 * Builds a bundle with seven digit-prefixed keys; only the timestamp and logger id get
		 * real values, and the other five are set to empty strings so each key is present in every
		 * bundle.
		 */
		@JvmStatic
		fun createAuthLoggerBundle(authLoggerId: String?): Bundle {
			val bundle = Bundle()
			bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
			bundle.putString("0_auth_logger_id", authLoggerId)
			bundle.putString("3_method", "")
			bundle.putString("2_result", "")
			bundle.putString("5_error_message", "")
			bundle.putString("4_error_code", "")
			bundle.putString("6_extras", "")
			return bundle
		}

		/**
		 * Turns response headers into a cache record with absolute soft and hard expiry times in
		 * epoch milliseconds. Returns null when there are no headers or when Cache-Control forbids
		 * caching.
		 */
		@JvmStatic
		fun parseCacheEntry(response: HttpResponseData): MetadataRecord? {
			val now = System.currentTimeMillis()
			// A response without a header map cannot be cached at all, so the whole result is
			// null.
			val headers = response.headers ?: return null

			val date = headers["Date"] as String?
			val serverDate = if (date != null) parseHttpDate(date) else 0L

			val cc = headers["Cache-Control"] as String?
			var maxAge = 0L
			var staleWhileRevalidate = 0L
			var hasCacheControl = false
			var mustRevalidate = false
			// Directives are split on commas and trimmed, then compared case-sensitively; unknown
			// directives are ignored.
			if (cc != null) {
				for (part in cc.split(",")) {
					val token = part.trim()
					// One no-cache or no-store token anywhere rejects the entry, even if max-age
					// appeared earlier in the list.
					if (token == "no-cache" || token == "no-store") {
						return null
					}
					if (token.startsWith("max-age=")) {
						try {
							// 8 is the length of "max-age=", so the rest is the number of seconds;
							// a malformed number is swallowed and maxAge stays 0.
							maxAge = token.substring(8).toLong()
						} catch (ignored: Exception) {
						}
					} else if (token.startsWith("stale-while-revalidate=")) {
						try {
							// 23 is the length of "stale-while-revalidate=", so the suffix is the
							// extra grace period in seconds.
							staleWhileRevalidate = token.substring(23).toLong()
						} catch (ignored: Exception) {
						}
					} else if (token == "must-revalidate" || token == "proxy-revalidate") {
						mustRevalidate = true
					}
				}
				// Set whenever the header exists, even if it held no max-age, so such a response
				// gets a soft expiry of exactly now.
				hasCacheControl = true
			}

			val expires = headers["Expires"] as String?
			var expiresAt = 0L
			if (expires != null) {
				expiresAt = parseHttpDate(expires)
			}

			val lastModified = headers["Last-Modified"] as String?
			var lastModifiedAt = 0L
			if (lastModified != null) {
				lastModifiedAt = parseHttpDate(lastModified)
			}

			val etag = headers["ETag"] as String?

			val softExpire: Long
			val finalExpire: Long
			// Example with Cache-Control present: now = 1,000,000, "max-age=60,
			// stale-while-revalidate=30" gives softTtl 1,060,000 and ttl 1,090,000.
			if (hasCacheControl) {
				softExpire = now + maxAge * 1000
				// A revalidate directive removes the stale window, so with the example above both
				// times are 1,060,000.
				finalExpire = if (mustRevalidate) {
					softExpire
				} else {
					softExpire + staleWhileRevalidate * 1000
				}
			} else {
				// Without Cache-Control the freshness comes from Expires relative to the server date.
				softExpire = if (serverDate > 0 && expiresAt >= serverDate) expiresAt - serverDate + now else 0L
				// No stale window exists on this path, so hard and soft expiry match.
				finalExpire = softExpire
			}

			val entry = MetadataRecord()
			entry.data = response.data
			entry.etag = etag
			entry.softTtl = softExpire
			entry.ttl = finalExpire
			entry.serverDate = serverDate
			entry.lastModified = lastModifiedAt
			entry.responseHeaders = headers
			entry.allResponseHeaders = response.allHeaders
			return entry
		}

		/**
		 * Parses an RFC 1123 style date such as "Sun, 06 Nov 1994 08:49:37 GMT" into epoch
		 * milliseconds; any text that fails to parse yields 0.
		 */
		@JvmStatic
		fun parseHttpDate(dateStr: String): Long {
			try {
				// A fresh format object is built on every call, so no formatter state carries over
				// between calls; US locale keeps day and month names in English whatever the
				// device language.
				val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
				format.timeZone = TimeZone.getTimeZone("GMT")
				return format.parse(dateStr).time
			} catch (e: ParseException) {
				// The literal values "0" and "-1" are logged only at debug level; any other
				// unparseable text is logged as an error with the exception.
				if ("0" != dateStr && "-1" != dateStr) {
					Log.e(
						"Volley",
						NetLog.buildMessage(
							"Unable to parse dateStr: %s, falling " +
									"back to 0", dateStr,
						), e,
					)
				} else {
					NetLog.debug("Unable to parse dateStr: %s, falling back to 0", dateStr)
				}
				return 0L
			}
		}

		/**
		 * Wraps the varargs array as a fixed-size list view and adds every element onto the shared
		 * empty vector, so the result holds the arguments in call order.
		 */
		@JvmStatic
		fun asImmutableList(vararg elements: Any?): ReadOnlyList {
			val empty = CompactVector.EMPTY
			val list = Arrays.asList(*elements)
			return empty.addingAll(list)
		}

		/**
		 * Wraps the caller's continuation in a ScopedContinuation that keeps the same context,
		 * then starts block in that scope at once, with the scope serving as both receiver and
		 * completion.
		 */
		@JvmStatic
		fun runDispatchedCoroutine(block: Function2<*, *, *>, continuation: ContinuationImpl): Any? {
			val scope = ScopedContinuation(continuation, continuation.context)
			return CoroutineStarts.startUndispatched(scope, true, scope, block)
		}

		/**
		 * Returns the argument unchanged when it already is a ReadOnlyList2; otherwise copies it
		 * via toImmutableListCopy.
		 */
		@JvmStatic
		fun toListOrCopy(iterable: Iterable<*>): ReadOnlyList2 {
			val list = iterable as? ReadOnlyList2
			if (list == null) {
				return toImmutableListCopy(iterable)
			}
			return list
		}

		/**
		 * Returns a ReadOnlyList as-is, builds one from a CollectionOps source, and otherwise
		 * copies the elements onto the empty vector.
		 */
		@JvmStatic
		fun toImmutableListCopy(iterable: Iterable<*>): ReadOnlyList {
			val list = iterable as? ReadOnlyList
			if (list == null) {
				// A CollectionOps whose build returns null falls through to the plain-copy path
				// below, like any other iterable.
				val built = (iterable as? CollectionOps)?.build()
				if (built == null) {
					val empty = CompactVector.EMPTY
					// Collections go through addingAll in one call; other iterables are fed
					// element by element into a builder.
					if (iterable is Collection<*>) {
						return empty.addingAll(iterable)
					}
					val builder = empty.newBuilder()
					IterableHelpers.addAll(builder, iterable)
					return builder.build()
				}
				return built
			}
			return list
		}

		/**
		 * Draws a full-width row with a league label on the left and the timer text on the right,
		 * separated by a 5 dp gap. The label takes the weighted space, so the timer keeps its
		 * natural width.
		 */
		@JvmStatic
		fun LeagueHeaderContent(
			timerText: ValueState<*>,
			rank: Int,
			isTopLeague: Boolean,
			composer: UiComposer?,
			changed: Int,
		) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(101341488)
			// Slot 0 is checked against the composer only when the caller did not already report
			// its state; a caller that passes known bits in changed bypasses the check.
			var dirty = if ((changed and 6) == 0) {
				(if (ui.changed(timerText)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (ui.changedInt(rank)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (ui.changedBoolean(isTopLeague)) 256 else 128)
			}

			// Mask 0x93 keeps the force bit plus the low bit of each of the three parameter slots
			// (2, 16, 128). The result equals 146 (2+16+128) only when all three read unchanged
			// and nothing forces a redraw, and then the body is skipped.
			if (ui.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				val root = ModifierRoot.INSTANCE
				val rowModifier = Paddings.symmetricPadding(20.0F, Sizing.fillWidth(root, 1.0F), 0.0F, 2)
				val verticalAlign = Alignments.centerVertically
				val policy = RowPolicies.rowPolicy(Arrangements.spaceBetween, verticalAlign, ui, 54)
				val keyHash = ui.compoundKeyHash.hashCode()
				val localMap = ui.currentLocalMap()
				val materialized = androidx.compose.ui.b.c(ui, rowModifier)
				val nodeFactory = androidx.compose.ui.node.d.b
				// Inserts a new layout node on first composition and reuses the existing one
				// afterwards; the setters below then push policy, locals, key hash and modifier
				// into it in that order.
				ui.startReusableNode()
				if (ui.inserting) {
					ui.createNode(nodeFactory)
				} else {
					ui.useNode()
				}
				NodeUpdates.setValue(ui, policy, androidx.compose.ui.node.d.f)
				NodeUpdates.setValue(ui, localMap, androidx.compose.ui.node.d.e)
				NodeUpdates.setKeyHash(ui, keyHash, androidx.compose.ui.node.d.g)
				NodeUpdates.applyPending(ui, androidx.compose.ui.node.d.h)
				NodeUpdates.setValue(ui, materialized, androidx.compose.ui.node.d.d)
				val label: String
				// Each branch has its own replace-group key, so switching between the top-league
				// and ranked labels replaces that group instead of mixing their slot contents; the
				// top-league text always receives the constant 3.
				if (isTopLeague) {
					ui.startReplaceGroup(-839403508)
					label = StringResources.formatted(R.string.str_league_top, arrayOf<Any>(3), ui)
					ui.endGroup(false)
				} else {
					ui.startReplaceGroup(-839267883)
					label = StringResources.formatted(R.string.league_header_subtitle, arrayOf<Any>(rank), ui)
					ui.endGroup(false)
				}
				val typography = TypographyLocals.LOCAL
				val labelStyle = (ui.consume(typography) as AppTypography).subtitleText
				TextComposables.text(
					label, WeightElement(1.0F, true), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
					labelStyle, ui, 0, 0, 131068,
				)
				// The 5 dp spacer keeps the weighted label from touching the timer text.
				Spacers.spacer(ui, Sizing.width(root, 5.0F))
				val value = timerText.value as String
				val valueStyle = (ui.consume(typography) as AppTypography).emphasisText
				TextComposables.text(
					value, Sizing.wrapWidth(root, null, 3), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
					valueStyle, ui, 48, 0, 131068,
				)
				ui.endGroup(true)
			} else {
				ui.skipToGroupEnd()
			}
			// The returned scope is null when nothing read during composition can trigger a
			// recompose; otherwise the block re-invokes this function with the same arguments.
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = LeagueHeaderRecompose(timerText, rank, isTopLeague, changed)
			}
		}

		/**
		 * Combines the display density with the user font scale, using a lookup table for that
		 * scale and falling back to linear scaling when the table has none.
		 */
		@JvmStatic
		fun createDensity(context: Context): ScreenDensity {
			val fontScale = context.resources.configuration.fontScale
			return ScreenDensity(
				context.resources.displayMetrics.density, fontScale,
				FontScalingTable.forScale(fontScale) ?: LinearFontScaling(fontScale),
			)
		}

		/**
		 * Shows a dialog whose content is a remembered lambda built from the offer and selection
		 * callback, with onDismiss as the dismiss handler.
		 */
		@JvmStatic
		fun PaywallOfferDialog(
			offer: PaywallOffer,
			onSelect: Function0<*>,
			onDismiss: Function0<*>,
			composer: UiComposer?,
			changed: Int,
		) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(271066574)
			// Unlike functions that respect caller-supplied bits, all three slots are queried from
			// the composer on every call, then ORed with changed.
			val dirty = (if (ui.changed(offer)) 4 else 2) or changed or
					(if (ui.changedInstance(onSelect)) 32 else 16) or
					(if (ui.changedInstance(onDismiss)) 256 else 128)
			if (ui.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				// onDismiss occupies slot 2 (bits 0x180); shifting right by 6 moves it into slot 0
				// for the dialog, so a changed onDismiss (256) arrives as 4. 0x180 marks a further
				// dialog slot as fixed.
				androidx.compose.ui.window.b.a(
					onDismiss, null,
					ComposableLambdas.rememberLambda(-904613481, PaywallDialogContent(offer, onSelect), ui),
					ui, ((dirty shr 6) and 0xe) or 0x180, 2,
				)
			} else {
				ui.skipToGroupEnd()
			}
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = TaggedRecompose(11.toByte(), changed, offer, onSelect, onDismiss)
			}
		}

		/**
		 * Shows a profile header (avatar, country name, joined caption) inside a box with a
		 * confetti animation drawn after it, followed by a 40 dp spacer.
		 */
		@JvmStatic
		fun ConfettiProfileBanner(
			member: LeagueMember,
			celebrating: ValueState<*>,
			composer: UiComposer?,
			changed: Int,
		) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(-311804173)
			var dirty = changed or (if (ui.changed(member)) 4 else 2)
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (ui.changed(celebrating)) 32 else 16)
			}
			if (ui.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
				val composition = com.airbnb.lottie.compose.a.f(RawAnimationSpec(R.raw.home_confetti_banner), ui)
				// The animation is pinned near its start (0.01) when not celebrating and jumps to
				// its end frame (1.0) when celebrating is true.
				val progress = AnimationProgress(if (celebrating.value as Boolean) 1.0F else 0.01F)
				val root = ModifierRoot.INSTANCE
				val columnModifier = Sizing.fillWidth(root, 1.0F)
				val start = Alignments.start
				val top = Arrangements.top
				val columnPolicy = ColumnPolicies.columnPolicy(top, start, ui, 0)
				val keyHash = ui.compoundKeyHash.hashCode()
				val localMap = ui.currentLocalMap()
				val materialized = androidx.compose.ui.b.c(ui, columnModifier)
				val nodeFactory = androidx.compose.ui.node.d.b
				ui.startReusableNode()
				if (ui.inserting) {
					ui.createNode(nodeFactory)
				} else {
					ui.useNode()
				}
				val setPolicy = androidx.compose.ui.node.d.f
				NodeUpdates.setValue(ui, columnPolicy, setPolicy)
				val setLocals = androidx.compose.ui.node.d.e
				NodeUpdates.setValue(ui, localMap, setLocals)
				val setKeyHash = androidx.compose.ui.node.d.g
				NodeUpdates.setKeyHash(ui, keyHash, setKeyHash)
				val applyPending = androidx.compose.ui.node.d.h
				NodeUpdates.applyPending(ui, applyPending)
				val setModifier = androidx.compose.ui.node.d.d
				NodeUpdates.setValue(ui, materialized, setModifier)
				val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
				val boxKeyHash = ui.compoundKeyHash.hashCode()
				val boxLocalMap = ui.currentLocalMap()
				// Second node: a top-start box holding the padded content column, with the
				// animation laid out after it in the same box.
				val boxMaterialized = androidx.compose.ui.b.c(ui, root)
				ui.startReusableNode()
				if (ui.inserting) {
					ui.createNode(nodeFactory)
				} else {
					ui.useNode()
				}
				NodeUpdates.setValue(ui, boxPolicy, setPolicy)
				NodeUpdates.setValue(ui, boxLocalMap, setLocals)
				InlineHelpers.applyKeyHash(boxKeyHash, ui, setKeyHash, ui, applyPending)
				NodeUpdates.setValue(ui, boxMaterialized, setModifier)
				// Inner column pads 20 dp on start, top and end and 0 dp on the bottom; the final
				// 8 selects which padding arguments are set explicitly.
				val innerModifier = Paddings.edgePadding(Sizing.fillWidth(root, 1.0F), 20.0F, 20.0F, 20.0F, 0.0F, 8)
				val innerPolicy = ColumnPolicies.columnPolicy(top, start, ui, 0)
				val innerKeyHash = ui.compoundKeyHash.hashCode()
				val innerLocalMap = ui.currentLocalMap()
				val innerMaterialized = androidx.compose.ui.b.c(ui, innerModifier)
				ui.startReusableNode()
				if (ui.inserting) {
					ui.createNode(nodeFactory)
				} else {
					ui.useNode()
				}
				NodeUpdates.setValue(ui, innerPolicy, setPolicy)
				NodeUpdates.setValue(ui, innerLocalMap, setLocals)
				InlineHelpers.applyKeyHash(innerKeyHash, ui, setKeyHash, ui, applyPending)
				NodeUpdates.setValue(ui, innerMaterialized, setModifier)
				val imageUrl = member.imageUrl
				val countryCode = member.countryCode
				val centered = Alignments.centerHorizontally
				RemoteImageKit.roundImage(
					42.0F, imageUrl,
					Paddings.edgePadding(HorizontalAlignElement(centered), 0.0F, 2.0F, 0.0F, 0.0F, 13), null, ui, 6, 8,
				)
				val locale = Locale.ROOT
				// Locale.ROOT keeps upper-casing independent of the device language; the
				// upper-case code is used as the translation key.
				val upperCode = countryCode.uppercase(locale)
				var countryLabel = Translations.localize(upperCode, ui)
				// Fall back to the locale's own name when no translation exists.
				if (countryLabel.length == 0) {
					countryLabel = LocaleLabels.displayNameOf(countryCode).uppercase(locale)
				}
				val typography = TypographyLocals.LOCAL
				val headlineStyle = (ui.consume(typography) as AppTypography).headlineText
				TextComposables.text(
					countryLabel, Paddings.edgePadding(HorizontalAlignElement(centered), 0.0F, 4.0F, 0.0F, 0.0F, 13),
					0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, ui, 0, 0, 131068,
				)
				val joinedTitle = StringResources.formatted(R.string.joined_rentavo_title, arrayOf<Any>(member.joinedLabel), ui)
				val captionStyle = (ui.consume(typography) as AppTypography).captionText
				TextComposables.text(
					joinedTitle, Paddings.edgePadding(HorizontalAlignElement(centered), 0.0F, 2.0F, 0.0F, 0.0F, 13),
					0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, ui, 0, 0, 131068,
				)
				// Closes the inner content column; the animation that follows belongs to the
				// surrounding box.
				ui.endGroup(true)
				// The animation is drawn with the composition's current value, filling the
				// available height and scaled to fit its width.
				com.airbnb.lottie.compose.a.a(
					composition.value, Sizing.fillHeight(root, 1.0F), progress, 1, ScaleModes.fitWidth, ui,
					1572912, 1572864, 4128684,
				)
				InlineHelpers.closeWithSpacer(ui, true, root, 40.0F, ui)
				ui.endGroup(true)
			} else {
				ui.skipToGroupEnd()
			}
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = TaggedRecomposePair(3.toByte(), changed, member, celebrating)
			}
		}

		/**
		 * Draws the league summary card: a badge row, a title with a switch, and the rank and
		 * timer header, divided by fixed spacers and finished with a divider.
		 */
		@JvmStatic
		fun LeagueSummarySection(
			state: LeagueScreenState,
			switchState: ValueState<*>,
			onSwitchChange: Function1<*, *>,
			timerText: ValueState<*>,
			composer: UiComposer?,
			changed: Int,
		) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(-843323766)
			// Four slots: state 4/2, switchState 32/16, onSwitchChange 256/128, timerText
			// 2048/1024; mask 0x493 with target 1170 means all four unchanged.
			val dirty = changed or (if (ui.changed(state)) 4 else 2) or (if (ui.changed(switchState)) 32 else 16) or
					(if (ui.changedInstance(onSwitchChange)) 256 else 128) or (if (ui.changed(timerText)) 2048 else 1024)
			if (ui.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
				val leagues = state.leagues
				val current = state.currentLeague
				val leagueList = CollectionsKt.K(leagues)
				// With no current league the restart group is closed here and a recompose block
				// registered before returning, so the group opened above stays balanced; nothing
				// is drawn in that case.
				if (current == null) {
					val scope = ui.endRestartGroup()
					if (scope != null) {
						scope.updateBlock = LeagueSectionRecompose(
							state, switchState, onSwitchChange, timerText, changed, 0.toByte(),
						)
					}
					return
				}
				val leagueName = current.name
				val root = ModifierRoot.INSTANCE
				val sectionModifier = ModifierExtras.decorate(
					Paddings.edgePadding(
						Backgrounds.background(
							Sizing.wrapHeight(Sizing.fillWidth(root, 1.0F), 2), Palette.sectionBackground,
							CornerShapes.rounded,
						), 0.0F, 20.0F, 0.0F, 0.0F, 13,
					),
				)
				val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
				val keyHash = ui.compoundKeyHash.hashCode()
				val localMap = ui.currentLocalMap()
				val materialized = androidx.compose.ui.b.c(ui, sectionModifier)
				val nodeFactory = androidx.compose.ui.node.d.b
				ui.startReusableNode()
				if (ui.inserting) {
					ui.createNode(nodeFactory)
				} else {
					ui.useNode()
				}
				val setPolicy = androidx.compose.ui.node.d.f
				NodeUpdates.setValue(ui, boxPolicy, setPolicy)
				val setLocals = androidx.compose.ui.node.d.e
				NodeUpdates.setValue(ui, localMap, setLocals)
				val setKeyHash = androidx.compose.ui.node.d.g
				NodeUpdates.setKeyHash(ui, keyHash, setKeyHash)
				val applyPending = androidx.compose.ui.node.d.h
				NodeUpdates.applyPending(ui, applyPending)
				val setModifier = androidx.compose.ui.node.d.d
				NodeUpdates.setValue(ui, materialized, setModifier)
				val centered = Alignments.centerHorizontally
				val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centered, ui, 48)
				val columnKeyHash = ui.compoundKeyHash.hashCode()
				val columnLocalMap = ui.currentLocalMap()
				val columnMaterialized = androidx.compose.ui.b.c(ui, root)
				ui.startReusableNode()
				if (ui.inserting) {
					ui.createNode(nodeFactory)
				} else {
					ui.useNode()
				}
				NodeUpdates.setValue(ui, columnPolicy, setPolicy)
				NodeUpdates.setValue(ui, columnLocalMap, setLocals)
				InlineHelpers.applyKeyHash(columnKeyHash, ui, setKeyHash, ui, applyPending)
				NodeUpdates.setValue(ui, columnMaterialized, setModifier)
				LeagueBadgeRow(leagueList, leagueName, ui, 0)
				Spacers.spacer(ui, Sizing.height(root, 16.0F))
				// Shifting by 3 moves switchState from slot 1 to slot 0 and onSwitchChange from
				// slot 2 to slot 1, matching the child's slot order; for example, 32 becomes 4.
				LeagueTitleToggle((dirty shr 3) and 0x7e, ui, switchState, leagueName, onSwitchChange)
				Spacers.spacer(ui, Sizing.height(root, 11.0F))
				val rankLimit = current.rankLimit
				// timerText sits in bits 0xc00 here; shifting by 9 lands it in slot 0, which is
				// timerText's position in LeagueHeaderContent.
				LeagueHeaderContent(
					timerText, rankLimit, kotlin.text.d.j(leagueName, "gold league", true), ui, (dirty shr 9) and 0xe,
				)
				Spacers.spacer(ui, Sizing.height(root, 16.0F))
				val dividerColor = Palette.dividerColor
				Dividers.horizontal(Paddings.symmetricPadding(20.0F, root, 0.0F, 2), 1.0F, dividerColor, ui, 54, 0)
				ui.endGroup(true)
				ui.endGroup(true)
			} else {
				ui.skipToGroupEnd()
			}
			val scope = ui.endRestartGroup() ?: return
			scope.updateBlock = LeagueSectionRecompose(state, switchState, onSwitchChange, timerText, changed, 1.toByte())
		}

		/**
		 * Draws a 56 dp tall box holding a league icon, optionally with 20 dp of horizontal
		 * padding on either side. Unselected badges that have a finishing place may get a medal
		 * with the place number in the bottom-end corner.
		 */
		@JvmStatic
		fun LeagueBadge(
			item: LeagueBadgeItem,
			selected: Boolean,
			placeStyle: TextAppearance?,
			startPadding: Boolean,
			endPadding: Boolean,
			composer: UiComposer?,
			changed: Int,
		) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(-1013142835)
			// startPadding and endPadding use slots 5 and 6 (65536/131072 and 524288/1048576);
			// mask 0x92493 against 599186 asks whether every checked slot reads unchanged.
			val dirty = changed or (if (ui.changed(item)) 4 else 2) or (if (ui.changedBoolean(selected)) 32 else 16) or
					(if (ui.changed(placeStyle)) 256 else 128) or (if (ui.changedBoolean(startPadding)) 131072 else 65536) or
					(if (ui.changedBoolean(endPadding)) 1048576 else 524288)
			if (ui.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
				val root = ModifierRoot.INSTANCE
				val badgeModifier = Paddings.edgePadding(
					Sizing.height(root, 56.0F), if (startPadding) 20.0F else 0.0F, 0.0F,
					if (endPadding) 20.0F else 0.0F, 0.0F, 10,
				)
				val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
				val keyHash = ui.compoundKeyHash.hashCode()
				val localMap = ui.currentLocalMap()
				val materialized = androidx.compose.ui.b.c(ui, badgeModifier)
				val nodeFactory = androidx.compose.ui.node.d.b
				ui.startReusableNode()
				if (ui.inserting) {
					ui.createNode(nodeFactory)
				} else {
					ui.useNode()
				}
				NodeUpdates.setValue(ui, boxPolicy, androidx.compose.ui.node.d.f)
				NodeUpdates.setValue(ui, localMap, androidx.compose.ui.node.d.e)
				NodeUpdates.setKeyHash(ui, keyHash, androidx.compose.ui.node.d.g)
				NodeUpdates.applyPending(ui, androidx.compose.ui.node.d.h)
				NodeUpdates.setValue(ui, materialized, androidx.compose.ui.node.d.d)
				val unlock = item.unlock
				val place = item.place
				val iconSize = 40.0F
				// A league with no unlock data that is not selected shows the generic unlock icon
				// at 40 dp instead of its own artwork.
				if (unlock == null && !selected) {
					ui.startReplaceGroup(-955435932)
					Images.image(
						Painters.painterFor(R.drawable.ic_unlock_league, ui, 0),
						Sizing.size(Clipping.clip(root, RoundShapes.circle), 40.0F), null, null, 0.0F, null, ui, 56, 120,
					)
					ui.endGroup(false)
				} else {
					ui.startReplaceGroup(-956501867)
					// A selected badge grows from 40 dp to 56 dp and never gets a medal.
					Images.image(
						Painters.painterFor(LeagueStyles.iconRes(item.kind), ui, 0),
						Sizing.size(Clipping.clip(root, RoundShapes.circle), if (selected) 56.0F else iconSize), null,
						ScaleModes.crop, 0.0F, null, ui, 24632, 104,
					)
					if (!selected) {
						// Only the top three places get a medal overlay.
						val podium = IntRange(1, 3, 1)
						if (place != null && podium.b(place)) {
							ui.startReplaceGroup(-956099518)
							// Places 1, 2 and 3 map to their own medal drawables; the final branch
							// supplies the unprized drawable for any other value.
							val medal = Painters.painterFor(
								if (place == 1) R.drawable.ic_first_place_league
								else if (place == 2) R.drawable.ic_second_place_league
								else if (place == 3) R.drawable.ic_third_place_league
								else R.drawable.ic_unprized_place_league, ui, 0,
							)
							val medalModifier = Sizing.size(root, 17.0F)
							val corner = Alignments.bottomEnd
							val boxScope = BoxScopeHolder.INSTANCE
							Images.image(medal, boxScope.align(medalModifier, corner), null, null, 0.0F, null, ui, 56, 120)
							// placeStyle's slot bits (0x380) shifted left by 15 become 0x1c00000,
							// passing its change state on to the text call.
							TextComposables.text(
								place.toString(), Paddings.xyPadding(boxScope.align(root, corner), 5.0F, 1.0F), 0L, null,
								0L, null, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, placeStyle, ui, 0,
								(dirty shl 15) and 0x1c00000, 130044,
							)
							ui.endGroup(false)
						} else {
							// Empty groups with a shared key keep the group structure the same in
							// both no-medal cases.
							ui.startReplaceGroup(-955460453)
							ui.endGroup(false)
						}
					} else {
						ui.startReplaceGroup(-955460453)
						ui.endGroup(false)
					}
					ui.endGroup(false)
				}
				ui.endGroup(true)
			} else {
				ui.skipToGroupEnd()
			}
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = LeagueBadgeRecompose(item, selected, placeStyle, startPadding, endPadding, changed)
			}
		}

		/**
		 * Shows the leagues as a horizontal lazy list spaced 16 dp apart, with each item rendered
		 * from the remembered content lambda.
		 */
		@JvmStatic
		fun LeagueBadgeRow(leagues: ArrayList<*>, currentLeagueName: String?, composer: UiComposer?, changed: Int) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(1899411250)
			val dirty = (if (ui.changedInstance(leagues)) 4 else 2) or changed or
					(if (ui.changed(currentLeagueName)) 32 else 16)
			if (ui.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
				val placeStyle = TextAppearance.copyOf(
					(ui.consume(TypographyLocals.LOCAL) as AppTypography).labelText, Palette.baseColor, 0L, null, null,
					null, 0L, null, null, 0, 0, 0L, null, 16777214,
				)
				val contentPadding = PaddingSpec(0.0F, 0.0F, 0.0F, 0.0F)
				val arrangement = SpacedArrangement(16.0F, true, TaggedLambda(25.toByte()))
				val verticalAlign = Alignments.centerVertically
				// The content lambda is rebuilt when the list instance, the current name (slot 1
				// reading 32) or the derived place style changes; otherwise the remembered one is
				// reused.
				val invalid = ui.changedInstance(leagues) or ((dirty and 0x70) == 32) or ui.changed(placeStyle)
				var content = ui.rememberedValue()
				if (invalid || content === ComposerSentinels.EMPTY) {
					content = TaggedListContent(leagues, currentLeagueName, placeStyle, 15.toByte())
					ui.updateRememberedValue(content)
				}
				LazyLists.lazyRow(
					null, null, contentPadding, false, arrangement, verticalAlign, null, false, null,
					content as Function1<*, *>, ui, 221568, 459,
				)
			} else {
				ui.skipToGroupEnd()
			}
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = TaggedRecomposeList(28.toByte(), changed, leagues, currentLeagueName)
			}
		}

		/**
		 * Draws the league title with a switch in a padded row; parameter order here differs from
		 * the slot order, which is switchState, onSwitchChange, leagueName.
		 */
		@JvmStatic
		fun LeagueTitleToggle(
			changed: Int,
			composer: UiComposer?,
			switchState: ValueState<*>,
			leagueName: String?,
			onSwitchChange: Function1<*, *>,
		) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(2142720054)
			var dirty = if ((changed and 6) == 0) {
				(if (ui.changed(switchState)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (ui.changedInstance(onSwitchChange)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (ui.changed(leagueName)) 256 else 128)
			}
			if (ui.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				val inPreview = ui.consume(androidx.compose.ui.platform.s.a) as Boolean
				// The state built from leagueName is remembered on first composition only; later
				// leagueName values do not replace it, so the title keeps showing the first name.
				var remembered = ui.rememberedValue()
				val empty = ComposerSentinels.EMPTY
				if (remembered === empty) {
					remembered = androidx.compose.runtime.l.g(leagueName)
					ui.updateRememberedValue(remembered)
				}
				val nameState: ValueState<*> = remembered as MutableValueState<*>
				val rowModifier = Paddings.symmetricPadding(20.0F, Sizing.fillWidth(ModifierRoot.INSTANCE, 1.0F), 0.0F, 2)
				val verticalAlign = Alignments.centerVertically
				val policy = RowPolicies.rowPolicy(Arrangements.spaceBetween, verticalAlign, ui, 54)
				val keyHash = ui.compoundKeyHash.hashCode()
				val localMap = ui.currentLocalMap()
				val materialized = androidx.compose.ui.b.c(ui, rowModifier)
				val nodeFactory = androidx.compose.ui.node.d.b
				ui.startReusableNode()
				if (ui.inserting) {
					ui.createNode(nodeFactory)
				} else {
					ui.useNode()
				}
				NodeUpdates.setValue(ui, policy, androidx.compose.ui.node.d.f)
				NodeUpdates.setValue(ui, localMap, androidx.compose.ui.node.d.e)
				NodeUpdates.setKeyHash(ui, keyHash, androidx.compose.ui.node.d.g)
				NodeUpdates.applyPending(ui, androidx.compose.ui.node.d.h)
				NodeUpdates.setValue(ui, materialized, androidx.compose.ui.node.d.d)
				val title: String
				// When the composition local read above is true, the raw name is shown; otherwise
				// it goes through translation. Both branches keep a replace group so the structure
				// stays consistent.
				if (inPreview) {
					ui.startReplaceGroup(-1479569447)
					ui.endGroup(false)
					title = nameState.value as String
				} else {
					ui.startReplaceGroup(-1479516096)
					title = Translations.localize(nameState.value as String, ui)
					ui.endGroup(false)
				}
				val titleStyle = (ui.consume(TypographyLocals.LOCAL) as AppTypography).titleText
				TextComposables.text(
					title, null, 0L, null, 0L, null, null, 0L, TextAlignValue(5), 0L, 0, false, 0, 0, titleStyle, ui,
					0, 0, 130046,
				)
				val checked = switchState.value as Boolean
				val baseColor = Palette.baseColor
				val accentColor = Palette.accentColor
				val dividerColor = Palette.dividerColor
				val colors = LeagueStyles.switchColors(
					baseColor, accentColor, accentColor, baseColor, dividerColor, dividerColor, ui,
				)
				// The toggle wrapper is rebuilt only when onSwitchChange's slot reads changed
				// (32), so the switch keeps a stable callback instance across recompositions.
				val callbackChanged = (dirty and 0x70) == 32
				var onToggle = ui.rememberedValue()
				if (callbackChanged || onToggle === empty) {
					onToggle = TaggedToggle(onSwitchChange, 15.toByte())
					ui.updateRememberedValue(onToggle)
				}
				Switches.toggle(
					checked, onToggle as Function1<*, *>, null,
					ComposableLambdas.rememberLambda(-750339106, TaggedThumb(switchState, 1.toByte()), ui), false,
					colors, ui, 3072,
				)
				ui.endGroup(true)
			} else {
				ui.skipToGroupEnd()
			}
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = TaggedRecomposeTriple(18.toByte(), changed, switchState, onSwitchChange, leagueName)
			}
		}

		/**
		 * Shows an info dialog with a fixed title, a body text and a confirm label, wired to
		 * onDismiss.
		 */
		@JvmStatic
		fun MeaninglessSelectionDialog(onDismiss: Function0<*>, composer: UiComposer?, changed: Int) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(481455362)
			val dirty = changed or (if (ui.changedInstance(onDismiss)) 4 else 2)
			if (ui.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
				val title = StringResources.plain(ui, R.string.practice_word_meaningless_selection_title)
				val body = StringResources.plain(ui, R.string.practice_word_meaningless_selection_body)
				// onDismiss's slot 0 bits (0xe) shifted left by 9 become 0x1c00, the slot position
				// this callback takes in the dialog call.
				val callbackFlags = (dirty shl 9) and 0x1c00
				Dialogs.infoDialog(
					title, body, R.string.Got__it, onDismiss, null, null, null, 0.0F, null, null, null, true, true,
					onDismiss, ui, callbackFlags, callbackFlags or 0x1b0, 2032,
				)
			} else {
				ui.skipToGroupEnd()
			}
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = TaggedCallback(onDismiss, changed, 7.toByte())
			}
		}

		/**
		 * Lays out a top bar and a content list from seventeen parameters; change bits are spread
		 * over two words because one Int holds only ten three-bit slots next to the force bit.
		 */
		@JvmStatic
		fun MainScreenLayout(
			expanded: Boolean,
			screenState: ScreenState?,
			onBack: Function0<*>,
			onPrimaryAction: Function0<*>,
			onSecondaryAction: Function0<*>,
			onMenu: Function0<*>,
			showBadge: Boolean,
			showActions: Boolean,
			showMenu: Boolean,
			onRefresh: Function0<*>,
			onItemSelected: Function1<*, *>,
			items: List<*>,
			onLoadMore: Function0<*>,
			onRetry: Function0<*>,
			selectionState: ValueState<*>,
			isLoading: Boolean,
			scrollState: ValueState<*>,
			composer: UiComposer?,
			changed: Int,
		) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(-1044767779)
			var dirty = if ((changed and 6) == 0) {
				(if (ui.changedBoolean(expanded)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (ui.changed(screenState)) 32 else 16)
			}
			// The root modifier takes slot 2 as if it were a parameter, so its change bits line up
			// with the callee flags built below.
			val root = ModifierRoot.INSTANCE
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (ui.changed(root)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (ui.changedInstance(onBack)) 2048 else 1024)
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if (ui.changedInstance(onPrimaryAction)) 16384 else 8192)
			}
			if ((changed and 0x30000) == 0) {
				dirty = dirty or (if (ui.changedInstance(onSecondaryAction)) 131072 else 65536)
			}
			if ((changed and 0x180000) == 0) {
				dirty = dirty or (if (ui.changedInstance(onMenu)) 1048576 else 524288)
			}
			if ((changed and 0xc00000) == 0) {
				dirty = dirty or (if (ui.changedBoolean(showBadge)) 8388608 else 4194304)
			}
			if ((changed and 0x6000000) == 0) {
				dirty = dirty or (if (ui.changedBoolean(showActions)) 67108864 else 33554432)
			}
			// Word one holds slots 0–9: expanded through showMenu, with root in slot 2.
			val dirtyFirst = if ((changed and 0x30000000) == 0) {
				dirty or (if (ui.changedBoolean(showMenu)) 536870912 else 268435456)
			} else {
				dirty
			}
			// Word two holds the remaining eight parameters in slots 0–7; it is always queried
			// from the composer because no second changed word is received.
			val dirtySecond = (if (ui.changedInstance(onRefresh)) 4 else 2) or
					(if (ui.changedInstance(onItemSelected)) 32 else 16) or
					(if (ui.changedInstance(items)) 256 else 128) or
					(if (ui.changedInstance(onLoadMore)) 2048 else 1024) or
					(if (ui.changedInstance(onRetry)) 16384 else 8192) or
					(if (ui.changed(selectionState)) 131072 else 65536) or
					(if (ui.changedBoolean(isLoading)) 1048576 else 524288) or
					(if (ui.changed(scrollState)) 8388608 else 4194304)
			// The body runs if either word shows a change: 306783378 (0x12492492) and 4793490
			// (0x492492) are the patterns where every slot in that word reads unchanged.
			if (ui.shouldExecute(
					dirtyFirst and 1,
					(dirtyFirst and 0x12492493) != 306783378 || (0x492493 and dirtySecond) != 4793490,
				)
			) {
				val shifted = dirtyFirst shr 6
				// Each slot is moved to its argument position in the top bar; for example,
				// showActions at 0x6000000 shifted right by 9 becomes slot 5 (0x30000), matching
				// its sixth argument.
				TopBars.topBar(
					expanded, onBack, onPrimaryAction, onSecondaryAction, onMenu, showActions, showBadge, showMenu, ui,
					(dirtyFirst and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
							(shifted and 0xe000) or ((dirtyFirst shr 9) and 0x70000) or
							((dirtyFirst shr 3) and 0x380000) or (shifted and 0x1c00000),
				)
				val secondShl6 = dirtySecond shl 6
				val secondShl9 = dirtySecond shl 9
				SharedComposables.contentList(
					root, onRefresh, items, onItemSelected, screenState, selectionState, onLoadMore, onRetry,
					isLoading, scrollState, ui,
					(secondShl9 and 0x1c00000) or
							((shifted and 0xe) or ((dirtySecond shl 3) and 0x70) or (dirtySecond and 0x380) or
									(secondShl6 and 0x1c00) or ((dirtyFirst shl 9) and 0xe000) or
									(dirtySecond and 0x70000) or (secondShl9 and 0x380000)) or
							(0xe000000 and secondShl6) or (0x70000000 and secondShl6),
				)
			} else {
				ui.skipToGroupEnd()
			}
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = MainScreenRecompose(
					expanded, screenState, onBack, onPrimaryAction, onSecondaryAction, onMenu, showBadge,
					showActions, showMenu, onRefresh, onItemSelected, items, onLoadMore, onRetry, selectionState,
					isLoading, scrollState, changed,
				)
			}
		}

		/**
		 * Draws a surface tinted with the base colour at 50% alpha, whose content lambda is built
		 * from the message and click callback.
		 */
		@JvmStatic
		fun MessageSurface(changed: Int, composer: UiComposer?, message: String?, onClick: Function0<*>) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(634043835)
			val dirty = (if (ui.changed(message)) 4 else 2) or changed or (if (ui.changedInstance(onClick)) 32 else 16)
			if (ui.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
				SharedUtils.surface(
					ColorOps.copyAlpha(Palette.baseColor, 0.5F, 0.0F, 0.0F, 0.0F, 14), null,
					ComposableLambdas.rememberLambda(-231757215, TaggedTextAction(message, onClick, 0.toByte()), ui),
					ui, 384, 2,
				)
			} else {
				ui.skipToGroupEnd()
			}
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = TaggedRecomposeText(1.toByte(), changed, message, onClick)
			}
		}

		/**
		 * Shows a full-screen dialog that uses fixed options and hosts content built from
		 * onAction.
		 */
		@JvmStatic
		fun FullScreenDialog(
			onDismiss: Function0<*>,
			onAction: Function0<*>,
			options: DialogOptions?,
			composer: UiComposer?,
			changed: Int,
		) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(1971355921)
			// 0x180 marks the options slot as static, so options never trigger recomposition by
			// itself.
			val dirty = (if (ui.changedInstance(onDismiss)) 4 else 2) or changed or
					(if (ui.changedInstance(onAction)) 32 else 16) or 0x180
			val usedOptions: DialogOptions?
			if (ui.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				// The options argument is replaced by DialogOptions(4, true, true) whenever the
				// body runs; the caller's value is only kept for the restart block on the skip
				// path.
				usedOptions = DialogOptions(4, true, true)
				androidx.compose.ui.window.b.a(
					onDismiss, usedOptions,
					ComposableLambdas.rememberLambda(-1283495142, TaggedCallback(onAction, 15.toByte()), ui), ui,
					(dirty and 0xe) or 0x1b0, 0,
				)
			} else {
				ui.skipToGroupEnd()
				usedOptions = options
			}
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = DialogRecompose(onDismiss, onAction, usedOptions, changed, 1.toByte())
			}
		}

		@JvmStatic
		fun ThemedPlaceholder(composer: UiComposer?, changed: Int) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(274621471)
			val base = if ((changed and 6) == 0) {
				(if (ui.changed(null)) 4 else 2) or changed
			} else {
				changed
			}
			var dirty = base or 0x1b0
			if ((changed and 0xc00) == 0) {
				dirty = base or 0x5b0
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or 0x2000
			}
			if ((0x30000 and changed) == 0) {
				dirty = dirty or 0x10000
			}
			if ((0x180000 and changed) == 0) {
				dirty = dirty or 0x80000
			}
			if ((0xc00000 and changed) == 0) {
				dirty = dirty or 0x400000
			}
			if ((0x6000000 and changed) == 0) {
				dirty = dirty or 0x2000000
			}
			if (ui.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
				ui.startDefaults()
				if ((changed and 1) != 0 && !ui.isDefaultsInvalid()) {
					ui.skipToGroupEnd()
				} else {
					ShapeResolver.resolve(ThemeTokens.shapeKey, ui)
					ColorResolver.resolve(ThemeTokens.backgroundKey, ui)
					ColorResolver.resolve(ThemeTokens.contentKey, ui)
					val accentKey = ThemeTokens.accentKey
					ColorResolver.resolve(accentKey, ui)
					ColorResolver.resolve(accentKey, ui)
					ColorResolver.resolve(ThemeTokens.outlineKey, ui)
				}
				ui.endDefaults()
				throw NullPointerException()
			}
			ui.skipToGroupEnd()
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = TaggedRecomposeKey(changed, 9.toByte())
			}
		}

		@JvmStatic
		fun newJob(): JobHandle {
			return JobHandle(null)
		}

		/**
		 * Builds a bottom sheet of plan options with rounded top corners, a lazy plan list and a
		 * footer aligned to the bottom with a call-to-action button. Scrolling, tapping or
		 * dragging can all route to onClose, depending on whether the sheet is expanded.
		 */
		@JvmStatic
		fun PaywallPlansSheet(
			heightFraction: Float,
			changed: Int,
			composer: UiComposer?,
			modifier: UiModifier,
			pricing: PlanPricing?,
			catalog: PlanCatalog,
			footerVariant: PaywallCTAFooterVariants,
			planType: PlanUiType,
			onClose: Function1<*, *>,
			onContinue: Function1<*, *>,
			isExpanded: Boolean,
		) {
			val ui = composer as UiComposerImpl
			ui.startRestartGroup(-410032548)
			var dirty = if ((changed and 6) == 0) {
				(if (ui.changed(modifier)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (ui.changed(catalog)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (ui.changed(pricing)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				// Enums are compared by ordinal, so two variants count as the same only when their
				// ordinals match.
				dirty = dirty or (if (ui.changedInt(planType.ordinal)) 2048 else 1024)
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if (ui.changedBoolean(isExpanded)) 16384 else 8192)
			}
			if ((0x30000 and changed) == 0) {
				dirty = dirty or (if (ui.changedFloat(heightFraction)) 131072 else 65536)
			}
			if ((0x180000 and changed) == 0) {
				dirty = dirty or (if (ui.changedInstance(onClose)) 1048576 else 524288)
			}
			if ((0xc00000 and changed) == 0) {
				dirty = dirty or (if (ui.changedInstance(onContinue)) 8388608 else 4194304)
			}
			if ((0x6000000 and changed) == 0) {
				dirty = dirty or (if (ui.changedInt(footerVariant.ordinal)) 67108864 else 33554432)
			}
			if (ui.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
				val rememberedClickSource = ui.rememberedValue()
				val empty = ComposerSentinels.EMPTY
				val clickSource = (if (rememberedClickSource === empty) InteractionTrackers.create(ui)
				else rememberedClickSource) as InteractionTracker
				val rememberedListSource = ui.rememberedValue()
				val listSource = (if (rememberedListSource === empty) InteractionTrackers.create(ui)
				else rememberedListSource) as InteractionTracker
				val listState = ListStates.remember(0, 0, 3, ui)
				// closeFlag equals 1048576 (4 shifted into slot 6) only when onClose changed;
				// every onClose-based remembered lambda is rebuilt on that condition.
				val closeFlag = dirty and 0x380000
				val closeChanged = closeFlag == 1048576
				var onScrollClose = ui.rememberedValue()
				if (closeChanged || onScrollClose === empty) {
					onScrollClose = TaggedAction(onClose, 4.toByte())
					ui.updateRememberedValue(onScrollClose)
				}
				// isExpanded's bits (0xe000) shifted right by 12 become slot 0, its position as
				// the first argument of the scroll connection.
				val connection = SharedComposables.rememberScrollConnection(
					isExpanded, listState, onScrollClose as Function0<*>, ui, (dirty shr 12) and 0xe,
				)
				val expandedFlag = dirty and 0xe000
				// The tap handler captures both onClose and isExpanded, so it is rebuilt when
				// either of them changes.
				val clickChanged = (expandedFlag == 16384) or (closeFlag == 1048576)
				var onClickValue = ui.rememberedValue()
				if (clickChanged || onClickValue === empty) {
					onClickValue = TaggedFlagAction(onClose, isExpanded, 1.toByte())
					ui.updateRememberedValue(onClickValue)
				}
				val onSheetClick = onClickValue as Function0<*>
				val root = ModifierRoot.INSTANCE
				val clickModifier = Clickables.clickable(root, clickSource, null, false, null, null, onSheetClick, 28)
				// The nested-scroll connection is applied to the height-limited modifier before
				// the background and click handling are chained on.
				val sheetModifier = Backgrounds.background(
					androidx.compose.ui.input.nestedscroll.c.a(Sizing.fillHeight(modifier, heightFraction), connection, null),
					Palette.baseColor, RoundShapes.roundedCorners(25.0F, 25.0F, 0.0F, 0.0F, 12),
				).then(clickModifier)
				val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
				val keyHash = ui.compoundKeyHash.hashCode()
				val localMap = ui.currentLocalMap()
				val materialized = androidx.compose.ui.b.c(ui, sheetModifier)
				val nodeFactory = androidx.compose.ui.node.d.b
				ui.startReusableNode()
				if (ui.inserting) {
					ui.createNode(nodeFactory)
				} else {
					ui.useNode()
				}
				NodeUpdates.setValue(ui, boxPolicy, androidx.compose.ui.node.d.f)
				NodeUpdates.setValue(ui, localMap, androidx.compose.ui.node.d.e)
				NodeUpdates.setKeyHash(ui, keyHash, androidx.compose.ui.node.d.g)
				NodeUpdates.applyPending(ui, androidx.compose.ui.node.d.h)
				NodeUpdates.setValue(ui, materialized, androidx.compose.ui.node.d.d)
				var listModifier = Sizing.fillHeight(Sizing.fillWidth(root, 1.0F), 1.0F)
				val dragChanged = closeFlag == 1048576
				var onDrag = ui.rememberedValue()
				if (dragChanged || onDrag === empty) {
					onDrag = TaggedAction(onClose, 5.toByte())
					ui.updateRememberedValue(onDrag)
				}
				val onDragClose = onDrag as Function0<*>
				// A collapsed sheet can be dragged away.
				if (!isExpanded) {
					val enabled: Boolean = !isExpanded
					val gesture = TaggedGesture(onDragClose, 1.toByte())
					val gestureKey = DragGestures.DEFAULT_KEY
					// The drag element is added only while collapsed, so an expanded sheet cannot
					// be dragged closed.
					listModifier = listModifier.then(DragElement(enabled, onDragClose, gesture, 4))
				}
				val centered = Alignments.centerHorizontally
				val listPadding = Paddings.paddingValues(16.0F, 0.0F, 16.0F, 120.0F, 2)
				val catalogFlag = dirty and 0x70
				val continueFlag = dirty and 0x1c00000
				// The list content captures seven inputs; a changed modifier or heightFraction
				// alone keeps the remembered content.
				val contentChanged = (expandedFlag == 16384) or (closeFlag == 1048576) or ((dirty and 0x380) == 256) or
						(catalogFlag == 32) or ((dirty and 0x1c00) == 2048) or (continueFlag == 8388608) or
						((0xe000000 and dirty) == 67108864)
				var listContent = ui.rememberedValue()
				if (contentChanged || listContent === empty) {
					listContent = PlanListContent(
						listSource, onClose, isExpanded, pricing, catalog, planType, onContinue, footerVariant,
					)
					ui.updateRememberedValue(listContent)
				}
				// The list state and padding are shared with the footer overlay, and the 120 dp
				// bottom padding gives the last items room above the footer drawn over the list.
				LazyLists.lazyColumn(
					listModifier, listState, listPadding, null, centered, null, isExpanded, null,
					listContent as Function1<*, *>, ui, ((dirty shl 9) and 0x1c00000) or 0x30180, 344,
				)
				val footerBase = Sizing.fillWidth(root, 1.0F)
				val bottom = Alignments.bottomCenter
				val footerModifier = BoxScopeHolder.INSTANCE.align(footerBase, bottom)
				// The footer callback is rebuilt only when onContinue's slot reads changed
				// (8388608).
				val continueChanged = continueFlag == 8388608
				var onCta = ui.rememberedValue()
				if (continueChanged || onCta === empty) {
					onCta = TaggedAction(onContinue, 6.toByte())
					ui.updateRememberedValue(onCta)
				}
				// catalog keeps slot 1, and footerVariant moves from 0xe000000 to 0x1c00 (slot 3),
				// its fourth-argument position.
				SharedComposables.ctaFooter(
					footerModifier, catalog, onCta as Function0<*>, footerVariant, 0.0F, 0.0F, ui,
					catalogFlag or ((dirty shr 15) and 0x1c00), 48,
				)
				ui.endGroup(true)
			} else {
				ui.skipToGroupEnd()
			}
			val scope = ui.endRestartGroup()
			if (scope != null) {
				scope.updateBlock = PaywallSheetRecompose(
					modifier, catalog, pricing, planType, isExpanded, heightFraction, onClose, onContinue,
					footerVariant, changed,
				)
			}
		}

		/**
		 * Returns silently for any non-null value; null is passed on to Errors.fail together with
		 * the message.
		 */
		@JvmStatic
		fun checkPresent(value: Any?, message: String?) {
			if (value != null) {
				return
			}
			Errors.fail(message)
		}

		/**
		 * The condition holds only for 0 through 255, since any higher bit or a negative sign
		 * survives the right shift by 8; for example 200 passes and becomes the byte -56, while
		 * 256 and -1 fail the check.
		 */
		@JvmStatic
		fun toByteChecked(value: Long): Byte {
			SharedUtils.checkArgument(value, "out of range: %s", (value shr 8) == 0L)
			return value.toInt().toByte()
		}

		/**
		 * Appends an element wrapping the callback to the end of the given modifier chain.
		 */
		@JvmStatic
		fun withLayoutCallback(modifier: UiModifier, callback: Function1<*, *>): UiModifier {
			return modifier.then(CallbackElement(CallbackNode(callback)))
		}

		/**
		 * Memoises formatters in the caller's map, keyed by a "P:" prefix plus the pattern plus
		 * the locale's language tag, so the same pattern in two locales gets two entries.
		 */
		@JvmStatic
		fun cachedFormatter(
			pattern: String,
			locale: Locale,
			cache: LinkedHashMap<String, DateTimeFormatter>,
		): DateTimeFormatter {
			val key = InlineHelpers.startBuilder("P:", pattern).append(locale.toLanguageTag()).toString()
			var formatter = cache[key]
			if (formatter == null) {
				// DecimalStyle.of(locale) makes digits and signs follow the locale's conventions
				// rather than the default ASCII style.
				formatter = DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale))
				cache[key] = formatter
			}
			return formatter
		}

		/**
		 * Returns null for an absent key instead of letting getString throw JSONException.
		 */
		@JvmStatic
		fun stringOrNull(key: String, json: JSONObject): String? {
			if (json.has(key)) {
				return json.getString(key)
			}
			return null
		}

		/**
		 * Returns the cached wrapper when it wraps this same database; otherwise creates a new one
		 * and replaces the cache, so switching databases discards the previous wrapper.
		 */
		@JvmStatic
		fun wrapDatabase(holder: DatabaseHolder, database: SQLiteDatabase): DatabaseWrapper {
			val cached = holder.cached as DatabaseWrapper?
			if (cached != null && cached.database == database) {
				return cached
			}
			val wrapper = DatabaseWrapper(database)
			holder.cached = wrapper
			return wrapper
		}

		/**
		 * Offers the exception to every registered hook in order, then attaches a diagnostic
		 * exception carrying the context as suppressed and passes the exception to the current
		 * thread's uncaught-exception handler.
		 */
		@JvmStatic
		fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
			for (handler in ExceptionHooks.all as List<ExceptionHook>) {
				try {
					handler.handleException(context, exception)
				} catch (handlerError: Throwable) {
					val reported: Throwable
					// If a hook rethrows the very same exception it is reported unchanged;
					// otherwise the hook's failure is wrapped and the original is attached as
					// suppressed.
					if (exception === handlerError) {
						reported = exception
					} else {
						reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
						Throwables.addSuppressedTo(reported, exception)
					}
					val thread = Thread.currentThread()
					val uncaughtExceptionHandler = thread.uncaughtExceptionHandler
					try {
						uncaughtExceptionHandler.uncaughtException(thread, reported)
					} catch (ignored: Throwable) {
					}
				}
			}
			// Attaching the diagnostic may fail; that failure is swallowed so the final report
			// below still happens.
			try {
				Throwables.addSuppressedTo(exception, DiagnosticCoroutineContextException(context))
			} catch (ignored: Throwable) {
			}
			val thread = Thread.currentThread()
			val uncaughtExceptionHandler = thread.uncaughtExceptionHandler
			try {
				uncaughtExceptionHandler.uncaughtException(thread, exception)
			} catch (ignored: Throwable) {
			}
		}

		/**
		 * Looks up the owner for the reference and asks it to redraw.
		 */
		@JvmStatic
		fun invalidateOwner(ref: NodeOwnerRef) {
			NodeLookup.requireOwner(ref).invalidateDraw()
		}
	}
}
