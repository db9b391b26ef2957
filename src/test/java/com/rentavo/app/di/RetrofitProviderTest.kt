/*
 * Builds a RetrofitProvider around a fresh OkHttpClient, the default Json instance and an endpoint
 * feature returning the given address, then checks the Retrofit it gives. Each dependency is a
 * javax.inject Provider lambda, and any failure over the address surfaces from get.
 */
package com.rentavo.app.di

import com.rentavo.domain.feature_toggles.IBaseEndpointFeature
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit
import javax.inject.Provider

/** The REST client is made for the base address the endpoint setting gives; one not ending in / is refused. */
class RetrofitProviderTest {
    private fun provider(baseUrl: String?) = RetrofitProvider(
        Any(), Provider { OkHttpClient() }, Provider { Json }, Provider {
            object : IBaseEndpointFeature { override suspend fun getBaseUrl() = baseUrl }
        },
    )

    @Test
    fun clientTakesTheEndpointSettingsAddress() {
        val retrofit = provider("http://127.0.0.1:8080/2.1/").get() as Retrofit
        assertEquals("http://127.0.0.1:8080/2.1/", retrofit.baseUrl().toString())
        assertThrows(IllegalArgumentException::class.java) { provider("http://127.0.0.1:8080/2.1").get() }
        // A null address from the setting ends in a NullPointerException, not a fallback address.
        assertThrows(NullPointerException::class.java) { provider(null).get() }
    }
}
