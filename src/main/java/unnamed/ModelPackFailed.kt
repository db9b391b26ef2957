package unnamed

import com.rentavo.dynamic_feature.ModelPackError
import com.rentavo.dynamic_feature.ModelPackState

data class ModelPackFailed(val cause: ModelPackError) : ModelPackState {
    /**
     * Prints under the name Error rather than ModelPackFailed.
     */
    override fun toString(): String {
        return "Error(cause=$cause)"
    }
}
