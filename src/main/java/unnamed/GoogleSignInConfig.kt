package unnamed

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.rentavo.app.R

/** What the Google sign-in client is made with: the app's context and its sign-in options. */
class GoogleSignInConfig(
    val context: Context,
    val signInOptions: GoogleSignInOptions,
) {
    /**
     * The default sign-in options plus the user's email and an id token for the web client id
     * read from resources (the builder rejects an empty id, or one that differs from an id the
     * base options already carry).
     */
    constructor(context: Context) : this(
        context,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.debug_google_web_client_id))
            .requestEmail()
            .build(),
    )
}
