package com.rentavo.avatar.visemes.core.impl.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes viseme drawables into bitmaps. */
internal class DrawableDecoder(private val context: Context) {
    /** Throws [FbDecodingException] when the resource holds no decodable image. */
    fun decode(resId: Int): Bitmap =
        BitmapFactory.decodeResource(context.resources, resId) ?: throw FbDecodingException(resId)
}
