package rentavo.event_processing.api.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

import io.grpc.MethodDescriptor$MethodType;

import unnamed.AbstractStubBase;
import unnamed.BlockingStubBase;
import unnamed.FutureStubBase;
import unnamed.ProtoMarshaller;
import unnamed.ProtoRegistries;
import unnamed.ServiceDescriptorHolder;
import unnamed.ServiceMethod;

public final class EventProcessingEndpointsGrpc {

  public static final String SERVICE_NAME = "rentavo.event_processing.api.protobuf.EventProcessingEndpoints";

  // Static method descriptors that strictly reflect the proto.
  private static volatile ServiceMethod getIngestMethod;

  public static ServiceMethod getIngestMethod() {
    ServiceMethod getIngestMethod;
    if ((getIngestMethod = EventProcessingEndpointsGrpc.getIngestMethod) == null) {
      synchronized (EventProcessingEndpointsGrpc.class) {
        if ((getIngestMethod = EventProcessingEndpointsGrpc.getIngestMethod) == null) {
          ExtensionRegistryLite registry = ProtoRegistries.registry;
          EventProcessingEndpointsGrpc.getIngestMethod = getIngestMethod = 
              new ServiceMethod(
                  MethodDescriptor$MethodType.UNARY,
                  ServiceMethod.generateFullMethodName(
                      "rentavo.event_processing.api.protobuf.EventProcessingEndpoints", "Ingest"),
                  new ProtoMarshaller(EventProcessingApi.Ingestion.Request.getDefaultInstance()),
                  new ProtoMarshaller(EventProcessingApi.Ingestion.Response.getDefaultInstance()),
                  true);
        }
      }
    }
    return getIngestMethod;
  }

  private static volatile ServiceMethod getWebIngestMethod;

  public static ServiceMethod getWebIngestMethod() {
    ServiceMethod getWebIngestMethod;
    if ((getWebIngestMethod = EventProcessingEndpointsGrpc.getWebIngestMethod) == null) {
      synchronized (EventProcessingEndpointsGrpc.class) {
        if ((getWebIngestMethod = EventProcessingEndpointsGrpc.getWebIngestMethod) == null) {
          ExtensionRegistryLite registry = ProtoRegistries.registry;
          EventProcessingEndpointsGrpc.getWebIngestMethod = getWebIngestMethod = 
              new ServiceMethod(
                  MethodDescriptor$MethodType.UNARY,
                  ServiceMethod.generateFullMethodName(
                      "rentavo.event_processing.api.protobuf.EventProcessingEndpoints", "WebIngest"),
                  new ProtoMarshaller(EventProcessingApi.Ingestion.Request.getDefaultInstance()),
                  new ProtoMarshaller(EventProcessingApi.Ingestion.Response.getDefaultInstance()),
                  true);
        }
      }
    }
    return getWebIngestMethod;
  }

  private static volatile ServiceMethod getDeviceIngestMethod;

  public static ServiceMethod getDeviceIngestMethod() {
    ServiceMethod getDeviceIngestMethod;
    if ((getDeviceIngestMethod = EventProcessingEndpointsGrpc.getDeviceIngestMethod) == null) {
      synchronized (EventProcessingEndpointsGrpc.class) {
        if ((getDeviceIngestMethod = EventProcessingEndpointsGrpc.getDeviceIngestMethod) == null) {
          ExtensionRegistryLite registry = ProtoRegistries.registry;
          EventProcessingEndpointsGrpc.getDeviceIngestMethod = getDeviceIngestMethod = 
              new ServiceMethod(
                  MethodDescriptor$MethodType.UNARY,
                  ServiceMethod.generateFullMethodName(
                      "rentavo.event_processing.api.protobuf.EventProcessingEndpoints", "DeviceIngest"),
                  new ProtoMarshaller(EventProcessingApi.Ingestion.Request.getDefaultInstance()),
                  new ProtoMarshaller(EventProcessingApi.Ingestion.Response.getDefaultInstance()),
                  true);
        }
      }
    }
    return getDeviceIngestMethod;
  }

  public static abstract class EventProcessingEndpointsImplBase implements AsyncService {
  }

  public interface AsyncService {
  }

  public static final class EventProcessingEndpointsStub extends AbstractStubBase {
  }

  public static final class EventProcessingEndpointsBlockingV2Stub extends BlockingStubBase {
  }

  public static final class EventProcessingEndpointsBlockingStub extends BlockingStubBase {
  }

  public static final class EventProcessingEndpointsFutureStub extends FutureStubBase {
  }

  private static final int METHODID_INGEST = 0;
  private static final int METHODID_WEB_INGEST = 1;
  private static final int METHODID_DEVICE_INGEST = 2;

  public static final class MethodHandlers<Req, Resp> {
    private AsyncService serviceImpl;
    private int methodId;
  }


  private static volatile ServiceDescriptorHolder serviceDescriptor;
}
