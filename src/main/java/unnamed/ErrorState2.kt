package unnamed

import com.rentavo.dynamic_feature.ModelPackError

data class ErrorState(val cause: ModelPackError) : PlaybackState {
    /**
     * Prints under the name Error rather than ErrorState.
     */
    override fun toString(): String {
        return "Error(cause=$cause)"
    }
}
