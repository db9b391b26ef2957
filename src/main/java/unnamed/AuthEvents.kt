package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** Tracked when the Firebase auth state turns to signed out. */
data object UserSignedOutEvent : AnalyticsEvent {
    override val name: String get() = "user_signed_out"
}

/** Tracked when the Firebase auth state is (again) not known. */
data object AuthLoadingEvent : AnalyticsEvent {
    override val name: String get() = "auth_loading"
}

/** Tracked when a signed-in Firebase user is gone. */
data object FirebaseUserNullEvent : AnalyticsEvent {
    override val name: String get() = "firebase_user_null"
}
