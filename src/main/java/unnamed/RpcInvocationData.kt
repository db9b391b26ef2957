package unnamed

/**
 * Represents data for a remote procedure call (RPC) invocation.
 *
 * @property responseTimeout The amount of time the caller will wait for a response.
 * @property requestId The identifier of this invocation.
 * @property callerIdentity The identity of the caller.
 * @property payload The payload data sent with the RPC call.
 */
public class RpcInvocationData(
    val responseTimeout: Duration,
    val requestId: String,
    public val callerIdentity: String,
    public val payload: String,
) {
    /**
     * The timeout takes part in equality. Two invocations with the same requestId, caller and
     * payload but different timeouts are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RpcInvocationData) return false
        if (requestId != other.requestId) return false
        if (callerIdentity != other.callerIdentity) return false
        if (payload != other.payload) return false
        if (responseTimeout != other.responseTimeout) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + (callerIdentity.hashCode())
        result = 31 * result + (payload.hashCode())
        result = 31 * result + (responseTimeout.hashCode())
        return result
    }

    /**
     * The caller is printed wrapped as Identity(value=...) even though it is held as a plain
     * String. The payload is printed in full.
     */
    public override fun toString(): String =
            "RpcInvocationData(requestId=$requestId, callerIdentity=Identity(value=$callerIdentity), payload=$payload, responseTimeout=$responseTimeout)"
}
