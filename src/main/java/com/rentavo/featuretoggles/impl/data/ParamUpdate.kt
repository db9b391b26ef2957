package com.rentavo.featuretoggles.impl.data

import model.FeatureParam
import model.InputParam

/** A new value for one param of a multi-choice feature, kept as a pending change. */
interface ParamUpdate {
    val param: FeatureParam

    /** The param as it stands with the new value. */
    fun updated(): FeatureParam
}

internal class InputParamUpdate(override val param: InputParam, val value: String) : ParamUpdate {
    override fun updated(): FeatureParam = param.copy(value = value)
}
