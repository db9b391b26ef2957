package backend

import com.google.protobuf.CodedInputStream
import io.grpc.InsecureServerCredentials
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import rentavo.event_processing.api.protobuf.EventProcessingApi
import rentavo.event_processing.api.protobuf.EventProcessingEndpointsGrpc

/**
 * Stands in for the events service (gRPC `rentavo.event_processing.api.protobuf.EventProcessingEndpoints`)
 * on this machine, at the `events_server_host` and `events_server_port` settings, on grpc-okhttp's
 * server without TLS. Each ingestion is taken, its events counted by their payload, logged
 * (`EventsStandIn: DeviceIngest ...`) and kept in [received]; the answer is the empty response.
 */
class EventsStandIn(host: String, port: Int) : AutoCloseable {
    /** The payload names of the events taken, in order. */
    val received = CopyOnWriteArrayList<String>()

    private val service = ServerServiceDefinition.builder(EventProcessingEndpointsGrpc.SERVICE_NAME).apply {
        for (method in listOf(EventProcessingEndpointsGrpc.getDeviceIngestMethod(), EventProcessingEndpointsGrpc.getWebIngestMethod())) {
            addMethod(method, ServerCalls.asyncUnaryCall { request, answer ->
                val events = payloads(request)
                received += events
                System.err.println("EventsStandIn: ${method.bareMethodName} of ${events.size} events: ${events.joinToString()}")
                answer.onNext(EventProcessingApi.Ingestion.Response.getDefaultInstance())
                answer.onCompleted()
            })
        }
    }.build()

    private val server = OkHttpServerBuilder.forPort(InetSocketAddress(host, port), InsecureServerCredentials.create())
        // The client pings every second, calls or none.
        .permitKeepAliveTime(1, TimeUnit.SECONDS)
        .permitKeepAliveWithoutCalls(true)
        .addService(service)
        .build()
        .start()

    override fun close() {
        server.shutdownNow()
    }
}

/** The events' payload names: each `events` entry (field 1), named by its payload's field number. */
private fun payloads(request: EventProcessingApi.Ingestion.Request): List<String> {
    val names = mapOf(1 to "content interaction", 3 to "lifetime event", 4 to "lesson event", 5 to "user properties",
        11 to "purchases", 12 to "device event", 13 to "business activity", 14 to "web funnel")
    val input = CodedInputStream.newInstance(request.toByteArray())
    val events = mutableListOf<String>()
    while (true) {
        val tag = input.readTag()
        if (tag == 0) break
        if (tag ushr 3 != 1) { input.skipField(tag); continue }
        val event = CodedInputStream.newInstance(input.readBytes().toByteArray())
        var name = "event"
        while (true) {
            val field = event.readTag()
            if (field == 0) break
            names[field ushr 3]?.let { name = it }
            event.skipField(field)
        }
        events += name
    }
    return events
}
