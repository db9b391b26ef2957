/*
 * Sends event-processing ingestion requests over gRPC, one event or a batch per request. Both send
 * methods pass a block to execute, which gets a stub from getOrCreateStub, runs the call on the IO
 * dispatcher and logs failures instead of rethrowing them. getOrCreateStub holds a mutex so
 * concurrent callers share one channel and stub, rebuilding both only when no channel exists yet
 * or the current one is shut down or terminated. A null stub means channel creation failed, so
 * that send is skipped.
 */
package com.rentavo.data.gateway.grpc

import android.content.Context
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import rentavo.event_processing.api.protobuf.EventProcessingApi
import rentavo.event_processing.api.protobuf.EventProcessingEndpointsGrpcKt.EventProcessingEndpointsCoroutineStub
import rentavo.event_processing.api.protobuf.requests.Event
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.android.AndroidChannelBuilder
import unnamed.GrpcConfig
import unnamed.LogHolder
import unnamed.errorDescription

class GrpcEventClient(
    private val config: GrpcConfig,
    private val context: Context
) {
    /**
     * Serializes the check-and-rebuild of channel and stub so two coroutines never build separate
     * channels.
     */
    private val stubMutex = Mutex()

    private var channel: ManagedChannel? = null

    /**
     * Created on the first channel build and passed as the channel's default service config.
     */
    private val lazyHeaders = lazy {
        mutableMapOf<String, Any>()
    }

    private var stub: EventProcessingEndpointsCoroutineStub? = null


    suspend fun sendEvents(
        events: List<Event>
    ) {
        execute { stub ->
            val request = EventProcessingApi.Ingestion.Request.newBuilder().apply {
                addAllEvents(events)
            }.build()
            // A fresh Metadata is sent on each call, so no headers are attached.
            stub.deviceIngest(request, Metadata())
            LogHolder.logger.i("gRPC batch sent successfully: $events")
        }
    }

    suspend fun sendEvent(
        event: Event,
        logSuccess: Boolean = false
    ) {
        execute { stub ->
            val request = EventProcessingApi.Ingestion.Request.newBuilder().apply {
                addEvents(event)
            }.build()
            stub.deviceIngest(request, Metadata())
            // Batch sends always log success; single sends log only when the caller asks.
            if (logSuccess) {
                LogHolder.logger.i("gRPC event sent successfully: $event")
            }
        }
    }


    private suspend fun execute(block: suspend (EventProcessingEndpointsCoroutineStub) -> Unit) {
        val stub = getOrCreateStub()
        if (stub == null) {
            LogHolder.logger.w("gRPC stub unavailable, skipping event")
            return
        }

        try {
            withContext(Dispatchers.IO) {
                block(stub)
            }
        } catch (e: Throwable) {
            // Rethrows CancellationException when the caller was cancelled, so cancellation is not
            // logged as a send failure.
            coroutineContext.ensureActive()

            // No error reaches the caller, and this method does not resend the events.
            if (e is StatusException || e is StatusRuntimeException) {
                LogHolder.logger.w("backend unavailable or error occurred: ${e.errorDescription()}, will retry later")
            } else {
                LogHolder.logger.e(e, "Unexpected error")
            }
        }
    }

    private suspend fun getOrCreateStub(): EventProcessingEndpointsCoroutineStub? {
        stubMutex.withLock {
            // Reuse the current stub while its channel is neither shut down nor terminated
            channel?.let { currentChannel ->
                if (!currentChannel.isShutdown() && !currentChannel.isTerminated()) {
                    return stub
                }
            }
            // Keepalive pings go out every second, even with no calls in flight.
            return try {
                val channelBuilder =
                    AndroidChannelBuilder
                        .forAddress(config.host, config.port)
                        .apply {
                            context(this@GrpcEventClient.context)
                            defaultServiceConfig(lazyHeaders.value)
                            if (config.tls) useTransportSecurity() else usePlaintext()
                            keepAliveTime(1, TimeUnit.SECONDS)
                            keepAliveTimeout(5, TimeUnit.SECONDS)
                            keepAliveWithoutCalls(true)
                            enableRetry()
                        }
                channel = channelBuilder.build()
                // The non-null assertion holds because the channel was assigned just above while
                // still inside the lock.
                EventProcessingEndpointsCoroutineStub(channel!!, CallOptions.DEFAULT).also {
                    stub = it
                }
            } catch (e: Exception) {
                LogHolder.logger.e(e, "Failed to create gRPC channel")
                // The earlier channel and stub fields stay as they were, so the next call tries to
                // build again.
                null
            }
        }
    }
}
