/*
 * Builds AppComponent's providers from hand-made inputs and checks, by casting, what each tag
 * produces. The number passed last to CombinedProvider, ProviderCombiner, SingleSourceProvider and
 * AvatarModuleProvider picks the object built. A cast to the wrong type throws ClassCastException
 * and fails the test, so bare casts without an assertion still check the type. Inputs are
 * InstanceFactory-wrapped objects or lambdas, including one that throws to show it is never read.
 */
package unnamed

import android.net.Uri
import com.appsflyer.AppsFlyerLib
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.app.di.AvatarModuleProvider
import com.rentavo.app.di.ModelContractsResolver
import com.rentavo.app.di.ModelPackResolver
import com.rentavo.dynamic_feature.ModelPackLoaderImpl
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

/** AppComponent's switching providers, wired as its constructor wires them, build their tags' types. */
@RunWith(RobolectricTestRunner::class)
class AppComponentProvidersTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The application context as a Provider, shared as an input by several providers below.
     */
    private val contextScope = InstanceFactory.create(context)

    @Test
    fun providersBuildTheTypesTheirTagsStandFor() {
        // DoubleCheck makes the provider build once, so the second get below returns the same
        // cache.
        val sessionProvider = DoubleCheck.provider(
            CombinedProvider(InstanceFactory.create(object : TimeProvider {}), InstanceFactory.create(CoroutineScope(Dispatchers.Unconfined)), 15),
        )
        // The first input throws if read, so this shows that tag 21 builds DeviceInfo from the
        // context alone.
        val preferencesProvider = CombinedProvider(Provider { error("the API client is not read") }, contextScope, 21)
        val authTokenProvider = InstanceFactory.create(AppsFlyerLib.getInstance())
        // With tag 1, this gets AppsFlyerLib from the first input and a DeviceInfo from
        // preferencesProvider, as the checks below show.
        val authRepositoryProvider = ProviderCombiner(authTokenProvider, contextScope, preferencesProvider, 1)

        assertSame(sessionProvider.get(), sessionProvider.get() as ConcurrentCacheImpl)
        assertSame(context, (preferencesProvider.get() as DeviceInfo).context)
        val appsFlyer = authRepositoryProvider.get() as AppsFlyerConfig
        assertSame(AppsFlyerLib.getInstance(), appsFlyer.appsFlyerLib)
        assertTrue(appsFlyer.deviceIdProvider is DeviceInfo)
        // A type check only: tag 1 of SingleSourceProvider builds a RunRequest.
        SingleSourceProvider(InstanceFactory.create(ChatConfig()), 1).get() as RunRequest
        assertSame(context, (SingleSourceProvider(contextScope, 16).get() as UserAgentInterceptor).context)
        val packs = InstanceFactory.create(ModelPackLoaderImpl(PackDeliveryManager(context), ChatConfig()))
        // The pack resolver keeps the app's files directory as its base.
        assertEquals(context.filesDir, (AvatarModuleProvider(contextScope, packs, 1).get() as ModelPackResolver).baseDir)
        // Tag 0 with bare objects as inputs still yields a ModelContractsResolver.
        AvatarModuleProvider(Provider { Any() }, Provider { Any() }, 0).get() as ModelContractsResolver
        ContextModuleProvider(Any(), contextScope).get() as MixpanelAPI
        // The Mixpanel server URL resource resolves to the loopback address.
        assertEquals("127.0.0.1", Uri.parse(context.getString(R.string.mixpanel_server_url)).host)
    }
}
