/*
 * Checks how the native-language list is grouped: popular codes from the user config come first,
 * are cut to six, lose duplicates, English and codes not in the language list, and everything else
 * goes to "other". The gateway stub writes the test's current `popular` list into the store
 * whenever the config is refreshed, so each test sets `popular` before calling the use case. The
 * region preferences come from a device region gateway whose feature is on with no override, and
 * the country logout use case's cache runs on a scope that is cancelled after each test.
 */
package com.rentavo.domain.usecase.onboarding

import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.gateway.CountryLanguageGateway
import com.rentavo.data.gateway.DeviceRegionGatewayImpl
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IDeviceRegionFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.CountryLogoutUseCase
import com.rentavo.domain.usecase.GetUserConfigUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.TestDataGateway
import unnamed.LoggerImpl
import unnamed.ProviderFactory11
import unnamed.RegionPreferences
import unnamed.TimeProvider
import unnamed.UserConfiguration

/** The native-language list: popular languages first (from region, device and user config), English in neither group. */
@RunWith(RobolectricTestRunner::class)
class GetNativeLanguagesUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Job())
    private val store = testStore()
    /**
     * The stub reads this only when the config is refreshed, so changing it after invokeGrouped
     * has no effect on that call.
     */
    private var popular = listOf<String>()
    private val gateway = object : TestDataGateway() {
        override suspend fun updateUserRemoteConfigInfo(): Result<Unit> {
            // Replaces the whole config with the defaults plus this popular list, so no earlier
            // config values remain.
            store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(popularLanguages = popular))
            return Result.success(Unit)
        }
        // The real language list is used, so the size check below counts actual languages.
        override suspend fun getLanguages() = LanguagesDataSource(ChatConfig()).getLanguages()
    }
    private val region = object : IDeviceRegionFeature {
        // The feature is on and there is no override, so the device's own region feeds the popular
        // group.
        override suspend fun isEnabled() = true
        override suspend fun getRegionOverride(): String? = null
    }
    private val useCase = GetNativeLanguagesUseCase(
        gateway,
        // ViewModelFactoryComponent's ProviderFactory11 #0 over the device region gateway.
        ProviderFactory11(Provider { DeviceRegionGatewayImpl(context, region) }, 0).get() as RegionPreferences,
        CountryLogoutUseCase(CountryLanguageGateway(context, ChatConfig()), ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()), LoggerImpl()),
        GetUserConfigUseCase(store, gateway),
    )

    /**
     * Cancels the scope the cache's coroutines run on, so they do not outlive the test.
     */
    @After fun stop() = scope.cancel()

    @Test
    fun popularCodesComeFirstAtMostSixWithoutEnglishOrUnknownCodes() = runBlocking {
        // Traced: "ja" is kept, "en" and "xx" are dropped, then "pt", the second "ja" is dropped
        // as a duplicate, then "fr", "de", "es" and "it" make six, and "ko" falls past the cap.
        popular = listOf("ja", "en", "xx", "pt", "ja", "fr", "de", "es", "it", "ko")
        val grouped = useCase.invokeGrouped()
        assertEquals(listOf("ja", "pt", "fr", "de", "es", "it"), grouped.popular.map { it.code })
        val others = grouped.other.map { it.code }
        assertFalse(others.any { it == "en" || it in grouped.popular.map { p -> p.code } })
        // Seven are missing from "other": the six popular languages plus English. This shows that
        // "ko", cut from the popular group, stays in "other".
        assertEquals(gateway.getLanguages().size - 7, others.size)
    }
}
