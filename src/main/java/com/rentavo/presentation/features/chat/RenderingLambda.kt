/*
 * Passes the renderer and index through unchanged as a pair, which suits a combine step that joins
 * two flows.
 */
package com.rentavo.presentation.features.chat

import unnamed.AvatarRenderer

internal class RenderingLambda : suspend (AvatarRenderer?, Int?) -> Pair<AvatarRenderer?, Int?> {

    override suspend operator fun invoke(renderState: AvatarRenderer?, index: Int?): Pair<AvatarRenderer?, Int?> = renderState to index
}
