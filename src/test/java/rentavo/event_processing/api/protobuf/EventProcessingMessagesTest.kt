package rentavo.event_processing.api.protobuf

import com.google.protobuf.Timestamp
import io.grpc.StatusRuntimeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rentavo.common.types.protobuf.Platform
import rentavo.event_processing.api.protobuf.requests.Event
import rentavo.event_processing.api.protobuf.requests.payloads.UserDeviceEventPayload

class EventProcessingMessagesTest {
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
        val method = EventProcessingEndpointsGrpc.getDeviceIngestMethod()
        assertEquals("rentavo.event_processing.api.protobuf.EventProcessingEndpoints/DeviceIngest", method.fullMethodName)
        val parsed = method.parseRequest(method.streamRequest(request))
        assertEquals(request, parsed)
        assertNotEquals(deviceEvent("user-1"), deviceEvent("user-2"))
        assertEquals(
            EventProcessingApi.Ingestion.Response.getDefaultInstance(),
            method.parseResponse(method.streamResponse(EventProcessingApi.Ingestion.Response.getDefaultInstance())),
        )
    }

    @Test
    fun malformedResponseIsAnInternalError() {
        val method = EventProcessingEndpointsGrpc.getDeviceIngestMethod()
        val error = runCatching { method.parseResponse(byteArrayOf(0x0a, 0x7f, 0x01).inputStream()) }.exceptionOrNull()
        assertTrue(error is StatusRuntimeException)
    }
}
