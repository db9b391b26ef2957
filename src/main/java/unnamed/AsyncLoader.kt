/*
 * Loads ad data for a placement and reports placement events through a callback.
 */
package unnamed

internal interface AsyncLoader {

    suspend fun load(
        placement: String,
        onEvent: (PlacementEvent) -> Unit,
    ): AdHolder<ProgressData>

}
