/*
 * updated() returns a copy of the single-choice param with value as its chosen key.
 */
package singlechoice

import com.rentavo.featuretoggles.impl.data.ParamUpdate
import model.FeatureParam
import model.SingleChoiceParam

class SingleChoiceParamUpdate(override val param: SingleChoiceParam, val value: String) : ParamUpdate {
    override fun updated(): FeatureParam = param.copy(currentKey = value)
}
