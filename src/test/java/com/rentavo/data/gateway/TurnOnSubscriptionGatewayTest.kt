/*
 * Checks PurchaseBackendGateway, which posts a store purchase to SupportApi on a LocalBackend for
 * the signed-in Firebase user and returns whether the backend accepted it. The Result carries the
 * backend's answer as a Boolean, so a refused purchase is a successful Result holding false.
 */
package com.rentavo.data.gateway

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.PurchasePayload
import unnamed.SupportApi

/** A store purchase handed to the backend, and whether the backend took it. */
@RunWith(RobolectricTestRunner::class)
class TurnOnSubscriptionGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val gateway = PurchaseBackendGateway(
        backend.service(SupportApi::class.java),
        UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig())),
    )

    init {
        // The token here is just u6, and the path checked below expects that same id.
        FirebaseAuth.getInstance().signInWithCustomToken("u6")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun thePurchaseIsSentAndTheBackendsAnswerReturned() = runBlocking {
        backend.body = """{"isSuccess":true}"""
        // isSuccess true in the answer becomes a successful Result holding true.
        assertEquals(true, gateway.turnOnRevenueCatSubscription(PurchasePayload("tx1", "{}", "pro")).getOrThrow())
        // The token part of the recorded line varies, so it is cut out before comparing; the
        // payload fields go out under snake case names.
        assertEquals(
            """POST /students/u6/subscribe {"store_transaction":"tx1","customer_info":"{}","entitlement":"pro"}""",
            backend.requests.single().replace(Regex(" token=\\S+"), ""),
        )
        // A rejected purchase is no failure: the caller sees false.
        backend.body = "{}"
        // An answer without isSuccess reads as false.
        assertEquals(false, gateway.turnOnRevenueCatSubscription(PurchasePayload("tx2", "{}", "pro")).getOrThrow())
    }
}
