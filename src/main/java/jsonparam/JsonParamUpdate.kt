/*
 * updated() returns a copy of the JSON param holding value as its text.
 */
package jsonparam

import com.rentavo.featuretoggles.impl.data.ParamUpdate
import model.FeatureParam
import model.JsonParam

/**
 * updated() returns a copy of the JSON param holding value as its text.
 */
class JsonParamUpdate(override val param: JsonParam, val value: String) : ParamUpdate {
    override fun updated(): FeatureParam = param.copy(json = value)
}
