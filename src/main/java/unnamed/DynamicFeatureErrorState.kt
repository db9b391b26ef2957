/*
 * Dynamic feature state carrying a BaseDynamicFeatureError, printed as Error(error=...).
 */
package unnamed

import com.rentavo.dynamic_feature.DynamicFeatureError.BaseDynamicFeatureError

internal data class DynamicFeatureErrorState(val error: BaseDynamicFeatureError) : DynamicFeatureState {
    override fun toString(): String = "Error(error=$error)"
}
