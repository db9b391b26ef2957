package unnamed

import android.content.Intent
import androidx.navigation.NavDestination
import com.rentavo.analytics.AnalyticsEvent

/** What MainActivity and its dialogs hand to MainViewModel. */
sealed interface MainIntent

/** MainActivity was created: the app's start. */
data object CreateEvent : MainIntent

/** Reload the session state (after a language change or a force-update check). */
data object ReloadIntent : MainIntent

/** The app came to the foreground on these destinations (the front one first). */
data class ResumeIntent(val destinations: List<NavDestination>) : MainIntent

/** The app left the foreground. */
data object PauseIntent : MainIntent

/** An intent reached the activity (the launch intent or a new one), with the app's status then. */
data class NewIntentReceived(val intent: Intent, val appStatus: AnalyticsEvent.AppStatus) : MainIntent

/** The SSO error dialog was dismissed. */
data object DismissSsoError : MainIntent

/** The SSO error dialog asked to sign in again. */
data object RetryAfterSsoError : MainIntent
