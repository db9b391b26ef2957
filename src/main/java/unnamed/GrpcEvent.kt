package unnamed

/** An analytics event that also goes to the backend's event service over gRPC. */
interface GrpcEvent
