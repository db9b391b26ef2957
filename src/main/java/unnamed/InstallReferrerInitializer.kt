package unnamed

import android.app.Application
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CoroutineScope

/**
 * App's start hands it the application and the app scope. It holds the Play Install Referrer
 * client, made on first use, that `startConnection` connects; `InstallReferrerListener` handles
 * the setup result on [scope].
 */
class InstallReferrerInitializer(application: Application, val scope: CoroutineScope) {
    val client: Lazy<InstallReferrerClient> = lazy { InstallReferrerClient.newBuilder(application).build() }
}
