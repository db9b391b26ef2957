/*
 * Checks that GrpcEventClient, pointed at a local address with nothing listening, returns from
 * sendEvents instead of throwing or hanging.
 */
package com.rentavo.data.gateway.grpc

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.GrpcConfig

/** Sending events to the events service. */
@RunWith(RobolectricTestRunner::class)
class GrpcEventClientTest {
    @Test
    fun anUnreachableServiceDropsTheEventsWithoutFailingTheCaller() = runBlocking {
        val client = GrpcEventClient(GrpcConfig("127.0.0.1", 443, true), RuntimeEnvironment.getApplication())
        // The timeout bounds both calls, so a hang fails the test. The second call shows that a
        // failed first send leaves the client usable.
        withTimeout(20_000) {
            client.sendEvents(emptyList())
            client.sendEvents(emptyList())
        }
    }
}
