/*
 * Error kinds for model pack fetches: each subclass marks one outcome, and Failed builds its
 * message from an error code and carries no cause.
 */
package com.rentavo.dynamic_feature

abstract class ModelPackError(
    message: String?,
    cause: Throwable?,
    ) : Exception(message, cause) {

    class Unavailable(message: String?, cause: Throwable?) : ModelPackError(message, cause)
    class UserRejected(message: String?, cause: Throwable?) : ModelPackError(message, cause)
    class Cancelled(message: String?, cause: Throwable?) : ModelPackError(message, cause)
    class Failed(errorCode: Int) : ModelPackError("ai pack fetch failed: $errorCode", null)
}
