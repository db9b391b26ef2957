/*
 * Describes a gRPC service with three unary calls, Ingest, WebIngest and DeviceIngest, each taking
 * an Ingestion.Request and returning an Ingestion.Response. Each call's MethodDescriptor is built
 * on the first call to its getter. It is then cached in a volatile static field, so every later
 * caller shares the same instance. The four stub classes each wrap a Channel and CallOptions, and
 * each rebuilds itself through build when the gRPC stub base derives a copy with changed options.
 */
package rentavo.event_processing.api.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;

public final class EventProcessingEndpointsGrpc {

  /**
   * Must stay equal to the service string passed to generateFullMethodName in each getter below,
   * or the descriptors and this name disagree.
   */
  public static final String SERVICE_NAME = "rentavo.event_processing.api.protobuf.EventProcessingEndpoints";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response> getIngestMethod;

  /**
   * Uses double-checked locking: one volatile read into a local on the fast path, then a second
   * check under the class lock. This way only one thread builds the descriptor, and the result is
   * returned without a second volatile read.
   */
  public static io.grpc.MethodDescriptor<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response> getIngestMethod() {
    io.grpc.MethodDescriptor<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response> getIngestMethod;
    if ((getIngestMethod = EventProcessingEndpointsGrpc.getIngestMethod) == null) {
      synchronized (EventProcessingEndpointsGrpc.class) {
        if ((getIngestMethod = EventProcessingEndpointsGrpc.getIngestMethod) == null) {
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          // Assigns the field and the local together, so the value returned is the one just
          // published.
          EventProcessingEndpointsGrpc.getIngestMethod = getIngestMethod = 
              io.grpc.MethodDescriptor.<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response>newBuilder()
                  .setType(MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "rentavo.event_processing.api.protobuf.EventProcessingEndpoints", "Ingest"))
                  .setRequestMarshaller(ProtoLiteUtils.marshaller(EventProcessingApi.Ingestion.Request.getDefaultInstance()))
                  .setResponseMarshaller(ProtoLiteUtils.marshaller(EventProcessingApi.Ingestion.Response.getDefaultInstance()))
                  .setSampledToLocalTracing(true)
                  .build();
        }
      }
    }
    // Non-null here on every path: either read from the field or just built under the lock.
    return getIngestMethod;
  }

  private static volatile io.grpc.MethodDescriptor<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response> getWebIngestMethod;

  /**
   * Same lazy, locked construction as getIngestMethod. This descriptor differs only in the method
   * name WebIngest, so requests and responses marshal identically.
   */
  public static io.grpc.MethodDescriptor<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response> getWebIngestMethod() {
    io.grpc.MethodDescriptor<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response> getWebIngestMethod;
    if ((getWebIngestMethod = EventProcessingEndpointsGrpc.getWebIngestMethod) == null) {
      synchronized (EventProcessingEndpointsGrpc.class) {
        if ((getWebIngestMethod = EventProcessingEndpointsGrpc.getWebIngestMethod) == null) {
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          EventProcessingEndpointsGrpc.getWebIngestMethod = getWebIngestMethod = 
              io.grpc.MethodDescriptor.<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response>newBuilder()
                  .setType(MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "rentavo.event_processing.api.protobuf.EventProcessingEndpoints", "WebIngest"))
                  .setRequestMarshaller(ProtoLiteUtils.marshaller(EventProcessingApi.Ingestion.Request.getDefaultInstance()))
                  .setResponseMarshaller(ProtoLiteUtils.marshaller(EventProcessingApi.Ingestion.Response.getDefaultInstance()))
                  .setSampledToLocalTracing(true)
                  .build();
        }
      }
    }
    return getWebIngestMethod;
  }

  private static volatile io.grpc.MethodDescriptor<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response> getDeviceIngestMethod;

  /**
   * Same pattern again for DeviceIngest. All three descriptors share one class lock, so building
   * one briefly blocks a first call to either of the others.
   */
  public static io.grpc.MethodDescriptor<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response> getDeviceIngestMethod() {
    io.grpc.MethodDescriptor<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response> getDeviceIngestMethod;
    if ((getDeviceIngestMethod = EventProcessingEndpointsGrpc.getDeviceIngestMethod) == null) {
      synchronized (EventProcessingEndpointsGrpc.class) {
        if ((getDeviceIngestMethod = EventProcessingEndpointsGrpc.getDeviceIngestMethod) == null) {
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          EventProcessingEndpointsGrpc.getDeviceIngestMethod = getDeviceIngestMethod = 
              io.grpc.MethodDescriptor.<EventProcessingApi.Ingestion.Request, EventProcessingApi.Ingestion.Response>newBuilder()
                  .setType(MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "rentavo.event_processing.api.protobuf.EventProcessingEndpoints", "DeviceIngest"))
                  .setRequestMarshaller(ProtoLiteUtils.marshaller(EventProcessingApi.Ingestion.Request.getDefaultInstance()))
                  .setResponseMarshaller(ProtoLiteUtils.marshaller(EventProcessingApi.Ingestion.Response.getDefaultInstance()))
                  .setSampledToLocalTracing(true)
                  .build();
        }
      }
    }
    return getDeviceIngestMethod;
  }

  public static abstract class EventProcessingEndpointsImplBase implements AsyncService {
  }

  public interface AsyncService {
  }

  /**
   * Async stub; build lets the base class return a fresh copy carrying new CallOptions, such as a
   * deadline, without changing this one.
   */
  public static final class EventProcessingEndpointsStub extends AbstractAsyncStub<EventProcessingEndpointsStub> {
    private EventProcessingEndpointsStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventProcessingEndpointsStub build(Channel channel, CallOptions callOptions) {
      // Must return this exact subtype so chained option calls keep the stub's type.
      return new EventProcessingEndpointsStub(channel, callOptions);
    }
  }

  /**
   * Blocking stub variant; build follows the same copy rule as the async stub.
   */
  public static final class EventProcessingEndpointsBlockingV2Stub extends AbstractBlockingStub<EventProcessingEndpointsBlockingV2Stub> {
    private EventProcessingEndpointsBlockingV2Stub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventProcessingEndpointsBlockingV2Stub build(Channel channel, CallOptions callOptions) {
      return new EventProcessingEndpointsBlockingV2Stub(channel, callOptions);
    }
  }

  /**
   * Blocking stub; callers of the with-option methods receive the instance built here.
   */
  public static final class EventProcessingEndpointsBlockingStub extends AbstractBlockingStub<EventProcessingEndpointsBlockingStub> {
    private EventProcessingEndpointsBlockingStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventProcessingEndpointsBlockingStub build(Channel channel, CallOptions callOptions) {
      return new EventProcessingEndpointsBlockingStub(channel, callOptions);
    }
  }

  /**
   * Future-based stub; build recreates it on the same channel with the updated options.
   */
  public static final class EventProcessingEndpointsFutureStub extends AbstractFutureStub<EventProcessingEndpointsFutureStub> {
    private EventProcessingEndpointsFutureStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EventProcessingEndpointsFutureStub build(Channel channel, CallOptions callOptions) {
      return new EventProcessingEndpointsFutureStub(channel, callOptions);
    }
  }

  /**
   * Distinct ids in the order Ingest, WebIngest, DeviceIngest; values must not collide.
   */
  private static final int METHODID_INGEST = 0;
  private static final int METHODID_WEB_INGEST = 1;
  private static final int METHODID_DEVICE_INGEST = 2;

  /**
   * Pairs an AsyncService with one of the method ids above.
   */
  public static final class MethodHandlers<Req, Resp> {
    private AsyncService serviceImpl;
    private int methodId;
  }


  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;
}
