package unnamed

import com.rentavo.dynamic_feature.ModelPackError
import com.rentavo.dynamic_feature.ModelPackState

data class ErrorState2(val cause: ModelPackError) : ModelPackState {
    /**
     * Prints under the name Error rather than ErrorState2.
     */
    override fun toString(): String {
        return "Error(cause=$cause)"
    }
}
