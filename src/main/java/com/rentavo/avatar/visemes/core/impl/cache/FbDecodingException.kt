package com.rentavo.avatar.visemes.core.impl.cache

/** Thrown when decoding the bitmap for resource [resId] fails. */
public data class FbDecodingException(
    val resId: Int,
) : Exception("Bitmap decoding failed: $resId")
