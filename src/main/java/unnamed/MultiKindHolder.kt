/*
 * Implements many unrelated callback interfaces on one class, keeping the state for each in an
 * untyped payload fixed at construction and tagged by a kind byte. Every override casts payload to
 * the type its callback needs, so a holder only serves the callbacks that match what it was built
 * with, and any other call throws ClassCastException. The secondary constructors set payload and
 * kind together. The kind-only constructor allocates an empty container or a handler for a few
 * kinds. The companion holds a lazily created shared instance and a default telemetry
 * configuration, and after construction only toString reads kind.
 */
package unnamed

import android.content.ClipData
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import coil.memory.MemoryCache

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.rentavo.domain.usecase.PaywallDiscountSource
import com.rentavo.presentation.revenue.GeneralRevenueCatException
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.functions.Function1
import kotlin.text.StringsKt

import livekit.org.webrtc.audio.AudioProcessingComponentOptions
import livekit.org.webrtc.audio.AudioProcessingMode
import livekit.org.webrtc.audio.JavaAudioDeviceModule

import retrofit2.HttpException

/**
 * Holds a single payload whose meaning depends on [kind]; each implemented callback
 * casts the payload to the type it expects.
 */
class MultiKindHolder(
    var payload: Any?,
    val kind: Byte,
) : MenuHoverListener, BitmapStore, MenuBuilderCallback, ResultCallback, ContentInfoBuilder, InsetsApplier,
    SuccessContinuation<Any?, Any?>, FloatMapper, RetryStreamHandler, ThrowingSupplier, InstallReferrerStateListener,
    AudioControl {

    /**
     * Builds a holder from kind alone. Kinds 14, 20, 22 and 27 get, in that order, a fresh async
     * main-looper handler, a concurrent map, an insertion-ordered map or a hash set. Any other
     * kind starts with a null payload.
     */
    constructor(kind: Byte) : this(null, kind) {
        payload = when (kind.toInt()) {
            14 -> Handler.createAsync(Looper.getMainLooper())
            20 -> ConcurrentHashMap<Any?, Any?>()
            22 -> LinkedHashMap<Any?, Any?>()
            27 -> HashSet<Any?>()
            else -> null
        }
    }

    /**
     * Wraps a plan card factory, tagged kind 16, for buildDiscountedPaywall to cast back.
     */
    constructor(factory: PlanCardFactory) : this(factory, 16)

    /**
     * Stores a mutable atomic flag seeded with initial, tagged kind 3.
     */
    constructor(initial: Boolean) : this(AtomicBoolean(initial), 3)

    /**
     * Copies the builder's flat names-and-values list into a new array, so later edits to the
     * builder don't change this holder; toString reads it two entries at a time.
     */
    constructor(headers: HeadersBuilder) : this(
        headers.namesAndValues.toArray(arrayOfNulls<String>(headers.namesAndValues.size)),
        21,
    )

    /**
     * Keeps the referrer client for onInstallReferrerSetupFinished; marker is not kept.
     */
    constructor(client: InstallReferrerClient, marker: BranchMarker?) : this(client, 23)

    /**
     * Starts a platform content-info builder from the clip and source; setLinkUri, setExtras and
     * setSource all change that builder, so they must run before build.
     */
    constructor(data: ClipData, source: Int) : this(ContentInfoApi.createBuilder(data, source), 10)

    companion object {
        @JvmField
        var instance: MultiKindHolder? = null

        // Synchronized so concurrent first calls create a single shared kind-0 holder with a null
        // payload; later calls return the cached one, but instance is a public field and can be
        // replaced from outside this getter.
        @JvmStatic
        @Synchronized
        fun getInstance(): MultiKindHolder {
            return instance ?: MultiKindHolder(0).also { instance = it }
        }

        // Shared telemetry configuration whose numeric fields are all zero and whose two flags are
        // false.
        @JvmField
        val defaultTelemetryConfig = RootTelemetryConfiguration(0, 0, 0, false, false)
    }

    /**
     * Stores the bitmap in the weak cache payload with its key and extras, passing the byte count
     * that BitmapSizes computes for it.
     */
    override fun put(key: MemoryCache.Key, bitmap: Bitmap, map: Map<*, *>) {
        (payload as WeakBitmapCache).set(key, bitmap, map, BitmapSizes.byteCountOf(bitmap))
    }

    /**
     * Ignores both inputs and always returns 0.
     */
    override fun interpolate(f: Float, f2: Float) = 0.0f

    /**
     * Turns the content-info builder payload into a platform object and wraps it twice into the
     * app's payload type.
     */
    override fun build() = ContentPayload(PlatformContentPayload(ContentInfoApi.build(payload as ContentInfo.Builder)))

    /**
     * Drops every pending callback and message posted with this menu as token, which includes the
     * delayed task scheduleNext posts.
     */
    override fun cancelPending(menu: MenuModel, item: MenuItem) {
        (payload as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Completes the call future with the failure, so anyone waiting on it receives the error.
     */
    override fun onFailure(call: ApiCall, error: Throwable) {
        (payload as CallFuture<*>).completeExceptionally(error)
    }

    override fun applyAudioOptions(audioOptions: AudioProcessingFlags) {
        val javaAudioDeviceModule = payload as JavaAudioDeviceModule

        val primaryOptions = AudioProcessingComponentOptions(
            audioOptions.first,
            AudioProcessingMode.AUTOMATIC
        )
        val secondaryOptions = AudioProcessingComponentOptions(
            audioOptions.second,
            AudioProcessingMode.AUTOMATIC
        )
        AudioProcessingComponentOptions(
            audioOptions.third,
            AudioProcessingMode.AUTOMATIC
        )
        AudioProcessingComponentOptions(
            audioOptions.fourth,
            AudioProcessingMode.AUTOMATIC
        )

        // Copies only the enabled value and mode of the first two option objects into a new
        // settings object and hands it to the audio module.
        javaAudioDeviceModule.c(AudioProcessingSettings().apply {
            this.firstEnabled = primaryOptions.a
            this.secondEnabled = secondaryOptions.a
            this.firstMode = primaryOptions.b
            this.secondMode = secondaryOptions.b
        })
    }

    /**
     * Updates the coordinator payload only when the incoming insets differ from the ones it
     * stored, then requests a layout. The same insets object is returned in every case, unchanged.
     */
    override fun applyInsets(
        insets: InsetsSnapshot,
        view: View,
    ): InsetsSnapshot {
        val impl = insets.impl
        val collapsingHeader = payload as CoordinatorLayout
        if (!Objects.equals(collapsingHeader.n, insets)) {
            collapsingHeader.n = insets
            val hasTopInset = insets.systemWindowInsetTop() > 0
            collapsingHeader.o = hasTopInset
            // A positive top inset turns drawing on. Without a top inset, the view skips drawing
            // only if it also has no background.
            collapsingHeader.setWillNotDraw(!hasTopInset && collapsingHeader.background == null)
            if (!impl.isConsumed()) {
                val childCount = collapsingHeader.childCount
                for (i in 0 until childCount) {
                    val child = collapsingHeader.getChildAt(i)
                    val animators = ViewSupport.animatorMap
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as CoordinatorLayoutParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            collapsingHeader.requestLayout()
        }
        return insets
    }

    /**
     * Returns false when no listener is set; otherwise the result is whatever the toolbar's G.a
     * returns for the item.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (payload as ActionMenuView).z
        return listener != null && ((listener as ToolbarMenuListener).toolbar as Toolbar).G.a(item)
    }

    override fun onDetached(menu: MenuModel) {
        val u = (payload as ActionMenuView).u
        if (u != null) {
            u.onModeChanged(menu)
        }
    }

    override fun setLinkUri(linkUri: Uri) {
        ContentInfoApi.setLinkUri(payload as ContentInfo.Builder, linkUri)
    }

    /**
     * Tries the named security providers in fixed order and returns the first primitive the
     * factory builds without throwing; providers not installed on the device are skipped. If none
     * is installed or every attempt throws, it raises GeneralSecurityException, whose cause is the
     * first failure or null when no provider was found.
     */
    @Throws(GeneralSecurityException::class)
    override fun get(): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0..2) {
            val provider: Provider? = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        // Keeping the first error rather than the last reports the failure from the earliest
        // provider in the list.
        var firstError: Exception? = null
        val iterator: Iterator<Provider> = providers.iterator()
        while (iterator.hasNext()) {
            try {
                return (payload as PrimitiveFactory).createWith(iterator.next())
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstError)
    }

    /**
     * Does nothing at any trim level.
     */
    override fun trimMemory(i: Int) {
    }

    /**
     * Delegates the mapping of f to the curve payload.
     */
    override fun ease(f: Float): Float {
        return (payload as FloatCurve).map(f)
    }

    override fun setSource(contentSource: Int) {
        ContentInfoApi.setSource(payload as ContentInfo.Builder, contentSource)
    }

    /**
     * Clears every pending callback on the popup handler, because a null token matches all of
     * them. It then looks for menu among the shown menus by identity and returns without posting
     * if it is absent. Otherwise it posts a deferred task that carries the following shown menu
     * (or null when menu is last), the entry and the menu. The task is due 200 ms from now and
     * tokened by menu, so cancelPending can drop it. Example: with shown menus [A, B, C], menu B
     * posts with C, and menu C posts with null.
     */
    override fun scheduleNext(menu: MenuModel, entry: MenuEntry) {
        val popup = payload as CascadingPopup
        popup.handler.removeCallbacksAndMessages(null)
        val list = popup.shownMenus
        var indexOfNext = -1
        for (i in 0 until list.size) {
            if (menu === (list[i] as ShownMenu).menu) {
                indexOfNext = i
                break
            }
        }
        if (indexOfNext == -1) return

        val nextRemovable = (if (indexOfNext + 1 < list.size) list[indexOfNext + 1] else null) as ShownMenu?
        popup.handler.postAtTime(
            DeferredTask(this, nextRemovable, entry, menu, 0x01.toByte()),
            menu,
            200L + SystemClock.uptimeMillis()
        )
    }

    /**
     * Always returns null, whatever the key.
     */
    override fun getCached(cacheKey: MemoryCache.Key): CachedBitmap? {
        return null
    }

    override fun setExtras(extras: Bundle) {
        ContentInfoApi.setExtras(payload as ContentInfo.Builder, extras)
    }

    override fun stop() {
        (payload as JavaAudioDeviceModule).d()
    }

    /**
     * Runs with the loaded settings. A null result logs a warning and sends nothing. Otherwise it
     * runs the controller's steps in order. Both paths return an already finished task holding
     * null.
     */
    override fun then(result: Any?): Task<Any?> {
        val settings = result as AppSettings?
        val state = payload as StartupReportState

        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult<Any?>(null)
        }

        val crashlyticsController = state.controller as com.google.firebase.crashlytics.internal.common.a
        val logger = com.google.firebase.crashlytics.internal.common.a.s
        crashlyticsController.g()
        crashlyticsController.m.n(null, crashlyticsController.e.a)
        crashlyticsController.q.trySetResult(null)

        return Tasks.forResult<Any?>(null)
    }

    /**
     * Returns at once if this listener is in CrashGuard's disabled set. Result 0 reads the
     * referrer; when it passes StringsKt.D against either marker string, and InstallReferrerUtil
     * is not disabled, the referrer is saved. Results 0 and 2 then set the updated flag, and any
     * other code only ends the connection. Any throwable from these steps goes to
     * CrashGuard.handle under this listener.
     */
    override fun onInstallReferrerSetupFinished(i: Int) {
        val client = payload as InstallReferrerClient
        val set = CrashGuard.disabledObjects
        if (set.contains(this)) return

        try {
            when (i) {
                0 -> {
                    val installReferrerResponse: ReferrerDetails = try {
                        client.installReferrer
                    } catch (e: RemoteException) {
                        // A remote failure here returns before any preference is written and
                        // before the connection is ended.
                        return
                    }
                    val installReferrer = installReferrerResponse.installReferrer
                    if (
                        installReferrer != null && (
                                StringsKt.D(installReferrer, "fb", false)
                                        || StringsKt.D(installReferrer, "facebook", false)
                                ) && !set.contains(InstallReferrerUtil::class.java)
                    ) {
                        // A failure while saving the referrer is reported under
                        // InstallReferrerUtil and still lets the updated flag be written next.
                        try {
                            SdkApp.context().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", installReferrer).apply()
                        } catch (th: Throwable) {
                            CrashGuard.handle(InstallReferrerUtil::class.java, th)
                        }
                    }
                    SdkApp.context().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply()
                }
                2 -> {
                    SdkApp.context().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply()
                }
            }

            // Errors from closing are swallowed here, so they never reach CrashGuard.
            try {
                client.endConnection()
            } catch (ignored: Exception) {
            }
        } catch (th: Throwable) {
            CrashGuard.handle(this, th)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Registers one initializer per class token in the insertion-ordered map payload. Adding a
     * token a second time calls Failures.raise with its qualified name, and the existing entry is
     * kept.
     */
    fun addInitializer(
        type: ClassToken,
        initializer: Function1<*, *>,
    ) {
        @Suppress("UNCHECKED_CAST")
        val map = payload as LinkedHashMap<ClassToken, InitializerEntry>
        if (!map.containsKey(type)) {
            map[type] = InitializerEntry(type, initializer)
        } else {
            Failures.raise(
                type.qualifiedName,
                46,
                "A `initializer` with the same `clazz` has already been added: ",
            )
        }
    }

    /**
     * A successful raw response completes the future with the body, which may be null. Any other
     * status completes it exceptionally with an HttpException built from the response.
     */
    override fun onResponse(
        call: ApiCall,
        response: ApiResponse,
    ) {
        @Suppress("UNCHECKED_CAST")
        val future = payload as CallFuture<Any?>
        if (response.raw.isSuccessful()) {
            future.complete(response.body)
        } else {
            future.completeExceptionally(HttpException(response))
        }
    }

    /**
     * Because the payload is a LinkedHashMap, the factory receives the entries in the order
     * addInitializer added them.
     */
    fun snapshot(): InitializerFactory {
        @Suppress("UNCHECKED_CAST")
        val list = (payload as LinkedHashMap<*, InitializerEntry>).values
        return InitializerFactory(*list.toTypedArray())
    }

    /**
     * Kind 21 prints one "name: value" line per pair of the header array. Integer division drops
     * an odd trailing element, and null entries print as null. Example: [a, 1, b, 2] gives "a: 1"
     * and "b: 2", each ending in a newline. Other kinds use the default object text.
     */
    override fun toString(): String {
        @Suppress("UNCHECKED_CAST")
        return when (kind.toInt()) {
            21 -> {
                val namesAndValues = payload as Array<String?>
                val buffer = StringBuffer()
                val length = namesAndValues.size / 2
                for (i in 0 until length) {
                    buffer.append(namesAndValues.getOrNull(i * 2))
                    buffer.append(": ")
                    buffer.append(namesAndValues.getOrNull(i * 2 + 1))
                    buffer.append("\n")
                }
                buffer.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Throws ClassCastException unless payload is a ValidationTarget.
     */
    fun verify() {
        payload as ValidationTarget
    }

    /**
     * Returns null unless the discount source is DISMISS. Scope ordinal 1 needs a base offering;
     * it returns null without one, and otherwise builds three cards: a relabelled copy of the base
     * card, a monthly card and a yearly card. Ordinal 2 builds one copy of the base card with a
     * new title and label. Ordinals 0 and 3 return null, and any other ordinal calls
     * BranchMarker.unreachable before returning null.
     */
    @Throws(GeneralRevenueCatException::class, IOException::class)
    fun buildDiscountedPaywall(
        offerings: PaywallOfferings,
        discount: DiscountConfig,
        copy: PaywallCopy,
    ): PaywallPlans? {
        val factory = payload as PlanCardFactory
        val offeringDefault = offerings.defaultOffering
        val dates = copy.discountTexts
        val source = offerings.discountSource
        val offeringPl = offerings.baseOffering

        if (source != PaywallDiscountSource.DISMISS) return null

        // Example: "35" gives 35, while an empty string or "35%" is not an integer and falls back
        // to 20.
        val percentage = discount.percent.toIntOrNull() ?: 20
        val percentageText = "$percentage"

        return when (discount.scope.ordinal) {
            1 -> {
                if (offeringPl == null) {
                    DebugLog.instance.log("[paywall-discount] yearly-only discount without a base offering, discounting all plans")
                    return null
                }

                val base = factory.baseCard(offeringDefault, offeringPl, copy, true)
                // The label text, or an empty string when it is null, goes to kotlin.text.d.n with
                // the %@% marker and the percentage text.
                val card6Mo = PlanCard.copyWith(base, null, kotlin.text.d.n(dates.label ?: "", "%@%", percentageText), 767)
                val card1Mo = factory.monthlyCard(offeringPl, null, copy)
                val card1Yr = factory.yearlyCard(offeringPl, null, copy)
                val type = PlanUiType.Year
                PaywallPlans(ListUtils.fromArray(arrayOf(card6Mo, card1Mo, card1Yr)))
            }

            2 -> {
                val base = factory.baseCard(offeringDefault, offeringPl, copy, false)
                val title = kotlin.text.d.n(copy.title ?: "", "%@%", percentageText)
                val card7Mo = PlanCard.copyWith(base, title, kotlin.text.d.n(dates.label ?: "", "%@%", percentageText), 766)
                val type = PlanUiType.Year
                PaywallPlans(kotlin.collections.a.c(card7Mo))
            }

            0, 3 -> {
                null
            }

            else -> {
                BranchMarker.unreachable()
                null
            }
        }
    }
}
