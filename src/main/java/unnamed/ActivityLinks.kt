package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the store's subscriptions page for this app, where a store plan is managed. */
fun Activity.openPlayStoreSubscriptions() {
    openWebLink("https://play.google.com/store/account/subscriptions?package=$packageName")
}

/** Opens [url] outside the app; a device with nothing to open it logs the failure. */
fun Activity.openWebLink(url: String) {
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }.onFailure { Logger.error(it) }
}

/** Starts an email to support with [text] as its body. */
fun Activity.sendFeedbackEmail(text: String) {
    runCatching {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, text))
    }.onFailure { Logger.error(it) }
}
