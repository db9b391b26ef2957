/*
 * Receives Firebase Cloud Messaging traffic and turns it into Android notifications and token
 * registrations. Recognised message intents with extras are rebuilt into a RemoteMessage and
 * passed to onMessageReceived. That method drops AppsFlyer uninstall pings, lets Braze take its
 * own messages and otherwise posts a notification that opens MainActivity with the message fields
 * as extras. New tokens go to AppsFlyer at once and are uploaded in a coroutine. The lateinit
 * collaborators are all set in onCreate, which Android calls before the other callbacks.
 */
package com.rentavo.presentation.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppsFlyerUninstallTracker
import unnamed.BrazeRemoteMessageHandler
import unnamed.LogHolder
import unnamed.ProviderFactory6
import unnamed.PushIntentActions
import java.util.Objects

class PushService : FirebaseMessagingService() {
    /**
     * onNewToken casts the result of get() to UploadFcmTokenUseCase.
     */
    private lateinit var uploadFcmTokenUseCase: ProviderFactory6
    /**
     * Token uploads are launched here, so onNewToken returns before the upload finishes.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var brazeMessageHandler: BrazeRemoteMessageHandler
    private lateinit var uninstallTracker: AppsFlyerUninstallTracker

    /**
     * Only actions listed in PushIntentActions that also carry extras take the custom path; every
     * other intent keeps the default Firebase handling.
     */
    override fun handleIntent(intent: Intent?) {
        LogHolder.logger.debug("handleIntent() start - intent=$intent")
        val action = intent?.action
        if (action !in PushIntentActions.actions || intent?.extras == null) {
            LogHolder.logger.debug("Not a message intent with extras; delegating to super.handleIntent")
            super.handleIntent(intent)
            return
        }

        // If the extras yield no message, super handles the intent. If rebuilding or
        // onMessageReceived throws, the error is logged and super handles the intent instead.
        runCatching {
            remoteMessageFromIntent(intent)?.let { rehydrated ->
                onMessageReceived(rehydrated)
            } ?: super.handleIntent(intent)
        }.onFailure { throwable ->
            LogHolder.logger.error(
                throwable,
                "Failed to rehydrate RemoteMessage; falling back",
            )
            super.handleIntent(intent)
        }

    }

    override fun onCreate(){
        super.onCreate()

        (applicationContext as App).component.run {
            // The cast above throws ClassCastException unless applicationContext is an App.
            uploadFcmTokenUseCase = ProviderFactory6(practiceProvider,reviewProvider,localDataManagerProvider,pushProvider,13.toByte())
            scope = mainDispatcherProvider.get()
            brazeMessageHandler = BrazeRemoteMessageHandler()
            uninstallTracker = AppsFlyerUninstallTracker(authTokenProvider.get() as AppsFlyerLib,context)
        }


    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Uninstall-tracking pushes are dropped before anything is logged, passed to super or
        // shown.
        if (uninstallTracker.isUninstallTrackingMessage(message.data)) {
            LogHolder.logger.debug("AppsFlyer uninstall tracking push received, ignoring")
            return
        }

        LogHolder.logger.debug("onMessageReceived, notif=${message.notification}")
        LogHolder.logger.info("onMessageReceived data=${message.data}")

        super.onMessageReceived(message)


        // A true result means Braze took the message, so no second notification is posted.
        if (brazeMessageHandler.tryHandleMessage(
                this,
                message
            )
        ) {
            LogHolder.logger.debug("Braze Remote Message handled successfully.")
            return
        }

        LogHolder.logger.debug("Remote Message did not originate from Braze, displaying notification.")

        // Messages missing a notification part, a title or a body end here without showing
        // anything; data-only messages are one example.
        val notification = message.notification ?: return
        val title = notification.title ?: return
        val body = notification.body ?: return


        // Metadata is copied as strings, with empty strings for null fields, so the activity reads
        // everything as plain string extras.
        val merged = buildMap {
            put("google.message_id", message.messageId.orEmpty())
            put("message_type", message.messageType.orEmpty())
            put("from", message.from.orEmpty())
            put("collapse_key", message.collapseKey.orEmpty())
            put("google.sent_time", message.sentTime.toString())
            put("google.ttl", message.ttl.toString())
            put("google.delivered_priority", message.priority.toString())
            put("rawData", message.rawData.toString())
            put("google.original_priority", message.originalPriority.toString())
            put("google.c.sender.id", message.senderId.orEmpty())
            put("google.sent_time", message.sentTime.toString())

            // Added last, so a data key that equals a metadata key, such as from, replaces the
            // metadata value.
            putAll(message.data)
        }

        LogHolder.logger.debug("sendNotification() → payload keys=${merged.keys}")
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("push_notification", true)
            putExtras(Bundle().apply {
                merged.forEach { (key, value) -> putString(key, value) }
            })
            // SINGLE_TOP delivers the intent to an already-top MainActivity through onNewIntent
            // instead of starting a new instance.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        LogHolder.logger.debug("openActivityIntent → extras=${intent.extras?.keySet()}")

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, whose extras are replaced by those of the latest message.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val nb = NotificationCompat.Builder(
            this,
            Objects.requireNonNull(getString(R.string.default_notification_channel_id))
        ).apply {
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setSmallIcon(R.drawable.ic_rentavo_logo)
        }

        val notificationManager =
            getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists does not change its importance, so repeating this
        // for each message keeps one channel.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                Objects.requireNonNull(getString(R.string.default_notification_channel_id)),
                "Default",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        // The fixed id 1 makes each new notification replace the one currently shown.
        notificationManager.notify(1, nb.build())

    }

    /**
     * AppsFlyer receives the token synchronously for uninstall tracking. The backend upload then
     * runs in scope, and a failure there is only logged as a warning.
     */
    override fun onNewToken(token: String) {
        val tracker = uninstallTracker
        tracker.appsFlyer.updateServerUninstallToken(
            tracker.context.applicationContext,
            token,
        )

        scope.launch {
            (uploadFcmTokenUseCase.get() as UploadFcmTokenUseCase)(token).onFailure { exception ->
                LogHolder.logger.warn(exception, "FCM token upload failed")
            }
        }
    }

    // Rebuilds a RemoteMessage from the raw intent extras so it can go through onMessageReceived
    private fun remoteMessageFromIntent(intent: Intent): RemoteMessage? {
        // Null is returned for missing or empty extras, and keys whose value is null are skipped.
        // Every other value is flattened with toString, so numbers or nested bundles arrive as
        // text.
        val extras = intent.extras?.takeIf { !it.isEmpty }?.let { bundle ->
            bundle.keySet().mapNotNull { key ->
                val value = bundle.get(key)?.toString()
                if (value != null) key to value else null
            }.toMap()
        } ?: return null

        return RemoteMessage.Builder("PushService")
            .setData(extras)
            .build()
    }
}
