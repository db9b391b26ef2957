/*
 * Builds CountryLanguageGateway in a Robolectric app where its country-to-language map cannot be
 * read. It checks that both a single lookup and the whole map come back empty instead of throwing.
 */
package com.rentavo.data.gateway

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig

/** Languages per country from the bundled map; without the map every country has none. */
@RunWith(RobolectricTestRunner::class)
class CountryLanguageGatewayTest {
    @Test
    fun aMissingMapGivesEveryCountryAnEmptyListInsteadOfFailing() = runBlocking {
        val gateway = CountryLanguageGateway(RuntimeEnvironment.getApplication(), ChatConfig())
        assertEquals(emptyList<String>(), gateway.getLanguagesForCountry("US"))
        assertEquals(emptyMap<String, List<String>>(), gateway.countryLanguageMap)
    }
}
