/*
 * Checks the event-processing protobuf messages and the gRPC method descriptor built on them. One
 * test passes an ingestion request of two device events through the DeviceIngest method's
 * marshallers and expects an equal message back. Another walks the payload classes by reflection
 * and round-trips each message's default instance. A third feeds the response parser bytes that
 * form no message.
 */
package rentavo.event_processing.api.protobuf

import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.MessageLite
import com.google.protobuf.Timestamp
import io.grpc.StatusRuntimeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rentavo.common.types.protobuf.LexicalBandPerformance
import rentavo.common.types.protobuf.Platform
import rentavo.event_processing.api.protobuf.requests.Event
import rentavo.event_processing.api.protobuf.requests.payloads.BusinessActivityEventPayload
import rentavo.event_processing.api.protobuf.requests.payloads.UserContentInteractionPayload
import rentavo.event_processing.api.protobuf.requests.payloads.UserDeviceEventPayload
import rentavo.event_processing.api.protobuf.requests.payloads.UserLessonEventPayload
import rentavo.event_processing.api.protobuf.requests.payloads.UserLifetimeEventPayload
import rentavo.event_processing.api.protobuf.requests.payloads.UserPropertiesPayload
import rentavo.event_processing.api.protobuf.requests.payloads.UserPurchasesPayload
import rentavo.event_processing.api.protobuf.requests.payloads.WebFunnelTrackingPayload
import rentavo.event_processing.api.protobuf.types.BillingCycle

class EventProcessingMessagesTest {
    /**
     * Builds one device identification event. Events made with different user ids differ only in
     * that field, which gives the equality checks below something to tell apart.
     */
    private fun deviceEvent(userId: String) = Event.newBuilder().setUserDeviceEventPayload(
        UserDeviceEventPayload.newBuilder()
            .setEventTs(Timestamp.newBuilder().setSeconds(1_700_000_000).build())
            .setUserId(userId)
            .setDeviceId("device-1")
            .setDevicePlatform(Platform.ANDROID)
            .setEventType(UserDeviceEventPayload.EventType.USER_IDENTIFICATION)
            .setUserIdentificationData(
                UserDeviceEventPayload.EventData.UserIdentification.newBuilder()
                    .addAllAlternateUserIds(listOf("anon-1")).build()
            )
            .build()
    ).build()

    @Test
    fun deviceIngestRequestCrossesTheWireUnchanged() {
        val request = EventProcessingApi.Ingestion.Request.newBuilder()
            .addEvents(deviceEvent("user-1")).addEvents(deviceEvent("user-2")).build()
        // streamRequest followed by parseRequest is the same serialisation path gRPC uses to put
        // the request on the wire and read it back.
        val method = EventProcessingEndpointsGrpc.getDeviceIngestMethod()
        assertEquals("rentavo.event_processing.api.protobuf.EventProcessingEndpoints/DeviceIngest", method.fullMethodName)
        val parsed = method.parseRequest(method.streamRequest(request))
        assertEquals(request, parsed)
        // Shows that the user id takes part in equality, so the round-trip comparison above would
        // notice it being lost.
        assertNotEquals(deviceEvent("user-1"), deviceEvent("user-2"))
        // An empty response survives the response marshallers just as the request did.
        assertEquals(
            EventProcessingApi.Ingestion.Response.getDefaultInstance(),
            method.parseResponse(method.streamResponse(EventProcessingApi.Ingestion.Response.getDefaultInstance())),
        )
    }

    @Test
    fun everyMessageOfTheServiceHasAWorkingSchema() {
        // Collects a class when it is a generated lite message and then, recursively, all its
        // nested classes, so it finds messages declared inside other messages and inside outer
        // holder classes.
        fun messages(cls: Class<*>): List<Class<*>> =
            (if (GeneratedMessageLite::class.java.isAssignableFrom(cls)) listOf(cls) else emptyList()) +
                cls.declaredClasses.flatMap { messages(it) }
        val all = listOf(
            EventProcessingApi::class.java, Event::class.java, UserDeviceEventPayload::class.java,
            UserPropertiesPayload::class.java, UserPurchasesPayload::class.java, UserContentInteractionPayload::class.java,
            UserLessonEventPayload::class.java, UserLifetimeEventPayload::class.java, BusinessActivityEventPayload::class.java,
            WebFunnelTrackingPayload::class.java, LexicalBandPerformance::class.java, BillingCycle::class.java,
        ).flatMap { messages(it) }
        // 56 distinct message classes; the set drops any class reached twice, so a change to the
        // schema shows up here as a changed count.
        assertEquals(56, all.toSet().size)
        for (cls in all) {
            // Generated lite messages keep their default instance in a private static
            // DEFAULT_INSTANCE field, hence the reflective read with a null receiver.
            val instance = cls.getDeclaredField("DEFAULT_INSTANCE").apply { isAccessible = true }.get(null) as MessageLite
            // The class name labels any failure; serialising the instance and parsing it with the
            // type's own parser must give an equal instance.
            assertEquals(cls.name, instance, instance.parserForType.parseFrom(instance.toByteArray()))
        }
    }

    @Test
    fun malformedResponseIsAnInternalError() {
        val method = EventProcessingEndpointsGrpc.getDeviceIngestMethod()
        // Three bytes that do not form a response; the marshaller must report them as a gRPC
        // StatusRuntimeException rather than let the protobuf parse exception escape.
        val error = runCatching { method.parseResponse(byteArrayOf(0x0a, 0x7f, 0x01).inputStream()) }.exceptionOrNull()
        assertTrue(error is StatusRuntimeException)
    }
}
