/*
 * A single Function0 that runs one of many closures over two untyped operands fixed at
 * construction, with caseId choosing which closure runs. Each call to invoke reads the operands
 * again and casts them to the types its branch expects. An instance therefore works only when
 * first, second and caseId were built as a matching trio, and a mismatch fails with
 * ClassCastException at call time, not at construction. Branches either run a side effect and
 * return Unit or return a computed value, such as a packed magnifier offset or a security event.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.g
import androidx.compose.foundation.text.selection.f
import com.braze.support.WebContentUtils
import com.braze.ui.actions.UriAction
import com.braze.ui.support.ViewUtils
import com.rentavo.analytics.AnalyticsEvent.SecurityStateObserved.Source
import com.rentavo.avatar.integration.core.impl.MlAvatarSession
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI
import com.rentavo.presentation.ui.screens.main.userprofile.ProgressStatCardType
import com.rentavo.security.api.AccountLicensingStatus
import com.rentavo.security.api.AppIntegrityStatus
import com.rentavo.security.api.DeviceIntegrityStatus
import com.rentavo.security.api.TamperSignalType
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import okhttp3.internal.ws.RealWebSocket
import org.json.JSONArray
import org.json.JSONObject

/**
 * first and second are stored as given; caseId selects the branch in invoke, and any value outside
 * 0 to 28 takes the final fallback branch.
 */
