/*
 * Serializable record of five diffusion settings that is compared and hashed field by field.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable()
public class DiffusionConfig(public val type: String, public val numTimesteps: Int, public val schedule: String, public val predictionType: String, public val dataScale: Double) {
    override fun hashCode(): Int {
        var result: Int = type.hashCode()
        // Each step multiplies the running result by 31, so the order of the fields changes the
        // hash.
        result = (31 * result + numTimesteps)
        result = (31 * result + schedule.hashCode())
        result = (31 * result + predictionType.hashCode())
        result = (31 * result + dataScale.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiffusionConfig) return false
        if (type != other.type) return false
        if (numTimesteps != other.numTimesteps) return false
        if (schedule != other.schedule) return false
        if (predictionType != other.predictionType) return false
        // compareTo is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0, matching
        // the Double.hashCode used above.
        if (dataScale.compareTo(other.dataScale) != 0) return false
        return true
    }

    override fun toString(): String = "DiffusionConfig(type=$type, numTimesteps=$numTimesteps, schedule=$schedule, predictionType=$predictionType, dataScale=$dataScale)"
}
