package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens an SSO login page (its address) in the browser. A browser answers no result, so coming
 * back from it is Completed: the sign-in itself completes through the page's redirect into
 * MainActivity. A page no app can open is the caller's Failed.
 */
class SignInContract : ActivityResultContract<String, SsoCustomTabOutcome>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(input))

    override fun parseResult(resultCode: Int, intent: Intent?): SsoCustomTabOutcome = SsoCustomTabOutcome.Completed
}
