/*
 * Exception for a failed bitmap decode; its message embeds the drawable resource id.
 */
package com.rentavo.chat_core.rentavo_face.cache

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
internal data class FbDecodingException(
    @DrawableRes val resId: Int
) : Exception("Bitmap decoding failed: $resId")
