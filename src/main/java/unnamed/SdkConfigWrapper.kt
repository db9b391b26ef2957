/*
 * Serializable holder for an optional SdkConfig and an optional error string, both null by
 * default.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class SdkConfigWrapper(
    val config: SdkConfig? = null,
    val error: String? = null,
)
