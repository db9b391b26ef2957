package unnamed

/**
 * Both fields default to null; nothing here requires exactly one of them to be set.
 */
@Serializable2
data class SdkConfigWrapper(
    val config: SdkConfig? = null,
    val error: String? = null,
)
