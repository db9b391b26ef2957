/*
 * Wires a DynamicFeatureModuleInitializer from real collaborators: analytics, the visemes feature
 * loader, the model pack loader and the avatar pack policy. The ML avatar feature is stubbed as
 * disabled. The test checks that onResume stores the resumed activity in the visemes loader's API
 * and that onPause clears it. A fixed clock and an Unconfined scope make every step run at once on
 * the test thread.
 */
package com.rentavo.app

import android.app.Activity
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.avatar.AvatarModelSetProviderImpl
import com.rentavo.app.di.ModelPackResolver
import com.rentavo.app.di.ModelSetLocator
import com.rentavo.avatar.integration.core.impl.selection.ActiveAvatarProvider
import com.rentavo.avatar.integration.core.impl.selection.AvatarModelPackPolicyImpl
import com.rentavo.avatar.integration.core.impl.selection.MlAvatarFallbackStoreImpl
import com.rentavo.avatar.integration.core.impl.selection.MlPrepareInFlight
import com.rentavo.avatar.integration.core.impl.selection.SelectAvatarKindUseCase
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
import com.rentavo.domain.feature_toggles.IMlAvatarFeature
import com.rentavo.dynamic_feature.DynamicFeatureLoaderImpl
import com.rentavo.dynamic_feature.ModelPackLoaderImpl
import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ActivityManagerProvider
import unnamed.BundledAssets
import unnamed.ChatConfig
import unnamed.ContextModuleProvider
import unnamed.DeviceInfoProvider
import unnamed.PackDeliveryManager
import unnamed.Preconditions2
import unnamed.ProcessState

@RunWith(RobolectricTestRunner::class)
class DynamicFeatureModuleInitializerTest {
    @Test
    fun theResumedActivityGoesToTheFeatureLoaderUntilItPauses() {
        val context = RuntimeEnvironment.getApplication()
        // The resolved object is cast to MixpanelAPI, so any other type fails here.
        val mixpanel = ContextModuleProvider(Any(), InstanceFactory.create(context)).get() as MixpanelAPI
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // Unconfined runs launched work at once on the calling thread until it first suspends, so
        // onResume's effects are visible without waiting.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val features = VisemesFeatureLoaderImpl(DynamicFeatureLoaderImpl(context, scope, analytics), scope, analytics)
        val packs = ModelPackLoaderImpl(PackDeliveryManager(context), ChatConfig())
        val store = MlAvatarFallbackStoreImpl(context)
        val processes = ActivityManagerProvider(context)
        // Both time sources return 0, so nothing here depends on elapsed time.
        val recovery = ActiveAvatarProvider(store, MlPrepareInFlight(store, processes, { 0L }, ChatConfig(), Preconditions2()), processes, { 0L }, ChatConfig(), analytics)
        // The ML avatar feature reports disabled, in Normal mode.
        val mlFeature = object : IMlAvatarFeature {
            override suspend fun isEnabled() = false
            override suspend fun mode() = IMlAvatarFeature.Mode.Normal
        }
        val avatarModels = AvatarModelSetProviderImpl(ModelPackResolver({ ModelSetLocator(packs)() }, context.filesDir, BundledAssets(context.assets)), ChatConfig())
        val policy = AvatarModelPackPolicyImpl(SelectAvatarKindUseCase(mlFeature, store, avatarModels, DeviceInfoProvider(context), ProcessState(), recovery))
        val initializer = DynamicFeatureModuleInitializer(ChatConfig(), features, DefaultMediaCodecAdapterFactory(context), packs, policy, scope)
        // setup() drives the activity through create, start and resume, so a live resumed activity
        // is passed in.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        initializer.onResume(activity, false)
        // assertSame checks identity: the reference must give back this very activity.
        assertSame(activity, features.api.activityRef?.get())
        initializer.onPause()
        // After the pause the reference itself is null, not a reference to nothing.
        assertNull(features.api.activityRef)
    }
}
