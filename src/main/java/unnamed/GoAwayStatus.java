/*
 * Value object that labels an HTTP/2 GOAWAY by its gRPC error code. Equality and hash depend only
 * on that code.
 */
package unnamed;

import io.grpc.internal.GrpcUtil$Http2Error;

public final class GoAwayStatus implements LabelProvider {
    public final GrpcUtil$Http2Error errorCode;

    public GoAwayStatus(GrpcUtil$Http2Error errorCode) {
        if (errorCode == null) {
            // A null code is never stored, so getLabel, equals and hashCode can dereference
            // errorCode without checks.
            DispatchingAdapter.throwNullPointer(
                    "Http2Error cannot be null for GOAWAY");
            throw null;
        }
        this.errorCode = errorCode;
    }

    @Override
    public final String getLabel() {
        // For example, PROTOCOL_ERROR gives the label "GOAWAY PROTOCOL_ERROR".
        return "GOAWAY " + errorCode.name();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GoAwayStatus.class != obj.getClass()) {
            return false;
        }
        GoAwayStatus other = (GoAwayStatus) obj;
        // Enum constants are compared by identity.
        return errorCode == other.errorCode;
    }

    @Override
    public final int hashCode() {
        return errorCode.hashCode();
    }
}
