/*
 * Groups dynamic-feature failures as data classes nested in one sealed class. Each case extends
 * the nested BaseDynamicFeatureError, which is a Throwable, and overrides message and cause as
 * constructor properties. Those overrides are what the getters return, whatever the superclass
 * constructor was given.
 */
package com.rentavo.dynamic_feature

sealed class DynamicFeatureError : Throwable() {
    sealed class BaseDynamicFeatureError(message: String?, cause: Throwable?) : Throwable(message, cause)

    data class DownloadError(
        override val cause: Throwable?,
        override val message: String = "",
    ) : BaseDynamicFeatureError("", cause)

    data class ModuleUnavailableError(
        override val cause: Throwable? = null,
        override val message: String = "",
    ) : BaseDynamicFeatureError("", cause)

    /**
     * This case and those below pass null as the superclass cause, so only the overriding property
     * carries it.
     */
    data class NetworkError(
        override val cause: Throwable? = null,
        override val message: String = "",
    ) : BaseDynamicFeatureError("", null)

    /**
     * Unlike the other cases, this one requires a non-null Exception as its cause.
     */
    data class UserConfirmationDialogError(
        override val cause: Exception,
        override val message: String = "",
    ) : BaseDynamicFeatureError("", cause)

    data class CancellationError(
        override val cause: Throwable? = null,
        override val message: String = "",
    ) : BaseDynamicFeatureError("", null)

    data class InsufficientStorageError(
        override val cause: Throwable? = null,
        override val message: String = "",
    ) : BaseDynamicFeatureError("", null)

    data class UnknownError(
        override val cause: Throwable? = null,
        override val message: String = "",
    ) : BaseDynamicFeatureError("", null)
}
