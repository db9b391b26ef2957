package com.rentavo.data.network.entities.dto

import serializers.SlideTypeSerializer

/**
 * Returns the one shared SlideTypeSerializer object on every call.
 */
private object SlideTypeCompanionAction : () -> SlideTypeSerializer {
    override fun invoke() = SlideTypeSerializer
}
