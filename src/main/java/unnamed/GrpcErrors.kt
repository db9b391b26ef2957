package unnamed

import io.grpc.Status

/** A gRPC failure as "CODE: description", e.g. "UNAVAILABLE: io exception". */
fun Throwable.errorDescription(): String {
    val status = Status.fromThrowable(this)
    return "${status.code}: ${status.description}"
}
