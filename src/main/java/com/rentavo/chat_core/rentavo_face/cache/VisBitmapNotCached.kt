/*
 * Exception whose message embeds the given frame's string form, with no cause.
 */
package com.rentavo.chat_core.rentavo_face.cache

import androidx.compose.runtime.Stable
import viseme.VisemeFrame

@Stable
private data class VisBitmapNotCached(val frame: VisemeFrame) : Exception("Not cached $frame", null)