class TaskDispatcher2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val caseId: Byte,
) : Function0<Any?> {

    /**
     * Builds the link-click closure: the range and the opener become the operands, and caseId is
     * fixed at 4.
     */
    constructor(owner: g, first: LinkRange, second: UriOpener) : this(first, second, 4)

    override operator fun invoke(): Any? {
        return when (caseId.toInt()) {
            // Cases 0, 5 and 8 are identical: first must be a one-argument function, which is
            // applied to second, and its result is dropped.
            0 -> {
                (first as Function1<Any?, Any?>).invoke(second)
                Unit
            }
            1 -> {
                val isLoading = first as Ref.BooleanRef
                val avatarSession = second as MlAvatarSession
                // The flag is read when invoke runs, not at construction, so a later change to the
                // shared ref decides whether the session is muted.
                if (!isLoading.element) {
                    avatarSession.mute()
                }
                Unit
            }
            2 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the text's hash, or 0 when the classification has no text,
                // so classifications with equal text share a request code.
                val activity = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    201326592
                )
                // Only on API 34 and up are activity options attached and a cancelled intent
                // logged; on older versions send() is called bare, and a CanceledException reaches
                // the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        PendingIntentApi34.send(
                            activity,
                            PendingIntentApi34.prepareOptions(ActivityOptions.makeBasic()).toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
                    }
                } else {
                    activity.send()
                }
                Unit
            }
            3 -> {
                val manager = first as f
                val magnifierSize = ((second as ObservedValue).value as PackedSize).packedValue
                // packed unspecified offset
                var center = 9205357640488583168L
                // Every lookup below must succeed: a drag position, non-empty text, a handle, a
                // layout proxy and styled text. If any one fails, the unspecified center is
                // returned.
                val dragPosition = manager.h()
                if (dragPosition != null) {
                    val position = dragPosition.packedValue
                    val fieldText = manager.l()
                    if (fieldText != null && fieldText.text.length != 0) {
                        val handle = (manager.r as MutableObservedValue).value as Handle?
                        if (handle != null) {
                            val selection = manager.m().b
                            // The selection packs its start in the high 32 bits and its end in the
                            // low 32 bits; the cursor and the start handle both read the start.
                            val handleOffset = when (handle) {
                                Handle.Cursor, Handle.SelectionStart -> (selection shr 32).toInt()
                                Handle.SelectionEnd -> (selection and 0xffffffffL).toInt()
                            }
                            val proxyState = manager.d
                            if (proxyState != null) {
                                val proxy = proxyState.layoutProxy()
                                if (proxy != null) {
                                    val textState = manager.d
                                    if (textState != null) {
                                        val shownText = textState.delegate.text as StyledText?
                                        if (shownText != null) {
                                            // The mapped offset is clamped to the range 0 to text
                                            // length, so lineForOffset always gets an index inside
                                            // the shown text.
                                            val offset = RangeUtils.clampInt(
                                                manager.b_2.o(handleOffset),
                                                0,
                                                shownText.text.length
                                            )
                                            // The drag position is converted into layout
                                            // coordinates, and its x is read from the high 32 bits
                                            // as raw float bits.
                                            val dragX = Float.fromBits((proxy.toInnerPosition(position) shr 32).toInt())
                                            val layout = proxy.layout
                                            val lines = layout.lines
                                            val line = lines.lineForOffset(offset)
                                            val lineLeft = layout.lineLeft(line)
                                            val lineRight = layout.lineRight(line)
                                            // Taking min and max keeps the bounds valid whichever
                                            // of lineLeft and lineRight is larger, and the drag x
                                            // is pulled inside the line's horizontal span.
                                            val centerX = RangeUtils.clampFloat(
                                                dragX,
                                                min(lineLeft, lineRight),
                                                max(lineLeft, lineRight)
                                            )
                                            // The center is set only when the magnifier size is
                                            // packed zero, or when the drag lies at most half the
                                            // magnifier width (integer-halved) beyond the line.
                                            // For example, with width 100 and lineRight 200, dragX
                                            // 240 gives centerX 200 and a distance of 40, which is
                                            // within 50, so the center is set. dragX 260 gives 60,
                                            // which exceeds 50, so the unspecified value is
                                            // returned.
                                            if (PackedSize.equalsPacked(magnifierSize, 0L) ||
                                                !(abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                // vertical middle of the line
                                                val lineTop = lines.lineTop(line)
                                                // For example, lineTop 10 and lineBottom 30 give
                                                // centerY 20.
                                                val centerY = (lines.lineBottom(line) - lineTop) / 2.0f + lineTop
                                                // Packs the raw float bits of x into the high 32
                                                // bits and those of y into the low 32 bits, the same
                                                // layout used to read dragX.
                                                center = (centerX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PackedOffset(center)
            }
            4 -> {
                val itemUrl = first as LinkRange
                val opener = second as UriOpener
                // The cast fails with ClassCastException if the target is not a LinkTarget;
                // targets that are neither UrlTarget nor CallbackTarget do nothing.
                val target = itemUrl.target as LinkTarget
                if (target is UrlTarget) {
                    val handler = target.listener
                    // A listener on the URL target takes over the click entirely; the URL is
                    // opened only when there is no listener.
                    if (handler != null) {
                        handler.onSpanClick(target)
                    } else {
                        try {
                            val url = target.url
                            try {
                                opener.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                // Wrapping the missing-activity error in IllegalArgumentException
                                // lets the outer catch swallow it, along with any
                                // IllegalArgumentException raised while building or starting the
                                // intent.
                                throw IllegalArgumentException("Can't open $url.", e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // links that cannot be opened are ignored
                        }
                    }
                } else if (target is CallbackTarget) {
                    val handler = target.listener
                    handler?.onSpanClick(target)
                }
                Unit
            }
            5 -> {
                (first as Function1<Any?, Any?>).invoke(second)
                Unit
            }
            6 -> {
                (first as Function1<Any?, Any?>).invoke((second as ChatReceiveMessageUI.TopicUi).topicId)
                Unit
            }
            7 -> {
                val state = first as SecurityState
                val source = second as Source
                val status = state.status.name
                // LinkedHashSet keeps reasons in insertion order, tamper signals first and
                // integrity reasons after, and drops duplicates.
                val reasons = LinkedHashSet<String>()
                for (type in state.signals as Set<TamperSignalType>) {
                    // Locale.ROOT keeps the lowercased names independent of the device locale.
                    reasons.add(type.name.lowercase(Locale.ROOT))
                }
                val integrity = state.integrity
                if (integrity == null) {
                    // A missing integrity result is recorded as a reason in its own right.
                    reasons.add("integrity_unavailable")
                } else {
                    val appIntegrity = integrity.appIntegrity
                    if (appIntegrity != AppIntegrityStatus.PLAY_RECOGNIZED) {
                        reasons.add("app_integrity_" + appIntegrity.name.lowercase(Locale.ROOT))
                    }
                    val deviceIntegrity = integrity.deviceIntegrity
                    // STRONG and DEVICE both count as acceptable device integrity; any other
                    // status adds device_integrity_ followed by the lowercased status name.
                    if (deviceIntegrity != DeviceIntegrityStatus.STRONG &&
                        deviceIntegrity != DeviceIntegrityStatus.DEVICE
                    ) {
                        reasons.add("device_integrity_" + deviceIntegrity.name.lowercase(Locale.ROOT))
                    }
                    val accountLicensing = integrity.accountLicensing
                    if (accountLicensing != AccountLicensingStatus.LICENSED) {
                        reasons.add("account_" + accountLicensing.name.lowercase(Locale.ROOT))
                    }
                }
                // An empty reason set is reported as the single value none, so the event never
                // carries an empty set.
                val signals: Set<String> = if (reasons.isEmpty()) setOf("none") else reasons
                SecurityStateEvent(status, source, signals)
            }
            8 -> {
                (first as Function1<Any?, Any?>).invoke(second)
                Unit
            }
            // Cases 9 to 12 and 14 onward cast both operands to the shown types, pass them to a
            // static helper and return its result unchanged.
            9 -> UriAction.g(first as Uri, second as Bundle)
            10 -> {
                (first as Function1<ProgressStatCardType, Any?>).invoke(second as ProgressStatCardType)
                Unit
            }
            11 -> ViewUtils.f(first as View, second as ViewGroup)
            12 -> WebContentUtils.j(first as File, second as String)
            13 -> {
                val connection = first as WebSocketConnection
                val websocket = second as RealWebSocket
                val describeWebSocket = WebSocketConnection.describeSocket(websocket)
                LogHolder.logger.info("WebSocket callbackFlow awaitClose invoked [$describeWebSocket]")
                val socketRef = connection.socketRef
                // only the current owner of the socket tears it down
                while (!socketRef.compareAndSet(websocket, null)) {
                    if (socketRef.get() !== websocket) {
                        LogHolder.logger.info(
                            "WebSocket [$describeWebSocket] already disowned, skipping awaitClose teardown"
                        )
                        return Unit
                    }
                }
                // The flag is cleared only after ownership is won, so the teardown of a replaced
                // socket never resets it for its successor.
                connection.domainConfig.primary.value = false
                // A false return from close is only logged; no retry follows, and the branch still
                // returns Unit.
                if (!websocket.close(1000, "Normal Closure")) {
                    LogHolder.logger.info(
                        "WebSocket [$describeWebSocket].close() returned false in awaitClose; " +
                            "handshake already in progress"
                    )
                }
                Unit
            }
            14 -> com.braze.support.delegates.a.a(first, second as PropertyRef)
            15 -> com.braze.triggers.managers.a.a(first as String, second as TriggerEventData)
            16 -> com.braze.triggers.managers.a.a(first as com.braze.triggers.actions.a, second as String)
            17 -> com.braze.models.outgoing.event.a.b(first as String, second as com.braze.enums.f)
            18 -> com.braze.models.outgoing.event.a.b(first as String, second as Array<String>)
            19 -> com.braze.events.b.a(first as Class<*>, second as Set<*>)
            20 -> com.braze.triggers.managers.b.a(first as String, second as Map<*, *>)
            21 -> com.braze.managers.b0.a(first as String, second as com.braze.managers.b0)
            22 -> com.braze.requests.framework.queue.c.a(
                first as com.braze.requests.f,
                second as com.braze.requests.framework.h
            )
            23 -> com.braze.managers.c1.a(first as com.braze.events.internal.t, second as com.braze.managers.y0)
            24 -> com.braze.requests.d.a(first as com.braze.requests.d, second as JSONObject)
            25 -> com.braze.requests.d.a(first as com.braze.requests.d, second as JSONArray)
            26 -> com.braze.requests.d.a(first as com.braze.requests.d, second as com.braze.models.response.m)
            27 -> com.braze.storage.d2.a(first as Context, second as com.braze.storage.d2)
            28 -> com.braze.storage.e.a(first as Context, second as com.braze.storage.e)
            else -> com.braze.triggers.managers.f.a(first as com.braze.triggers.events.b, second as Ref.ObjectRef<*>)
        }
    }
}
