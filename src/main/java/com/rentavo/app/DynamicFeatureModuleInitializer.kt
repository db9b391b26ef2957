package com.rentavo.app

import android.app.Activity
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import com.rentavo.avatar.integration.core.impl.selection.AvatarModelPackPolicyImpl
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
import com.rentavo.dynamic_feature.ModelPackLoaderImpl
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ChatConfig

/**
 * App's dynamic features (App's `AppFeatures`): the visemes feature module and the avatar model
 * packs. The resumed activity is handed to the feature loader, which needs it to ask the user to
 * confirm a download, and taken back on pause; each return to the foreground asks for the model
 * packs, as the avatar's pack policy allows.
 */
class DynamicFeatureModuleInitializer(
    private val chatConfig: ChatConfig,
    val visemesFeatureLoader: VisemesFeatureLoaderImpl,
    private val codecAdapterFactory: MediaCodecAdapter.Factory,
    val modelFilesHolder: ModelPackLoaderImpl,
    val fetchSkipReporter: AvatarModelPackPolicyImpl,
    private val scope: CoroutineScope,
) {
    fun onResume(activity: Activity, cameToForeground: Boolean) {
        visemesFeatureLoader.api.activityRef = WeakReference(activity)
        if (cameToForeground) {
            scope.launch { AvatarModelPacksFetch(this@DynamicFeatureModuleInitializer).run() }
        }
    }

    fun onPause() {
        visemesFeatureLoader.api.activityRef = null
    }
}
