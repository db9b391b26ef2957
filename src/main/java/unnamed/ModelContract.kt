package unnamed

import com.rentavo.avatar.ml.runtime.api.AvatarModel

/** Inference contract for one model: its name and input/output specs. */
data class ModelContract(
    val model: AvatarModel,
    val name: String,
    val inputs: List<*>,
    val outputs: List<*>,
)
