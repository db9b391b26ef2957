package unnamed

/** AppsFlyer's login event (af_login), tracked once a signed-in user is identified. */
class UserIdentifiedEvent : AppsFlyerEvent {
    override val eventName: String get() = "af_login"
    override val eventValues: Map<String, Any?> get() = emptyMap()
}
