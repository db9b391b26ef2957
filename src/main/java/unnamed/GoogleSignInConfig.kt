package unnamed

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** What the Google sign-in client is made with: the app's context and its sign-in options. */
class GoogleSignInConfig(
    val context: Context,
    val signInOptions: GoogleSignInOptions,
)
