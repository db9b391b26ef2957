package unnamed

/**
 * Data-class equality compares only the cause, the one constructor property.
 */
data class Failed(
    override val cause: Throwable,
) : ResultState {

}
