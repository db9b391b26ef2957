/*
 * Runs NativeLibsInitializer with a visemes feature loader and two extra library names, one absent
 * and one present, and checks the order of its Timber log lines. The loader sits on an analytics
 * instance whose Mixpanel comes from ContextModuleProvider, and on an unconfined supervisor scope,
 * so its work starts on the calling thread. A temporary Timber tree keeps the first line of each
 * message containing "ative lib", which matches both the "Native lib" and the "Failed loading
 * native lib" wording. The tree is uprooted in finally, so a failure does not leave it planted for
 * later tests.
 */
package com.rentavo.app

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
import com.rentavo.dynamic_feature.DynamicFeatureLoaderImpl
import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber
import unnamed.ContextModuleProvider
import unnamed.NativeLibsInitializer

@RunWith(RobolectricTestRunner::class)
class NativeLibsInitializerTest {
    @Test
    fun whileTheVisemesFeatureIsNotReadyTheLibrariesLoadInOrderAndAMissingOneDoesNotStopTheRest() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val mixpanel = ContextModuleProvider(Any(), InstanceFactory.create(context)).get() as MixpanelAPI
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val features = VisemesFeatureLoaderImpl(DynamicFeatureLoaderImpl(context, scope, analytics), scope, analytics)
        val lines = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if ("ative lib " in message) lines += message.lineSequence().first()
            }
        }
        Timber.plant(tree)
        try {
            NativeLibsInitializer(features, listOf("no_such_lib", "yrf")).initialize()
        } finally {
            Timber.uproot(tree)
        }
        // VadSilero and FbDecoder are logged before the listed names, and the failure for
        // no_such_lib comes between them and yrf, so loading went on after it.
        assertEquals(
            listOf("Native lib VadSilero loaded", "Native lib FbDecoder loaded", "Failed loading native lib no_such_lib", "Native lib yrf loaded"),
            lines,
        )
    }
}
