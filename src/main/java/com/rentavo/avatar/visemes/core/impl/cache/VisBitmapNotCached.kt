package com.rentavo.avatar.visemes.core.impl.cache

/** Thrown when no cached bitmap exists for [frame]. */
internal data class VisBitmapNotCached(
    val frame: SignedTag,
) : Exception("Not cached $frame", null)
