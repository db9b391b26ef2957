package unnamed

/** The intent actions Firebase delivers a push message with (not the new-token one). */
object PushIntentActions {
    val actions: Set<String> = setOf(
        "com.google.android.c2dm.intent.RECEIVE",
        "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT",
    )
}
