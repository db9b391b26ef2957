package unnamed

import android.content.Context
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** Hands a push to Braze; true when it was Braze's own push and Braze handled it. */
class BrazeRemoteMessageHandler {
    fun tryHandleMessage(context: Context, message: RemoteMessage): Boolean =
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, message)
}
