package unnamed

import android.content.Context

/**
 * The context through which the notification use cases ask whether the user allows
 * notifications; AppComponent's DependencyProvider2 (tag 10) builds it from the application
 * context.
 */
class LoggedInSettings(val context: Context)
