/*
 * Defines the coroutine client stub and server base for the gRPC service whose full name is
 * SERVICE_NAME, with three unary RPCs that share one request and one response message type. The
 * stub sends each call through ClientCalls.unaryRpc, using method descriptors from
 * EventProcessingEndpointsGrpc. The server base's methods throw UNIMPLEMENTED until a subclass
 * overrides them.
 */
package rentavo.event_processing.api.protobuf

import io.grpc.StatusException
import io.grpc.CallOptions
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.Channel
import io.grpc.Status as GrpcStatus

public object EventProcessingEndpointsGrpcKt {
    public const val SERVICE_NAME: String = "rentavo.event_processing.api.protobuf.EventProcessingEndpoints"


    /**
     * Client side: each method suspends until the single response arrives and sends the given
     * Metadata as request headers, while the channel and call options come from the stub instance.
     */
    public class EventProcessingEndpointsCoroutineStub(
        channel: Channel,
        callOptions: CallOptions,
    ) : AbstractCoroutineStub<EventProcessingEndpointsGrpcKt.EventProcessingEndpointsCoroutineStub>(channel, callOptions) {

        /**
         * Lets AbstractCoroutineStub create copies of this stub with a different channel or
         * different call options.
         */
        override fun build(channel: Channel, callOptions: CallOptions): EventProcessingEndpointsCoroutineStub =
            EventProcessingEndpointsCoroutineStub(channel, callOptions)

        // Unary call to the Ingest RPC.
        public suspend fun ingest(
            request: EventProcessingApi.Ingestion.Request,
            headers: Metadata
        ): EventProcessingApi.Ingestion.Response =
            ClientCalls.unaryRpc(channel, EventProcessingEndpointsGrpc.getIngestMethod(), request, callOptions, headers)

        // Unary call to the WebIngest RPC.
        public suspend fun webIngest(
            request: EventProcessingApi.Ingestion.Request,
            headers: Metadata
        ): EventProcessingApi.Ingestion.Response =
            ClientCalls.unaryRpc(channel, EventProcessingEndpointsGrpc.getWebIngestMethod(), request, callOptions, headers)

        // Unary call to the DeviceIngest RPC.
        public suspend fun deviceIngest(
            request: EventProcessingApi.Ingestion.Request,
            headers: Metadata
        ): EventProcessingApi.Ingestion.Response =
            ClientCalls.unaryRpc(channel, EventProcessingEndpointsGrpc.getDeviceIngestMethod(), request, callOptions, headers)
    }


    /**
     * Server side: a subclass overrides the RPCs it serves, and any method left as is fails the
     * call with status UNIMPLEMENTED and a message naming the full method.
     */
    public abstract class EventProcessingEndpointsCoroutineImplBase : AbstractCoroutineServerImpl() {

        public open suspend fun ingest(request: EventProcessingApi.Ingestion.Request): Any? = throw StatusException(GrpcStatus.UNIMPLEMENTED.withDescription(
            "Method rentavo.event_processing.api.protobuf.EventProcessingEndpoints.Ingest is unimplemented"))

        public open suspend fun webIngest(request: EventProcessingApi.Ingestion.Request): Any? = throw StatusException(GrpcStatus.UNIMPLEMENTED.withDescription(
            "Method rentavo.event_processing.api.protobuf.EventProcessingEndpoints.WebIngest is unimplemented"))

        public open suspend fun deviceIngest(
            request: EventProcessingApi.Ingestion.Request
        ): EventProcessingApi.Ingestion.Response? = throw StatusException(GrpcStatus.UNIMPLEMENTED.withDescription(
            "Method rentavo.event_processing.api.protobuf.EventProcessingEndpoints.DeviceIngest is unimplemented"))
    }
}
