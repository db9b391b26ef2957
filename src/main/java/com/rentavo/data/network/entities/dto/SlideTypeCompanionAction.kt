/*
 * Supplies the shared SlideTypeSerializer instance each time it is invoked.
 */
package com.rentavo.data.network.entities.dto

import unnamed.SlideTypeSerializer

private object SlideTypeCompanionAction : () -> SlideTypeSerializer {
    override fun invoke() = SlideTypeSerializer.INSTANCE
}
