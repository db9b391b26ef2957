package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens an SSO login page (its address) in the browser and tells how it came back: finished with
 * a result, closed by the user, or anything else as failed. The sign-in itself completes through
 * the page's redirect into MainActivity.
 */
class SignInContract : ActivityResultContract<String, SsoCustomTabOutcome>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(input))

    override fun parseResult(resultCode: Int, intent: Intent?): SsoCustomTabOutcome = when (resultCode) {
        Activity.RESULT_OK -> SsoCustomTabOutcome.Completed
        Activity.RESULT_CANCELED -> SsoCustomTabOutcome.Cancelled
        else -> SsoCustomTabOutcome.Failed
    }
}
