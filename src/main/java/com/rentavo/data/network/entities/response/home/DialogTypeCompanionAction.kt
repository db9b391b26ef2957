/*
 * Builds an enum serializer for DialogType on each call, using its fully qualified serial name and
 * all its constants.
 */
package com.rentavo.data.network.entities.response.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

private object DialogTypeCompanionAction : () -> KSerializer<DialogType> {
    override fun invoke() =
        createSimpleEnumSerializer("com.rentavo.data.network.entities.response.home.DialogType", DialogType.values())
}
